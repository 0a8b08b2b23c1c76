/*
 * Holds an id, a link, loudspeaker strings, a selection parameter and three Integer settings as a
 * mutable bean, each read and written through a plain getter and setter with no checks. Because
 * the numeric fields are boxed Integers, an absent value is null, and assigning it to an int
 * throws a NullPointerException.
 */
package com.hh.shipmap.bean;

public class HomeAdvertBean {

    private String id;
    private String link;
    /**
     * enableLoudspeaker is a boxed Integer with no defined range here, so compare it with equals
     * or check it for null, since unboxing null throws.
     */
    private Integer enableLoudspeaker;
    private String loudspeakerUrl;
    private String loudspeakerDesc;
    /**
     * appChooseType and appChoosePar are stored independently, and nothing here ties the text
     * parameter to the chosen type.
     */
    private Integer appChooseType;
    private String appChoosePar;
    private Integer loginFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Integer getEnableLoudspeaker() {
        return enableLoudspeaker;
    }

    public void setEnableLoudspeaker(Integer enableLoudspeaker) {
        this.enableLoudspeaker = enableLoudspeaker;
    }

    public String getLoudspeakerUrl() {
        return loudspeakerUrl;
    }

    public void setLoudspeakerUrl(String loudspeakerUrl) {
        this.loudspeakerUrl = loudspeakerUrl;
    }

    public String getLoudspeakerDesc() {
        return loudspeakerDesc;
    }

    public void setLoudspeakerDesc(String loudspeakerDesc) {
        this.loudspeakerDesc = loudspeakerDesc;
    }

    public Integer getAppChooseType() {
        return appChooseType;
    }

    public void setAppChooseType(Integer appChooseType) {
        this.appChooseType = appChooseType;
    }

    public String getAppChoosePar() {
        return appChoosePar;
    }

    public void setAppChoosePar(String appChoosePar) {
        this.appChoosePar = appChoosePar;
    }

    public Integer getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(Integer loginFlag) {
        this.loginFlag = loginFlag;
    }
}
