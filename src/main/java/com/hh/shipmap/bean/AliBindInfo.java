package com.hh.shipmap.bean;

/**
 * Data of GET member/alipay/my (net.ApiService#getAliBindInfo). Read by PersonalSetActivity,
 * PersonInfoPresenter.
 */
public class AliBindInfo {
    private String photo;
    private String nickname;

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }
}
