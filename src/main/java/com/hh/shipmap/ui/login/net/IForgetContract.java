/*
 * Pairs the password-reset view callbacks with the presenter calls that trigger them;
 * ForgetPresenter implements the presenter side.
 */
package com.hh.shipmap.ui.login.net;

import java.util.Map;

public interface IForgetContract {

    interface IForgetView {
        void onSuccessCode(String msg);

        void onSuccess(String msg);

        void onFailed(String msg);
    }

    interface IForgetPresenter {

        void getCode(String phone, int type);

        void sub(Map<String, Object> map);
    }
}
