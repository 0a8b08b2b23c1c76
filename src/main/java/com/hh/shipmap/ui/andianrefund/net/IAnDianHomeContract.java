/*
 * Contract between the refund home screen and its presenter: the presenter exposes three requests,
 * and the view receives their results through success and failure callbacks.
 */
package com.hh.shipmap.ui.andianrefund.net;

import com.hh.shipmap.bean.AuthInfoBean;
import com.hh.shipmap.bean.SkinInfoBean;

/**
 * 退款首页接口
 */
public interface IAnDianHomeContract {
    interface IAnDianRefundView {
        void queryRefundStateSuccess(String str);

        void queryRefundStateFail(String str);

        void getAuthInfoSuccess(AuthInfoBean data);

        void getAuthInfoFailed(String msg);

        /**
         * Empty default body, so views that show no sign image need not implement it.
         */
        default void getSignImgSuccess(SkinInfoBean data) {

        }
    }

    interface IAnDianRefundPresenter {
        void queryRefundState();

        void getAuthInfo();

        void getSignImg(int type);
    }
}
