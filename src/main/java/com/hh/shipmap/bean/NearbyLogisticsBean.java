package com.hh.shipmap.bean;

/**
 * Data of GET logistics/cargo/appList (net.ApiService#getNearbyLogistics). Read by NearFragment,
 * NearbyPresenter.
 */
public class NearbyLogisticsBean {
}
