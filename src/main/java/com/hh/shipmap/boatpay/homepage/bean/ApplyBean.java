package com.hh.shipmap.boatpay.homepage.bean;

/**
 * Data of POST lock/declaration/app/create (boatpay.net.ApiService#apply). Read by ApplyActivity,
 * ApplyPresenter.
 */
public class ApplyBean {
}
