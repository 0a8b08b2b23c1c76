/*
 * Holds the details of one anchorage as a mutable record whose private fields are each read and
 * written through a plain getter and setter, with no validation, copying or derived values. Text
 * fields are Strings and the position is two primitive doubles. A larger group of fields is typed
 * Object, so those values come back exactly as stored, and callers must check their runtime type
 * before using them.
 */
package com.hh.shipmap.bean;

public class AnchorageDetailBean {


    /**
     * The fields down to openFlag are typed String, and each stays null until its setter is
     * called, since nothing in this class initialises them.
     */
    private String area;
    private String address;
    private String departmentName;
    private String telephone;
    /**
     * accessNum is held as text rather than as a number, so counting or comparing it needs a parse
     * first. A parse with Integer.parseInt throws NumberFormatException on null or non-digit text.
     */
    private String accessNum;
    /**
     * distance is also text, and no unit or format is applied here, so the getter returns exactly
     * the string the setter received.
     */
    private String distance;
    private String departmentId;
    private String openFlag;

    private String id;
    private String name;
    private String addTimeString;
    private String modifyTimeString;
    /**
     * latitude and longitude are primitive doubles, so an instance whose setters were never called
     * reports 0.0 for both rather than null. Callers cannot tell that case apart from a real
     * position of 0.0.
     */
    private double latitude;
    private double longitude;
    private String image;

    /**
     * The fields from agency onward are typed Object, and each getter hands back the reference
     * exactly as stored. A caller expecting a String, for example, must test with instanceof
     * before casting, or risk a ClassCastException.
     */
    private Object agency;
    private Object coordinate;
    private Object mooringMode;
    private Object purpose;
    private Object workRange;
    private Object property;
    private Object port;
    /**
     * deptName is an Object held separately from the String departmentName, so setting one leaves
     * the other unchanged.
     */
    private Object deptName;
    private Object remark;
    private Object shipRestriction;
    private Object draftRestriction;
    private Object substratum;
    private Object depthWater;
    private Object cctv;
    private Object vts;
    private Object maxShipGrade;
    private Object maxShipNum;
    private Object enName;

    /**
     * Like every accessor in this class, this returns the field directly with no default
     * substitution, so a distance that was never set yields null.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getAccessNum() {
        return accessNum;
    }

    public void setAccessNum(String accessNum) {
        this.accessNum = accessNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddTimeString() {
        return addTimeString;
    }

    public void setAddTimeString(String addTimeString) {
        this.addTimeString = addTimeString;
    }


    public Object getAgency() {
        return agency;
    }

    public void setAgency(Object agency) {
        this.agency = agency;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Object getCctv() {
        return cctv;
    }

    public void setCctv(Object cctv) {
        this.cctv = cctv;
    }

    public Object getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(Object coordinate) {
        this.coordinate = coordinate;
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

    public Object getDeptName() {
        return deptName;
    }

    public void setDeptName(Object deptName) {
        this.deptName = deptName;
    }

    public Object getDepthWater() {
        return depthWater;
    }

    public void setDepthWater(Object depthWater) {
        this.depthWater = depthWater;
    }

    public Object getDraftRestriction() {
        return draftRestriction;
    }

    public void setDraftRestriction(Object draftRestriction) {
        this.draftRestriction = draftRestriction;
    }

    public Object getEnName() {
        return enName;
    }

    public void setEnName(Object enName) {
        this.enName = enName;
    }

    /**
     * Returns 0.0 until setLatitude runs, because the field is a primitive double.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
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

    public String getModifyTimeString() {
        return modifyTimeString;
    }

    public void setModifyTimeString(String modifyTimeString) {
        this.modifyTimeString = modifyTimeString;
    }

    public Object getMooringMode() {
        return mooringMode;
    }

    public void setMooringMode(Object mooringMode) {
        this.mooringMode = mooringMode;
    }

    /**
     * openFlag is a String here, so checks against it are string comparisons. A null flag must be
     * handled first, or equals should be called on the literal side so that null gives false
     * instead of throwing.
     */
    public String getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(String openFlag) {
        this.openFlag = openFlag;
    }

    public Object getPort() {
        return port;
    }

    public void setPort(Object port) {
        this.port = port;
    }

    public Object getProperty() {
        return property;
    }

    public void setProperty(Object property) {
        this.property = property;
    }

    public Object getPurpose() {
        return purpose;
    }

    public void setPurpose(Object purpose) {
        this.purpose = purpose;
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

    public Object getSubstratum() {
        return substratum;
    }

    public void setSubstratum(Object substratum) {
        this.substratum = substratum;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public Object getVts() {
        return vts;
    }

    public void setVts(Object vts) {
        this.vts = vts;
    }

    public Object getWorkRange() {
        return workRange;
    }

    public void setWorkRange(Object workRange) {
        this.workRange = workRange;
    }

    /**
     * image is plain text returned as stored, and nothing here checks that it is non-empty.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
