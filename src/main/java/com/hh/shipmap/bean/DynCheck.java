package com.hh.shipmap.bean;

/**
 * Data of GET area/custom/dynAreaCheck?type=1 (net.ApiService#getDynCheck, a list); GET
 * area/custom/dynAreaCheck?type=2 (net.ApiService#getDynCheckSpeed, a list). Used only by
 * old-version code: MapPresenter.
 */
public class DynCheck {
}
