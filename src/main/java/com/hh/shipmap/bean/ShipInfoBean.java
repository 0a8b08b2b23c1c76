/*
 * Carries one record as a flat set of private fields, each reached only through a paired getter
 * and setter that store or return the value unchanged. Nothing is derived, validated or shared
 * between fields, so callers can fill the bean in any order and read back exactly what they put
 * in. String and Object fields start as null and numeric ones at zero. No method is synchronized
 * and no field is volatile, so a bean written on one thread and read on another needs outside
 * synchronization to be seen consistently.
 */
package com.hh.shipmap.bean;

import java.io.Serializable;

/**
 * Holds one record's fields as plain properties, with no logic beyond get and set. The class is
 * Serializable but declares no serialVersionUID, so the JVM derives one from the class shape.
 * Adding, removing or retyping any field therefore makes previously serialized instances fail to
 * read back with InvalidClassException.
 */
public class ShipInfoBean implements Serializable {

    /**
     * The class declares no constructor, so only the implicit no-argument one exists. Every field,
     * this one included, must be filled through its setter, and code that reads the bean before
     * that must handle null.
     */
    private String id;
    /**
     * Both time fields are held as text, so no format or time zone is enforced. String.compareTo
     * orders them character by character, which matches time order only when both values share one
     * fixed-width, zero-padded layout.
     */
    private String addTimeString;
    private String modifyTimeString;
    /**
     * The int and double fields (type, sourceType, hxlb, speed, headDirection) start at 0 or 0.0
     * and cannot be null. A value that was never set is indistinguishable from a real zero.
     */
    private int type;
    private String cbzj;
    private String cbdjh;
    private String cbsbh;
    private String ccdjh;
    private String cjdjh;
    private String cyzwcm;
    /**
     * Fields typed Object hold whatever runtime type the setter was given, so callers must check
     * the type before casting. Serializing the bean throws NotSerializableException if any of
     * these values is not itself Serializable.
     */
    private Object pbh;
    private String zwcm;
    private String ywcm;
    private Object cbickh;
    /**
     * Kept as String rather than a number, so leading zeros survive and any text is accepted. A
     * value such as 012345678 would lose its first digit if parsed to int and printed back.
     */
    private String mmsi;
    /**
     * Like mmsi, this is stored as raw text, with no length or check-digit test applied here.
     */
    private String imo;
    private String hh;
    private String cjgdm;
    private Object cqgdm;
    private Object hhcbzdm;
    private String cbzldm;
    private String zdw;
    private String jdw;
    private String ckzzd;
    private String zjzgl;
    private String cbzc;
    private String cbxk;
    private String cbxs;
    private String hdhxdm;
    private String hdhqdm;
    private String hxqy;
    private String ctcldm;
    private Object csys;
    private Object cbjz;
    private String jzrq;
    private String zccmc;
    private Object zccywmc;
    private String zcdd;
    private Object zcddywmc;
    private Object gjcmc;
    private Object gjcywmc;
    private Object gjrq;
    private Object gjdd;
    private Object gjddywmc;
    private String aflgrq;
    private Object lgyszdgd;
    private Object zjzldm;
    private String zjsm;
    private Object zjzzcmc;
    private Object zjxh;
    private Object tjqzldm;
    private String tjqsl;
    private String xjmzcs;
    private Object mzcs;
    private Object kzcs;
    private Object mzpsl;
    private Object kzpsl;
    private Object hdkfdj;
    private String gx;
    private String ckdezj;
    private Object zdhs;
    private Object hcsl;
    private Object jczdhcddm;
    private Object dskx;
    private Object fdjgl;
    private Object gmdsssbqk;
    private Object cjjgbm;
    private Object hsjgdm;
    private Object bz;
    private String sfzx;
    private String gxsj;
    /**
     * This is an ordinary string property. It is not related to Object.hashCode, which this class
     * does not override.
     */
    private String hashcode;
    private int sourceType;
    private Object sourceName;
    private Object cbzdxk;
    private Object cblxmc;
    private String cbzlmc;
    /**
     * Set independently of the other time strings, so nothing keeps it in step with
     * modifyTimeString or gxsj. A caller that changes longitude and latitude without calling
     * setPositionTime leaves the old time in place.
     */
    private String positionTime;
    /**
     * Typed String rather than boolean, so the bean can hold null, empty or any word, and callers
     * must compare the text themselves. Boolean.parseBoolean would turn anything other than a
     * case-insensitive true into false.
     */
    private String inFleet;
    /**
     * Coordinates are kept as text here, unlike the double coordinates in ShipLastPosBean. Any
     * caller converting them with Double.parseDouble gets a NullPointerException on null and a
     * NumberFormatException on empty or non-numeric text.
     */
    private String longitude;
    /**
     * Held apart from longitude, so a bean can carry one coordinate without the other. Callers
     * need both to be non-null before treating the pair as a position.
     */
    private String latitude;
    private Object gjzsyxq;
    private String cjgmc;
    private Object cjjgmc;
    private Object hsjgmc;
    private int hxlb;
    /**
     * A speed of 0.0 may mean either a stationary reading or a field that was never filled.
     */
    private double speed;
    /**
     * Held as int, so any fractional part is lost before it gets here. For example, a caller
     * converting 45.7 with a cast passes 45.
     */
    private int headDirection;

    /**
     * Returns null if setId was never called on this instance.
     */
    public String getId() {
        return id;
    }

    /**
     * The identifier is stored as given. Nothing here rejects null, empty or duplicate values.
     */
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

    public int getType() {
        return type;
    }

    /**
     * Any int is stored, including negatives. No list of allowed values is checked here.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getCbzj() {
        return cbzj;
    }

    /**
     * Every String setter, this one included, stores the reference as given. Null and empty text
     * are both accepted and kept distinct, so callers testing for absence must check both.
     */
    public void setCbzj(String cbzj) {
        this.cbzj = cbzj;
    }

    public String getCbdjh() {
        return cbdjh;
    }

    public void setCbdjh(String cbdjh) {
        this.cbdjh = cbdjh;
    }

    public String getCbsbh() {
        return cbsbh;
    }

    public void setCbsbh(String cbsbh) {
        this.cbsbh = cbsbh;
    }

    public String getCcdjh() {
        return ccdjh;
    }

    public void setCcdjh(String ccdjh) {
        this.ccdjh = ccdjh;
    }

    public String getCjdjh() {
        return cjdjh;
    }

    public void setCjdjh(String cjdjh) {
        this.cjdjh = cjdjh;
    }

    public String getCyzwcm() {
        return cyzwcm;
    }

    public void setCyzwcm(String cyzwcm) {
        this.cyzwcm = cyzwcm;
    }

    /**
     * Returns the very reference held, not a copy. If the stored object is mutable, changes made
     * through the returned value show up in this bean too. The same holds for every Object getter
     * in the class.
     */
    public Object getPbh() {
        return pbh;
    }

    /**
     * Keeps the caller's reference, so a later change the caller makes to that object is seen
     * here. A String, a Number or null are all accepted alike.
     */
    public void setPbh(Object pbh) {
        this.pbh = pbh;
    }

    public String getZwcm() {
        return zwcm;
    }

    public void setZwcm(String zwcm) {
        this.zwcm = zwcm;
    }

    public String getYwcm() {
        return ywcm;
    }

    public void setYwcm(String ywcm) {
        this.ywcm = ywcm;
    }

    public Object getCbickh() {
        return cbickh;
    }

    public void setCbickh(Object cbickh) {
        this.cbickh = cbickh;
    }

    public String getMmsi() {
        return mmsi;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    public String getImo() {
        return imo;
    }

    public void setImo(String imo) {
        this.imo = imo;
    }

    public String getHh() {
        return hh;
    }

    public void setHh(String hh) {
        this.hh = hh;
    }

    public String getCjgdm() {
        return cjgdm;
    }

    public void setCjgdm(String cjgdm) {
        this.cjgdm = cjgdm;
    }

    public Object getCqgdm() {
        return cqgdm;
    }

    public void setCqgdm(Object cqgdm) {
        this.cqgdm = cqgdm;
    }

    public Object getHhcbzdm() {
        return hhcbzdm;
    }

    public void setHhcbzdm(Object hhcbzdm) {
        this.hhcbzdm = hhcbzdm;
    }

    public String getCbzldm() {
        return cbzldm;
    }

    public void setCbzldm(String cbzldm) {
        this.cbzldm = cbzldm;
    }

    public String getZdw() {
        return zdw;
    }

    public void setZdw(String zdw) {
        this.zdw = zdw;
    }

    public String getJdw() {
        return jdw;
    }

    public void setJdw(String jdw) {
        this.jdw = jdw;
    }

    public String getCkzzd() {
        return ckzzd;
    }

    public void setCkzzd(String ckzzd) {
        this.ckzzd = ckzzd;
    }

    public String getZjzgl() {
        return zjzgl;
    }

    public void setZjzgl(String zjzgl) {
        this.zjzgl = zjzgl;
    }

    public String getCbzc() {
        return cbzc;
    }

    public void setCbzc(String cbzc) {
        this.cbzc = cbzc;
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

    public String getHdhxdm() {
        return hdhxdm;
    }

    public void setHdhxdm(String hdhxdm) {
        this.hdhxdm = hdhxdm;
    }

    public String getHdhqdm() {
        return hdhqdm;
    }

    public void setHdhqdm(String hdhqdm) {
        this.hdhqdm = hdhqdm;
    }

    public String getHxqy() {
        return hxqy;
    }

    public void setHxqy(String hxqy) {
        this.hxqy = hxqy;
    }

    public String getCtcldm() {
        return ctcldm;
    }

    public void setCtcldm(String ctcldm) {
        this.ctcldm = ctcldm;
    }

    public Object getCsys() {
        return csys;
    }

    public void setCsys(Object csys) {
        this.csys = csys;
    }

    public Object getCbjz() {
        return cbjz;
    }

    public void setCbjz(Object cbjz) {
        this.cbjz = cbjz;
    }

    public String getJzrq() {
        return jzrq;
    }

    public void setJzrq(String jzrq) {
        this.jzrq = jzrq;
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

    public String getZcdd() {
        return zcdd;
    }

    public void setZcdd(String zcdd) {
        this.zcdd = zcdd;
    }

    public Object getZcddywmc() {
        return zcddywmc;
    }

    public void setZcddywmc(Object zcddywmc) {
        this.zcddywmc = zcddywmc;
    }

    public Object getGjcmc() {
        return gjcmc;
    }

    public void setGjcmc(Object gjcmc) {
        this.gjcmc = gjcmc;
    }

    public Object getGjcywmc() {
        return gjcywmc;
    }

    public void setGjcywmc(Object gjcywmc) {
        this.gjcywmc = gjcywmc;
    }

    public Object getGjrq() {
        return gjrq;
    }

    public void setGjrq(Object gjrq) {
        this.gjrq = gjrq;
    }

    public Object getGjdd() {
        return gjdd;
    }

    public void setGjdd(Object gjdd) {
        this.gjdd = gjdd;
    }

    public Object getGjddywmc() {
        return gjddywmc;
    }

    public void setGjddywmc(Object gjddywmc) {
        this.gjddywmc = gjddywmc;
    }

    public String getAflgrq() {
        return aflgrq;
    }

    public void setAflgrq(String aflgrq) {
        this.aflgrq = aflgrq;
    }

    public Object getLgyszdgd() {
        return lgyszdgd;
    }

    public void setLgyszdgd(Object lgyszdgd) {
        this.lgyszdgd = lgyszdgd;
    }

    public Object getZjzldm() {
        return zjzldm;
    }

    public void setZjzldm(Object zjzldm) {
        this.zjzldm = zjzldm;
    }

    public String getZjsm() {
        return zjsm;
    }

    public void setZjsm(String zjsm) {
        this.zjsm = zjsm;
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

    public Object getTjqzldm() {
        return tjqzldm;
    }

    public void setTjqzldm(Object tjqzldm) {
        this.tjqzldm = tjqzldm;
    }

    public String getTjqsl() {
        return tjqsl;
    }

    public void setTjqsl(String tjqsl) {
        this.tjqsl = tjqsl;
    }

    public String getXjmzcs() {
        return xjmzcs;
    }

    public void setXjmzcs(String xjmzcs) {
        this.xjmzcs = xjmzcs;
    }

    public Object getMzcs() {
        return mzcs;
    }

    public void setMzcs(Object mzcs) {
        this.mzcs = mzcs;
    }

    public Object getKzcs() {
        return kzcs;
    }

    public void setKzcs(Object kzcs) {
        this.kzcs = kzcs;
    }

    public Object getMzpsl() {
        return mzpsl;
    }

    public void setMzpsl(Object mzpsl) {
        this.mzpsl = mzpsl;
    }

    public Object getKzpsl() {
        return kzpsl;
    }

    public void setKzpsl(Object kzpsl) {
        this.kzpsl = kzpsl;
    }

    public Object getHdkfdj() {
        return hdkfdj;
    }

    public void setHdkfdj(Object hdkfdj) {
        this.hdkfdj = hdkfdj;
    }

    public String getGx() {
        return gx;
    }

    public void setGx(String gx) {
        this.gx = gx;
    }

    public String getCkdezj() {
        return ckdezj;
    }

    public void setCkdezj(String ckdezj) {
        this.ckdezj = ckdezj;
    }

    public Object getZdhs() {
        return zdhs;
    }

    public void setZdhs(Object zdhs) {
        this.zdhs = zdhs;
    }

    public Object getHcsl() {
        return hcsl;
    }

    public void setHcsl(Object hcsl) {
        this.hcsl = hcsl;
    }

    public Object getJczdhcddm() {
        return jczdhcddm;
    }

    public void setJczdhcddm(Object jczdhcddm) {
        this.jczdhcddm = jczdhcddm;
    }

    public Object getDskx() {
        return dskx;
    }

    public void setDskx(Object dskx) {
        this.dskx = dskx;
    }

    public Object getFdjgl() {
        return fdjgl;
    }

    public void setFdjgl(Object fdjgl) {
        this.fdjgl = fdjgl;
    }

    public Object getGmdsssbqk() {
        return gmdsssbqk;
    }

    public void setGmdsssbqk(Object gmdsssbqk) {
        this.gmdsssbqk = gmdsssbqk;
    }

    public Object getCjjgbm() {
        return cjjgbm;
    }

    public void setCjjgbm(Object cjjgbm) {
        this.cjjgbm = cjjgbm;
    }

    public Object getHsjgdm() {
        return hsjgdm;
    }

    public void setHsjgdm(Object hsjgdm) {
        this.hsjgdm = hsjgdm;
    }

    public Object getBz() {
        return bz;
    }

    public void setBz(Object bz) {
        this.bz = bz;
    }

    public String getSfzx() {
        return sfzx;
    }

    public void setSfzx(String sfzx) {
        this.sfzx = sfzx;
    }

    public String getGxsj() {
        return gxsj;
    }

    public void setGxsj(String gxsj) {
        this.gxsj = gxsj;
    }

    /**
     * Returns the stored string only. Since equals and hashCode are inherited from Object, two
     * beans with identical fields are still unequal and hash apart in sets and maps.
     */
    public String getHashcode() {
        return hashcode;
    }

    public void setHashcode(String hashcode) {
        this.hashcode = hashcode;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public Object getSourceName() {
        return sourceName;
    }

    /**
     * Not tied to sourceType: setting one leaves the other as it was, so the two can disagree.
     */
    public void setSourceName(Object sourceName) {
        this.sourceName = sourceName;
    }

    public Object getCbzdxk() {
        return cbzdxk;
    }

    public void setCbzdxk(Object cbzdxk) {
        this.cbzdxk = cbzdxk;
    }

    public Object getCblxmc() {
        return cblxmc;
    }

    public void setCblxmc(Object cblxmc) {
        this.cblxmc = cblxmc;
    }

    public String getCbzlmc() {
        return cbzlmc;
    }

    public void setCbzlmc(String cbzlmc) {
        this.cbzlmc = cbzlmc;
    }

    public String getPositionTime() {
        return positionTime;
    }

    public void setPositionTime(String positionTime) {
        this.positionTime = positionTime;
    }

    public String getInFleet() {
        return inFleet;
    }

    public void setInFleet(String inFleet) {
        this.inFleet = inFleet;
    }

    /**
     * Returns the raw text as set, with no trimming, parsing or range check.
     */
    public String getLongitude() {
        return longitude;
    }

    /**
     * Stores the text without trimming, so a value like " 120.5" keeps its leading space.
     * Double.parseDouble tolerates that whitespace, but a string comparison with "120.5" does not
     * match.
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Independent of setLongitude. Calling only one leaves the other at its previous value, or
     * null on a fresh bean.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public Object getGjzsyxq() {
        return gjzsyxq;
    }

    public void setGjzsyxq(Object gjzsyxq) {
        this.gjzsyxq = gjzsyxq;
    }

    public String getCjgmc() {
        return cjgmc;
    }

    public void setCjgmc(String cjgmc) {
        this.cjgmc = cjgmc;
    }

    public Object getCjjgmc() {
        return cjjgmc;
    }

    public void setCjjgmc(Object cjjgmc) {
        this.cjjgmc = cjjgmc;
    }

    public Object getHsjgmc() {
        return hsjgmc;
    }

    public void setHsjgmc(Object hsjgmc) {
        this.hsjgmc = hsjgmc;
    }

    public int getHxlb() {
        return hxlb;
    }

    public void setHxlb(int hxlb) {
        this.hxlb = hxlb;
    }

    /**
     * The value is a binary double, not an exact decimal. A value read back equals the one set,
     * but arithmetic on such values can drift; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double getSpeed() {
        return speed;
    }

    /**
     * Accepts negative values, NaN and infinities without complaint. NaN compares unequal to
     * everything, itself included, so a check like getSpeed() == 0 will not catch it.
     */
    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public int getHeadDirection() {
        return headDirection;
    }

    /**
     * No range check or wrap-around is applied, so a value such as 370 or -10 is stored and
     * returned unchanged.
     */
    public void setHeadDirection(int headDirection) {
        this.headDirection = headDirection;
    }


}
