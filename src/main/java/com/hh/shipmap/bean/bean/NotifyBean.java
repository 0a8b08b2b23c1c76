/*
 * Holds two int limits with plain accessors; both start at 0 and any int is accepted, with no
 * order between them enforced.
 */
package com.hh.shipmap.bean.bean;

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
