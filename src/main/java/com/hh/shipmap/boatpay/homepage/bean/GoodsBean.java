package com.hh.shipmap.boatpay.homepage.bean;

import java.io.Serializable;

/**
 * Data of GET lock/goods/list (boatpay.net.ApiService#getGoodsList, a list). Read by
 * ApplyActivity, ApplyPresenter.
 */
public class GoodsBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
