/*
 * Declares the two sides of a BeiDou payment screen: the requests its presenter accepts and the
 * callbacks it makes on the view. The status and address callbacks have empty default bodies, so a
 * view implements them only when it needs them.
 */
package com.hh.shipmap.ui.personal.net;

import com.hh.shipmap.bean.BeiDouApplyDetailBean;
import com.hh.shipmap.bean.OrderPayStatusBean;

import java.util.Map;

public interface IBeiDouPayContract {
    interface IBeiDouPayView {
        void getApplyDetailSuccess(BeiDouApplyDetailBean detailBean);

        void createOrderSuccess(String data,String payCode);

        void onFailed(String msg);

        default void getOrderPayStatusSuccess(OrderPayStatusBean statusBean){}

        default void getPayStatusFailed(String msg){}

        default void  modAddressSuccess(){}
    }

    interface IBeiDouPayPresenter {
        void getApplyDetail(String id);

        void createPay(Map<String,Object> map);

        void getOrderPayStatus(String orderNo);

        void modAddress(String id,String address);
    }
}
