/*
 * Geodesic helpers for a map radar. One method projects a point a given distance along a compass
 * bearing from a start coordinate on a sphere of radius EARTH_RADIUS. getRadarPolygon uses it to
 * build two closed sector outlines 60 degrees wide, at 100 m and 200 m, around a heading.
 * Coordinates are passed as Double[]{longitude, latitude} rounded to six decimals, and main prints
 * the 200 m outline.
 */
package com.hh.shipmap.util;

import android.graphics.Path;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import static java.lang.Math.cos;
import static java.lang.Math.sin;

public class NavRadar {

    /**
     * The equatorial radius in metres, applied to every point whatever its latitude.
     */
    public static final double EARTH_RADIUS = 6378137; //地球半径
    /**
     * Locale.ROOT keeps '.' as the decimal separator, so parseDouble can read the formatted text
     * back in any device locale.
     */
    private static final DecimalFormat df = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.ROOT));
    public static Double[] calLocationByDistanceAndLocationAndDirection(
            double lockOnTargetDirection,//锁定方向
            double fingerLng,//雷达锁定坐标x
            double fingerLat,//雷达锁定坐标y
            double maxDistance) {//雷达最大长度（m）

        // The angular distance in radians: 100 m gives about 1.568e-5.
        double d= maxDistance/EARTH_RADIUS;
        double bearing= Math.toRadians(lockOnTargetDirection);
        double lng= Math.toRadians(fingerLng);
        double lat= Math.toRadians(fingerLat);
        // The spherical destination-point formula. Bearing 0 is north and bearings increase
        // clockwise, so a bearing of 90 moves east.
        double lat2=Math.asin(sin(lat)*cos(d)+cos(lat)*sin(d)*cos(bearing));
        double lng2=lng+Math.atan2(sin(bearing)*sin(d)*cos(lat),cos(d)-sin(lat)*sin(lat2));
        // Rounding to six decimals (about 0.1 m) gives stable values. For example, starting at
        // 120.1268, 30.9365 with bearing 0 and 100 m gives a latitude of about 30.937398 and an
        // unchanged longitude.
        double latitude = Double.parseDouble(df.format(Math.toDegrees(lat2)));
        double longitude = Double.parseDouble(df.format(Math.toDegrees(lng2)));
        Double[] locations = new Double[2];
        // Longitude comes first, matching the x,y order of the inputs.
        locations[0] = longitude;
        locations[1] = latitude;
        return  locations;
    }

    public static boolean isPolygonIntersect(List<Double[]> pointList1, List<Double[]> pointList2) {
        Path polygon1 = new Path();

        return false;
    }

    /**
     * A raw HashMap maps "first" and "second" to lists, and callers cast the values back to
     * List<Double[]>.
     */
    public static HashMap getRadarPolygon(
            double centerDegree,//锁定方向
            double fingerLng,//雷达锁定坐标x
            double fingerLat) {//雷达锁定坐标y
        HashMap result = new HashMap();
        // 锁定范围30度
        double angle = 30;
        // The angles are not wrapped to 0–360 because sin and cos accept any angle: heading 0
        // gives edges at -30 and 30.
        double leftDegree = centerDegree - angle;
        double rightDegree = centerDegree + angle;
        // The same centre array goes into both rings and appears twice in each.
        Double[] location0 = new Double[2];
        // 中心点
        location0[0] = fingerLng;
        location0[1] = fingerLat;

        // 变换一
        List<Double[]> firstR1 = new ArrayList<>();
        double distance1 = 100;
        Double[] firstL1 = calLocationByDistanceAndLocationAndDirection(leftDegree, fingerLng, fingerLat, distance1);
        Double[] firstC1 = calLocationByDistanceAndLocationAndDirection(centerDegree, fingerLng, fingerLat, distance1);
        Double[] firstR11 = calLocationByDistanceAndLocationAndDirection(rightDegree, fingerLng, fingerLat, distance1);
        // Five vertices: the centre, the left edge, the heading point, the right edge and the
        // centre again, which closes the ring. A single middle point stands in for the arc, so
        // each ring is a quadrilateral.
        firstR1.add(location0);firstR1.add(firstL1);firstR1.add(firstC1);firstR1.add(firstR11);firstR1.add(location0);
        result.put("first",firstR1);
        //变换二
        List<Double[]> firstR2 = new ArrayList<>();
        double distance2 = 200;
        Double[] firstL2 = calLocationByDistanceAndLocationAndDirection(leftDegree, fingerLng, fingerLat, distance2);
        Double[] firstC2 = calLocationByDistanceAndLocationAndDirection(centerDegree, fingerLng, fingerLat, distance2);
        Double[] firstR22 = calLocationByDistanceAndLocationAndDirection(rightDegree, fingerLng, fingerLat, distance2);
        firstR2.add(location0);firstR2.add(firstL2);firstR2.add(firstC2);firstR2.add(firstR22);firstR2.add(location0);
        result.put("second",firstR2);

        return result;
    }

    public static void main(String[] args) {
        Double[] locations = calLocationByDistanceAndLocationAndDirection(30, 120.1268, 30.9365, 100);
        // Heading 0 makes the sector point north.
        HashMap radarPolygon = getRadarPolygon(0, 120.1268, 30.9365);
        List second = (List) radarPolygon.get("second");
        for (int i = 0; i < second.size(); i++) {
            Double[] s= (Double[]) second.get(i);
            System.out.println(s[0]+","+s[1]);
        }

    }
}
