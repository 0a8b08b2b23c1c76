/*
 * Holds one page of messages, each with an id, title and time string, plus a PageBean whose only
 * value is the total count.
 */
package com.hh.shipmap.bean;

import java.util.List;

/**
 * Data of GET news/news (net.ApiService#getMessage). Read by NavigationPresenter.
 */
public class MessageListBean {
    /**
     * Null if never filled, not an empty list.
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
        private String title;
        private String addTimeString;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAddTimeString() {
            return addTimeString;
        }
    }

    public static class PageBean {
        /**
         * An int that defaults to 0, so an unfilled page reports a total of zero.
         */
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
