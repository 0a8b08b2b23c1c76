/*
 * Sends a create-payment request for one id through the shared Retrofit API, with
 * RxSchedulers.io_main applied, and reports the outcome to the view given at construction. A
 * response with code 200 passes its data string to onSuccess. Any other code, or an error in the
 * stream, goes to onFailed.
 */
package com.hh.shipmap.boatpay.pay.presenter;

import android.util.Log;

import com.hh.shipmap.boatpay.net.RetrofitFactory;
import com.hh.shipmap.boatpay.net.RxSchedulers;
import com.hh.shipmap.boatpay.pay.bean.PayCreateBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PayCreatePresenter implements IPayCreateContract.IPayCreatePresenter {
    private IPayCreateContract.IPayCreateView mIPayCreateView;
    public PayCreatePresenter(IPayCreateContract.IPayCreateView IPayCreateView){
        this.mIPayCreateView = IPayCreateView;
    }
    @Override
    public void createPay(String id) {
        RetrofitFactory.getInstance().
                API().createPay(id)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<PayCreateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PayCreateBean payCreateBean) {
                        // Only code 200 counts as success. For example, a body with code 500 sends
                        // its msg to onFailed.
                        if (payCreateBean.getCode()==200){
                            mIPayCreateView.onSuccess(payCreateBean.getData());
                        }else mIPayCreateView.onFailed(payCreateBean.getMsg());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parse errors are logged and passed to onFailed.
                        Log.d("PayCreatePresenter", "e:" + e);
                        // getMessage can return null, and in that case onFailed receives null.
                        mIPayCreateView.onFailed(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
