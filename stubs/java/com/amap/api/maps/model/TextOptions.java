/* Stand-in for TextOptions (AMap SDK com.amap.api.maps.model): where a map label goes and what it says (its looks are not kept). */
package com.amap.api.maps.model;

import android.graphics.Typeface;

public class TextOptions {
    LatLng position;
    String text;

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions backgroundColor(int color) {
        return this;
    }

    public TextOptions fontColor(int color) {
        return this;
    }

    public TextOptions fontSize(int size) {
        return this;
    }

    public TextOptions align(int alignX, int alignY) {
        return this;
    }

    public TextOptions zIndex(float zIndex) {
        return this;
    }

    public TextOptions typeface(Typeface typeface) {
        return this;
    }
}
