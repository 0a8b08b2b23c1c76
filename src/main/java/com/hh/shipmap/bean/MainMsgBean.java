package com.hh.shipmap.bean;

/**
 * EventBus message for MainActivity.getMsg: "show" or "hide" toggles the tab bar.
 */
public class MainMsgBean {
    private String msg;

    public MainMsgBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
