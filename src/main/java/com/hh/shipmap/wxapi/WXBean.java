/*
 * Holds one login name string behind a plain getter and setter.
 */
package com.hh.shipmap.wxapi;

public class WXBean {

    String loginName;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

}
