package com.hh.shipmap.bean;

/**
 * Data of GET order/orderAppDisplay/findByType (net.ApiService#getFunState); GET
 * order/orderAppDisplay/findByType (net.ApiService#getActiveSkin). Read by StepActivity,
 * AnDianHomePresenter, ShipInfoPresenter, WelcomeActivity and others.
 */
public class SkinInfoBean {
    private int enableOpen;
    private int enableTime;
    private int type;
    private String url;

    public int getEnableOpen() {
        return enableOpen;
    }

    public int getEnableTime() {
        return enableTime;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
