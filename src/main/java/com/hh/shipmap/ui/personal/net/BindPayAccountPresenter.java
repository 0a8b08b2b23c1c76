/*
 * Sends payment account requests for a view and reports each outcome back through that view's
 * callbacks. Each public method builds one call on RetrofitFactory's API, applies
 * RxSchedulers.io_main() and subscribes, and the only state shared across calls is the view given
 * to the constructor. Most methods use a plain Observer that treats response code 200 as success
 * and passes any other code's message to onFailed. getPayAccount instead relies on BaseObserver to
 * route results into onSuccess, onCodeError and onFailure. Results arrive asynchronously, so the
 * methods themselves return nothing to the caller.
 */
package com.hh.shipmap.ui.personal.net;

import android.text.TextUtils;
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
     * Set once in the constructor and used by every callback below.
     */
    private IBindPayAccountContract.IBindPayAccountView mIBindPayAccountView;

    public BindPayAccountPresenter(IBindPayAccountContract.IBindPayAccountView mIBindPayAccountView) {
        this.mIBindPayAccountView = mIBindPayAccountView;
    }

    @Override
    public void bindPayAccount(Map<String, Object> map) {
        // The map is serialized with Gson and sent as a JSON body with a UTF-8 content type; for
        // example, a map holding type=1 becomes {"type":1}.
        Gson gson = new Gson();
        String data = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        RetrofitFactory.getInstance().API()
                .bindPayAccount(requestBody)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity response) {
                        // Code 200 counts as success and the server's msg is forwarded to
                        // bindPayAccountSuccess. Any other code sends that same msg field to
                        // onFailed instead.
                        if (response.getCode() == 200) {
                            mIBindPayAccountView.bindPayAccountSuccess(response.getMsg());
                        } else {
                            mIBindPayAccountView.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parse error is logged here and reported to the view with a
                        // fixed message.
                        Log.d("ShipInfoPresenter", "e:" + e);
                        mIBindPayAccountView.onFailed("系统异常:");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getPayAccount() {
        RetrofitFactory.getInstance().API().getPayAccountInfo()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<PayAccountInfoBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<PayAccountInfoBean>> baseEntity) throws Exception {
                        // The data list is passed on as received; BaseObserver decides what counts
                        // as a code error or a failure.
                        mIBindPayAccountView.getPayAccountSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<PayAccountInfoBean>> baseEntity) throws Exception {
                        mIBindPayAccountView.onFailed("系统异常");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWork) throws Exception {
                        // The network flag picks between two fixed prefixes, and each is followed
                        // by the exception's text.
                        if (isNetWork) {
                            mIBindPayAccountView.onFailed("网络异常：" + e.toString());
                        } else {
                            mIBindPayAccountView.onFailed("系统异常：" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void removePayAccount(Map<String, Object> map) {
        // Unlike bindPayAccount, this method hands the map straight to the API method without Gson
        // encoding.
        RetrofitFactory.getInstance().API()
                .removePayAccount(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity response) {
                        if (response.getCode() == 200) {
                            mIBindPayAccountView.removePayAccountSuccess(response.getMsg());
                        } else {
                            mIBindPayAccountView.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parse error is logged here and reported to the view with a
                        // fixed message.
                        Log.d("ShipInfoPresenter", "e:" + e);
                        mIBindPayAccountView.onFailed("系统异常:");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getAliLoginData() {
        RetrofitFactory.getInstance().API()
                .getAliLoginData()
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            // String.valueOf turns the untyped data field into the text handed to
                            // the view.
                            mIBindPayAccountView.getAliLoginDataSuccess(String.valueOf(baseEntity.getData()));
                        } else {
                            mIBindPayAccountView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike bindPayAccount and removePayAccount, this error is not logged
                        // before the fixed message is sent.
                        mIBindPayAccountView.onFailed("系统异常:");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getAliBindInfo(String authCode) {
        RetrofitFactory.getInstance().API()
                .getAliBindInfo(authCode)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            // The null check must come first because String.valueOf(null) gives
                            // the text "null", which is not empty. Null data and an empty string
                            // both reach the view as "".
                            if (baseEntity.getData() == null || TextUtils.isEmpty(String.valueOf(baseEntity.getData()))){
                                mIBindPayAccountView.getAliLoginBindInfoSuccess("");
                            }else {
                                mIBindPayAccountView.getAliLoginBindInfoSuccess(String.valueOf(baseEntity.getData()));
                            }

                        } else {
                            mIBindPayAccountView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIBindPayAccountView.onFailed("系统异常:");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
