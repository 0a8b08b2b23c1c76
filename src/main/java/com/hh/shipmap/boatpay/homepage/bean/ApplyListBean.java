package com.hh.shipmap.boatpay.homepage.bean;

/**
 * Data of GET account/dataDictionary/findListByClassification
 * (boatpay.net.ApiService#getDataList, a list). Read by ApplyActivity, ApplyPresenter.
 */
public class ApplyListBean {
    private String itemName;
    private String classification;

    public String getItemName() {
        return itemName;
    }

    public String getClassification() {
        return classification;
    }
}
