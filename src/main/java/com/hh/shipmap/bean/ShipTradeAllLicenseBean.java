/*
 * A ship trade's licence record: type and audit state, a seller description, three document
 * strings, and seller and buyer licences that share the nested LicenBean shape. Every field is
 * read-only.
 */
package com.hh.shipmap.bean;

/**
 * Data of GET trantsaction/tranShipInfo/{id} (net.ApiService#getShipAllLicenses). Read by
 * FirstStepForSellerActivity, FirstStepUploadActivity, ShipTradePresenter.
 */
public class ShipTradeAllLicenseBean {
    /**
     * Both ints default to 0 when omitted, so a zero may mean the value is missing.
     */
    private int type;
    private int auditStatus;
    private String sellerDescription;
    private String shipAllLicense;
    private String shipSurvey;
    private String certificateNationality;
    /**
     * Seller and buyer licences share LicenBean, so one reader handles both; either may be null,
     * so check before calling getBusinessLicense.
     */
    private LicenBean sellerLicen;
    private LicenBean buyerLicen;

    public int getType() {
        return type;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getSellerDescription() {
        return sellerDescription;
    }

    public String getShipAllLicense() {
        return shipAllLicense;
    }

    public String getShipSurvey() {
        return shipSurvey;
    }

    public String getCertificateNationality() {
        return certificateNationality;
    }

    public LicenBean getSellerLicen() {
        return sellerLicen;
    }

    public LicenBean getBuyerLicen() {
        return buyerLicen;
    }

    public static class LicenBean {
        private String businessLicense;
        private String otherLicense;

        public String getBusinessLicense() {
            return businessLicense;
        }

        public String getOtherLicense() {
            return otherLicense;
        }
    }
}
