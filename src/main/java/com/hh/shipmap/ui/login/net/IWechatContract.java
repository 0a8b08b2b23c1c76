/*
 * Wechat login contract: the presenter requests a code or logs in, and the view hears back through
 * onSuccessCode, onSuccess or onFailed.
 */
package com.hh.shipmap.ui.login.net;

import java.util.Map;

public interface IWechatContract {

    interface IWechatPresenter {
        void getCode(String phone, int type);

        void WXlogin(Map<String, Object> map);
    }

    interface IWechatView {
        void onSuccessCode(String msg);

        void onSuccess(String msg);

        void onFailed(String msg);
    }
}
