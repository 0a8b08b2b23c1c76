/*
 * Presenter for the VIP ship list: it fetches the list, marks a ship as default and removes a
 * ship, calling back the view given at construction each time. Fetching and removal go through
 * BaseObserver, whose success, server-code error and failure hooks map onto the view's
 * onSuccessNew or onSuccess, and onFailed. Setting the default uses a plain Observer that reads
 * the envelope code itself and drops its Disposable.
 */
package com.hh.shipmap.ui.vip.net;

import android.util.Log;

import com.hh.shipmap.bean.NewVipShipBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class VipListPresenter implements IVipListContract.IVipListPresenter {
    private IVipListContract.IVipView mIVipView;

    public VipListPresenter(IVipListContract.IVipView mIVipView) {
        this.mIVipView = mIVipView;
    }

    @Override
    public void getVipList() {
        // A successful envelope with null data is reported through onFailed with a fixed text, so
        // onSuccessNew only ever receives a non-null list.
        RetrofitFactory.getInstance()
                .API()
                .getVipShips()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<NewVipShipBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<NewVipShipBean>> t) throws Exception {
                        if (t.getData() != null) {
                            mIVipView.onSuccessNew(t.getData());
                        } else {
                            mIVipView.onFailed("暂无数据");
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<NewVipShipBean>> t) throws Exception {
                        mIVipView.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A network error gets a fixed text; anything else gets a fixed prefix
                        // followed by the exception's toString.
                        if (isNetWorkError) {
                            mIVipView.onFailed("网络异常");
                        } else {
                            mIVipView.onFailed("系统异常" + e.toString());
                        }
                    }
                });

    }

    @Override
    public void setDefault(String id) {
        // There are three outcomes by code. A 200 passes the server message to onSuccess; a 502 is
        // only logged, so the view hears nothing; any other code passes the message to onFailed.
        RetrofitFactory.getInstance().API().setDefault(id)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            mIVipView.onSuccess(baseEntity.getMsg());
                        } else if (baseEntity.getCode() == 502) {
                            Log.d("VipListPresenter", baseEntity.getMsg());
                        } else {
                            mIVipView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is both logged and shown to the view, behind a fixed
                        // prefix.
                        Log.d("VipListPresenter", "e:" + e.toString());
                        mIVipView.onFailed("系统异常" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void removeShip(String id) {
        // A raw BaseObserver is used, so envelopes arrive untyped and each hook takes a plain
        // BaseEntity; the id is sent unchanged.
        RetrofitFactory.getInstance().API().removeShip(id)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(BaseEntity t) throws Exception {
                        mIVipView.onSuccess(t.getMsg());
                    }

                    @Override
                    protected void onCodeError(BaseEntity t) throws Exception {
                        mIVipView.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIVipView.onFailed("网络异常");
                        } else {
                            mIVipView.onFailed("系统异常" + e.toString());
                        }
                    }

                    // A success reaches the view with a fixed message; any other code goes through
                    // BaseObserver to onCodeError.
                    @Override
                    public void onNext(Object o) {
                        // Success is read from isSuccess rather than by comparing the code with
                        // 200 as setDefault does, and the view gets a fixed text instead of the
                        // server message.
                        if (((BaseEntity) o).isSuccess()) {
                            mIVipView.onSuccess("设置成功");
                        } else {
                            super.onNext((BaseEntity) o);
                        }
                    }
                });
    }

}
