package com.hh.shipmap.bean;

/**
 * Data of GET member/snsApp/list (net.ApiService#getAppList, a list). Used only by old-version
 * code: ModuleAdapter, MapPresenter, HomePresenter.
 */
public class AppBean {
    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
