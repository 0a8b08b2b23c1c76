/* Stand-in for Text (AMap SDK com.amap.api.maps.model): a map label kept in its map's list. */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Text {
    private final AMap map;
    private final LatLng position;
    private final String text;
    private boolean visible = true;

    public Text(AMap map, TextOptions options) {
        this.map = map;
        position = options.position;
        text = options.text;
    }

    public void remove() {
        if (map != null) map.getTexts().remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
