package com.hh.shipmap.bean;

/**
 * Data of GET activity/activity (net.ApiService#getActive). Used only by old-version code:
 * MapPresenter, HomePresenter.
 */
public class ActiveBean {
}
