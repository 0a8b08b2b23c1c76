/*
 * Holds a list of x/y point pairs read through getters.
 */
package com.hh.shipmap.bean;

import java.util.List;

/**
 * Read by HomeFragment.
 */
public class GisAreaBean {
    private List<PointListBean> pointList;

    public List<PointListBean> getPointList() {
        return pointList;
    }

    public static class PointListBean {
        /**
         * Boxed Double, so a missing value is null, and unboxing it to double throws
         * NullPointerException.
         */
        private Double x;
        private Double y;

        public Double getX() {
            return x;
        }

        public Double getY() {
            return y;
        }
    }
}
