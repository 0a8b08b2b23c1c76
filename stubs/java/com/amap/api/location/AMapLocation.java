/* Stand-in for AMapLocation (AMap location SDK com.amap.api.location): a position fix with its address and error code. */
package com.amap.api.location;

import android.location.Location;

/**
 * Its fields are package-private and filled by AMapLocationClient; a new fix reports success with
 * empty address parts.
 */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;

    int errorCode = LOCATION_SUCCESS;
    String errorInfo = "success";
    int locationType;
    String address = "";
    String province = "";
    String city = "";
    String district = "";
    String cityCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return cityCode;
    }
}
