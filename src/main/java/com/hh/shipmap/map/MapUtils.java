package com.hh.shipmap.map;

/**
 * 地图工具类
 */

public class MapUtils {
}
