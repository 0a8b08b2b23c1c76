/*
 * Pairs the WeChat presenter's requests with the view callbacks that report their results.
 * unbindAli has an empty default on both sides, so implementers may skip it; WXPresenter overrides
 * the presenter one.
 */
package com.hh.shipmap.wxapi;

import java.util.Map;

public interface IWXContract {

    interface IWXPresenter {
        void getOpenId(String code);

        void login(Map<String, Object> map);

        void bindwx(String code);

        void unBindwx();

        void bindPayAccount(Map<String, Object> commandObject);

        default void unbindAli() {

        }

    }

    interface IWXView {

        void onSuccess(String login_name);

        void onSuccess();

        void onFailed(String msg);

        void onSuccessLogin(String msg);

        void onSuccessBind(String msg);

        void onSuccessUnbind(String msg);

        void bindPayAccountSuccess(String data);

        default void unbindAli(String msg) {

        }
    }
}
