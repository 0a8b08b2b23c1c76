package com.hh.shipmap.boatpay.homepage.bean;

/**
 * EventBus event to HomepageFragment.stopCheck: "stop" (PickFragment) or "refresh" (ApplyActivity).
 */
public class StopBean {
    private String stop;

    public StopBean(String stop) {
        this.stop = stop;
    }

    public String getStop() {
        return stop;
    }
}
