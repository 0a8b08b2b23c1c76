package com.hh.shipmap.bean;

/**
 * Data of GET ob/app/status (net.ApiService#getPageRecordSetInfo). Read by WelcomeActivity,
 * WelComePresenter.
 */
public class PageRecordSetBean {
    private int visitStatus;
    private int alarmStatus;

    public int getVisitStatus() {
        return visitStatus;
    }

    public int getAlarmStatus() {
        return alarmStatus;
    }
}
