/*
 * One page of payment history: dataList rows and page.total. Each row carries amount and time as
 * text, nested lock and declaration objects, a shared GoodsBean, an int status and ids. Rows and
 * their nested types are Serializable, so a row can be handed to another screen whole; the outer
 * class and PageBean are not.
 */
package com.hh.shipmap.boatpay.pay.bean;

import com.hh.shipmap.boatpay.homepage.bean.GoodsBean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of GET lock/charge/app/history (boatpay.net.ApiService#getPayList). Read by PayActivity,
 * PayListAdapter, PayListFragment, PayListPresenter.
 */
public class PayListBean {
    private List<DataListBean> dataList;
    private PageBean page;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public PageBean getPage() {
        return page;
    }

    /**
     * Java serialization of a row needs every field type to be Serializable, which GoodsBean and
     * both nested classes are; adding a field of a non-Serializable type makes serializing the row
     * throw at run time.
     */
    public static class DataListBean implements Serializable {
        /**
         * Amount is kept as a String, so any sum or comparison must parse it first.
         */
        private String receivableAmt;
        private String addTimeString;
        private ShipLockBean shipLockBean;
        private ShipDeclarationBean shipDeclarationBean;
        private GoodsBean dataGoodsBean;
        private int status;
        private String fplxdm;
        private String shipLockId;
        private String id;

        public String getReceivableAmt() {
            return receivableAmt;
        }

        public String getAddTimeString() {
            return addTimeString;
        }

        public ShipLockBean getShipLockBean() {
            return shipLockBean;
        }

        public ShipDeclarationBean getShipDeclarationBean() {
            return shipDeclarationBean;
        }

        public GoodsBean getDataGoodsBean() {
            return dataGoodsBean;
        }

        public int getStatus() {
            return status;
        }

        public String getFplxdm() {
            return fplxdm;
        }

        public String getShipLockId() {
            return shipLockId;
        }

        public String getId() {
            return id;
        }

        public static class ShipDeclarationBean implements Serializable {
            private String src;
            private String destination;

            public String getSrc() {
                return src;
            }

            public String getDestination() {
                return destination;
            }
        }

        public static class ShipLockBean implements Serializable {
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

    /**
     * Not Serializable, unlike the row classes; total reads 0 when absent.
     */
    public static class PageBean {
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
