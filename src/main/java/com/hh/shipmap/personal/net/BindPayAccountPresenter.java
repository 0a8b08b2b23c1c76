/*
 * Sends pay-account requests to the server through RetrofitFactory's API and reports each outcome
 * to one IBindPayAccountView. Binding posts the map serialised as a JSON body, removal passes the
 * map to the API call as it is, and listing fetches a list of PayAccountInfoBean. Every request is
 * scheduled through RxSchedulers.io_main. Every failure path ends in the view's onFailed.
 */
package com.hh.shipmap.personal.net;

import android.util.Log;

import com.google.gson.Gson;
import com.hh.shipmap.bean.PayAccountInfoBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BindPayAccountPresenter implements IBindPayAccountContract.IBindPayAccountPresenter {
    /**
     * Set once in the constructor and never reassigned. All three requests report to this same
     * view.
     */
    private IBindPayAccountContract.IBindPayAccountView mIBindPayAccountView;

    public BindPayAccountPresenter(IBindPayAccountContract.IBindPayAccountView mIBindPayAccountView) {
        this.mIBindPayAccountView = mIBindPayAccountView;
    }


    @Override
    public void bindPayAccount(Map<String, Object> map) {
        // Gson turns the map's keys into JSON field names, so a map holding key a with value 1
        // becomes the body {"a":1}.
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        // The body is sent with a JSON content type that declares UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);

        RetrofitFactory.getInstance().API()
                .bindPayAccount(body)
                .compose(RxSchedulers.<BaseEntity>io_main())
                .subscribe(new Observer<BaseEntity  >() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Only a response code of 200 counts as bound. Any other code hands the
                        // server's message to onFailed.
                        if (baseEntity.getCode()== 200) {
                            mIBindPayAccountView.bindPayAccountSuccess(baseEntity.getMsg());
                        } else {
                            mIBindPayAccountView.onFailed(baseEntity.getMsg());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors are logged and passed to the view through onFailed.
                        Log.d("ShipInfoPresenter", "e:" + e);
                        mIBindPayAccountView.onFailed("网络异常："+e.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getPayAccount() {
        // Unlike the other two requests, this one uses BaseObserver, whose overrides here handle
        // success, code error and failure separately.
        RetrofitFactory.getInstance().API()
                .getPayAccountInfo()
                .compose(RxSchedulers.<BaseEntity<List<PayAccountInfoBean>>>io_main())
                .subscribe(new BaseObserver<List<PayAccountInfoBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<PayAccountInfoBean>> baseEntity) throws Exception {
                        // The data list is passed on exactly as returned. No null or empty check
                        // is made here, so the view receives whatever the server sent.
                        mIBindPayAccountView.getPayAccountSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<PayAccountInfoBean>> baseEntity) throws Exception{
                        // A code error reports a fixed message and drops the server's own message.
                        mIBindPayAccountView.onFailed("系统异常");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetworkError) throws Exception{
                        // The isNetworkError flag only selects the prefix; both branches append
                        // the exception's toString.
                        if(isNetworkError) {
                            mIBindPayAccountView.onFailed("网络异常："+e.toString());
                        } else {
                            mIBindPayAccountView.onFailed("系统异常："+e.toString());
                        }
                    }
                });

    }

    @Override
    public void removePayAccount(Map<String, Object> map) {
        // The map is handed to the API method without the Gson step used in bindPayAccount, so its
        // encoding depends on how that API method is declared.
        RetrofitFactory.getInstance().API()
                .removePayAccount(map)
                .compose(RxSchedulers.<BaseEntity>io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode()== 200) {
                            mIBindPayAccountView.removePayAccountSuccess(baseEntity.getMsg());
                        } else {
                            mIBindPayAccountView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in bindPayAccount, errors are logged and passed to the view.
                        Log.d("ShipInfoPresenter", "e:" + e);
                        mIBindPayAccountView.onFailed("网络异常："+e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
