/*
 * One page of fleet ships, with dataList holding the rows and page a total count. Each row carries
 * its own latitude and longitude as strings and also a nested ShipLocationBean with Double
 * coordinates, so a position can come from either.
 */
package com.hh.shipmap.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Data of GET gis/myFleet/page (net.ApiService#getShipTeamList). Read by HomeFragment,
 * MapUtils, HomePagePresenter.
 */
public class ShipTeamBean {
    private List<DataListBean> dataList;
    private PageBean page;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public PageBean getPage() {
        return page;
    }

    public static class DataListBean {
        /**
         * Text coordinates, so callers must parse them before using them as numbers.
         */
        private String latitude;
        private String longitude;
        private String shipName;
        private BigDecimal distance;
        /**
         * Primitive int, so a row without an online value reads 0.
         */
        private int online;
        /**
         * Null when the row has no position object.
         */
        private ShipLocationBean shipPosition;
        private String id;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getShipName() {
            return shipName;
        }

        public BigDecimal getDistance() {
            return distance;
        }

        public int getOnline() {
            return online;
        }

        public ShipLocationBean getShipPosition() {
            return shipPosition;
        }

        public String getId() {
            return id;
        }
    }

    public static class PageBean {
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
