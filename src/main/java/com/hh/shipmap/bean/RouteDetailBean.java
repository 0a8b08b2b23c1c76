/*
 * Wraps a list of nearby features, each holding a distance, a layer and a name as read-only
 * strings.
 */
package com.hh.shipmap.bean;

import java.util.List;

/**
 * Read by RouteDetailActivity, RouteDetailPresenter.
 */
public class RouteDetailBean {
    /**
     * No code here assigns it, so it stays null unless something fills it from outside; check
     * before iterating.
     */
    private List<NearfeaturelistBean> nearfeaturelist;

    public List<NearfeaturelistBean> getNearfeaturelist() {
        return nearfeaturelist;
    }

    public static class NearfeaturelistBean {
        private String distance;
        private String layer;
        private String name;

        public String getDistance() {
            return distance;
        }

        public String getLayer() {
            return layer;
        }

        public String getName() {
            return name;
        }
    }
}
