/*
 * Declares a single lookup of one member ship's details by id, answered through onSuccess or
 * onFailed.
 */
package com.hh.shipmap.ui.vip.net;

import com.hh.shipmap.bean.VipShipInfoBean;

public interface IVipShipInfoContract {

    interface IVipShipInfoView {
        void onFailed(String msg);

        void onSuccess(VipShipInfoBean vipShipInfoBean);
    }

    interface IVipShipInfoPresenter {
        void getVipShipInfo(String shipId);
    }
}
