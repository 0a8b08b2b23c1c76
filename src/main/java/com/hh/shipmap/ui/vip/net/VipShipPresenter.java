/*
 * Fetches one VIP ship's details by id and hands them to the view given at construction, using
 * BaseObserver's split into success, server-code error and failure.
 */
package com.hh.shipmap.ui.vip.net;

import android.util.Log;

import com.hh.shipmap.bean.VipShipInfoBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

public class VipShipPresenter implements IVipShipInfoContract.IVipShipInfoPresenter {
    private IVipShipInfoContract.IVipShipInfoView mIVipShipInfoView;

    public VipShipPresenter(IVipShipInfoContract.IVipShipInfoView mIVipShipInfoView) {
        this.mIVipShipInfoView = mIVipShipInfoView;
    }

    @Override
    public void getVipShipInfo(String id) {
        // The id is sent unchanged, and on success the VipShipInfoBean goes to onSuccess as
        // received, without a null check.
        RetrofitFactory.getInstance().API()
                .getShipVipInfo(id)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<VipShipInfoBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<VipShipInfoBean> t) throws Exception {
                        mIVipShipInfoView.onSuccess(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<VipShipInfoBean> t) throws Exception {
                        mIVipShipInfoView.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A network failure gets a fixed text. Any other failure is logged and its
                        // exception text is passed to the view with no prefix.
                        if (isNetWorkError) {
                            mIVipShipInfoView.onFailed("网络异常");
                        } else {
                            Log.d("VipShipPresenter", e.toString());
                            mIVipShipInfoView.onFailed(e.toString());
                        }
                    }
                });
    }
}
