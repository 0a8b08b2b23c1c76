/*
 * Holds one renewal option, with its title, its total, its daily fee and whether it is currently
 * selected.
 */
package com.hh.shipmap.bean;

/**
 * Read by BeiDouRenewalActivity, RenewalAdapter.
 */
public class DeviceRenewalBean {
    private String title;
    private int total;
    private double dailyFee;
    private boolean select;

    /**
     * The arguments come in the order title, dailyFee, total, select, which differs from the field
     * order; for example, new DeviceRenewalBean("x", 1.5, 30, false) sets dailyFee to 1.5 and
     * total to 30.
     */
    public DeviceRenewalBean(String title, double dailyFee, int total, boolean select) {
        this.title = title;
        this.dailyFee = dailyFee;
        this.total = total;
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public double getDailyFee() {
        return dailyFee;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * select is the only field that can change after construction.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
