package com.hh.shipmap.bean;

/**
 * Data of GET giszhhs/restrictedNavigationZone/list (net.ApiService#getRestrict, a list). Used
 * only by old-version code: MapPresenter.
 */
public class RestrictedBean {
}
