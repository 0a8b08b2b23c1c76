/*
 * Wraps a single ChildDataBean that holds a tone string and an image path.
 */
package com.hh.shipmap.bean;

/**
 * Data of GET order/center/appQueryById/{orderId} (net.ApiService#getLogisticsOrderDetail). Read
 * by OrderListPresenter, AllOrderFragment.
 */
public class LogisticsOrderDetailBean {
    /**
     * Null when absent, so getChildData().getTone() would then throw NullPointerException; check
     * it first.
     */
    private ChildDataBean childData;

    public ChildDataBean getChildData() {
        return childData;
    }

    public static class ChildDataBean {
        private String tone;
        private String imgPath;

        public String getTone() {
            return tone;
        }

        public String getImgPath() {
            return imgPath;
        }
    }
}
