package com.hh.shipmap.boatpay;

/**
 * Data of GET lock/app/version/getVersion (boatpay.net.ApiService#getVersionBean).
 */
public class UpdateBean {
}
