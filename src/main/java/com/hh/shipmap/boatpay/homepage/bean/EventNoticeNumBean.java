/*
 * Holds a single int count, zero until setNum is called, with accessors.
 */
package com.hh.shipmap.boatpay.homepage.bean;

public class EventNoticeNumBean {
    int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
