package com.hh.shipmap.bean;

/**
 * Data of GET express/collectingPoint/list (net.ApiService#getExpressServiceList, a list). Read
 * by ExpressAdapter, ExpressMainActivity, ExpressMainPresenter.
 */
public class ServiceBean {
    private double distance;
    private String collectingName;
    private String address;
    private String images;

    public double getDistance() {
        return distance;
    }

    public String getCollectingName() {
        return collectingName;
    }

    public String getAddress() {
        return address;
    }

    public String getImages() {
        return images;
    }
}
