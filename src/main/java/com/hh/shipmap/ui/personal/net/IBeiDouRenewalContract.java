/*
 * Pairs the renewal presenter's four requests with the view callbacks that receive their results.
 * The two payment-status callbacks default to doing nothing, so only the other four view methods
 * must be implemented.
 */
package com.hh.shipmap.ui.personal.net;

import com.hh.shipmap.bean.BeiDouDeviceDetailBean;
import com.hh.shipmap.bean.OrderPayStatusBean;

import java.util.Map;

public interface IBeiDouRenewalContract {
    interface IBeiDouRenewalView {
        void getDeviceDetailSuccess(BeiDouDeviceDetailBean deviceBindDetail);

        /**
         * orderNo is the data string of a successful renewal submission.
         */
        void submitRenewalSuccess(String orderNo);

        void createOrderSuccess(String data, String payCode);

        void onFailed(String msg);

        default void getOrderPayStatusSuccess(OrderPayStatusBean statusBean) {
        }

        default void getPayStatusFailed(String msg) {
        }

    }

    interface IBeiDouRenewalPresenter {
        void getDeviceDetail(String id);

        void submitRenewal(int planType, String id);

        void createPay(Map<String, Object> map);

        void getOrderPayStatus(String orderNo);

    }
}
