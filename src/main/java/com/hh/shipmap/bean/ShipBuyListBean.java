/*
 * Flat list-row holder for one listing, where isSell marks whether the row is a sell or a buy
 * entry and most measurements are stored as display strings. Each member is a plain getter and
 * setter pair with no checks.
 */
package com.hh.shipmap.bean;

public class ShipBuyListBean {

    private String id;
    /**
     * Defaults to false, so a row whose flag was never set reads as a buy entry.
     */
    private boolean isSell;
    private String title;
    private String mobile;
    private String name;
    private String photo;
    private int visits;
    private String cbzlmc;
    /**
     * A String here while TransSellBean.cbxk is a double, so filling this field from that one
     * needs a conversion; for example, String.valueOf(12.0) gives "12.0".
     */
    private String cbxk;
    private String cbxs;
    private double price;
    private String cbzc;//总长
    private String publishTimeString;//日期
    private String timeLabel;//日期
    /**
     * Free-text slots that nothing in this class fills or formats.
     */
    private String shipInfo1;
    private String shipInfo2;
    private String shipInfo3;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTimeLabel() {
        return timeLabel;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCbzlmc() {
        return cbzlmc;
    }

    public void setCbzlmc(String cbzlmc) {
        this.cbzlmc = cbzlmc;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSell() {
        return isSell;
    }

    /**
     * The getter is isSell and the setter is setSell, so JavaBeans introspection names this
     * property "sell", not "isSell".
     */
    public void setSell(boolean sell) {
        isSell = sell;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVisits() {
        return visits;
    }

    public void setVisits(int visits) {
        this.visits = visits;
    }

    public String getPublishTimeString() {
        return publishTimeString;
    }

    public void setPublishTimeString(String publishTimeString) {
        this.publishTimeString = publishTimeString;
    }

    public String getCbzc() {
        return cbzc;
    }

    public void setCbzc(String cbzc) {
        this.cbzc = cbzc;
    }

    public String getShipInfo1() {
        return shipInfo1;
    }

    public void setShipInfo1(String shipInfo1) {
        this.shipInfo1 = shipInfo1;
    }

    public String getShipInfo2() {
        return shipInfo2;
    }

    public void setShipInfo2(String shipInfo2) {
        this.shipInfo2 = shipInfo2;
    }

    public String getShipInfo3() {
        return shipInfo3;
    }

    public void setShipInfo3(String shipInfo3) {
        this.shipInfo3 = shipInfo3;
    }
}
