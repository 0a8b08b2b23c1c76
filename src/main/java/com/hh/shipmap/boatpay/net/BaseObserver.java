/*
 * Splits each lock-fee API response among subclass hooks; exceptions thrown inside those hooks are
 * logged, not rethrown.
 */
package com.hh.shipmap.boatpay.net;

import android.util.Log;

import com.hh.shipmap.bean.BaseEntity;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 船闸缴费接口的返回分流：code 为 200 进 onSuccess，其它 code 进 onCodeError，请求失败进 onFailure。
 */
public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * Any exception from onSuccess or onCodeError is caught and logged here, so it never reaches
     * RxJava's onError.
     */
    @Override
    public void onNext(BaseEntity<T> tBaseEntity) {
        try {
            if (tBaseEntity.isSuccess()) {
                onSuccess(tBaseEntity);
            } else {
                onCodeError(tBaseEntity);
            }
        } catch (Exception e) {
            Log.e("BaseObserver", "onNext", e);
        }
    }

    @Override
    public void onError(Throwable e) {
        // isNetWorkError is true for any IOException, such as a timeout or lost connection, and
        // false for other throwables, such as an HTTP error status.
        try {
            onFailure(e, e instanceof IOException);
        } catch (Exception e1) {
            Log.e("BaseObserver", "onError", e1);
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(BaseEntity<T> t) throws Exception;

    /**
     * Does nothing by default, so a non-success response has no effect unless a subclass overrides
     * this.
     */
    protected void onCodeError(BaseEntity<T> t) throws Exception {
    }

    protected abstract void onFailure(Throwable e, boolean isNetWorkError) throws Exception;
}
