/*
 * Holds URL constants; HEAD_ICON repeats the relative path that ApiService.subHeadIcon posts to.
 */
package com.hh.shipmap.boatpay.net;

public class Config {
    public static final String BASE_URL = "https://203.0.113.27:81/api/";
    public static final String HEAD_ICON = "lock/storage/";

    public static final String WATER_LEVEL = "http://www3.waterlevel.example:8080/websyq/Queryczsw!SYQ";
}
