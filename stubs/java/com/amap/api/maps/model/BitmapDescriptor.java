/* Stand-in for BitmapDescriptor (AMap SDK com.amap.api.maps.model): the image of a marker, by drawable resource id. */
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Read-back for tests: the drawable resource id, 0 when made from a bitmap. */
    public int getResourceId() {
        return resourceId;
    }
}
