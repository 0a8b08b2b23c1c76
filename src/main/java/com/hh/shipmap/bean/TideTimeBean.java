package com.hh.shipmap.bean;

/**
 * Data of GET gis/gisWatchForecast/appForcast (net.ApiService#getTideTime, a list). Read by
 * HomeFragment, HomePagePresenter.
 */
public class TideTimeBean {
    private long time;
    private String height;
    private String name;

    public long getTime() {
        return time;
    }

    public String getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }
}
