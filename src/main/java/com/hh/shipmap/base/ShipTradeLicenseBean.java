/*
 * Holds the license record returned for one transaction and user: its type, a review status with
 * the reviewer's note, and three license strings. The class has only getters, so its values come
 * from whatever fills the fields when the response is parsed.
 */
package com.hh.shipmap.base;

/**
 * Data of GET trantsaction/tranShipLicense/findByTransIdAndUserId
 * (net.ApiService#getShipTradeLicense). Read by FirstStepForSellerActivity,
 * FirstStepUploadActivity, ShipTradePresenter.
 */
public class ShipTradeLicenseBean {
    private int type;
    /**
     * This is a plain int, so a status missing from the data reads as 0, the int default.
     */
    private int auditStatus;
    private String auditDescription;
    private String shipAllLicense;
    private String businessLicense;
    private String otherLicense;

    public int getType() {
        return type;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getAuditDescription() {
        return auditDescription;
    }

    public String getShipAllLicense() {
        return shipAllLicense;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getOtherLicense() {
        return otherLicense;
    }
}
