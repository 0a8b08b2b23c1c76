/*
 * Wraps a list of ship report rows, each made of four read-only strings, with no parsing or
 * conversion done here.
 */
package com.hh.shipmap.bean;

import java.util.List;

/**
 * Data of GET sailingreport/shipReport/page (net.ApiService#getShipHistory). Read by
 * ShipHistoryAdapter, ShipInfoPresenter, ShipDaActivity, NewShipInfoPop and others.
 */
public class ShipHistoryBean {
    /**
     * Null when the reply lacks the list, since no code here assigns it.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String sqsjStr;
        private String addTimeString;
        private String gkmc;
        private String xysljg;

        public String getSqsjStr() {
            return sqsjStr;
        }

        public String getAddTimeString() {
            return addTimeString;
        }

        public String getGkmc() {
            return gkmc;
        }

        public String getXysljg() {
            return xysljg;
        }
    }
}
