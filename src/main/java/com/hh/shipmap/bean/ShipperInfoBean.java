/*
 * A cargo owner's certification record: audit state and auth type, company and licence strings, a
 * name, and id-card number and image strings. ShipperListBean carries the same fields plus id,
 * description and addTimeString.
 */
package com.hh.shipmap.bean;

/**
 * Data of GET member/cargo/find (net.ApiService#getShipperInfo). Read by ShipperListPresenter,
 * NewApplyCargoOwnerActivity, NewCargoOwnerAuthActivity.
 */
public class ShipperInfoBean {
    /**
     * Both ints read 0 when the reply omits them, so a zero cannot be told apart from a missing
     * value.
     */
    private int auditStatus;
    private int authType;
    private String companyName;
    private String businessLicenseNumber;
    private String businessLicenseImg;
    private String name;
    private String idcard;
    private String idcardImgFacade;
    private String idcardImgObverse;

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

    public String getIdcard() {
        return idcard;
    }

    public String getIdcardImgFacade() {
        return idcardImgFacade;
    }

    public String getIdcardImgObverse() {
        return idcardImgObverse;
    }
}
