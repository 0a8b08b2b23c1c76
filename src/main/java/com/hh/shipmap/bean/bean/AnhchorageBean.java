/*
 * Holds one anchorage record as plain fields, each with a getter and setter, with no logic,
 * validation or link between fields. Latitude and longitude are BigDecimal, so unlike the double
 * coordinates in AnchorageDetailBean and BridgeBean they can be null and keep exact decimal
 * digits. Most descriptive attributes are typed Object, so they take any value and must be
 * type-checked and cast before use. No constructor is declared, and because every field is a
 * reference type, a new instance starts with all fields null.
 */
package com.hh.shipmap.bean.bean;

import java.math.BigDecimal;

public class AnhchorageBean {
    private String addTimeString;
    private Object agency;
    private String area;
    private Object cctv;
    private Object coordinate;
    /**
     * deleted is an Object, not a boolean, so it cannot be used directly as a condition. A caller
     * must first check what type it holds.
     */
    private Object deleted;
    private String departmentId;
    private String departmentName;
    private Object deptName;
    private Object depthWater;
    private Object draftRestriction;
    private Object enName;
    /**
     * id and name are Strings and nothing here requires them to be non-null or unique.
     */
    private String id;
    /**
     * BigDecimal keeps exactly the digits it was given, and equals also compares scale: 30.5 and
     * 30.50 are not equal under equals, but compareTo treats them as the same. These fields are
     * null until set, so calling doubleValue on an unset one throws NullPointerException.
     * doubleValue can also drop digits beyond double precision.
     */
    private BigDecimal latitude;
    private BigDecimal longitude;
    private Object maxShipGrade;
    private Object maxShipNum;
    private String modifyTimeString;
    private Object mooringMode;
    private String name;
    /**
     * openFlag is an Object here, while AnchorageDetailBean declares the same name as a String.
     */
    private Object openFlag;
    private Object port;
    private Object property;
    private Object purpose;
    private Object remark;
    private Object shipRestriction;
    private Object substratum;
    /**
     * The field and its accessors are spelled telphone, so this class has no getTelephone. The
     * value is also an Object, not a String.
     */
    private Object telphone;
    private Object vts;
    private Object workRange;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getEnName() {
        return enName;
    }

    public void setEnName(Object enName) {
        this.enName = enName;
    }

    public Object getAgency() {
        return agency;
    }

    public void setAgency(Object agency) {
        this.agency = agency;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public Object getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(Object coordinate) {
        this.coordinate = coordinate;
    }

    public Object getPurpose() {
        return purpose;
    }

    public void setPurpose(Object purpose) {
        this.purpose = purpose;
    }

    public Object getWorkRange() {
        return workRange;
    }

    public void setWorkRange(Object workRange) {
        this.workRange = workRange;
    }

    public Object getProperty() {
        return property;
    }

    public void setProperty(Object property) {
        this.property = property;
    }

    public Object getPort() {
        return port;
    }

    public void setPort(Object port) {
        this.port = port;
    }

    public Object getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(Object openFlag) {
        this.openFlag = openFlag;
    }

    public Object getDeptName() {
        return deptName;
    }

    public void setDeptName(Object deptName) {
        this.deptName = deptName;
    }

    public Object getTelphone() {
        return telphone;
    }

    public void setTelphone(Object telphone) {
        this.telphone = telphone;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public Object getShipRestriction() {
        return shipRestriction;
    }

    public void setShipRestriction(Object shipRestriction) {
        this.shipRestriction = shipRestriction;
    }

    public Object getDraftRestriction() {
        return draftRestriction;
    }

    public void setDraftRestriction(Object draftRestriction) {
        this.draftRestriction = draftRestriction;
    }

    public Object getSubstratum() {
        return substratum;
    }

    public void setSubstratum(Object substratum) {
        this.substratum = substratum;
    }

    public Object getDepthWater() {
        return depthWater;
    }

    public void setDepthWater(Object depthWater) {
        this.depthWater = depthWater;
    }

    public Object getCctv() {
        return cctv;
    }

    public void setCctv(Object cctv) {
        this.cctv = cctv;
    }

    public Object getVts() {
        return vts;
    }

    public void setVts(Object vts) {
        this.vts = vts;
    }

    public Object getMooringMode() {
        return mooringMode;
    }

    public void setMooringMode(Object mooringMode) {
        this.mooringMode = mooringMode;
    }

    public Object getMaxShipGrade() {
        return maxShipGrade;
    }

    public void setMaxShipGrade(Object maxShipGrade) {
        this.maxShipGrade = maxShipGrade;
    }

    public Object getMaxShipNum() {
        return maxShipNum;
    }

    public void setMaxShipNum(Object maxShipNum) {
        this.maxShipNum = maxShipNum;
    }

    /**
     * Returns the raw Object as stored, or null when it was never set.
     */
    public Object getDeleted() {
        return deleted;
    }

    public void setDeleted(Object deleted) {
        this.deleted = deleted;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
}
