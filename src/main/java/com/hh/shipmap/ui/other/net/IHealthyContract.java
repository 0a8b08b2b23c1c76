/*
 * Declares a view's failure and healthy-ID success callbacks, paired with an empty presenter
 * contract.
 */
package com.hh.shipmap.ui.other.net;

import com.hh.shipmap.bean.HealthyIdBean;

public interface IHealthyContract {

    interface IHealthyView {
        void onFailed(String msg);

        void getHealthyIdSuccess(HealthyIdBean healthyIdBean);
    }

    interface IHealthyPresenter {

    }
}
