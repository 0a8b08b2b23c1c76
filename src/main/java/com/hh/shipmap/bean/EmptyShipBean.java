/*
 * Holds one page of entries, each with a phone and an id, together with the page's total.
 */
package com.hh.shipmap.bean;

import java.util.List;

/**
 * Used only by old-version code: EmptyShipActivity, ShipInfoActivity.
 */
public class EmptyShipBean {
    /**
     * This is null when the data has no list, so callers check before iterating.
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
        private String phone;
        private String id;

        public String getPhone() {
            return phone;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * total is the overall count used for paging, and it reads 0 when absent.
     */
    public static class PageBean {
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
