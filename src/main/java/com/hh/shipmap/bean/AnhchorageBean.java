/*
 * Holds one anchorage record as a mutable bean whose private fields are each exposed by a plain
 * getter and setter, with no checks, conversion or copying. Unlike AnchorageDetailBean, the
 * position is held as two BigDecimal values rather than doubles. Several fields that are String in
 * that class, such as openFlag, are Object here, so moving data between the two classes needs an
 * explicit conversion of each value.
 */
package com.hh.shipmap.bean;

import java.math.BigDecimal;

public class AnhchorageBean {

    private String id;
    private String addTimeString;
    private String modifyTimeString;
    private String name;
    /**
     * Object-typed fields such as enName keep whatever reference the setter receives, so callers
     * must test the runtime type before casting.
     */
    private Object enName;
    private Object agency;
    private Object coordinate;
    private Object mooringMode;
    /**
     * longitude and latitude are BigDecimal, so they stay null until set, and calling
     * doubleValue() on an unset one throws a NullPointerException. Arithmetic on them keeps the
     * exact decimal digits instead of rounding to binary.
     */
    private BigDecimal longitude;
    private BigDecimal latitude;
    private Object purpose;
    private Object workRange;
    private Object property;
    private Object port;
    /**
     * openFlag is Object here, so comparing it as text needs an instanceof String check or a call
     * to String.valueOf. String.valueOf turns null into the four-letter text "null".
     */
    private Object openFlag;
    private Object deptName;
    /**
     * telphone is typed Object, unlike the String telephone field of AnchorageDetailBean, so its
     * value needs a type check before it is used as text.
     */
    private Object telphone;
    private String area;
    private Object remark;
    private Object shipRestriction;
    private Object draftRestriction;
    private Object substratum;
    private Object depthWater;
    private Object cctv;
    private Object vts;
    private Object maxShipGrade;
    private Object maxShipNum;
    /**
     * deleted is an Object with no defined type, and nothing in this class interprets it. Any test
     * of it as a flag must check for null and for the stored type.
     */
    private Object deleted;
    private String departmentId;
    private String departmentName;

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

    /**
     * Returns the BigDecimal reference itself. BigDecimal is immutable, so a caller cannot alter
     * this bean's value through the returned object.
     */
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

    /**
     * Returns the raw Object. When it holds a String, equals should be called on the literal side
     * so that a null flag yields false instead of throwing.
     */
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

    public Object getMooringMode() {
        return mooringMode;
    }

    public void setMooringMode(Object mooringMode) {
        this.mooringMode = mooringMode;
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
     * Returns null until setDeleted is called, because no field in this class has an initial
     * value.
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
