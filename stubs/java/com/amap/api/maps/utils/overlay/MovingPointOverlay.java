/* Stand-in for MovingPointOverlay (AMap SDK com.amap.api.maps.utils.overlay): moves a marker along points on the main
 * thread, one point per step, the total time split by segment length; the listener gets the distance left (0 at the end). */
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MovingPointOverlay {
    public interface MoveListener {
        void move(double distanceLeft);
    }

    protected final AMap map;
    protected Marker marker;
    private final List<LatLng> points = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = this::step;
    private int index;
    private long totalDurationMs = 10_000;
    private boolean moving;
    private MoveListener moveListener;

    public MovingPointOverlay(AMap map, Marker marker) {
        this.map = map;
        this.marker = marker;
    }

    public void setPoints(List<LatLng> points) {
        stopMove();
        this.points.clear();
        if (points != null) this.points.addAll(points);
        index = 0;
        if (!this.points.isEmpty()) setPosition(this.points.get(0));
    }

    public void setPosition(LatLng position) {
        if (marker != null) marker.setPosition(position);
    }

    /** Seconds for the whole line. */
    public void setTotalDuration(int seconds) {
        totalDurationMs = seconds * 1000L;
    }

    public void setMoveListener(MoveListener listener) {
        moveListener = listener;
    }

    public int getIndex() {
        return index;
    }

    /** Starts, or goes on from where stopMove() left off. */
    public void startSmoothMove() {
        if (moving || index >= points.size() - 1) return;
        moving = true;
        handler.postDelayed(step, segmentMs(index));
    }

    public void stopMove() {
        moving = false;
        handler.removeCallbacks(step);
    }

    /** Stops the move and takes the marker off the map. */
    public void destroy() {
        stopMove();
        if (marker != null) marker.remove();
    }

    private void step() {
        if (!moving) return;
        index++;
        setPosition(points.get(index));
        boolean last = index >= points.size() - 1;
        if (last) moving = false;
        else handler.postDelayed(step, segmentMs(index));
        if (moveListener != null) moveListener.move(distanceFrom(index));
    }

    private long segmentMs(int from) {
        double total = distanceFrom(0);
        if (total <= 0) return totalDurationMs / Math.max(1, points.size() - 1);
        return Math.round(totalDurationMs * AMapUtils.calculateLineDistance(points.get(from), points.get(from + 1)) / total);
    }

    private double distanceFrom(int from) {
        double d = 0;
        for (int i = from; i < points.size() - 1; i++) {
            d += AMapUtils.calculateLineDistance(points.get(i), points.get(i + 1));
        }
        return d;
    }
}
