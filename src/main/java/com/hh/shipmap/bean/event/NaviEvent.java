package com.hh.shipmap.bean.event;

/**
 * EventBus event built by gson from the JS bridge call CompositeWebActivity.toNavi and received by
 * HomeFragment.getNaviData, which plans a route to the target.
 */
public class NaviEvent {
    private String path;
    private String targetAddress;
    private String targetLat;
    private String targetLng;

    public String getPath() {
        return path;
    }

    public String getTargetAddress() {
        return targetAddress;
    }

    public String getTargetLat() {
        return targetLat;
    }

    public String getTargetLng() {
        return targetLng;
    }
}
