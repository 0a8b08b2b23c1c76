/*
 * Declares the order list, payment, logistics and cargo requests a presenter offers, with the view
 * callbacks that carry their results. Only onSuccess(String, String) and onFailed must be
 * implemented. Every other callback has an empty default, so a view that does not override one
 * drops that result without notice.
 */
package com.hh.shipmap.ui.personal.net;

import com.hh.shipmap.bean.AllOrderBean;
import com.hh.shipmap.bean.LogisticsAppointmentBean;
import com.hh.shipmap.bean.LogisticsOrderDetailBean;
import com.hh.shipmap.bean.NewOrderBean;
import com.hh.shipmap.bean.OrderInfoBean;
import com.hh.shipmap.bean.OrderListBean;
import com.hh.shipmap.bean.OrderPayStatusBean;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface IOrderListContract {

    interface IOrderView {
        void onSuccess(String payInfo, String payCode);

        void onFailed(String msg);

        default void onSuccessAvatar(String data){

        }

        default void getLogisticsOrderDetailSuccess(LogisticsOrderDetailBean data){

        }

        default void getAllOrderList(AllOrderBean data){

        }

        default void getOrderPayStatusSuccess(OrderPayStatusBean data){

        }

        default void uploadCargoSuccess(String msg){

        }

        default void receiveCargoSuccess(String msg){

        }

        default void confirmCargoToneSuccess(){

        }

        /**
         * Payment status errors have a callback of their own, separate from onFailed, and it also
         * defaults to doing nothing.
         */
        default void getPayStatusFailed(String msg){

        }

        default void getLogisticsAppointSuccess(LogisticsAppointmentBean data){

        }

        /**
         * These three onSuccess overloads differ only by parameter type. The argument's static
         * type at the call site (OrderListBean, NewOrderBean or OrderInfoBean) decides which one
         * runs.
         */
        default void onSuccess(OrderListBean data) {
        }

        default void onSuccess(NewOrderBean data) {
        }

        default void onSuccess(OrderInfoBean data) {
        }
    }

    interface IOrderPresenter {
        void getOrderDetail(String orderNo);

        void getAllOrderList(Map<String, Object> map);

        void createPay(Map<String, Object> map);

        void getLogisticsOrderDetail(String orderId);

        void getLogisticsAppoint(String orderId);

        void startDelivery(Map<String, Object> map);

        void receiveCargo(Map<String, Object> map);

        void subAvatar(List<File> fileList);

        void uploadCargo(Map<String, Object> map);

        void getOrderPayStatus(String orderId);

        void confirmCargoTone(String orderId);

        void getNewOrderList(Map<String, Object> map);

        void getOrderInfo(String orderID);
    }

}
