/*
 * Wraps one page of parcel records: a PageBean with the total and page number, plus a list of
 * DataListBean rows. Every field has only a getter, so instances are filled from outside and then
 * read field by field.
 */
package com.hh.shipmap.bean;

import java.util.List;

/**
 * Data of GET express/express/listByPhone (net.ApiService#getExpressList). Read by
 * ExpressListActivity, ExpressListAdapter, ExpressListPresenter.
 */
public class ExpressListBean {
    private PageBean page;
    /**
     * Null rather than empty when never filled, so callers must check it before iterating.
     */
    private List<DataListBean> dataList;

    public PageBean getPage() {
        return page;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String addTimeString;
        private String courierNumber;
        private String expressCode;
        private String company;
        private String consignee;
        private String telephone;
        private String collectingName;
        /**
         * An int code that reads 0 when absent; its values are not defined in this class.
         */
        private int expressType;
        private String shelfNumber;

        public String getAddTimeString() {
            return addTimeString;
        }

        public String getCourierNumber() {
            return courierNumber;
        }

        public String getExpressCode() {
            return expressCode;
        }

        public String getCompany() {
            return company;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getCollectingName() {
            return collectingName;
        }

        public int getExpressType() {
            return expressType;
        }

        public String getShelfNumber() {
            return shelfNumber;
        }
    }

    public static class PageBean {
        /**
         * total and pageNum are ints defaulting to 0, so an unfilled page reads as page 0 of 0
         * records.
         */
        private int total;
        private int pageNum;

        public int getTotal() {
            return total;
        }

        public int getPageNum() {
            return pageNum;
        }
    }
}
