/*
 * Holds one ship trade listing pair as plain data: an outer holder with a buy record and a sell
 * record, each a static nested class of private fields exposed through getters and setters.
 * Nothing here computes, validates or links values, since every setter stores its argument as
 * given and every getter returns what was stored. The two nested records share many field names
 * but not always types, so code that moves a value from one record to the other has to convert it.
 * Unset primitive fields read as zero and unset reference fields as null.
 */
package com.hh.shipmap.bean.bean;

/**
 * Either side can be absent: both references start as null and stay null until their setter runs,
 * so callers should check each one before reading fields through it.
 */
public class ShipBuyBean {

    private TransBuyBean transBuy;

    private TransSellBean transSell;

    /**
     * Returns the stored reference itself rather than a copy, so changes made through the returned
     * object are seen by every other holder of this ShipBuyBean.
     */
    public TransBuyBean getTransBuy() {
        return transBuy;
    }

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
     * Buy record, with most requirements held as minimum and maximum pairs next to int fields
     * whose names start with type. No code here reads one field to decide another, so keeping a
     * pair consistent with its type field is left to callers.
     */
    public static class TransBuyBean {

        /**
         * Identifier kept as text; no format is checked, and an empty string is stored as readily
         * as any other value.
         */
        private String id;
        /**
         * The time fields are kept as strings exactly as set; nothing here parses them, so any
         * ordering or arithmetic on times needs parsing elsewhere.
         */
        private String addTimeString;
        private String modifyTimeString;
        private String memUserId;
        private String mobile;
        private String name;
        private String photo;
        private String publishTimeString;
        private String title;
        private String hdhqdm;
        private String cbzlmc;
        private String cbzldm;
        /**
         * Count stored as a primitive int, so it reads 0 when never set, which cannot be told
         * apart from a real count of zero.
         */
        private int visits;
        private int typeCbzc;
        private int typeCbxk;
        private int typeCbxs;
        private int typeMzcs;
        private int typeCkzzd;
        /**
         * The six type fields are plain ints with no range check, so any value, negative ones
         * included, is accepted and returned unchanged.
         */
        private int typeAgeLimit;
        /**
         * Double range bounds: with nothing set both read 0.0, so an untouched range looks the
         * same as a range from 0 to 0. No code checks that a minimum stays at or below its
         * maximum, so a min of 50.0 with a max of 20.0 is kept as given.
         */
        private double cbzcMin;
        private double cbzcMax;
        private double cbxkMin;
        private double cbxkMax;
        /**
         * Unlike the double bounds around them, these bounds are strings, so a numeric comparison
         * needs parsing first; Double.parseDouble on a null bound throws NullPointerException and
         * on non-numeric text throws NumberFormatException.
         */
        private String cbxsMin;
        private String cbxsMax;
        private double mzcsMin;
        private double mzcsMax;
        /**
         * Another string-typed range; the sell record holds the value of the same name as a single
         * double, so matching one against the other requires converting this text.
         */
        private String ckzzdMin;
        private String ckzzdMax;
        /**
         * Object-typed fields accept a value of any runtime type and keep it unconverted, so
         * readers must check the type before casting, since a wrong cast fails with
         * ClassCastException.
         */
        private Object ageLimitMin;
        private Object ageLimitMax;
        private Object heightLimit;
        /**
         * The sell record declares this name as a double while here it is an Object, so a value
         * copied across needs conversion in one direction or the other.
         */
        private Object zjzgl;
        private Object zjzzcmc;
        /**
         * Declared as Object here but as String in the sell record; copying needs a type check or
         * String.valueOf, which turns a null into the text null.
         */
        private Object zjxh;
        private String description;
        /**
         * Audit status is a bare int with no allowed values defined in this class; unset, it reads
         * 0.
         */
        private int auditStatus;
        private String auditDescription;
        /**
         * Time label is free text stored as given; nothing here derives it from the time strings
         * above, so the two can disagree if only one is updated.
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

        /**
         * Like every setter in this record, it replaces the field outright and keeps no earlier
         * value.
         */
        public void setTimeLabel(String timeLabel) {
            this.timeLabel = timeLabel;
        }
    }

    /**
     * Sell record: describes one listed item with single values instead of ranges, plus an asking
     * price, expiry settings and three path strings. As in the buy record, fields are only stored
     * and returned.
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
         * Expiration type is an int with no allowed values defined here, and nothing ties it to
         * the expiration time string that follows, so callers must keep the two in step.
         */
        private int expirationType;
        private String expirationTimeString;
        private String title;
        /**
         * Ship name is an Object, not a String, so using it as text needs a type check or
         * String.valueOf, which turns null into the text null.
         */
        private Object shipName;
        private String hdhqdm;
        private String cbzlmc;
        private String cbzldm;
        private int visits;
        /**
         * Single double values take the place of the buy record's min and max pairs; checking a
         * sell value such as 30.5 against a buy range of 20.0 to 40.0 is left to callers, and
         * unset bounds of 0.0 would exclude it.
         */
        private double cbzc;
        private double cbxk;
        /**
         * This value is text while its neighbours are doubles, in line with the string-typed range
         * of the same name in the buy record.
         */
        private String cbxs;
        private double mzcs;
        private double zdw;
        private double jdw;
        /**
         * Held as a double here but as a string range in the buy record, so comparing the two
         * means parsing the buy side first.
         */
        private double ckzzd;
        /**
         * Kept as text with no parsing or format check.
         */
        private String jzrq;
        private Object ageLimit;
        private String zccmc;
        private Object zccywmc;
        private Object zcdd;
        private Object zcddywmc;
        /**
         * A double here, while the buy record holds the same name as an Object.
         */
        private double zjzgl;
        private Object zjzzcmc;
        /**
         * A String here, while the buy record holds the same name as an Object.
         */
        private String zjxh;
        private String cjgmc;
        private Object cjgdm;
        /**
         * Price is a double that reads 0.0 when never set, which looks the same as a listed price
         * of zero; binary doubles cannot hold most decimal fractions exactly, so sums of prices
         * can show small rounding differences.
         */
        private double price;
        /**
         * Audit status is a bare int, as in the buy record, with 0 when unset.
         */
        private int auditStatus;
        private String auditDescription;
        private String description;
        /**
         * The three path fields are plain strings; nothing here checks their form or that they
         * refer to anything.
         */
        private String picPath;
        private String annexPath;
        private String certificatePath;
        /**
         * Free-text time label, stored separately from the time strings and not computed from
         * them.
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
