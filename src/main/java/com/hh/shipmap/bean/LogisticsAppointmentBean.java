/*
 * Holds one appointment record as plain mutable state: private fields, each with a getter that
 * returns it and a setter that overwrites it. No method validates, converts or links one field to
 * another, so every rule about these values must be kept by the code that fills and reads the
 * object. Numeric fields are boxed, so any of them can be null. Several fields are typed as
 * Object, which lets them carry a value of any type.
 */
package com.hh.shipmap.bean;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every field null
 * and is filled through the setters.
 */
public class LogisticsAppointmentBean {
    private String id;
    /**
     * This and the other ...TimeString fields keep times as text. Nothing in the class parses
     * them, so format and time zone are whatever the caller stores.
     */
    private String addTimeString;
    private String modifyTimeString;
    private String appointmentId;
    private String shipUserId;
    private String loadTimeString;
    private String cargoUserId;
    private String cargoUserName;
    /**
     * Boxed Integer: an unset value is null, and assigning it to an int unboxes it and throws
     * NullPointerException.
     */
    private Integer paymentStatus;
    /**
     * Typed as Object, like payCode, contractPdf and imgPath. The class does not fix a type, so
     * readers must check with instanceof before casting.
     */
    private Object outTradeNo;
    private Object payCode;
    private String payTimeString;
    private String orderId;
    private String cargoTypeName;
    private Integer betweenDay;
    private String originPort;
    private String originAddress;
    private String destinationPort;
    private String destinationAddress;
    /**
     * The tonnage values here are String while minTonnage and maxTonnage are Integer. Nothing
     * compares them, so a tonnage outside that range, or a min above the max, is stored as given.
     */
    private String esTonnage;
    private String tonnage;
    private Integer minTonnage;
    private Integer maxTonnage;
    private Integer unitPrice;
    private String loadShipmentTimeString;
    /**
     * The amount fields are independent. For example, fullAmount 100 with downPayAmount 30 and
     * finalPayAmount 50 is kept unchanged, since no setter checks that the parts add up.
     */
    private Integer fullAmount;
    private Integer downPayAmount;
    private Integer finalPayAmount;
    private Integer overdueAmount;
    private Integer transactionType;
    /**
     * Only this amount is a Double, so summing it with the Integer amounts needs a conversion and
     * can pick up binary rounding error.
     */
    private Double feeAmount;
    private String contractText;
    private Object contractPdf;
    private Object imgPath;
    private String cargoSign;
    private String shipSign;
    /**
     * Status is a bare Integer with no constants or checks here, so any number, or null, can be
     * stored.
     */
    private Integer status;
    private String remark;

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

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getShipUserId() {
        return shipUserId;
    }

    public void setShipUserId(String shipUserId) {
        this.shipUserId = shipUserId;
    }

    public String getLoadTimeString() {
        return loadTimeString;
    }

    public void setLoadTimeString(String loadTimeString) {
        this.loadTimeString = loadTimeString;
    }

    public String getCargoUserId() {
        return cargoUserId;
    }

    public void setCargoUserId(String cargoUserId) {
        this.cargoUserId = cargoUserId;
    }

    public String getCargoUserName() {
        return cargoUserName;
    }

    public void setCargoUserName(String cargoUserName) {
        this.cargoUserName = cargoUserName;
    }

    /**
     * Returns the boxed field as is. Callers must handle null before unboxing it, and should
     * compare values with equals, since == on Integer objects compares references.
     */
    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * Returns the stored Object untyped; the caller decides whether it is a String, a number or
     * something else.
     */
    public Object getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(Object outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public Object getPayCode() {
        return payCode;
    }

    public void setPayCode(Object payCode) {
        this.payCode = payCode;
    }

    public String getPayTimeString() {
        return payTimeString;
    }

    public void setPayTimeString(String payTimeString) {
        this.payTimeString = payTimeString;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCargoTypeName() {
        return cargoTypeName;
    }

    public void setCargoTypeName(String cargoTypeName) {
        this.cargoTypeName = cargoTypeName;
    }

    public Integer getBetweenDay() {
        return betweenDay;
    }

    public void setBetweenDay(Integer betweenDay) {
        this.betweenDay = betweenDay;
    }

    public String getOriginPort() {
        return originPort;
    }

    public void setOriginPort(String originPort) {
        this.originPort = originPort;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public String getDestinationPort() {
        return destinationPort;
    }

    public void setDestinationPort(String destinationPort) {
        this.destinationPort = destinationPort;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public String getEsTonnage() {
        return esTonnage;
    }

    public void setEsTonnage(String esTonnage) {
        this.esTonnage = esTonnage;
    }

    public String getTonnage() {
        return tonnage;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }

    public Integer getMinTonnage() {
        return minTonnage;
    }

    public void setMinTonnage(Integer minTonnage) {
        this.minTonnage = minTonnage;
    }

    public Integer getMaxTonnage() {
        return maxTonnage;
    }

    public void setMaxTonnage(Integer maxTonnage) {
        this.maxTonnage = maxTonnage;
    }

    public Integer getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Integer unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getLoadShipmentTimeString() {
        return loadShipmentTimeString;
    }

    public void setLoadShipmentTimeString(String loadShipmentTimeString) {
        this.loadShipmentTimeString = loadShipmentTimeString;
    }

    public Integer getFullAmount() {
        return fullAmount;
    }

    /**
     * Stores the reference given, including null, without recomputing or checking the down and
     * final amounts.
     */
    public void setFullAmount(Integer fullAmount) {
        this.fullAmount = fullAmount;
    }

    public Integer getDownPayAmount() {
        return downPayAmount;
    }

    public void setDownPayAmount(Integer downPayAmount) {
        this.downPayAmount = downPayAmount;
    }

    public Integer getFinalPayAmount() {
        return finalPayAmount;
    }

    public void setFinalPayAmount(Integer finalPayAmount) {
        this.finalPayAmount = finalPayAmount;
    }

    public Integer getOverdueAmount() {
        return overdueAmount;
    }

    public void setOverdueAmount(Integer overdueAmount) {
        this.overdueAmount = overdueAmount;
    }

    public Integer getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(Integer transactionType) {
        this.transactionType = transactionType;
    }

    public Double getFeeAmount() {
        return feeAmount;
    }

    /**
     * Accepts null as well as NaN or infinite values, since there is no check.
     */
    public void setFeeAmount(Double feeAmount) {
        this.feeAmount = feeAmount;
    }

    public String getContractText() {
        return contractText;
    }

    /**
     * Keeps the full text in memory with the rest of the record; no length limit applies.
     */
    public void setContractText(String contractText) {
        this.contractText = contractText;
    }

    public Object getContractPdf() {
        return contractPdf;
    }

    public void setContractPdf(Object contractPdf) {
        this.contractPdf = contractPdf;
    }

    public Object getImgPath() {
        return imgPath;
    }

    public void setImgPath(Object imgPath) {
        this.imgPath = imgPath;
    }

    public String getCargoSign() {
        return cargoSign;
    }

    /**
     * The two signature fields are plain strings set independently. Nothing here ties cargoSign to
     * shipSign or to status.
     */
    public void setCargoSign(String cargoSign) {
        this.cargoSign = cargoSign;
    }

    public String getShipSign() {
        return shipSign;
    }

    public void setShipSign(String shipSign) {
        this.shipSign = shipSign;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        // Like the other setters, it replaces the previous value with no side effects on other
        // fields.
        this.remark = remark;
    }
}
