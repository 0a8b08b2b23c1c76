/*
 * Holds a list of x/y points stored as primitive doubles.
 */
package com.hh.shipmap.bean;

import java.util.List;

/**
 * Read by RadarActivity.
 */
public class PolynBean {
    private List<PointListBean> pointList;

    public List<PointListBean> getPointList() {
        return pointList;
    }

    public static class PointListBean {
        /**
         * Primitive, so a missing value reads 0.0, unlike the nullable Double points in
         * GisAreaBean.
         */
        private double x;
        private double y;

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }
    }
}
