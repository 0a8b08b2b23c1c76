package com.hh.shipmap.bean;

/**
 * Reply of GET ship/{id} (net.ApiService#getShipInfo), used only by the old MapPresenter, which
 * passes it on unread. It is not the lock service's boatpay.apply.bean.ShipBean, so it holds no fields.
 */
public class ShipBean {
}
