/*
 * Fetches refund progress once per call and hands the result to the view passed at construction.
 * The call goes through RetrofitFactory and RxSchedulers.io_main() and is consumed by a
 * BaseObserver. Its three hooks split the outcome into a successful response, a non-success
 * response code and a thrown error. Each outcome maps to exactly one view callback.
 */
package com.hh.shipmap.ui.andianrefund.net;

import com.hh.shipmap.bean.RefundProgressBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

/**
 * 退款进度
 */
public class RefundProgressPresenter implements IRefundProgressContract.RefundProgressPresenter {

    private IRefundProgressContract.RefundProgressView refundProgressView;

    public RefundProgressPresenter(IRefundProgressContract.RefundProgressView refundProgressView) {
        this.refundProgressView = refundProgressView;
    }

    @Override
    public void getRefundProgress() {
        RetrofitFactory.getInstance()
                .API()
                .getRefundProgress()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<RefundProgressBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<RefundProgressBean> baseEntity) throws Exception {
                        // The data is forwarded without a null check, so the view must cope with a
                        // missing bean.
                        refundProgressView.getRefundProgressSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<RefundProgressBean> baseEntity) throws Exception {
                        // The server's message is dropped, so every code error shows the same
                        // text.
                        refundProgressView.onFailed("系统异常");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Both branches call onFailed; only the prefix in front of the exception's
                        // toString differs.
                        if (isNetWorkError) {
                            refundProgressView.onFailed("网络异常：" + e.toString());
                        } else {
                            refundProgressView.onFailed("系统异常：" + e.toString());
                        }
                    }
                });
    }
}
