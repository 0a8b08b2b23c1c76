/*
 * Holds one message string, null until setMsg is called, with a getter.
 */
package com.hh.shipmap.boatpay.homepage.bean;

public class LockMsgBean {
    String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
