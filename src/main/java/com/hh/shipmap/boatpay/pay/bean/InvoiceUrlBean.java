/*
 * Invoice links for one charge: type, chargeId, a download URL and an image URL, all strings read
 * through getters; each stays null unless set.
 */
package com.hh.shipmap.boatpay.pay.bean;

/**
 * Data of GET lock/invoiceRecord/charge/{chargeId} (boatpay.net.ApiService#getInvoiceUrl). Read
 * by PayActivity, PayListFragment, PayListPresenter.
 */
public class InvoiceUrlBean {
    private String type;
    private String downloadUrl;
    private String chargeId;
    private String jpgUrl;

    public String getType() {
        return type;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getChargeId() {
        return chargeId;
    }

    public String getJpgUrl() {
        return jpgUrl;
    }
}
