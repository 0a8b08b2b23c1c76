package com.hh.shipmap.bean;

/**
 * Data of GET giszhhs/safeOperationZone/list (net.ApiService#getSafeZone, a list). Used only by
 * old-version code: MapPresenter.
 */
public class SafeZoneBean {
}
