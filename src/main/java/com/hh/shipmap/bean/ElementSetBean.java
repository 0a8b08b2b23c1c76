package com.hh.shipmap.bean;

import android.graphics.drawable.Drawable;

/**
 * One map-layer switch in HomeFragment's layer list (ElementSetAdapter); setSelected writes the
 * isSelected flag the map code reads.
 */
public class ElementSetBean {
    private String name;
    private Drawable drawable;
    // Every switch starts on, as every element overlay starts enabled.
    public boolean isSelected = true;
    private String type;

    public ElementSetBean(String name, String type, Drawable drawable) {
        this.name = name;
        this.type = type;
        this.drawable = drawable;
    }

    public String getName() {
        return name;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getType() {
        return type;
    }
}
