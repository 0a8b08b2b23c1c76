/*
 * Holds the most recent position record of one ship as plain mutable values: receive time, speed,
 * heading, coordinates and descriptive codes and names. Each field is reached only through its own
 * getter and setter, and no method validates, converts or derives anything. Fields that are never
 * set keep Java defaults, so numbers read as zero and strings or objects read as null.
 */
package com.hh.shipmap.bean.bean;

public class ShipLastPosBean {

    /**
     * The text and numeric receive times are stored independently, so setting one never updates
     * the other and callers must keep them consistent themselves.
     */
    private String receiveTimeString;
    private long receiveTimeLong;
    /**
     * Speed and direction are doubles, while headDirection below is an int; nothing here converts
     * between the two or checks their ranges.
     */
    private double speed;
    private double direction;
    private int type;
    private int dataType;
    private String no;
    /**
     * The geohash is kept as given and is not computed from longitude and latitude, so it can
     * disagree with them if only one side is updated.
     */
    private String geohash;
    private int headDirection;
    /**
     * The description is typed as Object, so it can carry any value, and a reader must check its
     * runtime type before casting it.
     */
    private Object description;
    private int shipType;
    private int auditStatus;
    private String shipTypeCode;
    private String shipTypeName;
    private String registryPortCode;
    private String registryPortName;
    private String shipName;
    /**
     * Longitude and latitude are unchecked doubles, so an unset position reads as 0.0, 0.0 rather
     * than as missing.
     */
    private double longitude;
    private double latitude;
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
