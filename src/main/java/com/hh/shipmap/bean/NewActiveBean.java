/*
 * Holds one activity record as mutable fields with plain getters and setters that store and return
 * values unchanged. Time values stay as text, a few fields are loosely typed Object, and two are
 * nullable Integer wrappers instead of int. Nothing here checks or links fields, so any call order
 * works.
 */
package com.hh.shipmap.bean;

/**
 * 活动url
 */
public class NewActiveBean {

  private String id;
  private String addTimeString;
  private String modifyTimeString;
  private String title;
  private String bgPicture;
  private String link;
  private String bannerPicture;
  /**
   * Start and end times are Strings that are never parsed, so nothing here checks that the start
   * comes before the end.
   */
  private String startTimeString;
  private String endTimeString;
  /**
   * Both ints read 0 when unset, which cannot be told apart from an explicit 0.
   */
  private int status;
  private int activeType;
  private String userType;
  /**
   * Typed Object, so readers must check the runtime type before casting; a wrong cast throws
   * ClassCastException.
   */
  private Object activeList;
  private Object visitBean;
  private String appChoosePar;
  /**
   * Integer rather than int, so these can be null; unboxing an unset value, as in int t =
   * getAppChooseType(), throws NullPointerException.
   */
  private Integer appChooseType;
  private Integer loginFlag;
  private String loudspeakerUrl;
  private String loudspeakerDesc;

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

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getBgPicture() {
    return bgPicture;
  }

  public void setBgPicture(String bgPicture) {
    this.bgPicture = bgPicture;
  }

  public String getLink() {
    return link;
  }

  public void setLink(String link) {
    this.link = link;
  }

  public String getBannerPicture() {
    return bannerPicture;
  }

  public void setBannerPicture(String bannerPicture) {
    this.bannerPicture = bannerPicture;
  }

  public String getStartTimeString() {
    return startTimeString;
  }

  public void setStartTimeString(String startTimeString) {
    this.startTimeString = startTimeString;
  }

  public String getEndTimeString() {
    return endTimeString;
  }

  public void setEndTimeString(String endTimeString) {
    this.endTimeString = endTimeString;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public int getActiveType() {
    return activeType;
  }

  public void setActiveType(int activeType) {
    this.activeType = activeType;
  }

  public String getUserType() {
    return userType;
  }

  public void setUserType(String userType) {
    this.userType = userType;
  }

  public Object getActiveList() {
    return activeList;
  }

  public void setActiveList(Object activeList) {
    this.activeList = activeList;
  }

  public Object getVisitBean() {
    return visitBean;
  }

  public void setVisitBean(Object visitBean) {
    this.visitBean = visitBean;
  }

  public String getAppChoosePar() {
    return appChoosePar;
  }

  public void setAppChoosePar(String appChoosePar) {
    this.appChoosePar = appChoosePar;
  }

  /**
   * May return null, unlike getActiveType, which returns 0 when unset.
   */
  public Integer getAppChooseType() {
    return appChooseType;
  }

  public void setAppChooseType(Integer appChooseType) {
    this.appChooseType = appChooseType;
  }

  /**
   * May return null; compare with equals or check for null before unboxing.
   */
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
