/*
 * Declares a view that receives a PassListBean or a failure message, and a presenter that requests
 * the list by lock name.
 */
package com.hh.shipmap.boatpay.homepage.presenter;

import com.hh.shipmap.boatpay.homepage.bean.PassListBean;

public interface IPassListContract {

    interface IPassListView {
        void onSuccess(PassListBean passListBean);
        void onFailed(String msg);
    }

    interface IPassListPresenter {
        void getPassList(String lockName);
    }
}
