package com.hh.shipmap.bean;

/**
 * Used only by old-version code: MainAdapter.
 */
public class MainBean {
    private String name;
    private boolean selected;
    private String drawable;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getDrawable() {
        return drawable;
    }
}
