/*
 * Carries one ship name and implements Serializable, so it can go through Java serialization.
 */
package com.hh.shipmap.bean;

import java.io.Serializable;

/**
 * Read by SearchActivity, SearchPresenter, SearchFragment.
 */
public class QueryShipBean implements Serializable {
    private String shipName;

    public String getShipName() {
        return shipName;
    }
}
