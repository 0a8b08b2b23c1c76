/*
 * Pairs the presenter's two requests with the view callbacks they report to; QrPresenter
 * implements the presenter half and calls back into an IQrView.
 */
package com.hh.shipmap.sewage.net;

import com.hh.shipmap.bean.HealthyIdBean;

public interface IQrContract {
    interface IQrPresenter{
        void creatQr(String id);

        void getHealthyId(String liquidWasteId);
    }
    interface IQrView{
        void onSuccess();
        void onFailed(String msg);

        void getHealthyIdSuccess(HealthyIdBean data);
        void getHealthyIdFailed();
    }

}
