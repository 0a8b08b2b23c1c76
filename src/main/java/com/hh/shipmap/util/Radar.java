/*
 * Geometry helpers for a ship's radar fan and map regions on AMap. getRadarSectors and
 * getRadarRadPoints build 90-degree fans at each radius in RADAR_RADIUS using great-circle
 * destination points. pointFeaturePositon and polygonFeaturePositon use isPointInPolygon to
 * classify a point or a polygon against those fans. That test projects coordinates to Web Mercator
 * first. addPier, isInsidePier and LatLng convert GPS coordinates to AMap's coordinate system
 * before drawing a polygon or testing against one.
 */
package com.hh.shipmap.util;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.hh.shipmap.bean.QJRegionBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Radar {
    private static final DecimalFormat df =new DecimalFormat("0.000000");
    /**
     * Equatorial radius in meters, used to turn a distance into an angle on the sphere.
     */
    public static final double EARTH_RADIUS = 6378137.0;
    /**
     * Half the Web Mercator world width in meters: the x value at longitude 180.
     */
    private static final double MAX_PROJECTION_VALUE = 20037508.34;

    /**
     * Radar radii in meters; inner first, so classification reports the nearest band that matches.
     */
    private static final int[] RADAR_RADIUS = {200, 500};

    /**
     * 经纬度转换到墨卡托投影,单位米
     *
     * @param lng lng为输入的经度
     * @param lat lat为输入的纬度
     * @return [0]x:墨卡托x坐标单位米，[1]y:墨卡托y坐标单位米
     */
    public static double[] wgs84ToWebmct(double lng, double lat) {
        double[] aim = new double[2];
        // Longitude maps linearly: 180 gives 20037508.34 and 0 gives 0.
        double x = lng / 180 * MAX_PROJECTION_VALUE;
        // Mercator latitude in degrees; latitude 0 gives log(tan(pi/4)) = 0, so y = 0.
        double y = Math.log(Math.tan((90 + lat) * Math.PI / 360)) / (Math.PI / 180);
        y = y * MAX_PROJECTION_VALUE / 180;
        aim[0] = x;
        aim[1] = y;
        return aim;
    }

    /**
     * 通过 点 到方向距离点的方向 ，求出当前点的经纬度
     * @param toDirection 到方向的方向
     * @param startLon 当前经度
     * @param startLat 当前纬度
     * @param toDistance 原点到指定点的距离
     * @return 目标点经纬度
     */
    public static double[] calLocationByDistanceAndLocationAndDirection(double toDirection, double startLon, double startLat, double toDistance) {
        // Distance becomes a central angle: 200 m / 6378137 gives about 3.14e-5 rad.
        double angularDistance = toDistance / EARTH_RADIUS;
        toDirection = Math.toRadians(toDirection);
        startLon = Math.toRadians(startLon);
        startLat = Math.toRadians(startLat);
        // Great-circle destination formula; a bearing of 0 moves north and 90 moves east. With
        // bearing 0 and 200 m, latitude rises by about 0.0018 degrees.
        double lat = Math.asin(
                Math.sin(startLat) * Math.cos(angularDistance)
                        + Math.cos(startLat) * Math.sin(angularDistance) * Math.cos(toDirection));
        double lon = startLon + Math.atan2(Math.sin(toDirection) * Math.sin(angularDistance) * Math.cos(startLat),
                Math.cos(angularDistance) - Math.sin(startLat) * Math.sin(lat));
        lat = Math.toDegrees(lat);
        lon = Math.toDegrees(lon);
        // Returned as [longitude, latitude], the order the polygon helpers expect.
        double[] result = {lon, lat};
        return result;
    }

    /**
     * 通过方向，核心点，构建雷达波
     * @param direction 中心方向角度
     * @param lng 核心点经度
     * @param lat 核心点纬度
     * @return 以半径为键的扇形顶点列表
     */
    public static HashMap<String,List<double[]>> getRadarSectors(double direction, double lng, double lat) {
        HashMap<String,List<double[]>> radarSector = new HashMap<>();
        // Five bearings spread over a 90-degree fan: the center, plus or minus 22 and plus or
        // minus 45.
        double[] directions = new double[5];
        directions[0] = direction - 45;
        directions[1] = direction - 22;
        directions[2] = direction;
        directions[3] = direction + 22;
        directions[4] = direction + 45;

        double[] coord = new double[2];
        coord[0] = lng;
        coord[1] = lat;

        for (int index = 0; index < RADAR_RADIUS.length; index++) {
            List<double[]> radarSec = new ArrayList<>();
            // The ring starts and ends at the center (the same array added twice), so it closes.
            // For each radius it is center, five arc points, center: seven points, keyed "200" and
            // "500".
            radarSec.add(coord);
            for (int j = 0; j < directions.length; j++) {
                double[] lonlat = Radar.calLocationByDistanceAndLocationAndDirection(directions[j], lng, lat, RADAR_RADIUS[index]);
                radarSec.add(lonlat);
            }
            radarSec.add(coord);
            radarSector.put(Integer.toString(RADAR_RADIUS[index]),radarSec);

        }

        return radarSector;

    }



    /**
     * 通过方向，核心点，求出雷达波弧线上的点
     * @param direction 中心方向角度
     * @param lng 核心点经度
     * @param lat 核心点纬度
     * @return 以半径为键的弧线点列表
     */
    public static HashMap<String,List<double[]>> getRadarRadPoints(double direction, double lng, double lat) {
        HashMap<String,List<double[]>> radarSectPoints = new HashMap<>();

        double[] directions = new double[5];
        directions[0] = direction - 45;
        directions[1] = direction - 22;
        directions[2] = direction;
        directions[3] = direction + 22;
        directions[4] = direction + 45;

        // Same arc points as getRadarSectors but without the center, so only the five points on
        // each arc are returned.
        for (int index = 0; index < RADAR_RADIUS.length; index++) {
            List<double[]> radarSecPoint = new ArrayList<>();
            for (int j = 0; j < directions.length; j++) {
                double[] lonlat = Radar.calLocationByDistanceAndLocationAndDirection(directions[j], lng, lat, RADAR_RADIUS[index]);
                radarSecPoint.add(lonlat);
            }
            radarSectPoints.put(Integer.toString(RADAR_RADIUS[index]), radarSecPoint);

        }

        return radarSectPoints;

    }

    /**
     * 判断点是否在多边形内测
     *
     * @param point 待判断的点(经度,纬度)
     * @param pgPoints 多边形顶点(经度,纬度)
     * @return true-点在多边形内部，false-点在多边形外部
     */
    public static boolean isPointInPolygon(double[] point, List<double[]> pgPoints) {
        // Every point is projected to Web Mercator first, so the crossing test works in planar
        // meters.
        double[] object = Radar.wgs84ToWebmct(point[0], point[1]);
        List<double[]> list = new ArrayList<>();
        for (int i = 0; i < pgPoints.size(); i++){
            double[] mctPoint = Radar.wgs84ToWebmct(pgPoints.get(i)[0], pgPoints.get(i)[1]);
            list.add(mctPoint);
        }
        int iSize = list.size();
        // 交点个数
        int crossings = 0;
        double x;
        // Ray cast toward +x over consecutive pairs only. The ring must repeat its first vertex at
        // the end to close, as getRadarSectors and main do. With fewer than two points the loop
        // never runs and the result is false.
        for (int i = 0, j = 1; j < iSize; i++, j++) {
            if (((object[0] == list.get(i)[0]) && (object[1] == list.get(i)[1]))
                    || ((object[0] == list.get(j)[0]) && (object[1] == list.get(j)[1]))) {
                // 点与顶点重合
                return true;
            }

            // The half-open test (< on one end, >= on the other) counts an edge through a vertex
            // on the ray only once. It also guarantees the two y values differ, so the division
            // below never divides by zero.
            if ((list.get(i)[1] < object[1] && list.get(j)[1] >= object[1])
                    || (list.get(i)[1] >= object[1] && list.get(j)[1] < object[1])) {
                // 判断线段两端点是否在射线两侧
                x = list.get(j)[0] + (object[1] - list.get(j)[1]) * (list.get(i)[0] - list.get(j)[0])
                        / (list.get(i)[1] - list.get(j)[1]);
                if (x == object[0]) {
                    // 点在多边形的边上
                    return true;
                }
                // Only crossings to the right of the point count; an odd total means inside.
                if (x > object[0]) {
                    crossings++;
                }
            }
        }

        if (crossings % 2 == 1) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Reads only the first feature and joins all its rings into one vertex list. Each entry is
     * [lon, lat], so index 1 is used as latitude. Every vertex is converted from GPS to AMap
     * coordinates before the polygon is added, with a stroke width of 3 and a translucent fill.
     */
    public static Polygon addPier(QJRegionBean QJRegion, AMap aMap, Context context) {
        List<LatLng> list = new ArrayList<>();
        for (int i = 0; i < QJRegion.getFeatures().get(0).getGeometry().getRings().size(); i++) {
            for (int j = 0; j < QJRegion.getFeatures().get(0).getGeometry().getRings().get(i).size(); j++) {
                list.add(LatLng(context,new LatLng(Double.valueOf(QJRegion.getFeatures().get(0).getGeometry().getRings().get(i).get(j).get(1) + ""), Double.valueOf(QJRegion.getFeatures().get(0).getGeometry().getRings().get(i).get(j).get(0) + ""))));
            }
        }
        return aMap.addPolygon(new PolygonOptions().addAll(list).strokeWidth((float) 3).strokeColor(Color.parseColor("#87e8de")).fillColor(Color.argb(50, 255, 255, 255)));
    }


    /**
     * 84坐标系转高德坐标系
     */
    public static LatLng LatLng(Context context, LatLng latLng) {
        // A new converter is built per call, from GPS (WGS84) input to AMap's coordinate system.
        CoordinateConverter converter = new CoordinateConverter(context);
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(latLng);
        return converter.convert();//返回高德地图坐标对象
    }
    /**
     * Returns 1 if the point is in the 200 m sector, 2 if it is only in the 500 m sector,
     * otherwise 0. The inner sector is tested first because the 500 m sector covers it too.
     */
    public static int pointFeaturePositon(double direction, double lng, double lat, double[] point) {
        HashMap<String,List<double[]>> radarSectorPoint = Radar.getRadarSectors(direction,lng,lat);
        String radarSect = "";
        // 通过点和雷达扇形判断雷达扇形位置
        for (int i = 0; i < RADAR_RADIUS.length; i++) {
            radarSect = Integer.toString(RADAR_RADIUS[i]);
            boolean flag = Radar.isPointInPolygon(point, radarSectorPoint.get(radarSect));
            if (flag) {
                break;
            }else {
                // Set to "0" after each miss, so a point outside every sector ends as "0" and maps
                // to 0.
                radarSect = "0";
            }
        }
        Log.d("radar", "pointFeaturePositon: --" + radarSect);
        if (radarSect.equals("200")) {

            return 1;
        } else if (radarSect.equals("500")){

            return 2;
        }else {
            return 0;
        }


    }

    /**
     * Returns "200" if any 200 m arc point lies in the polygon. Failing that it returns "500" if
     * any 500 m arc point does, otherwise "0". Only arc points are tested, not the center or the
     * sector area.
     */
    public static String polygonFeaturePositon(double direction, double lng, double lat, List<double[]> polygon) {

        HashMap<String,List<double[]>> radarRoadPointMap = Radar.getRadarRadPoints(direction,lng,lat);
        boolean isIn = false;
        String isInStr = "";
        for (int j = 0; j < RADAR_RADIUS.length; j++) {
            String radius = Integer.toString(RADAR_RADIUS[j]);
            List<double[]> rangePoints = radarRoadPointMap.get(radius);
            for (int i = 0; i < rangePoints.size(); i++) {
                boolean flag = Radar.isPointInPolygon(rangePoints.get(i), polygon);
                if (flag) {
                    isIn = true;
                    isInStr = radius;
                    break;
                }else {
                    isInStr = "0";
                }

            }
            if (isIn) {

                break;
            }

        }
        return isInStr;
    }

    /**
     * Demo run: a closed square around the radar center (first point repeated), classified with
     * bearing 0; results are discarded.
     */
    public static void main(String[] args) {
        Radar.getRadarSectors(0.0, 120.1268, 30.9365);
        double[] point1 = {120.1255, 30.9372};
        double[] point2 = {120.1281, 30.9372};
        double[] point3 = {120.1281, 30.9362};
        double[] point4 = {120.1254, 30.9363};
        List<double[]> polygon = new ArrayList<>();
        polygon.add(point1);
        polygon.add(point2);
        polygon.add(point3);
        polygon.add(point4);
        polygon.add(point1);
        polygonFeaturePositon(0, 120.1268, 30.9365, polygon);
    }
    /**
     * Tests the converted location against the first polygon only; an empty list gives false.
     */
    public static boolean isInsidePier(Context context, LatLng startLocation, List<Polygon> polygons) {
        boolean flag = false;
        // 只判断第一个码头区域
        for (Polygon polygon:polygons){
            flag = polygon.contains(LatLng(context, startLocation));
            break;
        }

        return flag;
    }

}
