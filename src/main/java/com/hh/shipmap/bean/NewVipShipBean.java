/*
 * Holds one ship record as a flat set of mutable fields with a getter and setter for each, and no
 * logic beyond storing and returning values. It implements Serializable with no declared
 * serialVersionUID, so the runtime derives one from the class shape. Adding, removing or retyping
 * a field changes that value and makes earlier serialized copies fail to deserialize. Most fields
 * are Strings; three are ints that read 0 until set, and three are typed Object so they keep
 * whatever value is assigned.
 */
package com.hh.shipmap.bean;

import java.io.Serializable;

/**
 * The implicit no-argument constructor leaves every reference field null and every int field 0;
 * callers fill the bean through the setters one field at a time.
 */
public class NewVipShipBean implements Serializable {

    /**
     * id, userId and loginName are plain Strings with no check for null or empty values; the bean
     * accepts and returns them as given.
     */
    private String id;
    /**
     * Both time values are kept as Strings and never parsed here, so their format is whatever the
     * caller stores.
     */
    private String addTimeString;
    private String modifyTimeString;
    private String userId;
    private String loginName;
    private String shipName;
    private String shipIdentifier;
    private String cbsbh;
    private String cbdjh;
    private String ccdjh;
    private String cjdjh;
    private String hdhqdm;
    /**
     * Related field pairs such as cbzldm and cbzlmc, or cjgmc and cjgdm, are independent; setting
     * one never updates its partner, so callers must keep them consistent.
     */
    private String cbzldm;
    private String cbzlmc;
    private String cblxdm;
    private String cbxk;
    private String cbxs;
    private String jzrq;
    private String zjzgl;
    private String cbjz;
    private String zccmc;
    /**
     * zccywmc, zcddywmc and jyrzj are typed Object, so Java serialization of the bean succeeds
     * only if each stored value is itself serializable or null; otherwise writeObject throws
     * NotSerializableException.
     */
    private Object zccywmc;
    private String zcdd;
    private Object zcddywmc;
    private Object jyrzj;
    private String jyr;
    private String jyrdz;
    private String jyrfrdb;
    private String jyrlxdh;
    private String zjzzcmc;
    private String zjxh;
    private String cjgmc;
    private String cjgdm;
    private String mmsi;
    private String zdw;
    private String jdw;
    private String ckzzd;
    /**
     * The three int fields cannot hold null; an unset value reads as 0, so 0 cannot be told apart
     * from never assigned.
     */
    private int auditStatus;
    private int isDefault;
    private int authType;
    private String name;
    private String cbzc;
    private String mzcs;
    /**
     * shipCertificateImg, shipInsuranceImg, certificateImg, insuranceImg, businessLicenseImg and
     * secondCertificateImg are six separate String fields, and none is derived from another.
     */
    private String shipCertificateImg;
    private String shipInsuranceImg;
    private String companyName;
    private String certificateImg;
    private String insuranceImg;
    private String hdhqmc;
    private String description;
    /**
     * Kept as a String, so leading zeros or letters in the number are kept exactly as set.
     */
    private String businessLicenseNumber;
    private String businessLicenseImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddTimeString() {
        return addTimeString;
    }

    public void setAddTimeString(String addTimeString) {
        this.addTimeString = addTimeString;
    }

    public String getModifyTimeString() {
        return modifyTimeString;
    }

    public void setModifyTimeString(String modifyTimeString) {
        this.modifyTimeString = modifyTimeString;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getShipIdentifier() {
        return shipIdentifier;
    }

    public void setShipIdentifier(String shipIdentifier) {
        this.shipIdentifier = shipIdentifier;
    }

    public String getCbsbh() {
        return cbsbh;
    }

    public void setCbsbh(String cbsbh) {
        this.cbsbh = cbsbh;
    }

    public String getCbdjh() {
        return cbdjh;
    }

    public void setCbdjh(String cbdjh) {
        this.cbdjh = cbdjh;
    }

    public String getCcdjh() {
        return ccdjh;
    }

    public void setCcdjh(String ccdjh) {
        this.ccdjh = ccdjh;
    }

    public String getCjdjh() {
        return cjdjh;
    }

    public void setCjdjh(String cjdjh) {
        this.cjdjh = cjdjh;
    }

    public String getHdhqdm() {
        return hdhqdm;
    }

    public void setHdhqdm(String hdhqdm) {
        this.hdhqdm = hdhqdm;
    }

    public String getCbzldm() {
        return cbzldm;
    }

    public void setCbzldm(String cbzldm) {
        this.cbzldm = cbzldm;
    }

    public String getCbzlmc() {
        return cbzlmc;
    }

    public void setCbzlmc(String cbzlmc) {
        this.cbzlmc = cbzlmc;
    }

    /**
     * Returns the String field cblxmc, declared further down, but typed as Object, so callers need
     * a cast or toString to use it as text.
     */
    public Object getCblxmc() {
        return cblxmc;
    }

    /**
     * The setter for cblxdm sits here while its getter is further down beside setCblxmc; the pair
     * still reads and writes the same field.
     */
    public void setCblxdm(String cblxdm) {
        this.cblxdm = cblxdm;
    }

    public String getCbxk() {
        return cbxk;
    }

    public void setCbxk(String cbxk) {
        this.cbxk = cbxk;
    }

    public String getCbxs() {
        return cbxs;
    }

    public void setCbxs(String cbxs) {
        this.cbxs = cbxs;
    }

    public String getJzrq() {
        return jzrq;
    }

    public void setJzrq(String jzrq) {
        this.jzrq = jzrq;
    }

    public String getZjzgl() {
        return zjzgl;
    }

    public void setZjzgl(String zjzgl) {
        this.zjzgl = zjzgl;
    }

    public String getCbjz() {
        return cbjz;
    }

    public void setCbjz(String cbjz) {
        this.cbjz = cbjz;
    }

    public String getZccmc() {
        return zccmc;
    }

    public void setZccmc(String zccmc) {
        this.zccmc = zccmc;
    }

    /**
     * Returns the stored reference itself, so a mutable object put here is shared between the bean
     * and the caller.
     */
    public Object getZccywmc() {
        return zccywmc;
    }

    public void setZccywmc(Object zccywmc) {
        this.zccywmc = zccywmc;
    }

    public String getZcdd() {
        return zcdd;
    }

    public void setZcdd(String zcdd) {
        this.zcdd = zcdd;
    }

    public Object getZcddywmc() {
        return zcddywmc;
    }

    public void setZcddywmc(Object zcddywmc) {
        this.zcddywmc = zcddywmc;
    }

    public Object getJyrzj() {
        return jyrzj;
    }

    public void setJyrzj(Object jyrzj) {
        this.jyrzj = jyrzj;
    }

    public String getJyr() {
        return jyr;
    }

    public void setJyr(String jyr) {
        this.jyr = jyr;
    }

    public String getJyrdz() {
        return jyrdz;
    }

    public void setJyrdz(String jyrdz) {
        this.jyrdz = jyrdz;
    }

    public String getJyrfrdb() {
        return jyrfrdb;
    }

    public void setJyrfrdb(String jyrfrdb) {
        this.jyrfrdb = jyrfrdb;
    }

    public String getJyrlxdh() {
        return jyrlxdh;
    }

    public void setJyrlxdh(String jyrlxdh) {
        this.jyrlxdh = jyrlxdh;
    }

    public String getZjzzcmc() {
        return zjzzcmc;
    }

    public void setZjzzcmc(String zjzzcmc) {
        this.zjzzcmc = zjzzcmc;
    }

    public String getZjxh() {
        return zjxh;
    }

    public void setZjxh(String zjxh) {
        this.zjxh = zjxh;
    }

    public String getCjgmc() {
        return cjgmc;
    }

    public void setCjgmc(String cjgmc) {
        this.cjgmc = cjgmc;
    }

    public String getCjgdm() {
        return cjgdm;
    }

    public void setCjgdm(String cjgdm) {
        this.cjgdm = cjgdm;
    }

    public String getMmsi() {
        return mmsi;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    public String getZdw() {
        return zdw;
    }

    public void setZdw(String zdw) {
        this.zdw = zdw;
    }

    public String getJdw() {
        return jdw;
    }

    public void setJdw(String jdw) {
        this.jdw = jdw;
    }

    public String getCkzzd() {
        return ckzzd;
    }

    public void setCkzzd(String ckzzd) {
        this.ckzzd = ckzzd;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    /**
     * Any int is accepted; no range or allowed set of values is checked here.
     */
    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * isDefault is an int, not a boolean; the getter passes back the stored number unchanged.
     */
    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores into cblxmc, whose getter hands it back as Object.
     */
    public void setCblxmc(String cblxmc) {
        this.cblxmc = cblxmc;
    }

    public String getCblxdm() {
        return cblxdm;
    }

    public String getCbzc() {
        return cbzc;
    }

    public void setCbzc(String cbzc) {
        this.cbzc = cbzc;
    }

    public String getMzcs() {
        return mzcs;
    }

    public void setMzcs(String mzcs) {
        this.mzcs = mzcs;
    }

    /**
     * Declared after the methods that use it; Java lets members refer to fields declared later in
     * the class, so the position changes nothing.
     */
    private String cblxmc;

    public String getShipCertificateImg() {
        return shipCertificateImg;
    }

    public void setShipCertificateImg(String shipCertificateImg) {
        this.shipCertificateImg = shipCertificateImg;
    }

    public String getShipInsuranceImg() {
        return shipInsuranceImg;
    }

    public void setShipInsuranceImg(String shipInsuranceImg) {
        this.shipInsuranceImg = shipInsuranceImg;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBusinessLicenseNumber() {
        return businessLicenseNumber;
    }

    public void setBusinessLicenseNumber(String businessLicenseNumber) {
        this.businessLicenseNumber = businessLicenseNumber;
    }

    public String getBusinessLicenseImg() {
        return businessLicenseImg;
    }

    public void setBusinessLicenseImg(String businessLicenseImg) {
        this.businessLicenseImg = businessLicenseImg;
    }

    public String getCertificateImg() {
        return certificateImg;
    }

    public void setCertificateImg(String certificateImg) {
        this.certificateImg = certificateImg;
    }

    public String getInsuranceImg() {
        return insuranceImg;
    }

    public void setInsuranceImg(String insuranceImg) {
        this.insuranceImg = insuranceImg;
    }

    public String getHdhqmc() {
        return hdhqmc;
    }

    public void setHdhqmc(String hdhqmc) {
        this.hdhqmc = hdhqmc;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Also declared after other members and, like the other image fields, stored and returned
     * exactly as given.
     */
    private String secondCertificateImg;

    public String getSecondCertificateImg() {
        return secondCertificateImg;
    }

    /**
     * Overwrites any earlier value, including with null.
     */
    public void setSecondCertificateImg(String secondCertificateImg) {
        this.secondCertificateImg = secondCertificateImg;
    }
}
