/*
 * A cargo owner application record: the certification fields of ShipperInfoBean plus an id, a
 * description and an added-time string. It is Serializable, so a whole record can pass through
 * Java serialization; without a declared serialVersionUID, adding or removing fields changes the
 * computed one.
 */
package com.hh.shipmap.bean;

import java.io.Serializable;

/**
 * Data of GET member/cargo/getLastedInfo (net.ApiService#getShipperList, a list). Read by
 * ShipperListPresenter, NewApplyCargoOwnerActivity, NewCargoOwnerAuthActivity.
 */
public class ShipperListBean implements Serializable {
    private String id;
    /**
     * Primitive ints default to 0, so an omitted audit state or auth type reads as 0.
     */
    private int auditStatus;
    private int authType;
    private String description;
    private String idcardImgFacade;
    private String idcardImgObverse;
    private String idcard;
    private String name;
    private String businessLicenseImg;
    private String businessLicenseNumber;
    private String companyName;
    /**
     * Text, not a date, so callers must parse it before comparing times.
     */
    private String addTimeString;

    public String getId() {
        return id;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public int getAuthType() {
        return authType;
    }

    public String getDescription() {
        return description;
    }

    public String getIdcardImgFacade() {
        return idcardImgFacade;
    }

    public String getIdcardImgObverse() {
        return idcardImgObverse;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getName() {
        return name;
    }

    public String getBusinessLicenseImg() {
        return businessLicenseImg;
    }

    public String getBusinessLicenseNumber() {
        return businessLicenseNumber;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAddTimeString() {
        return addTimeString;
    }
}
