package com.hh.shipmap.bean;

/**
 * Data of GET account/version/latestVersion (net.ApiService#getVersion); GET
 * account/version/releaseVersion (net.ApiService#getAPPVersionInfo). Read by HomeFragment,
 * HomePagePresenter, PersonalFragment and others.
 */
public class VersionBean {
    private int code;
    private int forceUpdate;
    private String url;
    private String name;
    private String content;

    public int getCode() {
        return code;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
