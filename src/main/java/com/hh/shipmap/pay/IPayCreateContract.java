/*
 * Declares the presenter call that starts a payment and the two view callbacks that report its
 * result.
 */
package com.hh.shipmap.pay;

import java.util.Map;

//支付创建页面契约类
public interface IPayCreateContract {
    interface IPayCreatePresenter {
        void createPay(Map<String,Object> map);
    }

    interface IPayCreateView {
        void onFailed(String message);
        void onSuccess(String data,String payCode);
    }
}
