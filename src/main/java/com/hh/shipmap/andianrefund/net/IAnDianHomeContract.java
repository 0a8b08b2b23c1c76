/*
 * Pairs the refund home presenter with its view: the presenter starts two requests, and the view
 * gets a success or failure callback for each.
 */
package com.hh.shipmap.andianrefund.net;

import com.hh.shipmap.bean.AuthInfoBean;

public interface IAnDianHomeContract {

    interface IAnDianRefundPresenter {

        void queryRefundState();

        void getAuthInfo();

    }

    interface IAnDianRefundView {

        void queryRefundStateSuccess(String state);

        void queryRefundStateFail(String msg);

        void getAuthInfoSuccess(AuthInfoBean authInfoBean);

        void getAuthInfoFailed(String msg);

    }

}
