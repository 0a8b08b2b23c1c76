/*
 * Sends a confirm-pass request for one record id and status, then reports the result to the view.
 * Unlike the other presenters it subscribes a plain Observer rather than BaseObserver, so it
 * checks the response code itself. It keeps no Disposable from onSubscribe.
 */
package com.hh.shipmap.boatpay.homepage.presenter;

import android.util.Log;

import com.hh.shipmap.bean.BaseEntity;
import com.hh.shipmap.boatpay.net.RetrofitFactory;
import com.hh.shipmap.boatpay.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PassPresenter implements IPassContract.IPassPresenter {
    private IPassContract.IPassView mIPassView;

    public PassPresenter(IPassContract.IPassView mIPassView) {
        this.mIPassView = mIPassView;
    }

    @Override
    public void choosePass(String id, int status) {
        RetrofitFactory.getInstance().API().passLock(id,status)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Only code 200 counts as success; any other code, such as 500, sends the
                        // server's message to onFailed.
                        if (baseEntity.getCode() == 200) {
                            // status is the same value that was sent with the request: 0 routes
                            // the message to onSuccessDelay, and any other value, for example 1,
                            // routes it to onSuccess.
                            if (status == 0) {
                                mIPassView.onSuccessDelay(baseEntity.getMsg());
                            } else {
                                mIPassView.onSuccess(baseEntity.getMsg());
                            }
                        } else {
                            mIPassView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing errors arrive here instead of in onNext, and
                        // getMessage may be null.
                        Log.d("PassPresenter","e:"+e);
                        mIPassView.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
