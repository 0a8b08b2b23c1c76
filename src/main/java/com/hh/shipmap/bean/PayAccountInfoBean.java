/*
 * Describes one payment account with a type code, nick name, photo, id, account, openid and real
 * name, all read through getters only.
 */
package com.hh.shipmap.bean;

/**
 * Data of GET member/payAccount/my (net.ApiService#getPayAccountInfo, a list). Read by
 * RefundDataActivity, RefundDataPresenter, AlipayAccountSetActivity, PersonalSetActivity and
 * others.
 */
public class PayAccountInfoBean {
    /**
     * An int code that reads 0 when absent; this class does not interpret it, so callers compare
     * it themselves.
     */
    private int type;
    private String nickName;
    private String photo;
    private String id;
    private String account;
    private String openid;
    private String realName;

    public int getType() {
        return type;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getOpenid() {
        return openid;
    }

    public String getRealName() {
        return realName;
    }
}
