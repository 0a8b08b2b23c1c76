/*
 * Declares a view that receives a PickNumberBean or a failure message, and a presenter whose
 * pickNumber takes its request fields as a string-keyed map.
 */
package com.hh.shipmap.boatpay.homepage.presenter;

import com.hh.shipmap.boatpay.homepage.bean.PickNumberBean;

import java.util.Map;

public interface IPickContract {
    interface IPickView {
        void onSuccess(PickNumberBean pickNumberBean);

        void onFailed(String msg);
    }

    interface IPickPresenter {
        void pickNumber(Map<String, Object> map);
    }
}
