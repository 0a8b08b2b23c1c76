/*
 * Seven string constants whose values are their own names in lowercase; each value differs, so
 * they can share one keyed collection without clashing.
 */
package com.hh.shipmap.ui.map;

/**
 * 雷达页要素图层集合的键。
 */
public class MapConstants {
    public static final String BRIDGE_LIST = "bridge_list";
    public static final String CHECK_POINT_LIST = "check_point_list";
    public static final String PIER_LIST = "pier_list";
    public static final String SERVICE_LIST = "service_list";
    public static final String SHIP_LOCK_LIST = "ship_lock_list";
    public static final String SHIP_YARD_LIST = "ship_yard_list";
    public static final String STATION_LIST = "station_list";
}
