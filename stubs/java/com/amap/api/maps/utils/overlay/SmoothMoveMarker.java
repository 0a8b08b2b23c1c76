/* Stand-in for SmoothMoveMarker (AMap SDK com.amap.api.maps.utils.overlay): like MovingPointOverlay, with a marker of its own. */
package com.amap.api.maps.utils.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.List;

public class SmoothMoveMarker extends MovingPointOverlay {
    public interface MoveListener extends MovingPointOverlay.MoveListener {
    }

    private BitmapDescriptor descriptor;

    public SmoothMoveMarker(AMap map) {
        super(map, null);
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) marker.setIcon(descriptor);
    }

    @Override
    public void setPoints(List<LatLng> points) {
        if (marker == null && points != null && !points.isEmpty()) {
            marker = map.addMarker(new MarkerOptions().position(points.get(0)).icon(descriptor).anchor(0.5f, 0.5f));
        }
        super.setPoints(points);
    }

    public Marker getMarker() {
        return marker;
    }

    public void removeMarker() {
        if (marker != null) marker.remove();
        marker = null;
    }
}
