/*
 * Observer for Retrofit calls that return BaseEntity. onNext sorts each response by its code, and
 * onError sorts thrown errors into network and other failures. Subclasses supply onSuccess and
 * onFailure, and may override onCodeError. Exceptions thrown by those handlers never escape the
 * observer.
 */
package com.hh.shipmap.net;

import android.util.Log;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 把返回分成三种结果：code 为 200 进 onSuccess，其它 code 进 onCodeError，请求失败进 onFailure
 * （连接、超时等 IO 异常算网络异常）。
 */
public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {
    private static final String TAG = "BaseObserver";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseEntity<T> tBaseEntity) {
        try {
            if (tBaseEntity.isSuccess()) {
                onSuccess(tBaseEntity);
            } else {
                onCodeError(tBaseEntity);
            }
        } catch (Exception e) {
            Log.e(TAG, "onNext", e);
            // An exception thrown by onSuccess or onCodeError is routed into onFailure. Unless it
            // is an IOException, it arrives with isNetWorkError false.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            // For example, a SocketTimeoutException is an IOException and counts as a network
            // error, while an HTTP error status or a JSON parse error does not.
            onFailure(e, e instanceof IOException);
        } catch (Exception e1) {
            // An exception from onFailure itself is only logged, since there is no further
            // handler.
            Log.e(TAG, "onError", e1);
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(BaseEntity<T> t) throws Exception;

    /**
     * Empty by default, so a subclass that doesn't override it ignores non-200 responses.
     */
    protected void onCodeError(BaseEntity<T> t) throws Exception {
    }

    protected abstract void onFailure(Throwable e, boolean isNetWorkError) throws Exception;
}
