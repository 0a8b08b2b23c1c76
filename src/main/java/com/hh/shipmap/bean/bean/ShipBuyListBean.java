/*
 * Holds one flattened listing row for display: a sell-or-buy flag, a few ship values kept as text,
 * contact and visit data, and three free-text info slots, all only stored and returned.
 */
package com.hh.shipmap.bean.bean;

public class ShipBuyListBean {

    private String photo;

    /**
     * The flag defaults to false, so a row reads as not a sell until setSell(true) runs; the
     * accessors follow the boolean pattern isSell and setSell.
     */
    private boolean isSell;

    private String timeLabel;

    /**
     * Price is a double that reads 0.0 when unset, the same as a real price of zero.
     */
    private double price;

    private String cbzlmc;

    /**
     * These are strings here although ShipBuyBean holds cbxk and cbzc as doubles, so filling them
     * needs conversion; String.valueOf(30.5) gives 30.5.
     */
    private String cbxk;
    private String cbxs;

    private String id;
    private String title;
    private String name;
    private String mobile;
    /**
     * Primitive count that reads 0 until set.
     */
    private int visits;
    private String publishTimeString;
    private String cbzc;

    /**
     * Three general text slots with no format set by this class; each stays null until its setter
     * runs.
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
