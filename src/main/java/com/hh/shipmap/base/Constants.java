/*
 * Holds shared constants with no behavior: permission flag names, a run of integer codes, storage
 * key names, festival and theme labels, and skin setting keys. Nothing here is computed, so
 * changing a value changes it for every class that reads it, including the lookup of any data
 * already saved under the old key name.
 */
package com.hh.shipmap.base;

public class Constants {

    /**
     * Each has the string form that BaseFragment.checkPermission takes as funKey; once a true flag
     * is saved under one, that check skips its confirmation dialog.
     */
    public static final  String HOME_LOCATION_PERMISSION = "home_location_permission";
    public static final  String BIND_CAMERA_PERMISSION = "bind_camera_permission";
    public static final  String REAL_CAMERA_PERMISSION = "real_camera_permission";
    public static final  String AUTH_CAMERA_PERMISSION = "auth_camera_permission";
    public static final  String HEADER_CAMERA_PERMISSION = "header_camera_permission";
    public static final  String SCAN_CAMERA_PERMISSION = "scan_camera_permission";

    /**
     * Five distinct consecutive values from 1000 to 1004; a new code added here should not reuse
     * one of them.
     */
    public static final int ONE_THOUSAND = 1000;
    public static final int ONE_THOUSAND_AND_ONE = 1001;
    public static final int ONE_THOUSAND_AND_TWO = 1002;
    public static final int ONE_THOUSAND_AND_THREE = 1003;
    public static final int ONE_THOUSAND_AND_FOUR = 1004;

    public static final String SP_KEY_LOCATION_PERMISSION = "key_location_permission";
    public static final String SP_KEY_HOME_DIALOG_DATE = "key_home_dialog_date";
    public static final String SP_KEY_HOME_DIALOG_TIME = "key_home_dialog_time";
    public static final String SP_KEY_UUID = "Uuid";
    //还原底图
    public static final String SP_KEY_MAP_LAYER_DRAW_MAP = "key_map_layer_drew_map";
    //潮汐站点
    public static final String SP_KEY_MAP_LAYER_TIDE = "key_map_layer_tide";
    //航道
    public static final String SP_KEY_MAP_LAYER_HANGDAO = "key_map_layer_hangdao";
    //水深
    public static final String SP_KEY_MAP_LAYER_DEPTH = "key_map_layer_depth";
    //管制区域
    public static final String SP_KEY_MAP_LAYER_AREA = "key_map_layer_area";
    //报警状态的返回
    public static final String SP_KEY_ALARM_STATUS = "key_alarm_status";
    public static final String LAST_SHOW_TIME = "lastShowTime";
    public static final String ACTIVE_SHOW_TIME_ONE_DAY = "activeShowTimeOneDay";
    public static final String ACTIVE_SHOW_TIME_TWO_DAY = "activeShowTimeTwoDay";
    /**
     * These are display labels rather than keys; the numeric suffixes do not follow declaration
     * order, so refer to each by its name.
     */
    public static final String FESTIVAL5 = "春节";
    public static final String FESTIVAL2 = "中秋节";
    public static final String FESTIVAL4 = "元旦节";
    public static final String FESTIVAL3 = "国庆节";
    public static final String THEME1 = "灰色主题";

    public static final String SP_KEY_VISIT_STATUS = "key_visit_status";

    public static final String SKIN_OPEN = "skin_open";
    public static final String SKIN_CHANGE = "skin_change";
    public static final String SKIN_TYPE = "skin_type";



}
