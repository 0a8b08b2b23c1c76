/*
 * Handles the Wechat login screen with two requests: fetching a verification code for a phone
 * number, and logging in with a parameter map. Each goes through RxSchedulers.io_main into an
 * anonymous Observer. That Observer splits on code 200 and reports to the IWechatView held since
 * construction. Stream errors reach onFailed with the throwable's toString() appended.
 */
package com.hh.shipmap.ui.login.net;

import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class WechatPresenter implements IWechatContract.IWechatPresenter {

    private IWechatContract.IWechatView mIWechatView;

    public WechatPresenter(IWechatContract.IWechatView iWechatView) {
        mIWechatView = iWechatView;
    }

    @Override
    public void WXlogin(Map<String, Object> params) {
        // Uses the same login endpoint as LoginPresenter.login, but with a raw Observer that
        // checks the code itself instead of BaseObserver.
        RetrofitFactory.getInstance().API()
                .login(params)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            // On 200 the data, not the message, is cast to String and passed on. A
                            // reply whose data is not a String makes the cast throw inside onNext.
                            mIWechatView.onSuccess((String) baseEntity.getData());
                        } else {
                            mIWechatView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parsing error ends here with a fixed prefix plus the
                        // throwable text.
                        mIWechatView.onFailed("系统异常：" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getCode(String phone, int type) {
        // Requests a code for the phone number; the type value is forwarded unchanged to the API.
        RetrofitFactory.getInstance().API()
                .getCode(phone, type)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Success passes the server message to onSuccessCode, which keeps it apart
                        // from the login result that goes to onSuccess.
                        if (baseEntity.getCode() == 200) {
                            mIWechatView.onSuccessCode(baseEntity.getMsg());
                        } else {
                            mIWechatView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This prefix uses an ASCII colon, while WXlogin's uses a full-width one,
                        // so the two error texts differ slightly.
                        mIWechatView.onFailed("系统异常:" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
