/*
 * Sends the WeChat login and binding requests through RetrofitFactory's API and turns each reply
 * into at most one callback on the IWXView given to the constructor. Most methods read the reply
 * code themselves. A code of 200 calls the matching success callback, and any other code calls
 * onFailed with the server message. In getOpenId, unBindwx and unbindAli a 502 is only logged,
 * with no callback. bindwx leaves that split to BaseObserver. Every transport error ends in
 * onFailed with a fixed message.
 */
package com.hh.shipmap.wxapi;

import android.util.Log;

import com.google.gson.Gson;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WXPresenter implements IWXContract.IWXPresenter {
    /**
     * The view that every reply is delivered to; set once in the constructor.
     */
    private IWXContract.IWXView mIWXView;

    public WXPresenter(IWXContract.IWXView wxView) {
        mIWXView = wxView;
    }

    /**
     * Looks up the login name for a WeChat authorization code. On 200, null data calls
     * onSuccess(), and other data is cast to String for onSuccess(String), so the server must send
     * a string there. For example, 200 with a name continues to login or pay binding in
     * WXEntryActivity.
     */
    @Override
    public void getOpenId(String code) {
        RetrofitFactory.getInstance().API()
                .findLoginName(code)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            if (baseEntity.getData() == null) {
                                mIWXView.onSuccess();

                            } else {
                                mIWXView.onSuccess((String) baseEntity.getData());

                            }

                        } else if (baseEntity.getCode() == 502) {
                            // A 502 stops here: it is logged and the view gets no callback.
                            Log.d("WXPresenter", baseEntity.getMsg());
                        } else {
                            mIWXView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors are logged and reported to the view.
                        Log.w("WXPresenter", "e:" + e);
                        mIWXView.onFailed("网络异常");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Submits the map built by WXEntryActivity.onSuccess(String). On 200 the data, cast to String,
     * goes to onSuccessLogin, which stores it as the token. There is no 502 case here, so every
     * code other than 200 reaches onFailed.
     */
    @Override
    public void login(Map<String, Object> map) {
        RetrofitFactory.getInstance().API()
                .login(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {

                        if (baseEntity.getCode() == 200) {
                            mIWXView.onSuccessLogin((String) baseEntity.getData());
                        } else {
                            mIWXView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("WXPresenter", "e:" + e.toString());
                        mIWXView.onFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Links the WeChat code to the signed-in account; onResp calls this when a token exists and
     * isBindPay is not true. BaseObserver decides which of the three hooks runs.
     */
    @Override
    public void bindwx(String code) {
        RetrofitFactory.getInstance().API()
                .bindWX(code).
                compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                        mIWXView.onSuccessBind(baseEntity.getMsg());
                    }

                    @Override
                    protected void onCodeError(BaseEntity baseEntity) throws Exception {
                        mIWXView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A network error gives a fixed message; any other failure appends the
                        // exception text to a fixed prefix.
                        if (isNetWorkError)
                            mIWXView.onFailed("网络异常");
                        else
                            mIWXView.onFailed("系统异常" + e.toString());
                    }
                });
    }

    /**
     * Removes the WeChat link. On 200 the message goes to onSuccessUnbind, which WXEntryActivity
     * leaves empty, and a 502 is only logged.
     */
    @Override
    public void unBindwx() {
        RetrofitFactory.getInstance().API()
                .unBindWX()
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {

                        if (baseEntity.getCode() == 200) {
                            mIWXView.onSuccessUnbind(baseEntity.getMsg());
                        } else if (baseEntity.getCode() == 502) {
                            Log.d("WXPresenter", baseEntity.getMsg());
                        } else {
                            mIWXView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("WXPresenter", e.toString());
                        mIWXView.onFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void bindPayAccount(Map<String, Object> commandObject) {

        // The map is sent as a JSON body instead of form fields. For example, WXEntryActivity's
        // map becomes {"type":3,"openid":"..."}.
        String jsonObject = new Gson().toJson(commandObject);
        // OkHttp uses the charset in this media type to encode the JSON string into the body
        // bytes.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject);
        RetrofitFactory.getInstance().API()
                .bindPayAccount(body)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // On 200 the server message, not the data, goes to bindPayAccountSuccess.
                        if (baseEntity.getCode() == 200) {
                            mIWXView.bindPayAccountSuccess(baseEntity.getMsg());
                        } else {
                            mIWXView.onFailed(baseEntity.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("ShipInfoPresenter", "e:" + e);
                        mIWXView.onFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Overrides the contract's empty default. On 200 the message goes to the view's unbindAli,
     * which does nothing unless the view overrides it, and WXEntryActivity does not.
     */
    @Override
    public void unbindAli() {
        RetrofitFactory.getInstance().API()
                .unbindAli()
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            mIWXView.unbindAli(baseEntity.getMsg());
                        } else if (baseEntity.getCode() == 502) {
                            Log.d("WXPresenter", baseEntity.getMsg());
                        } else {
                            mIWXView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("WXPresenter", e.toString());
                        mIWXView.onFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
