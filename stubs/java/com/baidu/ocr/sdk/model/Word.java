/* Stand-in for Word (com.baidu.ocr.sdk.model): one recognised field's text. */
package com.baidu.ocr.sdk.model;

public class Word {
    private final String words;

    public Word(String words) {
        this.words = words;
    }

    @Override
    public String toString() {
        return words;
    }
}
