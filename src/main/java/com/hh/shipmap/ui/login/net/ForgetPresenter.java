/*
 * Sends a password-reset flow's two requests through the shared Retrofit API: one asks for a
 * verification code for a phone number, the other submits the reset form. Each request goes
 * through the RxSchedulers.io_main transformer and is subscribed with an anonymous Observer. That
 * Observer turns the single BaseEntity reply into a view callback: code 200 means success, and any
 * other code or a stream error goes to onFailed.
 */
package com.hh.shipmap.ui.login.net;

import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ForgetPresenter implements IForgetContract.IForgetPresenter {

    /**
     * Receives every result. It is set once by the constructor and read inside the observers after
     * the reply arrives.
     */
    private IForgetContract.IForgetView mIForgetView;

    public ForgetPresenter(IForgetContract.IForgetView iForgetView) {
        mIForgetView = iForgetView;
    }

    @Override
    public void getCode(String phone, int type) {
        RetrofitFactory.getInstance().API()
                .getCode(phone, type)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Only code 200 counts as success, and the message, not the data, is
                        // passed on. For example, code 200 with msg "sent" calls
                        // onSuccessCode("sent"), while code 500 calls onFailed with that code's
                        // msg.
                        if (baseEntity.getCode() == 200) {
                            mIForgetView.onSuccessCode(baseEntity.getMsg());
                        } else {
                            mIForgetView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures arrive here instead of onNext. The text is
                        // a fixed prefix plus the throwable's toString(), so the view sees the
                        // exception class and its message.
                        mIForgetView.onFailed("系统错误：" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void sub(Map<String, Object> params) {
        // The params map is sent to forgetPw as given, and its keys are not checked here.
        RetrofitFactory.getInstance().API()
                .forgetPw(params)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Uses the same 200 rule as getCode, but success goes to onSuccess rather
                        // than onSuccessCode, so the view can tell a finished reset from a sent
                        // code.
                        if (baseEntity.getCode() == 200) {
                            mIForgetView.onSuccess(baseEntity.getMsg());
                        } else {
                            mIForgetView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIForgetView.onFailed("系统错误：" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
