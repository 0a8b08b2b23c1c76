/*
 * Holds a list of features, each wrapping a geometry whose rings field is three nested lists of
 * Doubles.
 */
package com.hh.shipmap.bean;

import java.util.List;

/**
 * Read by HomeFragment, RadarActivity, Radar.
 */
public class QJRegionBean {
    private List<FeaturesBean> features;

    public List<FeaturesBean> getFeatures() {
        return features;
    }

    public static class FeaturesBean {
        private GeometryBean geometry;

        public GeometryBean getGeometry() {
            return geometry;
        }

        public static class GeometryBean {
            /**
             * Read as rings.get(i).get(j).get(k); the innermost values are boxed Doubles.
             */
            private List<List<List<Double>>> rings;

            public List<List<List<Double>>> getRings() {
                return rings;
            }
        }
    }
}
