/*
 * Holds a list of DataListBean track points, each with coordinates, a speed and a receive-time
 * string.
 */
package com.hh.shipmap.bean;

import java.util.List;

/**
 * Read by HomeFragment, TrackActivity.
 */
public class PlayBackBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private double latitude;
        private double longitude;
        /**
         * The time arrives as text, so ordering points by time needs parsing; the list keeps
         * whatever order it was filled in.
         */
        private String receiveTimeString;
        private double speed;

        public String getReceiveTimeString() {
            return receiveTimeString;
        }

        public double getSpeed() {
            return speed;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
