/*
 * Pairs the payment account view callbacks with the presenter requests that trigger them;
 * BindPayAccountPresenter calls these view methods when each request finishes.
 */
package com.hh.shipmap.ui.personal.net;

import com.hh.shipmap.bean.PayAccountInfoBean;

import java.util.List;
import java.util.Map;

public interface IBindPayAccountContract {

    interface IBindPayAccountView {

        void bindPayAccountSuccess(String msg);

        void getPayAccountSuccess(List<PayAccountInfoBean> payAccountInfoBeans);

        void removePayAccountSuccess(String msg);

        /**
         * These two callbacks have empty defaults, so a view only needs to override them if it
         * issues getAliLoginData or getAliBindInfo.
         */
        default void getAliLoginDataSuccess(String data){

        }

        default void getAliLoginBindInfoSuccess(String data){

        }

        void onFailed(String msg);
    }

    interface IBindPayAccountPresenter {

        void bindPayAccount(Map<String, Object> map);

        void getPayAccount();

        void removePayAccount(Map<String, Object> map);

        void getAliLoginData();

        void getAliBindInfo(String authCode);
    }
}
