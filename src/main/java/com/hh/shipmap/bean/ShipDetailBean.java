/*
 * Holds one record of a vessel's registration details and position as plain mutable fields. Each
 * field has a matching getter and setter that only stores or returns the value, with no
 * validation, conversion or defaulting. Most values are Strings, a group are untyped Objects, and
 * a few are int or double, so parsing, formatting and null handling are left to whatever fills or
 * reads the bean. No method reads another field or depends on call order, so an instance carries
 * only what its setters were given. It implements Serializable so a whole record can be written to
 * and read from a Java object stream.
 */
package com.hh.shipmap.bean;

import java.io.Serializable;

/**
 * The class declares no serialVersionUID, so the JVM computes one from the class's shape. Adding,
 * removing or retyping any field changes that value, and a stream written with the old shape will
 * then fail to deserialize. Equality and hashing are the inherited identity versions, so two
 * instances with identical field values are not equal.
 */
public class ShipDetailBean implements Serializable {

    /**
     * Every String and Object field starts as null, so a getter returns null for any value no
     * setter has supplied. The fields are not synchronized, so values set on one thread have no
     * guaranteed visibility on another without outside synchronization.
     */
    private String positionTime;
    private String id;
    private String ccdjh;
    private String addTimeString;
    private String modifyTimeString;
    private String cbdjh;
    private String cjdjh;
    private String cbzj;
    private String cbsbh;
    private String cbickh;
    private String mmsi;
    /**
     * A field typed Object keeps whatever runtime value its setter receives. For Java
     * serialization to succeed, that value must itself be Serializable or null; otherwise writing
     * the bean throws NotSerializableException.
     */
    private Object cyzwcm;
    private String zwcm;
    private String ywcm;
    private Object pbh;
    private Object imo;
    private Object hh;
    private String gjrq;
    private String cjgdm;
    private String cqgdm;

    private String hhcbzdm;
    private String cbzldm;
    private String zdw;
    private String jdw;
    private String ckzzd;
    private String zjzgl;
    private String tjqzldm;
    private String tjqsl;
    private String jbcl;
    private Object jbcs;
    private String hcsl;
    private String smhcbs;
    private Object scdwz;
    private Object zcbsl;
    private String jczdhcddm;
    private String xjmzcs;
    private String mzcs;
    private String kzcs;
    private String mzpsl;
    private String kzpsl;
    private String hdkfdj;
    private String gx;
    private String edxw;
    private String edcw;
    private String ckdezj;
    private Object dskx;
    private Object fdjgl;
    private Object gmdsssbqk;
    private String cjjgbm;
    private String hsjgdm;
    private Object bz;
    private String sfzx;
    private Object tpzj;
    private String cjsj;
    private Object cjr;
    private Object cjjgdm;
    private String cjbmdm;
    private String zhxgsj;
    private Object zhxgr;
    private Object zjbh;
    private Object cbjz;
    private String jzrq;
    private String zccmc;
    private Object zccywmc;
    private String zcdd;
    private Object zcddywmc;
    private Object gjcmc;
    private Object gjcywmc;
    private Object gjdd;
    private Object gjddywmc;
    private String aflgrq;
    private String lgyszdgd;
    private Object zjzldm;
    private String zjsm;
    private Object zjzzcmc;
    private Object zjxh;
    private String syr;
    private Object syrdz;
    private String syrlxdh;
    private Object syrzj;
    private Object syrfrdb;
    private Object jyrzj;
    private String jyr;
    private String jyrdz;
    private Object jyrfrdb;
    private String jyrlxdh;
    private Object glrzj;
    private Object glrdz;
    private Object glrlxdh;
    private Object glr;
    private Object glrfrdb;
    private String cblxdm;
    private String cbzlmc;
    private Object cblxmc;
    private Object cbzdxk;
    private Object gjzsyxq;
    private String cjgmc;
    private Object cjjgmc;
    private Object hsjgmc;
    private Object csys;
    private String zdhs;
    private String stpzh;
    private String tzpzdw;
    private String hxqy;
    private String cbzc;
    private String cbxk;
    private String cbxs;
    private String ctcl;
    private String ctcldm;
    private String cyrs;
    private Object jsdy;
    private String cxjc;
    private String hdhxdm;
    private String hdhqdm;
    private Object yzcs;
    private Object yzczrj;
    private String gxsj;
    /**
     * This is a plain data field, unrelated to Object.hashCode(), which this class does not
     * override. Setting it changes neither equality nor the hash that hash-based collections use.
     */
    private String hashcode;

    /**
     * Primitive ints default to 0, so an unset sourceType cannot be told apart from one explicitly
     * set to 0.
     */
    private int sourceType;

    private Object sourceName;

    /**
     * Like the other int fields it defaults to 0, and unlike the Object-typed fields it can never
     * be null.
     */
    private int hxlb;

    /**
     * The field starts at 0 until setType is called.
     */
    private int type;

    /**
     * The value is kept as a String rather than a boolean, so readers must compare the text
     * themselves, and it is null if never set.
     */
    private String inFleet;

    /**
     * Coordinates are stored as text, so any numeric use needs parsing by the caller, and a null
     * or non-numeric value passes through the setter unchecked.
     */
    private String longitude;
    private String latitude;

    /**
     * speed defaults to 0.0 and headDirection to 0. These equal a genuine zero reading, since
     * primitives have no unset state.
     */
    private double speed;
    private int headDirection;

    /**
     * Returns the stored text unchanged, with no parsing or range check; for example, "120.5"
     * comes back as the same string.
     */
    public String getLongitude() {
        return longitude;
    }

    /**
     * Accepts any string, including null or empty, and overwrites the previous value.
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Returns the time text exactly as it was set; its format is whatever the supplier used, since
     * nothing here parses it.
     */
    public String getPositionTime() {
        return positionTime;
    }

    /**
     * The value is stored as given, so later comparisons or sorting by time need the caller to
     * parse it first.
     */
    public void setPositionTime(String positionTime) {
        this.positionTime = positionTime;
    }

    public String getInFleet() {
        return inFleet;
    }

    public void setInFleet(String inFleet) {
        this.inFleet = inFleet;
    }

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

    /**
     * Returns 0 when setType was never called, because int fields default to 0.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Like every String getter here, this returns the field reference directly and does not fall
     * back to a default when the field is null.
     */
    public String getCbzj() {
        return cbzj;
    }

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

    /**
     * Returns an untyped Object, so callers must check or cast the runtime type. That type depends
     * only on what was last passed to setCyzwcm.
     */
    public Object getCyzwcm() {
        return cyzwcm;
    }

    /**
     * Stores any object or null; a non-serializable value here makes later serialization of the
     * whole bean fail.
     */
    public void setCyzwcm(Object cyzwcm) {
        this.cyzwcm = cyzwcm;
    }

    public Object getPbh() {
        return pbh;
    }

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

    public String getCbickh() {
        return cbickh;
    }

    public void setCbickh(String cbickh) {
        this.cbickh = cbickh;
    }

    /**
     * Returns the identifier as text, so leading zeros or formatting in the supplied value are
     * kept exactly as given.
     */
    public String getMmsi() {
        return mmsi;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    /**
     * Returns Object rather than String, so a caller that expects text should use String.valueOf
     * or check instanceof before casting.
     */
    public Object getImo() {
        return imo;
    }

    public void setImo(Object imo) {
        this.imo = imo;
    }

    public Object getHh() {
        return hh;
    }

    public void setHh(Object hh) {
        this.hh = hh;
    }

    public String getCjgdm() {
        return cjgdm;
    }

    public void setCjgdm(String cjgdm) {
        this.cjgdm = cjgdm;
    }

    public String getCqgdm() {
        return cqgdm;
    }

    public void setCqgdm(String cqgdm) {
        this.cqgdm = cqgdm;
    }

    public String getHhcbzdm() {
        return hhcbzdm;
    }

    public void setHhcbzdm(String hhcbzdm) {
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

    /**
     * The Object-typed getters, this one included, all follow the same rule: the result is null
     * until set, and its type is whatever the setter received.
     */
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

    public String getGjrq() {
        return gjrq;
    }

    public void setGjrq(String gjrq) {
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

    public String getLgyszdgd() {
        return lgyszdgd;
    }

    public void setLgyszdgd(String lgyszdgd) {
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

    public String getTjqzldm() {
        return tjqzldm;
    }

    public void setTjqzldm(String tjqzldm) {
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

    public String getMzcs() {
        return mzcs;
    }

    public void setMzcs(String mzcs) {
        this.mzcs = mzcs;
    }

    public String getKzcs() {
        return kzcs;
    }

    public void setKzcs(String kzcs) {
        this.kzcs = kzcs;
    }

    public String getMzpsl() {
        return mzpsl;
    }

    public void setMzpsl(String mzpsl) {
        this.mzpsl = mzpsl;
    }

    public String getKzpsl() {
        return kzpsl;
    }

    public void setKzpsl(String kzpsl) {
        this.kzpsl = kzpsl;
    }

    public String getHdkfdj() {
        return hdkfdj;
    }

    public void setHdkfdj(String hdkfdj) {
        this.hdkfdj = hdkfdj;
    }

    public String getGx() {
        return gx;
    }

    public void setGx(String gx) {
        this.gx = gx;
    }

    public String getEdxw() {
        return edxw;
    }

    public void setEdxw(String edxw) {
        this.edxw = edxw;
    }

    public String getEdcw() {
        return edcw;
    }

    public void setEdcw(String edcw) {
        this.edcw = edcw;
    }

    public String getCkdezj() {
        return ckdezj;
    }

    public void setCkdezj(String ckdezj) {
        this.ckdezj = ckdezj;
    }

    public Object getJsdy() {
        return jsdy;
    }

    public void setJsdy(Object jsdy) {
        this.jsdy = jsdy;
    }

    public String getZdhs() {
        return zdhs;
    }

    public void setZdhs(String zdhs) {
        this.zdhs = zdhs;
    }

    public String getCxjc() {
        return cxjc;
    }

    public void setCxjc(String cxjc) {
        this.cxjc = cxjc;
    }

    public String getJbcl() {
        return jbcl;
    }

    public void setJbcl(String jbcl) {
        this.jbcl = jbcl;
    }

    public Object getJbcs() {
        return jbcs;
    }

    public void setJbcs(Object jbcs) {
        this.jbcs = jbcs;
    }

    public String getHcsl() {
        return hcsl;
    }

    public void setHcsl(String hcsl) {
        this.hcsl = hcsl;
    }

    public String getSmhcbs() {
        return smhcbs;
    }

    public void setSmhcbs(String smhcbs) {
        this.smhcbs = smhcbs;
    }

    public Object getScdwz() {
        return scdwz;
    }

    public void setScdwz(Object scdwz) {
        this.scdwz = scdwz;
    }

    public Object getZcbsl() {
        return zcbsl;
    }

    public void setZcbsl(Object zcbsl) {
        this.zcbsl = zcbsl;
    }

    public String getJczdhcddm() {
        return jczdhcddm;
    }

    public void setJczdhcddm(String jczdhcddm) {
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

    public String getCjjgbm() {
        return cjjgbm;
    }

    public void setCjjgbm(String cjjgbm) {
        this.cjjgbm = cjjgbm;
    }

    public String getHsjgdm() {
        return hsjgdm;
    }

    public void setHsjgdm(String hsjgdm) {
        this.hsjgdm = hsjgdm;
    }

    /**
     * The caller must handle null as well as any runtime type when reading this value.
     */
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

    public Object getTpzj() {
        return tpzj;
    }

    public void setTpzj(Object tpzj) {
        this.tpzj = tpzj;
    }

    public String getCjsj() {
        return cjsj;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public Object getCjr() {
        return cjr;
    }

    public void setCjr(Object cjr) {
        this.cjr = cjr;
    }

    public Object getCjjgdm() {
        return cjjgdm;
    }

    public void setCjjgdm(Object cjjgdm) {
        this.cjjgdm = cjjgdm;
    }

    public String getCjbmdm() {
        return cjbmdm;
    }

    public void setCjbmdm(String cjbmdm) {
        this.cjbmdm = cjbmdm;
    }

    public String getZhxgsj() {
        return zhxgsj;
    }

    public void setZhxgsj(String zhxgsj) {
        this.zhxgsj = zhxgsj;
    }

    public Object getZhxgr() {
        return zhxgr;
    }

    public void setZhxgr(Object zhxgr) {
        this.zhxgr = zhxgr;
    }

    public Object getSyrzj() {
        return syrzj;
    }

    public void setSyrzj(Object syrzj) {
        this.syrzj = syrzj;
    }

    public String getSyr() {
        return syr;
    }

    public void setSyr(String syr) {
        this.syr = syr;
    }

    public Object getSyrdz() {
        return syrdz;
    }

    public void setSyrdz(Object syrdz) {
        this.syrdz = syrdz;
    }

    public String getSyrlxdh() {
        return syrlxdh;
    }

    public void setSyrlxdh(String syrlxdh) {
        this.syrlxdh = syrlxdh;
    }

    public Object getSyrfrdb() {
        return syrfrdb;
    }

    public void setSyrfrdb(Object syrfrdb) {
        this.syrfrdb = syrfrdb;
    }

    public Object getJyrzj() {
        return jyrzj;
    }

    public void setJyrzj(Object jyrzj) {
        this.jyrzj = jyrzj;
    }

    public String getJyr() {
        return jyr;
    }

    public void setJyr(String jyr) {
        this.jyr = jyr;
    }

    public String getJyrdz() {
        return jyrdz;
    }

    public void setJyrdz(String jyrdz) {
        this.jyrdz = jyrdz;
    }

    public Object getJyrfrdb() {
        return jyrfrdb;
    }

    public void setJyrfrdb(Object jyrfrdb) {
        this.jyrfrdb = jyrfrdb;
    }

    public String getJyrlxdh() {
        return jyrlxdh;
    }

    public void setJyrlxdh(String jyrlxdh) {
        this.jyrlxdh = jyrlxdh;
    }

    public Object getGlrzj() {
        return glrzj;
    }

    public void setGlrzj(Object glrzj) {
        this.glrzj = glrzj;
    }

    public Object getGlr() {
        return glr;
    }

    public void setGlr(Object glr) {
        this.glr = glr;
    }

    public Object getGlrdz() {
        return glrdz;
    }

    public void setGlrdz(Object glrdz) {
        this.glrdz = glrdz;
    }

    public Object getGlrfrdb() {
        return glrfrdb;
    }

    public void setGlrfrdb(Object glrfrdb) {
        this.glrfrdb = glrfrdb;
    }

    public Object getGlrlxdh() {
        return glrlxdh;
    }

    public void setGlrlxdh(Object glrlxdh) {
        this.glrlxdh = glrlxdh;
    }

    public String getCblxdm() {
        return cblxdm;
    }

    public void setCblxdm(String cblxdm) {
        this.cblxdm = cblxdm;
    }

    public String getStpzh() {
        return stpzh;
    }

    public void setStpzh(String stpzh) {
        this.stpzh = stpzh;
    }

    public String getTzpzdw() {
        return tzpzdw;
    }

    public void setTzpzdw(String tzpzdw) {
        this.tzpzdw = tzpzdw;
    }

    public Object getZjbh() {
        return zjbh;
    }

    public void setZjbh(Object zjbh) {
        this.zjbh = zjbh;
    }

    public String getCtcl() {
        return ctcl;
    }

    public void setCtcl(String ctcl) {
        this.ctcl = ctcl;
    }

    public String getCyrs() {
        return cyrs;
    }

    public void setCyrs(String cyrs) {
        this.cyrs = cyrs;
    }

    public Object getYzcs() {
        return yzcs;
    }

    public void setYzcs(Object yzcs) {
        this.yzcs = yzcs;
    }

    public Object getYzczrj() {
        return yzczrj;
    }

    public void setYzczrj(Object yzczrj) {
        this.yzczrj = yzczrj;
    }

    public String getGxsj() {
        return gxsj;
    }

    public void setGxsj(String gxsj) {
        this.gxsj = gxsj;
    }

    /**
     * Returns the stored text, not a value computed from the other fields.
     */
    public String getHashcode() {
        return hashcode;
    }

    /**
     * Changing this value does not affect how the bean behaves as a key in a HashMap or HashSet,
     * since identity hashing is used.
     */
    public void setHashcode(String hashcode) {
        this.hashcode = hashcode;
    }

    /**
     * Returns 0 if never set, the same as an explicit 0.
     */
    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * The result is untyped and may be null even when sourceType has been set, because the two
     * fields are independent.
     */
    public Object getSourceName() {
        return sourceName;
    }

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

    /**
     * Returns 0 when unset, because the field is a primitive int.
     */
    public int getHxlb() {
        return hxlb;
    }

    public void setHxlb(int hxlb) {
        this.hxlb = hxlb;
    }

    /**
     * Returns 0.0 when never set. The setter does not restrict the range, so the value can also be
     * negative or NaN.
     */
    public double getSpeed() {
        return speed;
    }

    /**
     * Stores the value as given, with no rounding or unit conversion.
     */
    public void setSpeed(double speed) {
        this.speed = speed;
    }

    /**
     * Returns 0 if never set, indistinguishable from a real value of 0.
     */
    public int getHeadDirection() {
        return headDirection;
    }

    /**
     * Stores any int without range checks or wrapping; for example, 400 or -10 is kept as is.
     */
    public void setHeadDirection(int headDirection) {
        this.headDirection = headDirection;
    }
}
