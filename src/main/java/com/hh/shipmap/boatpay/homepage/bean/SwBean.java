package com.hh.shipmap.boatpay.homepage.bean;

/**
 * Data of GET lock/ship/sw (boatpay.net.ApiService#getWater, a list). Read by HomepageFragment,
 * WaterLineActivity, WaterRvAdapter, HomepagePresenter.
 */
public class SwBean {
    private String z;
    private String stnm;
    private String trend;
    private String stcd;

    public String getZ() {
        return z;
    }

    public String getStnm() {
        return stnm;
    }

    public String getTrend() {
        return trend;
    }

    public String getStcd() {
        return stcd;
    }
}
