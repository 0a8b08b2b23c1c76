/*
 * Pairs the order presenter with its view. Order lists, new-order lists and order details each
 * arrive through the onSuccess overload matching their bean type, while payment creation reports
 * its result as two strings.
 */
package com.hh.shipmap.personal.net;

import com.hh.shipmap.bean.NewOrderBean;
import com.hh.shipmap.bean.OrderInfoBean;
import com.hh.shipmap.bean.OrderListBean;

import java.util.Map;

public interface IOrderListContract  {
    interface IOrderView {

        void onFailed(String msg);

        void onSuccess(OrderListBean data);

        void onSuccess(NewOrderBean data);

        void onSuccess(OrderInfoBean data);

        void onSuccess(String param, String payCode);
    }

    interface IOrderPresenter {

        void getOrderList();

        void getOrderList(Map<String, Object> map);

        void getNewOrderList(Map<String, Object> map);

        void getOrderInfo(String orderID);

        void createPay(Map<String, Object> map);
    }
}
