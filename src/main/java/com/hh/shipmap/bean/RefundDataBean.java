/*
 * Holds one refund record: an audit status code, an id, amount and rental strings, and two card
 * lists, data of DataBean and dataList of DataListBean. Both nested types carry the same card
 * fields (card number, time string, balance, id card and holder), and DataListBean adds an int
 * status. Nothing here links or merges the two lists.
 */
package com.hh.shipmap.bean;

import java.util.List;

/**
 * Data of GET power/powerRefundMain/my (net.ApiService#getRefundData). Read by
 * RefundDataActivity, RefundDataAdapter, RefundDataPresenter.
 */
public class RefundDataBean {
    /**
     * An int code that reads 0 when absent; its values are not defined in this class.
     */
    private int auditStatus;
    private String id;
    private String actualAmount;
    private List<DataListBean> dataList;
    private String rental;
    private List<DataBean> data;

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getId() {
        return id;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public String getRental() {
        return rental;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cardNo;
        private String hairpinTimeString;
        /**
         * balance is a primitive double that reads 0.0 when absent, while actualAmount and rental
         * above are strings that need parsing.
         */
        private double balance;
        private String idCard;
        private String cardHolder;

        public String getCardNo() {
            return cardNo;
        }

        public String getHairpinTimeString() {
            return hairpinTimeString;
        }

        public double getBalance() {
            return balance;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getCardHolder() {
            return cardHolder;
        }
    }

    public static class DataListBean {
        private String cardNo;
        private String hairpinTimeString;
        /**
         * Only DataListBean has status; a DataBean card carries none.
         */
        private int status;
        private double balance;
        private String idCard;
        private String cardHolder;

        public String getCardNo() {
            return cardNo;
        }

        public String getHairpinTimeString() {
            return hairpinTimeString;
        }

        public int getStatus() {
            return status;
        }

        public double getBalance() {
            return balance;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getCardHolder() {
            return cardHolder;
        }
    }
}
