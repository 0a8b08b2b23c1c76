/*
 * Sends each ship request through the shared Retrofit API and turns the reply into a call on the
 * view. Calls that return typed data use BaseObserver, whose onSuccess, onCodeError and onFailure
 * hooks feed the view's result callbacks or onFailed. The fleet add and remove calls use a plain
 * Observer and check the reply code themselves. The view passed to the constructor is the only
 * state, and every callback goes to it, so it must be ready for results while requests are in
 * flight.
 */
package com.hh.shipmap.ui.fragment.net;

import android.util.Log;

import com.hh.shipmap.bean.ShipDetailBean;
import com.hh.shipmap.bean.ShipHistoryBean;
import com.hh.shipmap.bean.ShipInfoBean;
import com.hh.shipmap.bean.SkinInfoBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ShipInfoPresenter implements IShipInfoContract.IShipPresenter {
    /**
     * Target of all results; it is set once in the constructor and never replaced.
     */
    private IShipInfoContract.IShipInfoView mIShipInfoView;

    public ShipInfoPresenter(IShipInfoContract.IShipInfoView shipInfoView) {
        mIShipInfoView = shipInfoView;
    }

    @Override
    public void getShipHistory(Map<String, Object> map) {

        // The caller's map is sent as given; the presenter adds no parameters of its own.
        RetrofitFactory.getInstance().API().getShipHistory(map)
                .compose(RxSchedulers.<BaseEntity<ShipHistoryBean>>io_main())
                .subscribe(new BaseObserver<ShipHistoryBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<ShipHistoryBean> baseEntity) throws Exception {
                        // getData() is typed ShipHistoryBean here, so Java picks the
                        // ShipHistoryBean overload of onSuccess; the overloads differ only by
                        // parameter type.
                        mIShipInfoView.onSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipHistoryBean> baseEntity) throws Exception {
                        // The server message is passed through without a prefix, unlike in the
                        // archive and share-state calls.
                        mIShipInfoView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Network failures reach the view with a fixed message. Any other
                        // throwable is logged and reported to the view with its text.
                        if (isNetWorkError) {
                            mIShipInfoView.onFailed("网络异常");
                        } else {
                            Log.d("ShipInfoPresenter", "e:" + e);
                            mIShipInfoView.onFailed("系统异常:"+e.toString());
                        }

                    }
                });
    }

    @Override
    public void getShipDetail(String shipId) {

        // shipId is handed to the API call unchanged, with no check for null or empty.
        RetrofitFactory.getInstance().API().getShipDetail(shipId)
                .compose(RxSchedulers.<BaseEntity<ShipDetailBean>>io_main())
                .subscribe(new BaseObserver<ShipDetailBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<ShipDetailBean> baseEntity) throws Exception {
                        // Resolves to the ShipDetailBean overload of onSuccess by the static type
                        // of getData().
                        mIShipInfoView.onSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipDetailBean> baseEntity) throws Exception {
                        mIShipInfoView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Same split as the history call: network failures reach onFailed, and all
                        // other errors are logged and reach onFailed with their text.
                        if (isNetWorkError) {
                            mIShipInfoView.onFailed("网络异常");
                        } else {
                            Log.d("ShipInfoPresenter", "e:" + e);
                            mIShipInfoView.onFailed("系统异常:"+e.toString());
                        }
                    }
                });
    }

    @Override
    public void addFleet(Map<String, Object> map) {

        // Uses a raw BaseEntity and a plain Observer instead of BaseObserver, so the reply code is
        // checked here.
        RetrofitFactory.getInstance().API().addFleet(map)
                .compose(RxSchedulers.<BaseEntity>io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Only a code of exactly 200 counts as success: code 200 with message
                        // "added" reaches onSuccess("added"), while code 500 with the same message
                        // reaches onFailed("added"). The message goes to the String overload of
                        // onSuccess.
                        if (baseEntity.getCode()==200){
                            mIShipInfoView.onSuccess(baseEntity.getMsg());
                        }else{
                            mIShipInfoView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors are logged and reported to the view through onFailed.
                        Log.d("ShipInfoPresenter", "e:" + e);
                        // Every error, network or not, reaches the view with the same fixed
                        // network message; the throwable appears only in the log.
                        mIShipInfoView.onFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void removeFleet(Map<String, Object> map) {
        // Handled like addFleet: code 200 sends the message to onSuccess(String), anything else to
        // onFailed, and transport errors are logged and reported through onFailed.
        RetrofitFactory.getInstance().API().removeFleet(map)
                .compose(RxSchedulers.<BaseEntity>io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode()==200){
                            mIShipInfoView.onSuccess(baseEntity.getMsg());
                        }else{
                            mIShipInfoView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("ShipInfoPresenter", "e:" + e);
                        mIShipInfoView.onFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getShipArchives(String zwcm, String url) {

        // The order is reversed here: the query takes url first, then zwcm.
        RetrofitFactory.getInstance().API().queryShipInfo(url,zwcm)
                .compose(RxSchedulers.<BaseEntity<ShipInfoBean>>io_main())
                .subscribe(new BaseObserver<ShipInfoBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<ShipInfoBean> baseEntity) throws Exception {
                        // Archive data goes to its own callback, getShipArchivesSuccess, not to an
                        // onSuccess overload.
                        mIShipInfoView.getShipArchivesSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipInfoBean> baseEntity) throws Exception {
                        // As in the history and detail calls, every failure path here reaches
                        // onFailed, with a fixed prefix before the server message or exception
                        // text.
                        mIShipInfoView.onFailed("系统异常："+baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIShipInfoView.onFailed("网络异常");
                        } else {
                            // Unlike the history and detail calls, this path does not log the
                            // throwable.
                            mIShipInfoView.onFailed("系统异常:"+e.toString());
                        }
                    }
                });

    }

    @Override
    public void getShipShareState(int type) {


        // The result goes to getShipShareState, which does nothing unless the view overrides it;
        // failures still reach onFailed either way.
        RetrofitFactory.getInstance().API().getActiveSkin(type)
                .compose(RxSchedulers.<BaseEntity<SkinInfoBean>>io_main())
                .subscribe(new BaseObserver<SkinInfoBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<SkinInfoBean> baseEntity) throws Exception {
                        mIShipInfoView.getShipShareState(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<SkinInfoBean> baseEntity) throws Exception {
                        // The server message gets a fixed prefix before it reaches onFailed, as in
                        // the archive call.
                        mIShipInfoView.onFailed("系统异常："+baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIShipInfoView.onFailed("网络异常");
                        } else {
                            mIShipInfoView.onFailed("系统异常:"+e.toString());
                        }
                    }
                });
    }
}
