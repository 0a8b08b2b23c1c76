/*
 * Holds a dialog picture, a link, selection settings, a login flag and two loudspeaker strings as
 * a mutable bean with plain getters and setters and no checks. It has the same link, choice, login
 * and loudspeaker fields as HomeAdvertBean but no enableLoudspeaker field.
 */
package com.hh.shipmap.bean;

public class HomeDialogActiveBean {

    private String id;
    private String dialogPicture;
    private String link;
    /**
     * The Integer fields appChooseType and loginFlag may be null, so test for null or use equals
     * before treating them as numbers.
     */
    private Integer appChooseType;
    private String appChoosePar;
    private Integer loginFlag;
    private String loudspeakerUrl;
    private String loudspeakerDesc;

    /**
     * Returns the picture string as stored, so a null result means it was never set.
     */
    public String getDialogPicture() {
        return dialogPicture;
    }

    public void setDialogPicture(String dialogPicture) {
        this.dialogPicture = dialogPicture;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
