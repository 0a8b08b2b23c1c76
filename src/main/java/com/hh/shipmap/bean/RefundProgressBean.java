/*
 * Holds a top-level audit status code and four strings (order info, order detail, apply time,
 * order balance), plus a list of DetailsBean entries. Each entry has its own orderInfo, a time
 * string and a description.
 */
package com.hh.shipmap.bean;

import java.util.List;

/**
 * Data of GET power/powerRefundDetails/findDetails (net.ApiService#getRefundProgress). Read by
 * ProgressQueryActivity, RefundProgressAdapter, RefundProgressPresenter.
 */
public class RefundProgressBean {
    /**
     * Null rather than empty when absent, so check it before iterating.
     */
    private List<DetailsBean> details;
    private int auditStatus;
    private String orderInfo;
    private String orderDetail;
    private String applyTime;
    private String orderBalance;

    public List<DetailsBean> getDetails() {
        return details;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getOrderDetail() {
        return orderDetail;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getOrderBalance() {
        return orderBalance;
    }

    public static class DetailsBean {
        /**
         * Separate from the top-level orderInfo; each entry carries its own value.
         */
        private String orderInfo;
        private String addTimeString;
        private String orderDesc;

        public String getOrderInfo() {
            return orderInfo;
        }

        public String getAddTimeString() {
            return addTimeString;
        }

        public String getOrderDesc() {
            return orderDesc;
        }
    }
}
