/*
 * Pairs a create-payment request with its view callbacks: success delivers a string payload, and
 * failure delivers a message.
 */
package com.hh.shipmap.boatpay.pay.presenter;

public interface IPayCreateContract {

    interface IPayCreateView{
        /**
         * 请求数据成功
         * @param payInfo
         */
        void onSuccess(String  payInfo);

        /**
         * 请求数据失败
         * @param msg
         */
        void onFailed(String msg);
    }

    interface IPayCreatePresenter{
        void createPay(String id);
    }
}
