/*
 * Holds one ship's latest reported position together with its identity, motion and classification
 * values. The record is mutable. Every field is private and has a getter and setter that only
 * stores or returns the value, with no checks, conversion or side effects, so no field is kept in
 * step with another. No constructor is declared, so a new instance comes from the implicit no-arg
 * one and starts with null strings and zero numbers until the setters run.
 */
package com.hh.shipmap.bean;

public class ShipLastPosBean {

    private String no;
    private String shipName;
    private double longitude;
    private double latitude;
    /**
     * The receive time is held twice, as text and as a long. Each setter writes only its own
     * field, so a caller that changes one must also set the other or the two will disagree.
     */
    private String receiveTimeString;
    private long receiveTimeLong;
    private double speed;
    /**
     * direction is a double and headDirection is an int. They are separate fields and neither is
     * computed from the other.
     */
    private double direction;
    private int headDirection;
    /**
     * type, auditStatus, dataType and shipType are primitive ints, so an unset value reads as 0
     * and cannot be told apart from a real 0.
     */
    private int type;
    private int auditStatus;//审核状态
    private String shipTypeCode;
    private String shipTypeName;
    private String registryPortName;//船舶登记港
    private String registryPortCode;//船舶登记港代码
    /**
     * Declared as Object, so any value can be stored, and a reader must check its runtime type and
     * cast it before use.
     */
    private Object description;
    private int dataType;
    private int shipType;//船舶类型
    /**
     * The geohash is stored as given and is not recomputed when longitude or latitude change, so
     * keeping it in step is up to the caller.
     */
    private String geohash;

    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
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

    public String getReceiveTimeString() {
        return receiveTimeString;
    }

    public void setReceiveTimeString(String receiveTimeString) {
        this.receiveTimeString = receiveTimeString;
    }

    public long getReceiveTimeLong() {
        return receiveTimeLong;
    }

    public void setReceiveTimeLong(long receiveTimeLong) {
        this.receiveTimeLong = receiveTimeLong;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getDirection() {
        return direction;
    }

    public void setDirection(double direction) {
        this.direction = direction;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getGeohash() {
        return geohash;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public int getHeadDirection() {
        return headDirection;
    }

    public void setHeadDirection(int headDirection) {
        this.headDirection = headDirection;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public int getShipType() {
        return shipType;
    }

    public void setShipType(int shipType) {
        this.shipType = shipType;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getShipTypeCode() {
        return shipTypeCode;
    }

    public void setShipTypeCode(String shipTypeCode) {
        this.shipTypeCode = shipTypeCode;
    }

    public String getShipTypeName() {
        return shipTypeName;
    }

    public void setShipTypeName(String shipTypeName) {
        this.shipTypeName = shipTypeName;
    }

    public String getRegistryPortCode() {
        return registryPortCode;
    }

    public void setRegistryPortCode(String registryPortCode) {
        this.registryPortCode = registryPortCode;
    }

    public String getRegistryPortName() {
        return registryPortName;
    }

    public void setRegistryPortName(String registryPortName) {
        this.registryPortName = registryPortName;
    }
}
