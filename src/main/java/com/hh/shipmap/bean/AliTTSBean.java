package com.hh.shipmap.bean;

/**
 * Read by AiServiceActivity, AiServicePresenter, HomeFragment, HomePagePresenter.
 */
public class AliTTSBean {
    private String appKey;
    private String token;

    public String getAppKey() {
        return appKey;
    }

    public String getToken() {
        return token;
    }
}
