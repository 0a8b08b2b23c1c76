package com.hh.shipmap.express.bean;

/**
 * One filter chip of the old express EmptyShipActivity; the label only goes to the (missing)
 * PopRvAdapter.
 */
public class FilterBean {
    public boolean isSelected;
    private String name;

    public FilterBean(String name) {
        this.name = name;
    }
}
