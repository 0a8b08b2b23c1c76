/*
 * Sends each ship request through RetrofitFactory's API and reports the outcome to the view passed
 * to the constructor, which every callback shares. History, detail and archive requests subscribe
 * a BaseObserver whose onSuccess, onCodeError and onFailure overrides forward either data or a
 * message. The two fleet requests subscribe a plain Observer and judge success themselves from the
 * response code. Every failure path shown here ends in the view's onFailed.
 */
package com.hh.shipmap.fragment.net;

import android.util.Log;

import com.hh.shipmap.bean.ShipDetailBean;
import com.hh.shipmap.bean.ShipHistoryBean;
import com.hh.shipmap.bean.ShipInfoBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ShipInfoPresenter implements IShipInfoContract.IShipPresenter {
    /**
     * Set once in the constructor and read by every callback below.
     */
    private IShipInfoContract.IShipInfoView mIShipInfoView;

    public ShipInfoPresenter(IShipInfoContract.IShipInfoView mIShipInfoView) {
        this.mIShipInfoView = mIShipInfoView;
    }

    @Override
    public void getShipHistory(Map<String, Object> map) {
        RetrofitFactory.getInstance().API().getShipHistory(map).compose(RxSchedulers.io_main()).subscribe(new BaseObserver<ShipHistoryBean>() {
            @Override
            protected void onSuccess(BaseEntity<ShipHistoryBean> baseEntity) throws Exception {
                // Java picks the overload from the static type of getData(), so this call reaches
                // onSuccess(ShipHistoryBean) rather than the String or detail overloads.
                mIShipInfoView.onSuccess(baseEntity.getData());
            }

            @Override
            protected void onCodeError(BaseEntity<ShipHistoryBean> baseEntity) throws Exception {
                mIShipInfoView.onFailed(baseEntity.getMsg());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // Network errors and any other failure both reach the view through onFailed.
                if (isNetWorkError) {
                    mIShipInfoView.onFailed("网络异常");
                } else {
                    // The non-network branch logs the throwable and appends its toString() to the
                    // fixed prefix, so the view sees the exception class and its message.
                    Log.d("ShipInfoPresenter", "e:" + e);
                    mIShipInfoView.onFailed("系统异常:" + e.toString());
                }
            }
        });
    }

    @Override
    public void getShipDetail(String mmsi) {
        // Handled the same way as getShipHistory: only the MMSI string is sent, and the detail
        // object reaches onSuccess(ShipDetailBean) by the same overload rule.
        RetrofitFactory.getInstance().API().getShipDetail(mmsi).compose(RxSchedulers.io_main()).subscribe(new BaseObserver<ShipDetailBean>() {
            @Override
            protected void onSuccess(BaseEntity<ShipDetailBean> baseEntity) throws Exception {
                mIShipInfoView.onSuccess(baseEntity.getData());
            }

            @Override
            protected void onCodeError(BaseEntity<ShipDetailBean> baseEntity) throws Exception {
                mIShipInfoView.onFailed(baseEntity.getMsg());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError) {
                    mIShipInfoView.onFailed("网络异常");
                } else {
                    Log.d("ShipInfoPresenter", "e:" + e);
                    mIShipInfoView.onFailed("系统异常:" + e.toString());
                }
            }
        });
    }

    @Override
    public void addFleet(Map<String, Object> map) {
        // The raw BaseEntity is inspected here, unlike in the BaseObserver requests. Only the
        // server's message, never any data, is passed on to the view.
        RetrofitFactory.getInstance().API().addFleet(map).compose(RxSchedulers.io_main()).subscribe(new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                // Code 200 is the only success value: a reply of code 200 with msg "ok" calls
                // onSuccess("ok"), while code 500 with msg "fail" calls onFailed("fail").
                if (baseEntity.getCode() == 200) {
                    mIShipInfoView.onSuccess(baseEntity.getMsg());
                } else {
                    mIShipInfoView.onFailed(baseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors are logged and passed to the view through onFailed.
                Log.d("ShipInfoPresenter", "e:" + e);
                mIShipInfoView.onFailed("系统异常:" + e.toString());
            }

            // Nothing to do on completion, because onNext has already told the view the result.
            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void removeFleet(Map<String, Object> map) {
        // Uses the same 200 check and the same onSuccess(String)/onFailed routing as addFleet, so
        // the callback alone does not tell the view whether an add or a remove finished.
        RetrofitFactory.getInstance().API().removeFleet(map).compose(RxSchedulers.io_main()).subscribe(new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                if (baseEntity.getCode() == 200) {
                    mIShipInfoView.onSuccess(baseEntity.getMsg());
                } else {
                    mIShipInfoView.onFailed(baseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("ShipInfoPresenter", "e:" + e);
                mIShipInfoView.onFailed("系统异常:" + e.toString());
            }

            @Override
            public void onComplete() {
            }
        });
    }
    @Override
    public void getShipArchives(String imo, String mmsi) {
        // queryShipInfo receives mmsi first and imo second, the reverse of this method's parameter
        // order. Success goes to getShipArchivesSuccess instead of an onSuccess overload.
        RetrofitFactory.getInstance().API().queryShipInfo(mmsi,imo).compose(RxSchedulers.io_main()).subscribe(new BaseObserver<ShipInfoBean>() {
            @Override
            protected void onSuccess(BaseEntity<ShipInfoBean> baseEntity) throws Exception {
                mIShipInfoView.getShipArchivesSuccess(baseEntity.getData());
            }

            @Override
            protected void onCodeError(BaseEntity<ShipInfoBean> baseEntity) throws Exception {
            // Unlike the other requests, a code error here puts the same literal prefix used for
            // system errors in front of the server message.
            mIShipInfoView.onFailed("系统异常："+baseEntity.getMsg());

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError) {
                    mIShipInfoView.onFailed("网络异常");
                } else {
                    // This branch does not log the throwable, unlike the other BaseObserver
                    // requests.
                    mIShipInfoView.onFailed("系统异常:"+e.toString());
                }
            }
        });
    }

}
