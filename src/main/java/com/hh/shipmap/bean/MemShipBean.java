/*
 * Holds one member's ship record as plain mutable state: account and audit fields, company and
 * business-licence fields, and a long list of ship registration and operator fields. Every field
 * is private and is read and written only through its own getter and setter. No accessor
 * validates, converts or derives a value, so the bean carries exactly what callers put into it. No
 * constructor is declared, so the implicit no-argument one leaves every String and Object field
 * null until set. Calls need no particular order, and instances compare by identity because equals
 * and hashCode are not overridden.
 */
package com.hh.shipmap.bean;

import java.io.Serializable;

/**
 * This class implements Serializable with no declared serialVersionUID, so the JVM derives one
 * from the class shape. Adding, removing or retyping a field or method changes that value, and
 * instances written earlier then fail to read back with InvalidClassException.
 */
public class MemShipBean implements Serializable {

    /**
     * auditStatus, isDefault and authType are primitive int. A value that was never set reads as
     * 0, the same as an explicit 0, and none of them can hold null.
     */
    private int auditStatus;
    /**
     * isDefault is an int, not a boolean, so the class accepts any int and gives no meaning to
     * particular values.
     */
    private int isDefault;
    private int authType;
    /**
     * id and the other String fields start as null, and their getters return null until a setter
     * runs.
     */
    private String id;
    /**
     * The time fields are kept as text and never parsed, so any format, or an empty string, is
     * stored exactly as given.
     */
    private String addTimeString;
    private String modifyTimeString;
    private String userId;
    private String loginName;
    private String companyName; //名词解释：公司名称
    /**
     * name and loginName are separate fields; neither getter falls back to the other when one is
     * null.
     */
    private String name;

    private String shipCertificateImg; //名词解释：船证图片
    private String shipInsuranceImg; //名词解释：船保险证图片
    private String businessLicenseNumber; //名词解释：营业执照号
    private String businessLicenseImg; //名词解释：营业执照照片

    private String cblxmc; //船舶类型名称

    /**
     * These ship fields are independent Strings; nothing ties a code field to its matching name
     * field, so setting cblxdm leaves cblxmc unchanged and the reverse.
     */
    private String cblxdm;// 船舶类型代码
    private String cbzc;
    private String mzcs;
    private String shipName;
    private String shipIdentifier;
    private String cbsbh;
    private String cbdjh;
    private String ccdjh;
    private String cjdjh;
    private String hdhqdm;
    /**
     * cbxk is a primitive double, as are zdw and jdw below. An unset value reads as 0.0, never
     * null, so a missing value looks like a real zero.
     */
    private double cbxk;
    private String zcdd;

    /**
     * jyrzj, zccywmc and zcddywmc are typed Object, so any runtime type can be stored. Java
     * serialization of this bean throws NotSerializableException if the held value's class is not
     * Serializable. Callers must check the type with instanceof before casting, or a
     * ClassCastException follows.
     */
    private Object jyrzj;
    private String jyr;
    private String jyrlxdh;
    private String jyrdz;
    private String jyrfrdb;
    /**
     * mmsi is kept as a String, so leading zeros and non-digit text are preserved and never
     * checked.
     */
    private String mmsi;
    private String zjzzcmc;
    private String zjxh;
    private String cjgmc;
    private String cjgdm;
    private String jzrq;
    private String zjzgl;
    private String cbzldm ;

    private String cbzlmc;
    private String zccmc;
    private String cbjz;
    private String cbxs;
    private Object zccywmc;
    private Object zcddywmc;
    /**
     * zdw and jdw are separate doubles; no relation between them is checked or computed here.
     */
    private double zdw;

    private double jdw;
    private String ckzzd;

    /**
     * Returns the stored reference as it is; no getter in this class trims a value or substitutes
     * anything for null.
     */
    public String getId() {
        return id;
    }

    /**
     * Every setter overwrites unconditionally, null included, so a later call replaces an earlier
     * value with no merging.
     */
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
     * Reads the String field cblxmc but declares Object, so callers that need String methods must
     * cast; its setter, setCblxmc, appears further down.
     */
    public Object getCblxmc() {
        return cblxmc;
    }



    /**
     * Writes cblxdm; the matching getter, getCblxdm, appears near the end beside setCblxmc.
     */
    public void setCblxdm(String cblxdm) {
        this.cblxdm = cblxdm;
    }

    public double getCbxk() {
        return cbxk;
    }

    /**
     * Any double is stored, including negative values, NaN and infinities, since no range is
     * enforced.
     */
    public void setCbxk(double cbxk) {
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
     * Returns exactly the object last passed to setZccywmc, or null if none was set, under the
     * declared type Object.
     */
    public Object getZccywmc() {
        return zccywmc;
    }

    /**
     * Keeps the caller's reference rather than a copy, so later changes to a mutable argument show
     * through getZccywmc.
     */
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

    public double getZdw() {
        return zdw;
    }

    public void setZdw(double zdw) {
        this.zdw = zdw;
    }

    /**
     * Returns the stored double unchanged; no rounding or unit conversion happens on read or
     * write.
     */
    public double getJdw() {
        return jdw;
    }

    public void setJdw(double jdw) {
        this.jdw = jdw;
    }

    public String getCkzzd() {
        return ckzzd;
    }

    public void setCkzzd(String ckzzd) {
        this.ckzzd = ckzzd;
    }

    /**
     * auditStatus takes any int; this class neither limits its range nor gives meaning to any
     * value.
     */
    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * authType likewise takes any int with no check.
     */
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
     * Writer for the field read by getCblxmc above; it accepts null like every other setter.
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
     * The image fields hold plain strings; nothing here checks that they name or contain an image.
     */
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

    /**
     * The licence number is stored as text, so its format and length are not checked.
     */
    public String getBusinessLicenseNumber() {
        return businessLicenseNumber;
    }

    public void setBusinessLicenseNumber(String businessLicenseNumber) {
        this.businessLicenseNumber = businessLicenseNumber;
    }

    public String getBusinessLicenseImg() {
        return businessLicenseImg;
    }

    /**
     * Last accessor pair; adding a new field with its own pair changes the derived
     * serialVersionUID, as described at the class declaration.
     */
    public void setBusinessLicenseImg(String businessLicenseImg) {
        this.businessLicenseImg = businessLicenseImg;
    }
}
