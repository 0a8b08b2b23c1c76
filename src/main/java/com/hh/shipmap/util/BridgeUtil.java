package com.hh.shipmap.util;

public class BridgeUtil {

    /**
     * Escapes a JSON text so it survives being put inside a single-quoted JavaScript string, as in
     * JSON.parse('...'): backslashes are doubled (so the JSON escapes reach JSON.parse intact) and
     * quotes and line breaks are escaped.
     */
    public static String doubleEscapeString(String javascript) {
        if (javascript == null) {
            return "";
        }
        return javascript.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }
}
