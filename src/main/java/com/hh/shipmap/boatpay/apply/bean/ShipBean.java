/*
 * Holds one ship record as a plain mutable bean: each private field is paired with a getter that
 * returns it and a setter that overwrites it, with no validation, conversion or cross-field rules.
 * Text values are Strings, measured values are int or double primitives, and a number of values
 * are typed Object so they keep whatever value was assigned. Nothing in the class links fields
 * together, so callers can set them in any order and read any of them at any time.
 */
package com.hh.shipmap.boatpay.apply.bean;

public class ShipBean {

    /**
     * The record's identifier is kept as a String with no format or uniqueness check here, and it
     * stays null until setId is called.
     */
    private String id;
    /**
     * Timestamps are stored as already formatted text, so this class does no date parsing or time
     * zone handling; comparing two of them with String methods compares characters, not instants.
     */
    private String addTimeString;
    private String modifyTimeString;
    private String cbmc;
    private String mmsi;
    private String cj;
    private String cjg;
    private String cbsbh;
    private String ccdjh;
    private String bzcb;
    /**
     * Typed Object, so this field takes a value of any type or null; a reader must check the
     * runtime type with instanceof before casting, otherwise a mismatched value fails with
     * ClassCastException at the cast.
     */
    private Object cbwx;
    private String tlh;
    private String bczss;
    private String bcdw;
    private Object kw;
    private Object kxzgd;
    private Object bkxzgd;
    private Object mzcs;
    /**
     * A primitive int defaults to 0, so a record where this was never set reads the same as one
     * explicitly set to 0; the same holds for the other int fields and for the double fields,
     * which default to 0.0.
     */
    private int zdw;
    private Object jdw;
    private int gzd;
    /**
     * Double fields store values with fractions, for example 12.5, exactly as given; no rounding
     * or unit conversion is applied on set or get.
     */
    private double cbzg;
    private double zdcd;
    private double ldjbc;
    /**
     * Any int is accepted here, negatives included, since the setter has no range check.
     */
    private int sfsjcl;
    private Object sczdcd;
    private Object scldjbc;
    private Object sczdkd;
    private double scxk;
    private double scxs;
    private Object cbxk;
    private double zdkd;
    private Object cbxs;
    private String kzcs;
    private Object sjcssd;
    private String tnsd;
    private Object dwhd;
    private Object bjzsgx;
    private Object zjml;
    private String cblx;
    private Object ctcl;
    private Object aflgrq;
    private Object jzwgrq;
    private Object cbzzc;
    private Object gjrq;
    private Object gjcmc;
    /**
     * These four String fields are independent; setting one does not fill or clear any other.
     */
    private String syr;
    private String jyr;
    private String syrlxdh;
    private String jyrlxdh;
    /**
     * Also typed Object and null by default; the class gives it no meaning, so code that reads it
     * decides how to interpret a non-null value.
     */
    private Object deleted;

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

    public String getCbmc() {
        return cbmc;
    }

    public void setCbmc(String cbmc) {
        this.cbmc = cbmc;
    }

    public String getMmsi() {
        return mmsi;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    public String getCj() {
        return cj;
    }

    public void setCj(String cj) {
        this.cj = cj;
    }

    public String getCjg() {
        return cjg;
    }

    public void setCjg(String cjg) {
        this.cjg = cjg;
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

    public String getBzcb() {
        return bzcb;
    }

    public void setBzcb(String bzcb) {
        this.bzcb = bzcb;
    }

    /**
     * Returns the stored reference itself, so a mutable object held here is shared with the caller
     * rather than copied.
     */
    public Object getCbwx() {
        return cbwx;
    }

    public void setCbwx(Object cbwx) {
        this.cbwx = cbwx;
    }

    public String getTlh() {
        return tlh;
    }

    public void setTlh(String tlh) {
        this.tlh = tlh;
    }

    public String getBczss() {
        return bczss;
    }

    public void setBczss(String bczss) {
        this.bczss = bczss;
    }

    public String getBcdw() {
        return bcdw;
    }

    public void setBcdw(String bcdw) {
        this.bcdw = bcdw;
    }

    public Object getKw() {
        return kw;
    }

    public void setKw(Object kw) {
        this.kw = kw;
    }

    public Object getKxzgd() {
        return kxzgd;
    }

    public void setKxzgd(Object kxzgd) {
        this.kxzgd = kxzgd;
    }

    public Object getBkxzgd() {
        return bkxzgd;
    }

    public void setBkxzgd(Object bkxzgd) {
        this.bkxzgd = bkxzgd;
    }

    public Object getMzcs() {
        return mzcs;
    }

    public void setMzcs(Object mzcs) {
        this.mzcs = mzcs;
    }

    public int getZdw() {
        return zdw;
    }

    public void setZdw(int zdw) {
        this.zdw = zdw;
    }

    public Object getJdw() {
        return jdw;
    }

    public void setJdw(Object jdw) {
        this.jdw = jdw;
    }

    public int getGzd() {
        return gzd;
    }

    public void setGzd(int gzd) {
        this.gzd = gzd;
    }

    public double getCbzg() {
        return cbzg;
    }

    public void setCbzg(double cbzg) {
        this.cbzg = cbzg;
    }

    public double getZdcd() {
        return zdcd;
    }

    public void setZdcd(double zdcd) {
        this.zdcd = zdcd;
    }

    public double getLdjbc() {
        return ldjbc;
    }

    public void setLdjbc(double ldjbc) {
        this.ldjbc = ldjbc;
    }

    public int getSfsjcl() {
        return sfsjcl;
    }

    public void setSfsjcl(int sfsjcl) {
        this.sfsjcl = sfsjcl;
    }

    public Object getSczdcd() {
        return sczdcd;
    }

    /**
     * Accepts null, which clears the value; the same applies to every setter taking a String or
     * Object.
     */
    public void setSczdcd(Object sczdcd) {
        this.sczdcd = sczdcd;
    }

    public Object getScldjbc() {
        return scldjbc;
    }

    public void setScldjbc(Object scldjbc) {
        this.scldjbc = scldjbc;
    }

    public Object getSczdkd() {
        return sczdkd;
    }

    public void setSczdkd(Object sczdkd) {
        this.sczdkd = sczdkd;
    }

    public double getScxk() {
        return scxk;
    }

    public void setScxk(double scxk) {
        this.scxk = scxk;
    }

    public double getScxs() {
        return scxs;
    }

    public void setScxs(double scxs) {
        this.scxs = scxs;
    }

    public Object getCbxk() {
        return cbxk;
    }

    public void setCbxk(Object cbxk) {
        this.cbxk = cbxk;
    }

    public double getZdkd() {
        return zdkd;
    }

    public void setZdkd(double zdkd) {
        this.zdkd = zdkd;
    }

    public Object getCbxs() {
        return cbxs;
    }

    public void setCbxs(Object cbxs) {
        this.cbxs = cbxs;
    }

    public String getKzcs() {
        return kzcs;
    }

    public void setKzcs(String kzcs) {
        this.kzcs = kzcs;
    }

    public Object getSjcssd() {
        return sjcssd;
    }

    public void setSjcssd(Object sjcssd) {
        this.sjcssd = sjcssd;
    }

    public String getTnsd() {
        return tnsd;
    }

    public void setTnsd(String tnsd) {
        this.tnsd = tnsd;
    }

    public Object getDwhd() {
        return dwhd;
    }

    public void setDwhd(Object dwhd) {
        this.dwhd = dwhd;
    }

    public Object getBjzsgx() {
        return bjzsgx;
    }

    public void setBjzsgx(Object bjzsgx) {
        this.bjzsgx = bjzsgx;
    }

    public Object getZjml() {
        return zjml;
    }

    public void setZjml(Object zjml) {
        this.zjml = zjml;
    }

    public String getCblx() {
        return cblx;
    }

    public void setCblx(String cblx) {
        this.cblx = cblx;
    }

    public Object getCtcl() {
        return ctcl;
    }

    public void setCtcl(Object ctcl) {
        this.ctcl = ctcl;
    }

    public Object getAflgrq() {
        return aflgrq;
    }

    public void setAflgrq(Object aflgrq) {
        this.aflgrq = aflgrq;
    }

    public Object getJzwgrq() {
        return jzwgrq;
    }

    public void setJzwgrq(Object jzwgrq) {
        this.jzwgrq = jzwgrq;
    }

    public Object getCbzzc() {
        return cbzzc;
    }

    public void setCbzzc(Object cbzzc) {
        this.cbzzc = cbzzc;
    }

    public Object getGjrq() {
        return gjrq;
    }

    public void setGjrq(Object gjrq) {
        this.gjrq = gjrq;
    }

    public Object getGjcmc() {
        return gjcmc;
    }

    public void setGjcmc(Object gjcmc) {
        this.gjcmc = gjcmc;
    }

    public String getSyr() {
        return syr;
    }

    public void setSyr(String syr) {
        this.syr = syr;
    }

    public String getJyr() {
        return jyr;
    }

    public void setJyr(String jyr) {
        this.jyr = jyr;
    }

    public String getSyrlxdh() {
        return syrlxdh;
    }

    public void setSyrlxdh(String syrlxdh) {
        this.syrlxdh = syrlxdh;
    }

    public String getJyrlxdh() {
        return jyrlxdh;
    }

    public void setJyrlxdh(String jyrlxdh) {
        this.jyrlxdh = jyrlxdh;
    }

    public Object getDeleted() {
        return deleted;
    }

    /**
     * Like the other setters, this replaces the previous value outright and notifies no other
     * object.
     */
    public void setDeleted(Object deleted) {
        this.deleted = deleted;
    }
}
