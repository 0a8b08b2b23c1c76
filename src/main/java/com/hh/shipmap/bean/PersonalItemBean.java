package com.hh.shipmap.bean;

/**
 * Data of GET order/orderAppDisplay/list (net.ApiService#getPersonalItem, a list). Read by
 * NewLoginActivity, LoginPresenter, PersonalFragment, PersonInfoPresenter.
 */
public class PersonalItemBean {
    private int type;
    private int enableOpen;
    private String url;

    public int getType() {
        return type;
    }

    public int getEnableOpen() {
        return enableOpen;
    }

    public String getUrl() {
        return url;
    }
}
