/*
 * Wraps a DataBean whose single value is a shortestPath string.
 */
package com.hh.shipmap.bean;

/**
 * Used only by old-version code: MapPresenter.
 */
public class NaviBetaBean {
    /**
     * Null until filled, so chaining into getShortestPath needs a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String shortestPath;

        public String getShortestPath() {
            return shortestPath;
        }
    }
}
