/*
 * Collects a class name, duration, url, app version and uuid through setters, with getters for
 * every field except uuid.
 */
package com.hh.shipmap.bean;

/**
 * Read by PageRecordPresenter, BaseActivity, AiServiceActivity, AnDianRefundActivity and others.
 */
public class PageRecordPostBean {
    /**
     * Has a setter but no getter in this class.
     */
    private String uuid;
    private String className;
    /**
     * Boxed Long, so it stays null until setDuration is called, and unboxing it before then throws
     * NullPointerException.
     */
    private Long duration;
    private String url;
    private String appVersion;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
