package com.hh.shipmap.util.navi;

/**
 * 
 * 桥梁实体类
 *
 */
public class Bridge {

	private String name;
	/**
	 * Longitude comes before latitude here and in the constructor, as in MaritimeOrg.
	 */
	private double longitude;// 经度
	private double latitude;// 纬度
	private int height;// 净空高度

	public double getLongitude() {
		return longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public Bridge(String name, double longitude, double latitude, int height) {
		this.name = name;
		this.longitude = longitude;
		this.latitude = latitude;
		this.height = height;
	}

}
