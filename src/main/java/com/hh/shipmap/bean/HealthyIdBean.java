package com.hh.shipmap.bean;

/**
 * Data of GET member/healthReport/scanCode (net.ApiService#getHealthyId). Read by QrPresenter.
 */
public class HealthyIdBean {
    private String id;

    public String getId() {
        return id;
    }
}
