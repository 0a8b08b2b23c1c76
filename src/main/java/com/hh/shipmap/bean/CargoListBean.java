/*
 * Holds one page of cargo listings: each listing has its tonnage, cargo type, start time, day
 * count, poster, ports, time label and visit count, and the page carries its total for paging.
 */
package com.hh.shipmap.bean;

import java.util.List;

/**
 * Data of GET logistics/cargo/appListByCargo (net.ApiService#getNearCargo). Read by NearFragment,
 * CargoAdapter, NearbyPresenter.
 */
public class CargoListBean {
    /**
     * This is null when the response has no list, so callers check it before reading items.
     */
    private List<DataListBean> dataList;
    private PageBean page;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public PageBean getPage() {
        return page;
    }

    public static class DataListBean {
        private String id;
        /**
         * tonnage is a string, so it is shown as received and any comparison must parse it first.
         */
        private String tonnage;
        private String cargoTypeName;
        private String startTime;
        /**
         * day and visits are Integer, not int, so a missing value stays null instead of 0, and
         * unboxing a null into an int throws NullPointerException.
         */
        private Integer day;
        private String userName;
        private String timeLabel;
        private String avatar;
        private String originPort;
        private String destinationPort;
        private Integer visits;

        public String getId() {
            return id;
        }

        public String getTonnage() {
            return tonnage;
        }

        public String getCargoTypeName() {
            return cargoTypeName;
        }

        public String getStartTime() {
            return startTime;
        }

        public Integer getDay() {
            return day;
        }

        public String getUserName() {
            return userName;
        }

        public String getTimeLabel() {
            return timeLabel;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getOriginPort() {
            return originPort;
        }

        public String getDestinationPort() {
            return destinationPort;
        }

        public Integer getVisits() {
            return visits;
        }
    }

    /**
     * total is the overall listing count; for example, a total of 45 at a page size of 20 means
     * three pages, the last one holding 5 listings.
     */
    public static class PageBean {
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
