/*
 * Pairs the callbacks a screen implements with the requests its presenter makes. Each presenter
 * request ends in one of the view's success methods or in onFailed.
 */
package com.hh.shipmap.other.net;

import com.hh.shipmap.boatpay.homepage.bean.LoginBean;

import java.util.Map;

public interface IAuthoContract {
    interface IAuthoView {
        void onSuccess();
        void onSuccess(String code);
        void onSuccessYj(LoginBean loginBean);
        void onFailed(String msg);
        void onSuccessOrder(String orderId, String payCode);
    }

    interface IAuthoPresenter {
        void getAutho(String appId);
        void getCode(String appId);
        void createPay(Map<String, Object> map);
        void loginByCode(String yongjiCode);
    }
}
