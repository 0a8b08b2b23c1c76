/*
 * Parsed shape of a map feature collection: a list of features, each with one geometry holding its
 * paths.
 */
package com.hh.shipmap.base;

import java.util.List;

/**
 * Read by HomeFragment, RadarActivity, HomePagePresenter.
 */
public class TestMapBean {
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
             * There are three levels of lists with Double values at the innermost level, and any
             * level can be null when the data lacks it.
             */
            private List<List<List<Double>>> paths;

            public List<List<List<Double>>> getPaths() {
                return paths;
            }
        }
    }
}
