/*
 * Holds an id, a link, loudspeaker fields and app-choice and login fields for one advert entry,
 * each behind a plain getter and setter with no checks.
 */
package com.hh.shipmap.bean.bean;

public class HomeAdvertBean {

    private String id;
    private String link;
    /**
     * enableLoudspeaker, appChooseType and loginFlag are Integer, not int, so each is null until
     * set. Comparing one with == against an int, or unboxing it into an int, throws
     * NullPointerException when it is null.
     */
    private Integer enableLoudspeaker;
    private String loudspeakerUrl;
    private String loudspeakerDesc;
    private Integer appChooseType;
    /**
     * appChoosePar is free text, and nothing here ties its content to the value of appChooseType.
     */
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
