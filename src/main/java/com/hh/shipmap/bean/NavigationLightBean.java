/*
 * Holds one light's record as plain mutable fields, each reached through a getter and setter pair
 * that stores or returns the value as given, with no checks, parsing or copying. No field depends
 * on another, so setters can be called in any order. A field never set keeps the Java default:
 * null for String and Object, 0 for int, 0.0 for double. Fields mix String, int, double and
 * Object, so callers must convert values to match each accessor's type.
 */
package com.hh.shipmap.bean;

/**
 * 航标灯bean
 */
public class NavigationLightBean {

    /**
     * Null until setId is called; nothing here makes it unique or non-null.
     */
    private String id;
    /**
     * Both time fields are kept as text and never parsed here, so they hold whatever format the
     * caller passes in.
     */
    private String addTimeString;
    private String modifyTimeString;
    /**
     * Number-like identifiers are held as Strings, so leading zeros or a leading plus sign survive
     * unchanged, which an int or long field would drop.
     */
    private String deviceno;
    private String beaconno;
    private String beaconname;
    private String beaconadre;
    private String simno;
    private String smsphone;
    private String lightmodel;
    private String lightquality;
    private String beancontype;
    private String lightcolor;
    /**
     * Four coordinate doubles with no range check; an unset one reads 0.0, which looks the same as
     * a real value of 0.0.
     */
    private double rplatitude;
    private double rplongitude;
    private double drplatitude;
    private double drplongitude;
    /**
     * Kept as a String and stored as given; null when unset.
     */
    private String rutrp;// 差分定位地址
    /**
     * The upper bound here is a double while its partner fvlimtdown is an int, so the lower bound
     * holds no fraction: a caller with 3.5 must convert it first, and (int) 3.5 stores 3.
     */
    private double fvlimtup;
    private int fvlimtdown;
    /**
     * Both fc bounds are int, unlike the fv pair above.
     */
    private int fclimtup;
    private int fclimtdown;
    /**
     * In the bv pair both bounds are double, so fractions are kept on both sides.
     */
    private double bvlimtup;
    private double bvlimtdown;
    private int bclimtup;
    private int bclimtdown;
    /**
     * Same mix as the fv group: double upper bound, int lower bound, then two int cc bounds.
     */
    private double cvlimtup;
    private int cvlimtdown;
    private int cclimtup;
    private int cclimtdown;
    /**
     * Each threshold or time is an int, while each matching "used" field is a String that is
     * stored and returned without being read as a boolean or number.
     */
    private int perrorthreshold;
    private String perrorused;
    private int derrorthreshold;
    private String derrorused;
    private int derrortime;
    private String maxerrorused;
    /**
     * Three double reference values, stored independently; nothing here relates them to the
     * voltage limits below.
     */
    private double zreference;
    private double xreference;
    private double yreference;
    /**
     * The z, x and y voltage limits use mixed types: zvoltagelimtdown and xvoltagelimtup are
     * Strings, the rest int. Comparing them as numbers needs parsing by the caller, and
     * Integer.parseInt throws NumberFormatException on text that is not an integer.
     */
    private int zvoltagelimtup;
    private String zvoltagelimtdown;
    private String xvoltagelimtup;
    private int xvoltagelimtdown;
    private int yvoltagelimtup;
    private int yvoltagelimtdown;
    /**
     * Three separate slots rather than a list, so each may be null on its own and callers must
     * check all three.
     */
    private String alarmmobile1;
    private String alarmmobile2;
    private String alarmmobile3;
    /**
     * sendcycle is an int that defaults to 0, but acquisitioncycle is an Object and may hold any
     * type or null.
     */
    private int sendcycle;
    private Object acquisitioncycle;
    /**
     * Kept as a plain String; nothing here checks it.
     */
    private String lphoto;
    /**
     * Typed Object, so a reader must test with instanceof before casting; a wrong cast throws
     * ClassCastException.
     */
    private Object markedleft;
    private Object markedtop;
    private String managementunit;
    /**
     * Like the other time text in this class, kept as a String and never parsed.
     */
    private String setuptime;
    private String wherethewaterway;
    private String wheretheshore;
    private String beaconofpower;
    /**
     * Three more Object fields with the same casting rule as markedleft and markedtop.
     */
    private Object beaconasv;
    private Object beaconasw;
    private Object beaconashigh;
    private String lightdevicemanufacturers;
    private String beaconcreatetime;
    private String beaconstructure;
    private String lampinstalled;
    private String departmentId;
    private String departmentName;
    private String beaconcategory;
    /**
     * A second longitude and latitude pair, separate from the rp and drp pairs above; no code here
     * keeps them in sync.
     */
    private double longitude;
    private double latitude;
    /**
     * Defaults to 0 when unset; no list of allowed values is enforced.
     */
    private int status;

    /**
     * Returns the stored reference, or null if setId was never called.
     */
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

    public String getDeviceno() {
        return deviceno;
    }

    public void setDeviceno(String deviceno) {
        this.deviceno = deviceno;
    }

    public String getBeaconno() {
        return beaconno;
    }

    public void setBeaconno(String beaconno) {
        this.beaconno = beaconno;
    }

    public String getBeaconname() {
        return beaconname;
    }

    public void setBeaconname(String beaconname) {
        this.beaconname = beaconname;
    }

    public String getBeaconadre() {
        return beaconadre;
    }

    public void setBeaconadre(String beaconadre) {
        this.beaconadre = beaconadre;
    }

    public String getSimno() {
        return simno;
    }

    public void setSimno(String simno) {
        this.simno = simno;
    }

    public String getSmsphone() {
        return smsphone;
    }

    public void setSmsphone(String smsphone) {
        this.smsphone = smsphone;
    }

    public String getLightmodel() {
        return lightmodel;
    }

    public void setLightmodel(String lightmodel) {
        this.lightmodel = lightmodel;
    }

    public String getLightquality() {
        return lightquality;
    }

    public void setLightquality(String lightquality) {
        this.lightquality = lightquality;
    }

    public String getBeancontype() {
        return beancontype;
    }

    public void setBeancontype(String beancontype) {
        this.beancontype = beancontype;
    }

    public String getLightcolor() {
        return lightcolor;
    }

    public void setLightcolor(String lightcolor) {
        this.lightcolor = lightcolor;
    }

    /**
     * Returns 0.0 both when unset and when set to 0.0, so the result alone cannot tell the two
     * apart.
     */
    public double getRplatitude() {
        return rplatitude;
    }

    public void setRplatitude(double rplatitude) {
        this.rplatitude = rplatitude;
    }

    public double getRplongitude() {
        return rplongitude;
    }

    public void setRplongitude(double rplongitude) {
        this.rplongitude = rplongitude;
    }

    public double getDrplatitude() {
        return drplatitude;
    }

    public void setDrplatitude(double drplatitude) {
        this.drplatitude = drplatitude;
    }

    public double getDrplongitude() {
        return drplongitude;
    }

    public void setDrplongitude(double drplongitude) {
        this.drplongitude = drplongitude;
    }

    public String getRutrp() {
        return rutrp;
    }

    public void setRutrp(String rutrp) {
        this.rutrp = rutrp;
    }

    public double getFvlimtup() {
        return fvlimtup;
    }

    public void setFvlimtup(double fvlimtup) {
        this.fvlimtup = fvlimtup;
    }

    /**
     * Returns an int while getFvlimtup returns a double, so comparing the two promotes this value
     * to double.
     */
    public int getFvlimtdown() {
        return fvlimtdown;
    }

    /**
     * Accepts only an int; a double argument needs an explicit cast, which truncates toward zero,
     * for example (int) -2.7 gives -2.
     */
    public void setFvlimtdown(int fvlimtdown) {
        this.fvlimtdown = fvlimtdown;
    }

    public int getFclimtup() {
        return fclimtup;
    }

    public void setFclimtup(int fclimtup) {
        this.fclimtup = fclimtup;
    }

    public int getFclimtdown() {
        return fclimtdown;
    }

    public void setFclimtdown(int fclimtdown) {
        this.fclimtdown = fclimtdown;
    }

    public double getBvlimtup() {
        return bvlimtup;
    }

    public void setBvlimtup(double bvlimtup) {
        this.bvlimtup = bvlimtup;
    }

    public double getBvlimtdown() {
        return bvlimtdown;
    }

    public void setBvlimtdown(double bvlimtdown) {
        this.bvlimtdown = bvlimtdown;
    }

    public int getBclimtup() {
        return bclimtup;
    }

    public void setBclimtup(int bclimtup) {
        this.bclimtup = bclimtup;
    }

    public int getBclimtdown() {
        return bclimtdown;
    }

    public void setBclimtdown(int bclimtdown) {
        this.bclimtdown = bclimtdown;
    }

    public double getCvlimtup() {
        return cvlimtup;
    }

    public void setCvlimtup(double cvlimtup) {
        this.cvlimtup = cvlimtup;
    }

    public int getCvlimtdown() {
        return cvlimtdown;
    }

    public void setCvlimtdown(int cvlimtdown) {
        this.cvlimtdown = cvlimtdown;
    }

    public int getCclimtup() {
        return cclimtup;
    }

    public void setCclimtup(int cclimtup) {
        this.cclimtup = cclimtup;
    }

    public int getCclimtdown() {
        return cclimtdown;
    }

    public void setCclimtdown(int cclimtdown) {
        this.cclimtdown = cclimtdown;
    }

    public int getPerrorthreshold() {
        return perrorthreshold;
    }

    public void setPerrorthreshold(int perrorthreshold) {
        this.perrorthreshold = perrorthreshold;
    }

    public String getPerrorused() {
        return perrorused;
    }

    public void setPerrorused(String perrorused) {
        this.perrorused = perrorused;
    }

    public int getDerrorthreshold() {
        return derrorthreshold;
    }

    public void setDerrorthreshold(int derrorthreshold) {
        this.derrorthreshold = derrorthreshold;
    }

    public String getDerrorused() {
        return derrorused;
    }

    public void setDerrorused(String derrorused) {
        this.derrorused = derrorused;
    }

    public int getDerrortime() {
        return derrortime;
    }

    public void setDerrortime(int derrortime) {
        this.derrortime = derrortime;
    }

    public String getMaxerrorused() {
        return maxerrorused;
    }

    public void setMaxerrorused(String maxerrorused) {
        this.maxerrorused = maxerrorused;
    }

    public double getZreference() {
        return zreference;
    }

    public void setZreference(double zreference) {
        this.zreference = zreference;
    }

    public double getXreference() {
        return xreference;
    }

    public void setXreference(double xreference) {
        this.xreference = xreference;
    }

    public double getYreference() {
        return yreference;
    }

    public void setYreference(double yreference) {
        this.yreference = yreference;
    }

    public int getZvoltagelimtup() {
        return zvoltagelimtup;
    }

    public void setZvoltagelimtup(int zvoltagelimtup) {
        this.zvoltagelimtup = zvoltagelimtup;
    }

    /**
     * Returns text, so a numeric check against getZvoltagelimtup needs the caller to parse it
     * first and to handle null.
     */
    public String getZvoltagelimtdown() {
        return zvoltagelimtdown;
    }

    public void setZvoltagelimtdown(String zvoltagelimtdown) {
        this.zvoltagelimtdown = zvoltagelimtdown;
    }

    public String getXvoltagelimtup() {
        return xvoltagelimtup;
    }

    public void setXvoltagelimtup(String xvoltagelimtup) {
        this.xvoltagelimtup = xvoltagelimtup;
    }

    public int getXvoltagelimtdown() {
        return xvoltagelimtdown;
    }

    public void setXvoltagelimtdown(int xvoltagelimtdown) {
        this.xvoltagelimtdown = xvoltagelimtdown;
    }

    public int getYvoltagelimtup() {
        return yvoltagelimtup;
    }

    public void setYvoltagelimtup(int yvoltagelimtup) {
        this.yvoltagelimtup = yvoltagelimtup;
    }

    public int getYvoltagelimtdown() {
        return yvoltagelimtdown;
    }

    public void setYvoltagelimtdown(int yvoltagelimtdown) {
        this.yvoltagelimtdown = yvoltagelimtdown;
    }

    public String getAlarmmobile1() {
        return alarmmobile1;
    }

    public void setAlarmmobile1(String alarmmobile1) {
        this.alarmmobile1 = alarmmobile1;
    }

    public String getAlarmmobile2() {
        return alarmmobile2;
    }

    public void setAlarmmobile2(String alarmmobile2) {
        this.alarmmobile2 = alarmmobile2;
    }

    public String getAlarmmobile3() {
        return alarmmobile3;
    }

    public void setAlarmmobile3(String alarmmobile3) {
        this.alarmmobile3 = alarmmobile3;
    }

    public int getSendcycle() {
        return sendcycle;
    }

    public void setSendcycle(int sendcycle) {
        this.sendcycle = sendcycle;
    }

    /**
     * Returns the stored Object unchanged, whatever runtime type the setter received.
     */
    public Object getAcquisitioncycle() {
        return acquisitioncycle;
    }

    /**
     * Accepts any object or null; the same reference is kept, so later changes to a mutable
     * argument show through the getter.
     */
    public void setAcquisitioncycle(Object acquisitioncycle) {
        this.acquisitioncycle = acquisitioncycle;
    }

    public String getLphoto() {
        return lphoto;
    }

    public void setLphoto(String lphoto) {
        this.lphoto = lphoto;
    }

    public Object getMarkedleft() {
        return markedleft;
    }

    public void setMarkedleft(Object markedleft) {
        this.markedleft = markedleft;
    }

    public Object getMarkedtop() {
        return markedtop;
    }

    public void setMarkedtop(Object markedtop) {
        this.markedtop = markedtop;
    }

    public String getManagementunit() {
        return managementunit;
    }

    public void setManagementunit(String managementunit) {
        this.managementunit = managementunit;
    }

    public String getSetuptime() {
        return setuptime;
    }

    public void setSetuptime(String setuptime) {
        this.setuptime = setuptime;
    }

    public String getWherethewaterway() {
        return wherethewaterway;
    }

    public void setWherethewaterway(String wherethewaterway) {
        this.wherethewaterway = wherethewaterway;
    }

    public String getWheretheshore() {
        return wheretheshore;
    }

    public void setWheretheshore(String wheretheshore) {
        this.wheretheshore = wheretheshore;
    }

    public String getBeaconofpower() {
        return beaconofpower;
    }

    public void setBeaconofpower(String beaconofpower) {
        this.beaconofpower = beaconofpower;
    }

    /**
     * Returns the same reference that was set, not a copy.
     */
    public Object getBeaconasv() {
        return beaconasv;
    }

    public void setBeaconasv(Object beaconasv) {
        this.beaconasv = beaconasv;
    }

    public Object getBeaconasw() {
        return beaconasw;
    }

    public void setBeaconasw(Object beaconasw) {
        this.beaconasw = beaconasw;
    }

    public Object getBeaconashigh() {
        return beaconashigh;
    }

    public void setBeaconashigh(Object beaconashigh) {
        this.beaconashigh = beaconashigh;
    }

    public String getLightdevicemanufacturers() {
        return lightdevicemanufacturers;
    }

    public void setLightdevicemanufacturers(String lightdevicemanufacturers) {
        this.lightdevicemanufacturers = lightdevicemanufacturers;
    }

    public String getBeaconcreatetime() {
        return beaconcreatetime;
    }

    public void setBeaconcreatetime(String beaconcreatetime) {
        this.beaconcreatetime = beaconcreatetime;
    }

    public String getBeaconstructure() {
        return beaconstructure;
    }

    public void setBeaconstructure(String beaconstructure) {
        this.beaconstructure = beaconstructure;
    }

    public String getLampinstalled() {
        return lampinstalled;
    }

    public void setLampinstalled(String lampinstalled) {
        this.lampinstalled = lampinstalled;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getBeaconcategory() {
        return beaconcategory;
    }

    public void setBeaconcategory(String beaconcategory) {
        this.beaconcategory = beaconcategory;
    }

    /**
     * Independent of getRplongitude and getDrplongitude; each reads its own field.
     */
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stored as given; any int, including negatives, is accepted.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
