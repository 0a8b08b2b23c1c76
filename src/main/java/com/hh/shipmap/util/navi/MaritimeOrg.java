/*
 * Holds a maritime organisation's name, a longitude/latitude pair and an integer count as plain
 * mutable fields. The constructor fills every field at once, and each getter and setter reads or
 * replaces one field without checks.
 */
package com.hh.shipmap.util.navi;

/**
 * 
 * 海事机构实体类
 *
 */
public class MaritimeOrg {

	private String name;
	private double longgitude;// 经度
	private double latitude;// 纬度
	private int managepeople;// 管理船的多少

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getLonggitude() {
		return longgitude;
	}

	public void setLonggitude(double longgitude) {
		this.longgitude = longgitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public int getManagepeople() {
		return managepeople;
	}

	public void setManagepeople(int managepeople) {
		this.managepeople = managepeople;
	}

	/**
	 * Arguments are stored as given, so invalid coordinates or negative counts are accepted
	 * unchanged.
	 */
	public MaritimeOrg(String name, double longgitude, double latitude, int managepeople) {
		super();
		this.name = name;
		this.longgitude = longgitude;
		this.latitude = latitude;
		this.managepeople = managepeople;
	}

}
