/*
 * Holds one ship-owner record as plain mutable data. Every field is private and is reached only
 * through its own getter and setter, with no logic, validation or derived values anywhere in the
 * class. Values go in through setters, or through anything that fills fields by reflection, and
 * come back unchanged from getters, so the bean is only as consistent as whatever filled it. Most
 * fields are strings. Five are ints that read 0 until set, and two are typed as Object so they can
 * hold whatever value is placed in them.
 */
package com.hh.shipmap.bean;

import java.io.Serializable;

/**
 * Implements Serializable, so Java serialization writes every field. This works only if the
 * runtime values in the two Object fields are serializable too, since String and int values always
 * are.
 */
public class ShipOwnerBean implements Serializable {

    /**
     * Null until a setter assigns it, like every other reference field here. Nothing in the class
     * checks uniqueness or format.
     */
    private String id;
    /**
     * Times are stored as String, not as a date type, and the class never parses them, so any
     * comparison or formatting is left to callers.
     */
    private String addTimeString;
    private String modifyTimeString;
    private String userId;
    /**
     * These abbreviated String fields are stored and returned verbatim; none is trimmed, parsed or
     * checked against another field.
     */
    private String cbdjh;
    private String ccdjh;
    private String cjdjh;
    private String hdhqdm;
    private String cbzldm;
    private String cbzlmc;
    private String cblxmc;
    private String cblxdm;
    private String cbzc;
    private String cbxk;
    private String cbxs;
    private String mzcs;
    private String jzrq;
    private String zjzgl;
    private String cbjz;
    private String zccmc;
    private String zccywmc;
    private String zcdd;
    private String zcddywmc;
    /**
     * Declared as Object rather than a numeric type, so it holds whatever the setter receives: a
     * number, a string or null. Callers must check the runtime type before doing arithmetic with
     * it.
     */
    private Object netTonnage;
    private String jyrzj;
    private String jyr;
    private String jyrdz;
    private String jyrfrdb;
    private String jyrlxdh;
    private String zjzzcmc;
    private String zjxh;
    private String cjgmc;
    private String cjgdm;
    /**
     * Kept as a String, so any leading zeros in the value survive unchanged.
     */
    private String mmsi;
    private String zdw;
    private String jdw;
    private String ckzzd;
    private String cbsbh;
    private String shipName;
    private String typeCode;
    private String typeName;
    /**
     * Object-typed like netTonnage, so the same runtime type check is needed before treating it as
     * a number.
     */
    private Object grossTonnage;
    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from a real zero. The
     * same holds for the other int fields below.
     */
    private int deadWeight;
    /**
     * Image fields are plain strings; the class never loads or checks what they refer to.
     */
    private String certificateImg;
    private String insuranceImg;
    /**
     * A raw int with no constants or range check here, so any value passed to the setter is
     * stored.
     */
    private int auditStatus;
    private String description;
    /**
     * An int rather than a boolean, so values other than 0 and 1 can be stored and are returned as
     * given.
     */
    private int isDefault;
    private int violation;
    private int authType;
    private String companyName;
    private String businessLicenseNumber;

    /**
     * Grouped apart from the fields above, but they behave the same way: plain storage with one
     * getter and one setter each.
     */
    private String name;
    private String mobile;
    private String channel;
    private String hdhqmc;
    private String businessLicenseImg;
    private String secondCertificateImg;

    public String getSecondCertificateImg() {
        return secondCertificateImg;
    }

    public void setSecondCertificateImg(String secondCertificateImg) {
        this.secondCertificateImg = secondCertificateImg;
    }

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

    public String getCblxmc() {
        return cblxmc;
    }

    public void setCblxmc(String cblxmc) {
        this.cblxmc = cblxmc;
    }

    public String getCblxdm() {
        return cblxdm;
    }

    public void setCblxdm(String cblxdm) {
        this.cblxdm = cblxdm;
    }

    public String getCbzc() {
        return cbzc;
    }

    public void setCbzc(String cbzc) {
        this.cbzc = cbzc;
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

    public String getMzcs() {
        return mzcs;
    }

    public void setMzcs(String mzcs) {
        this.mzcs = mzcs;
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

    public String getZccywmc() {
        return zccywmc;
    }

    public void setZccywmc(String zccywmc) {
        this.zccywmc = zccywmc;
    }

    public String getZcdd() {
        return zcdd;
    }

    public void setZcdd(String zcdd) {
        this.zcdd = zcdd;
    }

    public String getZcddywmc() {
        return zcddywmc;
    }

    public void setZcddywmc(String zcddywmc) {
        this.zcddywmc = zcddywmc;
    }

    /**
     * Returns the same Object reference that was set, with no conversion. A caller expecting a
     * number needs an instanceof check or a cast.
     */
    public Object getNetTonnage() {
        return netTonnage;
    }

    /**
     * Accepts any Object, including null, and stores the reference as it is.
     */
    public void setNetTonnage(Object netTonnage) {
        this.netTonnage = netTonnage;
    }

    public String getJyrzj() {
        return jyrzj;
    }

    public void setJyrzj(String jyrzj) {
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

    public String getCbsbh() {
        return cbsbh;
    }

    public void setCbsbh(String cbsbh) {
        this.cbsbh = cbsbh;
    }

    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Object getGrossTonnage() {
        return grossTonnage;
    }

    public void setGrossTonnage(Object grossTonnage) {
        this.grossTonnage = grossTonnage;
    }

    /**
     * Returns 0 when the setter was never called.
     */
    public int getDeadWeight() {
        return deadWeight;
    }

    /**
     * Any int is accepted, including negative values.
     */
    public void setDeadWeight(int deadWeight) {
        this.deadWeight = deadWeight;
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

    public int getAuditStatus() {
        return auditStatus;
    }

    /**
     * No validation: negative or unknown codes are stored unchanged.
     */
    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getViolation() {
        return violation;
    }

    public void setViolation(int violation) {
        this.violation = violation;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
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

    public void setBusinessLicenseImg(String businessLicenseImg) {
        this.businessLicenseImg = businessLicenseImg;
    }

    public String getBusinessLicenseImg() {
        return businessLicenseImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getHdhqmc() {
        return hdhqmc;
    }

    public void setHdhqmc(String hdhqmc) {
        this.hdhqmc = hdhqmc;
    }
}
