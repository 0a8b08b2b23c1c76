package com.hh.shipmap.bean;

/**
 * Data of GET version/htmlVersion/cjb (net.ApiService#getHtmlVersion). Read by HomeFragment,
 * HomePagePresenter.
 */
public class HtmlVersionBean {
    private int status;
    private String versionName;
    private String url;

    public int getStatus() {
        return status;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }
}
