/*
 * One page of cargo listings for a ship, with dataList holding the rows and page holding a total
 * count. Nothing in the class writes a field, so a reply missing a key leaves it null, or 0 for
 * the int total.
 */
package com.hh.shipmap.bean;

import java.util.List;

/**
 * Data of GET logistics/cargo/appListByShip (net.ApiService#getShipDate). Read by NearFragment,
 * ShipDateAdapter, NearbyPresenter.
 */
public class ShipDateBean {
    private List<DataListBean> dataList;
    /**
     * May be null if the reply has no page object, in which case getPage().getTotal() throws
     * NullPointerException.
     */
    private PageBean page;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public PageBean getPage() {
        return page;
    }

    public static class DataListBean {
        private String id;
        private String avatar;
        /**
         * startTime, endTime and timeLabel are plain strings; no date parsing happens here.
         */
        private String startTime;
        private String endTime;
        private String businessNum;
        private String tonnage;
        private String userName;
        private String timeLabel;
        private String originPort;
        private String destinationPort;
        /**
         * Boxed Integer, so a missing star count is null; unboxing it into an int then throws
         * NullPointerException.
         */
        private Integer creditStar;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getBusinessNum() {
            return businessNum;
        }

        public String getTonnage() {
            return tonnage;
        }

        public String getUserName() {
            return userName;
        }

        public String getTimeLabel() {
            return timeLabel;
        }

        public String getOriginPort() {
            return originPort;
        }

        public String getDestinationPort() {
            return destinationPort;
        }

        public Integer getCreditStar() {
            return creditStar;
        }
    }

    public static class PageBean {
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
