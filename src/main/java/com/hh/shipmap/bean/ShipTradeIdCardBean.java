/*
 * Identity details tied to a ship trade: a name, an idCard string and three further image-related
 * strings. All are read-only with no setters, so values come only from whatever fills the object.
 */
package com.hh.shipmap.bean;

/**
 * Data of GET trantsaction/tranShipCard/findByTransIdAndUserId
 * (net.ApiService#getShipTradeIdCard). Read by SecStepRealNameActivity,
 * ThirdStepHandCardActivity, ShipTradePresenter.
 */
public class ShipTradeIdCardBean {
    private String facadeImage;
    private String negativeImage;
    private String name;
    private String idCard;
    private String handCard;

    public String getFacadeImage() {
        return facadeImage;
    }

    public String getNegativeImage() {
        return negativeImage;
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getHandCard() {
        return handCard;
    }
}
