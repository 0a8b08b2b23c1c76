/*
 * Static planar and spherical helpers for judging where a ship lies relative to other points.
 * calculateAngle turns two coordinate pairs into a direction in degrees, and calculateRangeOfRadar
 * widens that direction into a 150-degree window. isNear combines them to test whether a second
 * leg's direction falls inside the first leg's window. getDistance, getDis and
 * isTheFeatureNearbyShip share one great-circle formula and bucket its metre result into tiers.
 */
package com.hh.shipmap.util.navi;

public class NavRadar {

	/**
	 * 计算从点1指向点2的方向角（0-360度）
	 * 
	 * @param longitude1
	 *            安卓机经度
	 * @param latitude1
	 *            安卓纬度
	 * @param longitude2
	 *            auis经度
	 * @param latitude2
	 *            auis纬度
	 * @return
	 */
	public static double calculateAngle(double longitude1, double latitude1, double longitude2, double latitude2) {
		// Treats degrees as flat x/y, so the angle is counter-clockwise from due east: for dlon=1
		// and dlat=1, atan(1)=45. When the longitudes are equal, the ratio is infinite and atan
		// gives 90.
		double angle = Math.atan(Math.abs((latitude2 - latitude1) / (longitude2 - longitude1))) * 180 / Math.PI;
		if (longitude2 > longitude1 && latitude2 > latitude1 || longitude2 > longitude1 && latitude2 == latitude1) {
			return angle;
		} else if (longitude2 == longitude1 && latitude2 > latitude1 || longitude2 < longitude1 && latitude2 > latitude1) {
			return 180 - angle;
		} else if (longitude2 < longitude1 && latitude2 == latitude1 || longitude2 < longitude1 && latitude2 < latitude1) {
			return 180 + angle;
		} else if (longitude2 == longitude1 && latitude2 < latitude1 || longitude2 > longitude1 && latitude2 < latitude1) {
			return 360 - angle;
		} else {
			// Reached only when both points are identical, because the ratio is then 0/0=NaN and
			// every comparison above fails.
			return 0;
		}
	}

	public static final double LOWERADAREXTENTONE = 0.00d;// 雷达线范围下限1
	public static final double LOWERADAREXTENTTWO = 75.00d;// 雷达线范围下限2
	public static final double UPPERRADAREXTENTONE = 285.00d;// 雷达线范围上限1
	public static final double UPPERRADAREXTENTTWO = 360.00d;// 雷达线范围上限2
	public static double RANGERADIUS = 500.00d;// 推算得到的雷达线半径

	/**
	 * 计算以给定角度为中心、左右各75度的角度范围，跨越0度时拆分为两段
	 * 
	 * @param theangle
	 *            中心角度
	 * @return
	 */
	public static double[][] calculateRangeOfRadar(double theangle) {
		// Row 0 is always filled. Row 1 stays {0,0} when the window does not wrap, so the strict
		// comparisons in isNear can never match it.
		double[][] el = new double[2][2];
		if (theangle >= 75 && theangle <= 285) {// 与0度角不相交
			el[0][0] = theangle - 75;
			el[0][1] = theangle + 75;
			return el;
		} else if (theangle >= 0 && theangle < 75) {// 与0度角相交
			el[0][0] = 0.00d;
			el[0][1] = theangle + 75;
			// For theangle=30 this gives windows [0,105] and [315,360].
			el[1][0] = theangle - 75 + 360;
			el[1][1] = 360.00d;
			return el;
		} else {// 与360度角相交
			// For theangle=300 this gives windows [225,360] and [0,15]. This branch also catches
			// any input below 0, though calculateAngle never returns one.
			el[0][0] = theangle - 75;
			el[0][1] = 360.00d;
			el[1][0] = 0.00d;
			el[1][1] = theangle + 75 - 360;
			return el;
		}
	}

	public static final double EARTH_RADIUS = 6378137.0;// 地球半径，单位是米

	/**
	 * 角度转弧度
	 * 
	 * @param degrees
	 *            角度
	 * @return
	 */
	private static double toRadians(double degrees) {
		return degrees * Math.PI / 180;
	}

	/**
	 * 判断自己船舶和AUIS2船舶距离处于雷达推算得到的范围内
	 * 
	 * @param longitude1
	 *            自己的船舶经度
	 * @param latitude1
	 *            自己的船舶纬度
	 * @param longitude2
	 *            AUIS2船舶是经度
	 * @param latitude2
	 *            AUIS2船舶是纬度
	 * @return 500米内为1，500-1000米为2，其余为0
	 */
	public static int getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {

		double radLng1 = toRadians(longitude1); // 经度
		double radLat1 = toRadians(latitude1); // 纬度
		double radLng2 = toRadians(longitude2);
		double radLat2 = toRadians(latitude2);
		// Haversine formula on the equatorial radius, with the result in metres rounded to four
		// decimals by scaling by 10000 around Math.round.
		double dobuleValuedistance = Math.round((Math.asin(
				Math.sqrt(Math.pow(Math.sin((radLat1 - radLat2) / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin((radLng1 - radLng2) / 2), 2)))
				* 2 * EARTH_RADIUS) * 10000d) / 10000d;
		// Tier bounds are inclusive at the top: exactly 500 m gives 1, and 1000 m gives 2.
		if (dobuleValuedistance <= 500) {
			return 1;
		} else if (dobuleValuedistance > 500 && dobuleValuedistance <= 1000) {
			return 2;
		}
		else {
			return 0;
		}

	}

	/**
	 * 根据两点间经纬度坐标（double值），计算两点间距离，单位为米
	 * 
	 * @param longitude1
	 * @param latitude1
	 * @param longitude2
	 * @param latitude2
	 * @return
	 */
	public static double getDis(double longitude1, double latitude1, double longitude2, double latitude2) {
		double radLng1 = toRadians(longitude1); // 经度
		double radLat1 = toRadians(latitude1); // 纬度
		double radLng2 = toRadians(longitude2);
		double radLat2 = toRadians(latitude2);
		double dobuleValuedistance = Math.round((Math.asin(
				Math.sqrt(Math.pow(Math.sin((radLat1 - radLat2) / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin((radLng1 - radLng2) / 2), 2)))
				* 2 * EARTH_RADIUS) * 10000d) / 10000d;
		return dobuleValuedistance;
	}

	/**
	 * 按两点间距离分档：200米内为1，500米内为2，1000米内为3，其余为0
	 * 
	 * @param zizhiangLongitude
	 * @param zizhiangLatitude
	 * @param hisLongitude
	 * @param hisLatitude
	 * @param shipLongitude
	 * @param shipLatitude
	 * @return
	 */
	public static int isTheFeatureNearbyShip(double zizhiangLongitude, double zizhiangLatitude, double hisLongitude, double hisLatitude,
			double shipLongitude, double shipLatitude) {

		// Only the second and third coordinate pairs feed the distance. For 350 m the result is 2,
		// and for 1200 m it is 0.
		double dobuleValuedistance = getDis(hisLongitude, hisLatitude, shipLongitude, shipLatitude);
		if (dobuleValuedistance <= 200) {
			return 1;
		} else if (dobuleValuedistance <= 500) {
			return 2;
		} else if (dobuleValuedistance > 500 && dobuleValuedistance <= 1000) {
			return 3;
		} else {
			return 0;
		}

	}

	public static boolean isNear(double zizhiangLongitude, double zizhiangLatitude, double longitude1, double latitude1, double longitude2,
			double latitude2) {
		// Direction of the first leg, from the first point to the second. It fixes the centre of
		// the 75-degree-each-side window.
		double rangeaxis1 = calculateAngle(zizhiangLongitude, zizhiangLatitude, longitude1, latitude1);
		// Direction of the second leg, from the second point to the third, which is tested against
		// the window.
		double rangeaxis2 = calculateAngle(longitude1, latitude1, longitude2, latitude2);
		// 求出两条线间的范围，包含点是否在范围内状态
		double[][] law = calculateRangeOfRadar(rangeaxis1);
		// Bounds are exclusive. With rangeaxis1=30, a second leg at 105 or 315 is outside, while
		// one at 320 is inside the wrapped part.
		if (rangeaxis2 > law[0][0] && rangeaxis2 < law[0][1] || rangeaxis2 > law[1][0] && rangeaxis2 < law[1][1]) {
			return true;
		} else {
			return false;
		}
	}

	public void test() {

		Bridge bridge = new

		Bridge("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", 120.130d, 30.9446d, 10);
		MaritimeOrg maritimeOrg1 = new

		MaritimeOrg("\ufffd\ufffd\ufffd\ufffd\u057e\ufffd\ufffd", 120.1357d, 30.947d, 13);

		bridge.getLongitude();

		bridge.getLatitude();

		maritimeOrg1.getLonggitude();

		maritimeOrg1.getLatitude();

	}

}
