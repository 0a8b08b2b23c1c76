package com.hh.shipmap.bean;

/**
 * Data of GET insandref/oilTanker/appList (net.ApiService#getOilShipList, a list). Read by
 * NearFragment, OilShipAdapter, NearbyPresenter.
 */
public class OilShipBean {
    private String telephone;
    private String name;
    private String price;
    private String discount;
    private String address;

    public String getTelephone() {
        return telephone;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscount() {
        return discount;
    }

    public String getAddress() {
        return address;
    }
}
