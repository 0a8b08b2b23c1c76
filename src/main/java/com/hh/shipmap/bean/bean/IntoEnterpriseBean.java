/*
 * Holds one JSON entry read or written by Gson (an id, two time strings, a picture, a page path
 * and two int flags), with plain accessors that store and return each field unchanged.
 */
package com.hh.shipmap.bean.bean;

import com.google.gson.annotations.SerializedName;

public class IntoEnterpriseBean {

    /**
     * Each annotation repeats the field name, so the JSON key survives a Java rename only if the
     * annotation stays.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("addTimeString")
    private String addTimeString;
    @SerializedName("modifyTimeString")
    private String modifyTimeString;
    @SerializedName("pic")
    private String pic;
    @SerializedName("pagePath")
    private String pagePath;
    /**
     * As a primitive int, a missing key leaves the default 0, which cannot be told apart from a
     * sent 0; tag is the same.
     */
    @SerializedName("showFlag")
    private int showFlag;
    @SerializedName("tag")
    private int tag;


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

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }
}
