/*
 * Pairs a name and an Android Drawable with a selected flag, all read through getters only.
 */
package com.hh.shipmap.bean;

import android.graphics.drawable.Drawable;

/**
 * Used only by old-version code: MainAdapter.
 */
public class MainBean {
    private String name;
    /**
     * Defaults to false when never set.
     */
    private boolean selected;
    private Drawable drawable;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
