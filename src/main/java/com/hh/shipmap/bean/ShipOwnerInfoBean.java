/*
 * A ship owner's certification record: audit state and auth type, company and licence details,
 * owner and ship names, cbdjh, and image strings for the certificate and insurance. Every field is
 * read-only.
 */
package com.hh.shipmap.bean;

/**
 * Data of GET member/memShip/find (net.ApiService#getShipOwnerInfo). Read by ShipOwnerPresenter,
 * NewShipOwnerAuthActivity.
 */
public class ShipOwnerInfoBean {
    /**
     * Both ints default to 0 when the reply omits them, so a 0 cannot be told apart from a missing
     * status or type.
     */
    private int auditStatus;
    private int authType;
    private String companyName;
    private String businessLicenseNumber;
    private String businessLicenseImg;
    private String name;
    private String shipName;
    private String cbdjh;
    private String certificateImg;
    private String insuranceImg;

    public int getAuditStatus() {
        return auditStatus;
    }

    public int getAuthType() {
        return authType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getBusinessLicenseNumber() {
        return businessLicenseNumber;
    }

    public String getBusinessLicenseImg() {
        return businessLicenseImg;
    }

    public String getName() {
        return name;
    }

    public String getShipName() {
        return shipName;
    }

    public String getCbdjh() {
        return cbdjh;
    }

    public String getCertificateImg() {
        return certificateImg;
    }

    public String getInsuranceImg() {
        return insuranceImg;
    }
}
