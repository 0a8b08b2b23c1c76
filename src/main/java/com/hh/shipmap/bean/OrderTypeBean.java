/*
 * One order category with a selected flag, a type code and a name; every field has a setter, so
 * callers can change it after it is filled.
 */
package com.hh.shipmap.bean;

/**
 * Data of GET order/orderInfo/orderTypes (net.ApiService#getOrderType, a list). Read by
 * OrderTypeAdapter, OrderTypePresenter, AllOrderActivity.
 */
public class OrderTypeBean {
    /**
     * Defaults to false; only setSelected or outside filling changes it.
     */
    private boolean selected;
    private int type;
    private String name;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
