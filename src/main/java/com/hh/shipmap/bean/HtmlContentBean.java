package com.hh.shipmap.bean;

/**
 * Data of GET info/article/{id} (net.ApiService#getNewsContent); GET info/article/list
 * (net.ApiService#getAboutOursContent, a list). Read by LoadHtmlActivity, LoadHtmlPresenter.
 */
public class HtmlContentBean {
    private String description;
    private String source;
    private String pushTimeString;
    private int hits;

    public String getDescription() {
        return description;
    }

    public String getSource() {
        return source;
    }

    public String getPushTimeString() {
        return pushTimeString;
    }

    public int getHits() {
        return hits;
    }
}
