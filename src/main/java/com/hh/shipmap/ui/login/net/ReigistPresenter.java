/*
 * Sends the two registration requests, insetUser and regist, each with a caller-built parameter
 * map. Each passes through RxSchedulers.io_main into an anonymous Observer. That Observer reports
 * to the single IRegistView given to the constructor. Code 200 calls onSuccess with the server
 * message; any other code calls onFailed with that message.
 */
package com.hh.shipmap.ui.login.net;

import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ReigistPresenter implements IRegistContract.IRegistPresenter {

    /**
     * This view is shared by both requests, so when both are in flight it cannot tell which reply
     * it is receiving.
     */
    private IRegistContract.IRegistView mIRegistView;

    public ReigistPresenter(IRegistContract.IRegistView iRegistView) {
        mIRegistView = iRegistView;
    }

    @Override
    public void insetUser(Map<String, Object> params) {
        // The params map goes to the insetUser endpoint as given, and its contents are not checked
        // here.
        RetrofitFactory.getInstance().API()
                .insetUser(params)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Only code 200 is success. For example, code 200 with msg "ok" calls
                        // onSuccess("ok"), and code 500 with msg "taken" calls onFailed("taken").
                        if (baseEntity.getCode() == 200) {
                            mIRegistView.onSuccess(baseEntity.getMsg());
                        } else {
                            mIRegistView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors are shown as a fixed prefix plus the throwable's
                        // toString().
                        mIRegistView.onFailed("系统异常：" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void regist(Map<String, Object> params) {
        // Follows the same path as insetUser but calls the regist endpoint; its success and
        // failure mapping is identical.
        RetrofitFactory.getInstance().API()
                .regist(params)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            mIRegistView.onSuccess(baseEntity.getMsg());
                        } else {
                            mIRegistView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIRegistView.onFailed("系统异常：" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
