/* Stand-in for Marker (AMap SDK com.amap.api.maps.model): a marker kept in its map's list; remove() takes it off. */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private Object object;
    private boolean visible = true;
    private float rotateAngle;
    private final boolean infoWindowEnable;
    private boolean infoWindowShown;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
        rotateAngle = options.rotateAngle;
        infoWindowEnable = options.infoWindowEnable;
    }

    public void remove() {
        infoWindowShown = false;
        if (map != null) map.getMarkers().remove(this);
    }

    public void destroy() {
        remove();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    /** Shows the title/snippet window, when the options allow one. */
    public void showInfoWindow() {
        infoWindowShown = infoWindowEnable && visible;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
