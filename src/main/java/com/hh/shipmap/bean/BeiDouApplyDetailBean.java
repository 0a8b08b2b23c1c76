/*
 * Holds the details of one application: the contact's name, phone and address, the money amounts,
 * the count, the order id and the send type.
 */
package com.hh.shipmap.bean;

/**
 * Read by BeiDouPayActivity, BeiDouPayPresenter.
 */
public class BeiDouApplyDetailBean {
    private String userName;
    private String userMobile;
    private String sendAddress;
    /**
     * The amounts and the count are strings, so any sum or total must parse them first and has to
     * handle null or blank values.
     */
    private String yjAmount;
    private String sendFee;
    private String itemAmount;
    private String num;
    private String orderId;
    /**
     * sendType is an int and reads 0 when absent.
     */
    private int sendType;

    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public String getYjAmount() {
        return yjAmount;
    }

    public String getSendFee() {
        return sendFee;
    }

    public String getItemAmount() {
        return itemAmount;
    }

    public String getNum() {
        return num;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getSendType() {
        return sendType;
    }
}
