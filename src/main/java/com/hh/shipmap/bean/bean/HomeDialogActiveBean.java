/*
 * Holds the data for one home-page popup: a picture, the link it opens, an id and several extra
 * settings, each in a private field with a plain getter and setter. Nothing is computed or checked
 * here: whatever is set is returned as is, and unset fields read as null.
 */
package com.hh.shipmap.bean.bean;

/**
 * @describe 首页公告弹窗和活动弹窗 Bean类
 */
public class HomeDialogActiveBean {
    private String dialogPicture;//弹窗图片
    private String link;//弹窗图片链接

    private String id;//弹窗id
    /**
     * Integer rather than int, so an absent value stays null, and unboxing it into an int or
     * comparing it with a primitive throws NullPointerException when it is null.
     */
    private Integer appChooseType;
    private String appChoosePar;
    private Integer loginFlag;
    private String loudspeakerUrl;
    private String loudspeakerDesc;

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
