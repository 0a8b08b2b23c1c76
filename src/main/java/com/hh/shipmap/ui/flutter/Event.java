/*
 * Key-value pair that Gson turns into a JSON message for Flutter.
 */
package com.hh.shipmap.ui.flutter;

public class Event {
    private String key;

    public Event(String key, String value) {
        this.key = key;
        this.value = value;
    }

    private String value;

}
