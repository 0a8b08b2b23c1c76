/*
 * Holds one buy listing and one sell listing as two nested, mutable data holders, TransBuyBean and
 * TransSellBean, reached through getTransBuy and getTransSell. Every member is a private field
 * with a getter and a setter that stores or returns the value unchanged. Nothing validates, copies
 * or derives a value, so the fields can be filled in any order. The outer class never creates
 * either nested object, so both getters return null until the matching setter runs. The buy side
 * carries paired Min/Max fields, while the sell side carries single values, a price and several
 * path strings.
 */
package com.hh.shipmap.bean;

public class ShipBuyBean {


    /**
     * Starts as null and stays null until setTransBuy is called, so callers must null-check before
     * reading nested fields.
     */
    private TransBuyBean transBuy;
    /**
     * Set independently of transBuy, so an instance may hold both sides, only one, or neither.
     */
    private TransSellBean transSell;

    public TransBuyBean getTransBuy() {
        return transBuy;
    }

    /**
     * Stores the caller's reference itself, so later changes made through that reference also show
     * through getTransBuy.
     */
    public void setTransBuy(TransBuyBean transBuy) {
        this.transBuy = transBuy;
    }

    public TransSellBean getTransSell() {
        return transSell;
    }

    public void setTransSell(TransSellBean transSell) {
        this.transSell = transSell;
    }

    /**
     * Buy-side record of plain fields. Unset String and Object fields read as null, int fields as
     * 0 and double fields as 0.0, so a value that was never set cannot be told apart from a real
     * zero.
     */
    public static class TransBuyBean {

        private String id;
        /**
         * Time values are kept as text and never parsed here, so their format is whatever the
         * supplier gave.
         */
        private String addTimeString;
        private String modifyTimeString;
        private String memUserId;
        private String name;
        private String photo;
        private String publishTimeString;
        private String title;
        private String mobile;
        private String hdhqdm;
        private String cbzlmc;
        private String cbzldm;
        /**
         * Defaults to 0, which looks the same as a listing with no recorded visits.
         */
        private int visits;
        /**
         * These six int fields each share a stem with a Min/Max pair below, for example typeCbzc
         * with cbzcMin/cbzcMax and typeAgeLimit with ageLimitMin/ageLimitMax. No method in this
         * class reads them, so their values change nothing about what the pairs return.
         */
        private int typeCbzc;
        private int typeCbxk;
        private int typeCbxs;
        private int typeMzcs;
        private int typeCkzzd;
        private int typeAgeLimit;
        /**
         * No check ties the two bounds together: after setCbzcMin(50) and setCbzcMax(30), both
         * values are stored and returned as given.
         */
        private double cbzcMin;
        private double cbzcMax;
        private double cbxkMin;
        private double cbxkMax;
        /**
         * Held as String, unlike the double bounds around it, so numeric comparison needs parsing
         * first; Double.parseDouble throws NumberFormatException on non-numeric text and
         * NullPointerException on null.
         */
        private String cbxsMin;
        private String cbxsMax;
        private double mzcsMin;
        private double mzcsMax;
        /**
         * Also a String pair, so it needs the same parsing as cbxsMin/cbxsMax before any numeric
         * use.
         */
        private String ckzzdMin;
        private String ckzzdMax;
        /**
         * Typed Object, so any value can be stored. Callers need an instanceof check before
         * casting, or they risk a ClassCastException. The default is null.
         */
        private Object ageLimitMin;
        private Object ageLimitMax;
        /**
         * These four are Object here, while TransSellBean declares zjzgl as double and zjxh as
         * String, so moving a value between the two sides needs an explicit conversion.
         */
        private Object heightLimit;
        private Object zjzgl;
        private Object zjzzcmc;
        private Object zjxh;
        private String description;
        /**
         * Accepts any int; the class defines no set of allowed values, and the default of 0 is
         * indistinguishable from an explicit 0.
         */
        private int auditStatus;
        private String auditDescription;
        /**
         * Independent of publishTimeString; nothing here derives one from the other.
         */
        private String timeLabel;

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

        public String getMemUserId() {
            return memUserId;
        }

        public void setMemUserId(String memUserId) {
            this.memUserId = memUserId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getPublishTimeString() {
            return publishTimeString;
        }

        public void setPublishTimeString(String publishTimeString) {
            this.publishTimeString = publishTimeString;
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

        public String getHdhqdm() {
            return hdhqdm;
        }

        public void setHdhqdm(String hdhqdm) {
            this.hdhqdm = hdhqdm;
        }

        public String getCbzlmc() {
            return cbzlmc;
        }

        public void setCbzlmc(String cbzlmc) {
            this.cbzlmc = cbzlmc;
        }

        public String getCbzldm() {
            return cbzldm;
        }

        public void setCbzldm(String cbzldm) {
            this.cbzldm = cbzldm;
        }

        public int getVisits() {
            return visits;
        }

        public void setVisits(int visits) {
            this.visits = visits;
        }

        public int getTypeCbzc() {
            return typeCbzc;
        }

        public void setTypeCbzc(int typeCbzc) {
            this.typeCbzc = typeCbzc;
        }

        public int getTypeCbxk() {
            return typeCbxk;
        }

        public void setTypeCbxk(int typeCbxk) {
            this.typeCbxk = typeCbxk;
        }

        public int getTypeCbxs() {
            return typeCbxs;
        }

        public void setTypeCbxs(int typeCbxs) {
            this.typeCbxs = typeCbxs;
        }

        public int getTypeMzcs() {
            return typeMzcs;
        }

        public void setTypeMzcs(int typeMzcs) {
            this.typeMzcs = typeMzcs;
        }

        public int getTypeCkzzd() {
            return typeCkzzd;
        }

        public void setTypeCkzzd(int typeCkzzd) {
            this.typeCkzzd = typeCkzzd;
        }

        public int getTypeAgeLimit() {
            return typeAgeLimit;
        }

        public void setTypeAgeLimit(int typeAgeLimit) {
            this.typeAgeLimit = typeAgeLimit;
        }

        public double getCbzcMin() {
            return cbzcMin;
        }

        public void setCbzcMin(double cbzcMin) {
            this.cbzcMin = cbzcMin;
        }

        public double getCbzcMax() {
            return cbzcMax;
        }

        public void setCbzcMax(double cbzcMax) {
            this.cbzcMax = cbzcMax;
        }

        public double getCbxkMin() {
            return cbxkMin;
        }

        public void setCbxkMin(double cbxkMin) {
            this.cbxkMin = cbxkMin;
        }

        public double getCbxkMax() {
            return cbxkMax;
        }

        public void setCbxkMax(double cbxkMax) {
            this.cbxkMax = cbxkMax;
        }

        public String getCbxsMin() {
            return cbxsMin;
        }

        public void setCbxsMin(String cbxsMin) {
            this.cbxsMin = cbxsMin;
        }

        public String getCbxsMax() {
            return cbxsMax;
        }

        public void setCbxsMax(String cbxsMax) {
            this.cbxsMax = cbxsMax;
        }

        public double getMzcsMin() {
            return mzcsMin;
        }

        public void setMzcsMin(double mzcsMin) {
            this.mzcsMin = mzcsMin;
        }

        public double getMzcsMax() {
            return mzcsMax;
        }

        public void setMzcsMax(double mzcsMax) {
            this.mzcsMax = mzcsMax;
        }

        public String getCkzzdMin() {
            return ckzzdMin;
        }

        public void setCkzzdMin(String ckzzdMin) {
            this.ckzzdMin = ckzzdMin;
        }

        public String getCkzzdMax() {
            return ckzzdMax;
        }

        public void setCkzzdMax(String ckzzdMax) {
            this.ckzzdMax = ckzzdMax;
        }

        /**
         * Returns whatever object was stored, or null, with no conversion.
         */
        public Object getAgeLimitMin() {
            return ageLimitMin;
        }

        public void setAgeLimitMin(Object ageLimitMin) {
            this.ageLimitMin = ageLimitMin;
        }

        public Object getAgeLimitMax() {
            return ageLimitMax;
        }

        public void setAgeLimitMax(Object ageLimitMax) {
            this.ageLimitMax = ageLimitMax;
        }

        public Object getHeightLimit() {
            return heightLimit;
        }

        public void setHeightLimit(Object heightLimit) {
            this.heightLimit = heightLimit;
        }

        public Object getZjzgl() {
            return zjzgl;
        }

        public void setZjzgl(Object zjzgl) {
            this.zjzgl = zjzgl;
        }

        public Object getZjzzcmc() {
            return zjzzcmc;
        }

        public void setZjzzcmc(Object zjzzcmc) {
            this.zjzzcmc = zjzzcmc;
        }

        public Object getZjxh() {
            return zjxh;
        }

        public void setZjxh(Object zjxh) {
            this.zjxh = zjxh;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditDescription() {
            return auditDescription;
        }

        public void setAuditDescription(String auditDescription) {
            this.auditDescription = auditDescription;
        }

        public String getTimeLabel() {
            return timeLabel;
        }

        public void setTimeLabel(String timeLabel) {
            this.timeLabel = timeLabel;
        }
    }

    /**
     * Sell-side record where most measurements are single values rather than ranges. It shares id,
     * time, contact, audit and description fields with TransBuyBean but adds a price and file path
     * strings. Like the buy side, unset fields read as null, 0 or 0.0.
     */
    public static class TransSellBean {

        private String id;
        private String addTimeString;
        private String modifyTimeString;
        private String memUserId;
        private String mobile;
        private String name;
        private String photo;
        private String publishTimeString;
        /**
         * Stored separately from expirationTimeString; no code here keeps the two consistent.
         */
        private int expirationType;
        private String expirationTimeString;
        private String title;
        /**
         * Object rather than String, unlike title, so callers must check its runtime type before
         * treating it as text.
         */
        private Object shipName;
        private String hdhqdm;
        private String cbzlmc;
        private String cbzldm;
        private int visits;
        /**
         * A single value where the buy side has cbzcMin/cbzcMax. A sell value of 40.0 fits a buy
         * range of 30 to 50 only if a caller checks cbzcMin <= cbzc <= cbzcMax; this class makes
         * no such comparison.
         */
        private double cbzc;
        private double cbxk;
        /**
         * A String here, matching the String type of cbxsMin/cbxsMax on the buy side.
         */
        private String cbxs;
        private double mzcs;
        /**
         * Plain doubles with a default of 0.0; no relation between zdw and jdw is enforced.
         */
        private double zdw;
        private double jdw;
        /**
         * A double here, while the buy side's ckzzdMin/ckzzdMax are Strings, so comparing the two
         * needs parsing on the buy side.
         */
        private double ckzzd;
        /**
         * Kept as text with no date parsing or format check.
         */
        private String jzrq;
        private Object ageLimit;
        private String zccmc;
        private Object zccywmc;
        private Object zcdd;
        private Object zcddywmc;
        /**
         * A double here but an Object on the buy side, so the two zjzgl fields cannot be assigned
         * to each other directly.
         */
        private double zjzgl;
        private Object zjzzcmc;
        private String zjxh;
        private String cjgmc;
        private Object cjgdm;
        /**
         * Defaults to 0.0, so an unset price reads the same as a price of zero.
         */
        private double price;
        private int auditStatus;
        private String auditDescription;
        private String description;
        /**
         * The three path fields are plain strings; nothing checks that they are non-empty or point
         * to an existing file.
         */
        private String picPath;
        private String annexPath;
        private String certificatePath;
        private String timeLabel;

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

        public String getMemUserId() {
            return memUserId;
        }

        public void setMemUserId(String memUserId) {
            this.memUserId = memUserId;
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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getPublishTimeString() {
            return publishTimeString;
        }

        public void setPublishTimeString(String publishTimeString) {
            this.publishTimeString = publishTimeString;
        }

        public int getExpirationType() {
            return expirationType;
        }

        public void setExpirationType(int expirationType) {
            this.expirationType = expirationType;
        }

        public String getExpirationTimeString() {
            return expirationTimeString;
        }

        public void setExpirationTimeString(String expirationTimeString) {
            this.expirationTimeString = expirationTimeString;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the stored Object unchanged, which may be null or any type.
         */
        public Object getShipName() {
            return shipName;
        }

        public void setShipName(Object shipName) {
            this.shipName = shipName;
        }

        public String getHdhqdm() {
            return hdhqdm;
        }

        public void setHdhqdm(String hdhqdm) {
            this.hdhqdm = hdhqdm;
        }

        public String getCbzlmc() {
            return cbzlmc;
        }

        public void setCbzlmc(String cbzlmc) {
            this.cbzlmc = cbzlmc;
        }

        public String getCbzldm() {
            return cbzldm;
        }

        public void setCbzldm(String cbzldm) {
            this.cbzldm = cbzldm;
        }

        public int getVisits() {
            return visits;
        }

        public void setVisits(int visits) {
            this.visits = visits;
        }

        public double getCbzc() {
            return cbzc;
        }

        public void setCbzc(double cbzc) {
            this.cbzc = cbzc;
        }

        public double getCbxk() {
            return cbxk;
        }

        public void setCbxk(double cbxk) {
            this.cbxk = cbxk;
        }

        public String getCbxs() {
            return cbxs;
        }

        public void setCbxs(String cbxs) {
            this.cbxs = cbxs;
        }

        public double getMzcs() {
            return mzcs;
        }

        public void setMzcs(double mzcs) {
            this.mzcs = mzcs;
        }

        public double getZdw() {
            return zdw;
        }

        public void setZdw(double zdw) {
            this.zdw = zdw;
        }

        public double getJdw() {
            return jdw;
        }

        public void setJdw(double jdw) {
            this.jdw = jdw;
        }

        public double getCkzzd() {
            return ckzzd;
        }

        public void setCkzzd(double ckzzd) {
            this.ckzzd = ckzzd;
        }

        public String getJzrq() {
            return jzrq;
        }

        public void setJzrq(String jzrq) {
            this.jzrq = jzrq;
        }

        public Object getAgeLimit() {
            return ageLimit;
        }

        public void setAgeLimit(Object ageLimit) {
            this.ageLimit = ageLimit;
        }

        public String getZccmc() {
            return zccmc;
        }

        public void setZccmc(String zccmc) {
            this.zccmc = zccmc;
        }

        public Object getZccywmc() {
            return zccywmc;
        }

        public void setZccywmc(Object zccywmc) {
            this.zccywmc = zccywmc;
        }

        public Object getZcdd() {
            return zcdd;
        }

        public void setZcdd(Object zcdd) {
            this.zcdd = zcdd;
        }

        public Object getZcddywmc() {
            return zcddywmc;
        }

        public void setZcddywmc(Object zcddywmc) {
            this.zcddywmc = zcddywmc;
        }

        public double getZjzgl() {
            return zjzgl;
        }

        public void setZjzgl(double zjzgl) {
            this.zjzgl = zjzgl;
        }

        public Object getZjzzcmc() {
            return zjzzcmc;
        }

        public void setZjzzcmc(Object zjzzcmc) {
            this.zjzzcmc = zjzzcmc;
        }

        public String getZjxh() {
            return zjxh;
        }

        public void setZjxh(String zjxh) {
            this.zjxh = zjxh;
        }

        public String getCjgmc() {
            return cjgmc;
        }

        public void setCjgmc(String cjgmc) {
            this.cjgmc = cjgmc;
        }

        public Object getCjgdm() {
            return cjgdm;
        }

        public void setCjgdm(Object cjgdm) {
            this.cjgdm = cjgdm;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditDescription() {
            return auditDescription;
        }

        public void setAuditDescription(String auditDescription) {
            this.auditDescription = auditDescription;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public String getAnnexPath() {
            return annexPath;
        }

        public void setAnnexPath(String annexPath) {
            this.annexPath = annexPath;
        }

        public String getCertificatePath() {
            return certificatePath;
        }

        public void setCertificatePath(String certificatePath) {
            this.certificatePath = certificatePath;
        }

        public String getTimeLabel() {
            return timeLabel;
        }

        public void setTimeLabel(String timeLabel) {
            this.timeLabel = timeLabel;
        }
    }
}
