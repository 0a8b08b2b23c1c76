package com.hh.shipmap.express.bean;

/**
 * One filter chip of the old express EmptyShipActivity; PopRvAdapter shows its label.
 */
public class FilterBean {
    public boolean isSelected;
    private String name;

    public FilterBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
