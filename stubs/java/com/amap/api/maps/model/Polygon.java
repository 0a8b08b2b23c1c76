/* Stand-in for Polygon (AMap SDK com.amap.api.maps.model): an area kept in its map's list; contains() tests a point for real. */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

public class Polygon {
    private final AMap map;
    private final List<LatLng> points;
    private boolean visible = true;

    public Polygon(AMap map, PolygonOptions options) {
        this.map = map;
        points = new ArrayList<>(options.points);
    }

    public void remove() {
        if (map != null) map.getPolygons().remove(this);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    /** Even-odd ray casting over the corners, in degrees. */
    public boolean contains(LatLng p) {
        boolean inside = false;
        int n = points.size();
        for (int i = 0, j = n - 1; i < n; j = i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(j);
            if ((a.latitude > p.latitude) != (b.latitude > p.latitude)
                    && p.longitude < (b.longitude - a.longitude) * (p.latitude - a.latitude)
                    / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Drawing order only: nothing is drawn. */
    public void setZIndex(float zIndex) {
    }
}
