/*
 * Holds one payment record as plain private fields, each with a getter and setter and no checks,
 * defaults or derived values. The two amount fields use BigDecimal, which keeps decimal values
 * exact, while price is a double. Several fields are typed Object and accept whatever value a
 * caller sets. PayListPresenter.getPayInfo hands an instance of this class to the view's
 * onSuccessInfo.
 */
package com.hh.shipmap.boatpay.pay.bean;

import java.math.BigDecimal;

public class PayBean {

    private String id;
    /**
     * Both times are kept as strings, so no parsing, formatting or time zone handling happens in
     * this class.
     */
    private String addTimeString;
    private String modifyTimeString;
    private String shipLockId;
    private int chargeWay;
    /**
     * price is a double, unlike the BigDecimal amounts, so sums or products of it can carry binary
     * rounding error.
     */
    private double price;
    private int actualRate;
    /**
     * These two amounts stay null until set. BigDecimal is immutable, so returning the stored
     * reference from the getters cannot let a caller change the value.
     */
    private BigDecimal receivableAmt;
    private BigDecimal paidAmt;
    private int stampStatus;
    private int status;
    /**
     * These Object fields take any value, so a reader must check the runtime type before casting.
     */
    private Object operTime;
    private Object operator;
    private Object deleted;
    private String boatmanId;
    private int gzd;
    /**
     * The three nested records are plain Object, so this class imposes no structure on them.
     */
    private Object shipDeclarationBean;
    private Object dataGoodsBean;
    private Object shipLockBean;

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

    public String getShipLockId() {
        return shipLockId;
    }

    public void setShipLockId(String shipLockId) {
        this.shipLockId = shipLockId;
    }

    public int getChargeWay() {
        return chargeWay;
    }

    public void setChargeWay(int chargeWay) {
        this.chargeWay = chargeWay;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getActualRate() {
        return actualRate;
    }

    public void setActualRate(int actualRate) {
        this.actualRate = actualRate;
    }

    public BigDecimal getReceivableAmt() {
        return receivableAmt;
    }

    public void setReceivableAmt(BigDecimal receivableAmt) {
        this.receivableAmt = receivableAmt;
    }

    public BigDecimal getPaidAmt() {
        return paidAmt;
    }

    public void setPaidAmt(BigDecimal paidAmt) {
        this.paidAmt = paidAmt;
    }

    public int getStampStatus() {
        return stampStatus;
    }

    public void setStampStatus(int stampStatus) {
        this.stampStatus = stampStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getOperTime() {
        return operTime;
    }

    public void setOperTime(Object operTime) {
        this.operTime = operTime;
    }

    public Object getOperator() {
        return operator;
    }

    public void setOperator(Object operator) {
        this.operator = operator;
    }

    public Object getDeleted() {
        return deleted;
    }

    public void setDeleted(Object deleted) {
        this.deleted = deleted;
    }

    public String getBoatmanId() {
        return boatmanId;
    }

    public void setBoatmanId(String boatmanId) {
        this.boatmanId = boatmanId;
    }

    public int getGzd() {
        return gzd;
    }

    public void setGzd(int gzd) {
        this.gzd = gzd;
    }

    public Object getShipDeclarationBean() {
        return shipDeclarationBean;
    }

    public void setShipDeclarationBean(Object shipDeclarationBean) {
        this.shipDeclarationBean = shipDeclarationBean;
    }

    public Object getDataGoodsBean() {
        return dataGoodsBean;
    }

    public void setDataGoodsBean(Object dataGoodsBean) {
        this.dataGoodsBean = dataGoodsBean;
    }

    public Object getShipLockBean() {
        return shipLockBean;
    }

    public void setShipLockBean(Object shipLockBean) {
        this.shipLockBean = shipLockBean;
    }
}
