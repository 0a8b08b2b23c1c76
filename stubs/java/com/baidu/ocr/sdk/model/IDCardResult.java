/* Stand-in for IDCardResult (com.baidu.ocr.sdk.model): the fields read off an ID card. */
package com.baidu.ocr.sdk.model;

import java.util.Map;

public class IDCardResult {
    private final String idCardSide;
    private final Map<String, String> fields;

    /** fields: the card's fields by name (name, idNumber, address, gender, ethnic, birthday, issueAuthority, ...). */
    public IDCardResult(String idCardSide, Map<String, String> fields) {
        this.idCardSide = idCardSide;
        this.fields = fields;
    }

    public Word getName() {
        return word("name");
    }

    public Word getIdNumber() {
        return word("idNumber");
    }

    private Word word(String key) {
        String value = fields.get(key);
        return value == null ? null : new Word(value);
    }

    @Override
    public String toString() {
        return "IDCardResult{side=" + idCardSide + ", " + fields + "}";
    }
}
