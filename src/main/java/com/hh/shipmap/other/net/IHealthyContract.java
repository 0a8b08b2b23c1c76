/*
 * Pairs a view receiving a HealthyIdBean or a failure message with a presenter that declares no
 * requests.
 */
package com.hh.shipmap.other.net;

import com.hh.shipmap.bean.HealthyIdBean;

public interface IHealthyContract {
    interface IHealthyView {
        void getHealthyIdSuccess(HealthyIdBean healthyIdBean);
        void onFailed(String msg);
    }

    interface IHealthyPresenter {
    }
}
