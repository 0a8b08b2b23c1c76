/* Stand-in for UiSettings (AMap SDK com.amap.api.maps): gesture and control switches; the stand-in map takes no gestures and shows no controls. */
package com.amap.api.maps;

public class UiSettings {
    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
