/*
 * Event payload with a text tag and an int code that stays 0 unless set; WXEntryActivity posts one
 * tagged login.
 */
package com.hh.shipmap.wxapi;

public class WXMsgBean {
    int code;
    String wx;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public WXMsgBean(String wx) {
        this.wx = wx;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }
}
