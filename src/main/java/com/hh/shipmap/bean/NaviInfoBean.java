package com.hh.shipmap.bean;

/**
 * Data of GET news/navigationInformation/appList (net.ApiService#getNaviInfo). Read by
 * NearFragment, NearbyPresenter.
 */
public class NaviInfoBean {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
