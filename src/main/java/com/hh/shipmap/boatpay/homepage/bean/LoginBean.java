package com.hh.shipmap.boatpay.homepage.bean;

/**
 * Data of POST lock/boatman/app/login (boatpay.net.ApiService#doLogin); POST
 * lock/boatman/app/loginByCode (boatpay.net.ApiService#loginByCode). Read by AccreditActivity,
 * CompositeWebActivity, AuthoPresenter, TgInfoWebActivity.
 */
public class LoginBean {
    private String shipName;
    private String accessToken;

    public String getShipName() {
        return shipName;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
