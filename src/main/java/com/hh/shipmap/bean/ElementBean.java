package com.hh.shipmap.bean;

/**
 * Data of GET gis/index (net.ApiService#getElement). Used only by old-version code: MapPresenter.
 */
public class ElementBean {
}
