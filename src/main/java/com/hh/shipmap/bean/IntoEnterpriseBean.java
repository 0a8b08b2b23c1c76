/*
 * Holds one record whose fields carry Gson SerializedName annotations that match their own names.
 * The JSON keys therefore stay fixed even if a Java field is renamed, as long as its annotation is
 * kept. The fields are exposed through plain getters and setters with no checks.
 */
package com.hh.shipmap.bean;

import com.google.gson.annotations.SerializedName;

public class IntoEnterpriseBean {

    @SerializedName("id")
    private String id;
    @SerializedName("addTimeString")
    private String addTimeString;
    @SerializedName("modifyTimeString")
    private String modifyTimeString;
    /**
     * tag and showFlag are primitive ints, so they cannot hold null, and Gson leaves them at 0
     * when their key is absent from the JSON.
     */
    @SerializedName("tag")
    private int tag;
    @SerializedName("showFlag")
    private int showFlag;
    /**
     * pic and pagePath are plain strings with no format check, and either may be null.
     */
    @SerializedName("pic")
    private String pic;
    @SerializedName("pagePath")
    private String pagePath;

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
