/* Stand-in for SpatialRelationUtil (AMap SDK com.amap.api.maps.utils): nearest point of a line to a given point. */
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.List;

public final class SpatialRelationUtil {
    private SpatialRelationUtil() {
    }

    /**
     * Returns the index of the segment start nearest to the point and the foot of the perpendicular on
     * that segment (a local flat projection around the point is precise enough at track scale).
     */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        if (points == null || points.isEmpty() || point == null) return null;
        if (points.size() == 1) return new Pair<>(0, points.get(0));
        double kx = Math.cos(Math.toRadians(point.latitude));
        int bestIndex = 0;
        LatLng best = points.get(0);
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < points.size() - 1; i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(i + 1);
            double ax = a.longitude * kx, ay = a.latitude;
            double dx = b.longitude * kx - ax, dy = b.latitude - ay;
            double len2 = dx * dx + dy * dy;
            double t = len2 == 0 ? 0 : ((point.longitude * kx - ax) * dx + (point.latitude - ay) * dy) / len2;
            t = Math.max(0, Math.min(1, t));
            LatLng foot = new LatLng(ay + t * dy, (ax + t * dx) / kx);
            double d = AMapUtils.calculateLineDistance(foot, point);
            if (d < bestDistance) {
                bestDistance = d;
                bestIndex = i;
                best = foot;
            }
        }
        return new Pair<>(bestIndex, best);
    }
}
