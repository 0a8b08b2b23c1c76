package com.hh.shipmap.bean;

/**
 * Data of GET collaboration/shipExtend/findByZwcm (net.ApiService#getShipVipInfo). Read by
 * VipShipPresenter.
 */
public class VipShipInfoBean {
}
