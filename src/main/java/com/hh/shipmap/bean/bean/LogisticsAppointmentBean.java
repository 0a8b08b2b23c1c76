/*
 * Holds one logistics booking between a cargo owner and a ship owner: ids, ports and addresses,
 * tonnage limits, prices and payment amounts, a fee, the contract and signatures, plus status
 * codes. Each field is private and reached only through a getter and setter that store and return
 * it unchanged, so no total, range or state rule is enforced here. Times are kept as preformatted
 * strings and never parsed here, and the numeric fields are boxed, so any of them can be null when
 * unset.
 */
package com.hh.shipmap.bean.bean;

public class LogisticsAppointmentBean {

    private String id; // 物流预定id
    private String addTimeString; // 新增时间
    private String modifyTimeString; // 修改时间
    /**
     * Separate from id above and from orderId, so lookups must use the matching one; the class
     * never links the three.
     */
    private String appointmentId;// 预定id
    private String shipUserId; // 船东id
    private String loadTimeString; // 装货时间
    private String cargoUserId; // 货主id
    private String cargoUserName; // 货主名称
    /**
     * An Integer code with no values defined here; because it is boxed, unboxing a null, including
     * in a switch, throws NullPointerException, so check it first.
     */
    private Integer paymentStatus; // 支付状态
    /**
     * Typed Object, so the class fixes no type; callers must test with instanceof before casting,
     * since a wrong cast fails with ClassCastException at run time.
     */
    private Object outTradeNo; // 订单编号
    private Object payCode; // 支付编号
    private String payTimeString; // 支付时间
    private String orderId; // 订单Id
    private String cargoTypeName; // 货物类型名称
    /**
     * Stored as given and not derived from loadTimeString or any other time, so nothing keeps the
     * values consistent.
     */
    private Integer betweenDay; // 航程天数
    private String originPort; // 始发港口
    private String originAddress; // 始发地址
    private String destinationPort; // 目的港口
    private String destinationAddress; // 目的地址
    /**
     * esTonnage and tonnage are Strings while minTonnage and maxTonnage are Integers, so a range
     * check must parse first: "300" through Double.parseDouble gives 300.0, which lies between 200
     * and 500; text that is not a number throws NumberFormatException.
     */
    private String esTonnage; // 预计吨数
    private String tonnage; // 定货吨数
    /**
     * Nothing here checks that minTonnage is at most maxTonnage; the setters accept any pair.
     */
    private Integer minTonnage; // 最低吨数
    private Integer maxTonnage; // 最大吨数
    /**
     * Integer holds whole values up to 2147483647; a product such as unitPrice 50000 times a
     * tonnage of 50000 is 2500000000 and wraps if it is computed in int.
     */
    private Integer unitPrice; // 货品单价
    private String loadShipmentTimeString; // 装货到船截止时间
    /**
     * The class does not tie these amounts together: nothing makes downPayAmount plus
     * finalPayAmount equal fullAmount, so each must be set on its own.
     */
    private Integer fullAmount; // 全款费用
    private Integer downPayAmount; // 首款费用
    private Integer finalPayAmount; // 尾款费用
    private Integer overdueAmount; // 逾期费用
    private Integer transactionType; // 交易类型
    /**
     * The only fractional money field; mixing it with the Integer amounts promotes the result to
     * double, with binary rounding, as in 0.1 plus 0.2 giving 0.30000000000000004.
     */
    private Double feeAmount; // 手续费
    private String contractText; // 合同文件
    /**
     * Like outTradeNo, typed Object; whether it holds one path or several is not fixed here.
     */
    private Object contractPdf;//合同文件pdf
    private Object imgPath;//图片地址
    /**
     * The two signatures are held separately, and the class has no notion of a fully signed
     * contract, so a check for both must test each field for null.
     */
    private String cargoSign; // 货主签名
    private String shipSign; // 船东签名
    /**
     * An Integer code with no values defined here, separate from paymentStatus; it is null when
     * unset.
     */
    private Integer status; // 状态
    private String remark;//备注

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

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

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

    public void setFeeAmount(Double feeAmount) {
        this.feeAmount = feeAmount;
    }

    public String getContractText() {
        return contractText;
    }

    public void setContractText(String contractText) {
        this.contractText = contractText;
    }

    public Object getContractPdf() {
        return contractPdf;
    }

    /**
     * Accepts any object, so the type that is stored depends on each caller.
     */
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
        this.remark = remark;
    }
}
