/*
 * Holds one record of mostly untyped data: id, name and the two time strings are String, and every
 * other field is Object. Each field has a plain getter and a setter that overwrites it, with no
 * validation or conversion. Readers must therefore test the runtime type of an Object field before
 * casting, and must expect null.
 */
package com.hh.shipmap.bean;

/**
 * Only the implicit no-argument constructor exists, so all fields start null.
 */
public class NaviBean {
    private String id;
    /**
     * Both time values are stored as text and never parsed by this class.
     */
    private String addTimeString;
    private String modifyTimeString;
    private String name;
    /**
     * From here on every field is Object, so the same field may hold a String in one instance and
     * a number or null in another. Nothing here enforces a single type.
     */
    private Object enName;
    private Object agency;
    private Object workRange;
    private Object coordinate;
    private Object type;
    private Object structure;
    /**
     * buildDate is not a date type; a reader gets whatever object was stored and must convert it.
     */
    private Object buildDate;
    private Object waterRange;
    private Object prohibitedWaters;
    private Object cctv;
    private Object ais;
    private Object vts;
    private Object area;
    private Object wadingPiers;
    private Object mainNavigationHoles;
    private Object auxiliaryNavigableHoles;
    private Object antiCollisionFacility;
    /**
     * Held as Object, so numeric use needs an instanceof check and a conversion before any
     * arithmetic.
     */
    private Object antiCollisionTonnage;
    private Object maxWaterLevel;
    private Object unitName;
    /**
     * Longitude and latitude are separate Object fields with no range check or pairing. One can be
     * set while the other stays null, and a value outside -180..180 or -90..90 is stored
     * unchanged.
     */
    private Object longitude;
    private Object latitude;
    private Object departmentId;
    private Object departmentName;
    private Object heightLimit;
    private Object contact;
    private Object telephone;

    public String getId() {
        return id;
    }

    /**
     * Id is a String, unlike most fields, and is stored without a null or empty check.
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

    public Object getWorkRange() {
        return workRange;
    }

    public void setWorkRange(Object workRange) {
        this.workRange = workRange;
    }

    /**
     * Returns coordinate untouched; nothing keeps it consistent with longitude and latitude.
     */
    public Object getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(Object coordinate) {
        this.coordinate = coordinate;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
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

    /**
     * Returns the stored object itself. A caller wanting a double must check its type first, for
     * example parsing a String or calling doubleValue on a Number.
     */
    public Object getLongitude() {
        return longitude;
    }

    /**
     * Assigns the reference as given, null included.
     */
    public void setLongitude(Object longitude) {
        this.longitude = longitude;
    }

    public Object getLatitude() {
        return latitude;
    }

    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public Object getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Object departmentId) {
        this.departmentId = departmentId;
    }

    /**
     * departmentId and departmentName are set independently, so one can change without the other.
     */
    public Object getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(Object departmentName) {
        this.departmentName = departmentName;
    }

    public Object getHeightLimit() {
        return heightLimit;
    }

    /**
     * No unit or range is applied to the stored value.
     */
    public void setHeightLimit(Object heightLimit) {
        this.heightLimit = heightLimit;
    }

    public Object getContact() {
        return contact;
    }

    public void setContact(Object contact) {
        this.contact = contact;
    }

    public Object getTelephone() {
        return telephone;
    }

    /**
     * Stores any object as the telephone value; no format check is made.
     */
    public void setTelephone(Object telephone) {
        this.telephone = telephone;
    }
}
