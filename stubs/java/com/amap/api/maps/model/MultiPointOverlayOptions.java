/* Stand-in for MultiPointOverlayOptions (AMap SDK com.amap.api.maps.model): the looks of a mass-point layer (not drawn, so not kept). */
package com.amap.api.maps.model;

public class MultiPointOverlayOptions {
    public MultiPointOverlayOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MultiPointOverlayOptions anchor(float u, float v) {
        return this;
    }
}
