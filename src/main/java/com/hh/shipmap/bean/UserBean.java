/*
 * A user profile holding identity and contact strings, location and port names, owner links, and
 * several int counters and flags. Every field is read-only, so the object holds only what was
 * filled from the reply.
 */
package com.hh.shipmap.bean;

/**
 * Data of GET member/user/my (net.ApiService#getUserInfo). Read by PersonalFragment,
 * PersonalInfoActivity, PersonalInfoExportActivity, PersonalSetActivity and others.
 */
public class UserBean {
    private String name;
    private String mobile;
    private String photo;
    private String signature;
    private String tags;
    /**
     * multipleIdentity, auth, bindWx, integral, shipNumber and level are primitive ints, so any
     * the reply omits read 0, which cannot be told apart from a real zero.
     */
    private int multipleIdentity;
    /**
     * cargoOwner and shipOwner are strings, not flags or objects; callers interpret their contents
     * themselves.
     */
    private String cargoOwner;
    private String shipOwner;
    private String province;
    private String city;
    private int auth;
    private String id;
    private String loginName;
    private int bindWx;
    /**
     * minatoName, harborName and wharfName are three separate strings, and nothing here enforces
     * any link between them.
     */
    private String minatoName;
    private String harborName;
    private String wharfName;
    private int integral;
    private int shipNumber;
    private int level;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSignature() {
        return signature;
    }

    public String getTags() {
        return tags;
    }

    public int getMultipleIdentity() {
        return multipleIdentity;
    }

    public String getCargoOwner() {
        return cargoOwner;
    }

    public String getShipOwner() {
        return shipOwner;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public int getAuth() {
        return auth;
    }

    public String getId() {
        return id;
    }

    public String getLoginName() {
        return loginName;
    }

    public int getBindWx() {
        return bindWx;
    }

    public String getMinatoName() {
        return minatoName;
    }

    public String getHarborName() {
        return harborName;
    }

    public String getWharfName() {
        return wharfName;
    }

    public int getIntegral() {
        return integral;
    }

    public int getShipNumber() {
        return shipNumber;
    }

    public int getLevel() {
        return level;
    }
}
