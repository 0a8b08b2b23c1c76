/*
 * One page of apply history: dataList holds the rows and page.total the count. Each row nests lock
 * name and ship number in ShipLockBean and the goods in a shared GoodsBean, beside source,
 * destination, time text and an int status.
 */
package com.hh.shipmap.boatpay.apply.bean;

import com.hh.shipmap.boatpay.homepage.bean.GoodsBean;

import java.util.List;

/**
 * Data of GET lock/declaration/app/history (boatpay.net.ApiService#getApplyList). Read by
 * ApplyListAdapter, ApplyListFragment, ApplyHistoryPresenter.
 */
public class ApplyHistoryListBean {
    /**
     * Null when the response has no dataList, since the field has no initializer.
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
        private String addTimeString;
        /**
         * Lock name and ship number sit one level down, so reading them needs a null check on this
         * object first.
         */
        private ShipLockBean shipLockBean;
        private String src;
        private String destination;
        /**
         * Reuses the home page GoodsBean type, so goods here have the same id and name shape as
         * the goods list.
         */
        private GoodsBean dataGoodsBean;
        /**
         * Primitive, so it reads 0 when unset.
         */
        private int status;

        public String getAddTimeString() {
            return addTimeString;
        }

        public ShipLockBean getShipLockBean() {
            return shipLockBean;
        }

        public String getSrc() {
            return src;
        }

        public String getDestination() {
            return destination;
        }

        public GoodsBean getDataGoodsBean() {
            return dataGoodsBean;
        }

        public int getStatus() {
            return status;
        }

        public static class ShipLockBean {
            private String lockName;
            private String shipNo;

            public String getLockName() {
                return lockName;
            }

            public String getShipNo() {
                return shipNo;
            }
        }
    }

    public static class PageBean {
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
