/*
 * Pairs one OrderBean (status, id, time, user name, mobile, amount) with a list of ExpressListBean
 * parcel records. Each record has a status, courier number, telephone, shelf number and code.
 */
package com.hh.shipmap.bean;

import java.util.List;

/**
 * Used only by old-version code: OrderExpressAdapter, OrderInfoActivity, OrderListFragment,
 * OrderListPresenter.
 */
public class OrderInfoBean {
    private OrderBean orderBean;
    /**
     * Inside this class the simple name ExpressListBean means the nested class below, which
     * shadows the top-level bean of the same name in this package; code outside must write
     * OrderInfoBean.ExpressListBean to get this one.
     */
    private List<ExpressListBean> expressList;

    public OrderBean getOrderBean() {
        return orderBean;
    }

    public List<ExpressListBean> getExpressList() {
        return expressList;
    }

    public static class ExpressListBean {
        /**
         * An int code that reads 0 when absent.
         */
        private int status;
        private String courierNumber;
        private String telephone;
        private String shelfNumber;
        private String expressCode;

        public int getStatus() {
            return status;
        }

        public String getCourierNumber() {
            return courierNumber;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getShelfNumber() {
            return shelfNumber;
        }

        public String getExpressCode() {
            return expressCode;
        }
    }

    public static class OrderBean {
        private int status;
        private String id;
        private String addTimeString;
        private String userName;
        private String userMobile;
        /**
         * The amount is kept as a string, so any sum needs parsing first.
         */
        private String actualAmount;

        public int getStatus() {
            return status;
        }

        public String getId() {
            return id;
        }

        public String getAddTimeString() {
            return addTimeString;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getActualAmount() {
            return actualAmount;
        }
    }
}
