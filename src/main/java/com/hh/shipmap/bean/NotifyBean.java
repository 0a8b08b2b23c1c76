/*
 * Holds two int values, limitOne and limitTwo, each reading 0 until its setter is called.
 */
package com.hh.shipmap.bean;

public class NotifyBean {
    private int limitOne;
    private int limitTwo;

    public int getLimitOne() {
        return limitOne;
    }

    public void setLimitOne(int limitOne) {
        this.limitOne = limitOne;
    }

    public int getLimitTwo() {
        return limitTwo;
    }

    public void setLimitTwo(int limitTwo) {
        this.limitTwo = limitTwo;
    }
}
