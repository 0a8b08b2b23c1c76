/*
 * Mutable holder of a lock status message: int status, number, description and time, each with a
 * getter and setter, so it can be filled in code. Serializable, so it can go into an Intent or
 * Bundle as one value.
 */
package com.hh.shipmap.boatpay.homepage.bean;

import java.io.Serializable;

/**
 * Read by ApplyWaitingFragment, HomepageFragment, PickFragment.
 */
public class HomeMsgBean implements Serializable {
    /**
     * Setters take any value, null strings included, with no checks.
     */
    private int status;
    private String number;
    private String desc;
    private String time;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
