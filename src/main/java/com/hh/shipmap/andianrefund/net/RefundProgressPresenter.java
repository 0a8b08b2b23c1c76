/*
 * Requests the refund progress on each getRefundProgress call, relying on BaseObserver to route
 * the response to its success, code-error or failure hook. The result reaches the view given to
 * the constructor as either the progress bean or an error text.
 */
package com.hh.shipmap.andianrefund.net;

import com.hh.shipmap.bean.RefundProgressBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

public class RefundProgressPresenter implements IRefundProgressContract.RefundProgressPresenter {
    private IRefundProgressContract.RefundProgressView refundProgressView;
    public RefundProgressPresenter(IRefundProgressContract.RefundProgressView refundProgressView){
        this.refundProgressView = refundProgressView;
    }

    @Override
    public void getRefundProgress() {
        RetrofitFactory.getInstance().API().getRefundProgress()
                .compose(RxSchedulers.io_main()).subscribe(new BaseObserver<RefundProgressBean>() {
            @Override
            protected void onSuccess(BaseEntity<RefundProgressBean> baseEntity) throws Exception {
                // The data is forwarded without a null check, so whatever the response carries
                // reaches the view.
                refundProgressView.getRefundProgressSuccess(baseEntity.getData());
            }

            @Override
            protected void onCodeError(BaseEntity<RefundProgressBean> baseEntity) throws Exception {
                // A code error reports a fixed message and drops the server's message, while
                // transport failures include the exception text.
                refundProgressView.onFailed("系统异常");
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError) {
                    refundProgressView.onFailed("网络异常：" + e.toString());
                } else {
                    refundProgressView.onFailed("系统异常：" + e.toString());
                }
            }
        });
    }
}
