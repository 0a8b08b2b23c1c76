/*
 * Holds one bridge record: identity, location, contact details and many structural and navigation
 * attributes. Each is behind a plain getter and setter with no validation or side effects. No
 * constructor is declared, so a new instance has null references, accessNum 0 and coordinates 0.0
 * until set.
 */
package com.hh.shipmap.bean.bean;

public class BridgeBean {

    /**
     * distance is stored as text and is not calculated here from longitude and latitude. It keeps
     * whatever value was last set, even after the coordinates change.
     */
    private String distance;
    /**
     * accessNum is a primitive int, so an unset count reads 0. In AnchorageDetailBean the same
     * name holds a String.
     */
    private int accessNum;
    private String address;
    private String id;
    private String image;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getAccessNum() {
        return accessNum;
    }

    public void setAccessNum(int accessNum) {
        this.accessNum = accessNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    private String addTimeString;
    private String modifyTimeString;
    private String name;
    private Object enName;
    /**
     * agency and the type field below are Strings here, while both anchorage classes keep agency
     * as an Object.
     */
    private String agency;
    private Object workRange;
    private Object coordinate;
    private String type;
    /**
     * From here on, most attributes are typed Object. They accept any value, a reader must test
     * the runtime type and cast, and each is null until set.
     */
    private Object structure;
    /**
     * buildDate is an Object, not a date type, so this class does no date parsing or comparison.
     */
    private Object buildDate;
    private Object waterRange;
    private Object prohibitedWaters;
    private Object cctv;
    /**
     * ais, cctv and vts are Objects with no boolean form, so whether one is present can only be
     * found by inspecting its value.
     */
    private Object ais;
    private Object vts;
    /**
     * area is an Object in this class but a String in both anchorage classes, so shared code
     * cannot treat them alike without a type check.
     */
    private Object area;
    private Object wadingPiers;
    private Object mainNavigationHoles;
    private Object auxiliaryNavigableHoles;
    private Object antiCollisionFacility;
    private Object antiCollisionTonnage;
    private Object maxWaterLevel;
    private Object unitName;
    /**
     * The coordinates are primitive doubles, so a bridge with no position set reports 0.0, 0.0.
     * That cannot be told apart from a real point there.
     */
    private double longitude;
    private double latitude;
    private String departmentId;
    private String departmentName;
    /**
     * heightLimit is an Object, so any clearance check must first find out whether it holds a
     * number, text or null.
     */
    private Object heightLimit;
    private Object contact;
    /**
     * telephone is a String, matching AnchorageDetailBean, while contact above is an Object.
     */
    private String telephone;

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

    public String getAgency() {
        return agency;
    }

    public void setAgency(String agency) {
        this.agency = agency;
    }

    public Object getWorkRange() {
        return workRange;
    }

    public void setWorkRange(Object workRange) {
        this.workRange = workRange;
    }

    public Object getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(Object coordinate) {
        this.coordinate = coordinate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getStructure() {
        return structure;
    }

    public void setStructure(Object structure) {
        this.structure = structure;
    }

    public Object getBuildDate() {
        return buildDate;
    }

    public void setBuildDate(Object buildDate) {
        this.buildDate = buildDate;
    }

    public Object getWaterRange() {
        return waterRange;
    }

    public void setWaterRange(Object waterRange) {
        this.waterRange = waterRange;
    }

    public Object getProhibitedWaters() {
        return prohibitedWaters;
    }

    public void setProhibitedWaters(Object prohibitedWaters) {
        this.prohibitedWaters = prohibitedWaters;
    }

    public Object getCctv() {
        return cctv;
    }

    public void setCctv(Object cctv) {
        this.cctv = cctv;
    }

    public Object getAis() {
        return ais;
    }

    public void setAis(Object ais) {
        this.ais = ais;
    }

    public Object getVts() {
        return vts;
    }

    public void setVts(Object vts) {
        this.vts = vts;
    }

    /**
     * getArea returns Object here, so a caller that expects the String returned by the anchorage
     * classes' getArea must cast.
     */
    public Object getArea() {
        return area;
    }

    public void setArea(Object area) {
        this.area = area;
    }

    public Object getWadingPiers() {
        return wadingPiers;
    }

    public void setWadingPiers(Object wadingPiers) {
        this.wadingPiers = wadingPiers;
    }

    public Object getMainNavigationHoles() {
        return mainNavigationHoles;
    }

    public void setMainNavigationHoles(Object mainNavigationHoles) {
        this.mainNavigationHoles = mainNavigationHoles;
    }

    public Object getAuxiliaryNavigableHoles() {
        return auxiliaryNavigableHoles;
    }

    public void setAuxiliaryNavigableHoles(Object auxiliaryNavigableHoles) {
        this.auxiliaryNavigableHoles = auxiliaryNavigableHoles;
    }

    public Object getAntiCollisionFacility() {
        return antiCollisionFacility;
    }

    public void setAntiCollisionFacility(Object antiCollisionFacility) {
        this.antiCollisionFacility = antiCollisionFacility;
    }

    public Object getAntiCollisionTonnage() {
        return antiCollisionTonnage;
    }

    public void setAntiCollisionTonnage(Object antiCollisionTonnage) {
        this.antiCollisionTonnage = antiCollisionTonnage;
    }

    public Object getMaxWaterLevel() {
        return maxWaterLevel;
    }

    public void setMaxWaterLevel(Object maxWaterLevel) {
        this.maxWaterLevel = maxWaterLevel;
    }

    public Object getUnitName() {
        return unitName;
    }

    public void setUnitName(Object unitName) {
        this.unitName = unitName;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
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

    public Object getHeightLimit() {
        return heightLimit;
    }

    public void setHeightLimit(Object heightLimit) {
        this.heightLimit = heightLimit;
    }

    public Object getContact() {
        return contact;
    }

    public void setContact(Object contact) {
        this.contact = contact;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
