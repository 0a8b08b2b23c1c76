/*
 * Loads refund data and payment accounts, and submits refund applications, for the refund data
 * screen. Every outcome goes to the view passed at construction. Each method builds a Retrofit
 * call through RetrofitFactory and composes RxSchedulers.io_main(). The two loads use
 * BaseObserver's split into success, code error and failure, while applyRefund uses a raw Observer
 * and checks the code itself. All errors end in the single onFailed callback, with wording that
 * differs by method. No Disposable is kept, so none of these calls can be cancelled from here.
 */
package com.hh.shipmap.ui.andianrefund.net;

import com.hh.shipmap.bean.PayAccountInfoBean;
import com.hh.shipmap.bean.RefundDataBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 退款数据
 */
public class RefundDataPresenter implements IRefundDataContract.IRefundDataPresenter {

    private IRefundDataContract.IRefundDataView refundDataView;

    public RefundDataPresenter(IRefundDataContract.IRefundDataView refundDataView){
        this.refundDataView = refundDataView;
    }
    @Override
    public void getRefundData() {
        RetrofitFactory.getInstance()
                .API()
                .getRefundData()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<RefundDataBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<RefundDataBean> refundDataBean) throws Exception {
                        // Only the entity itself is null-checked; a non-null entity with null data
                        // still goes to getRefundDataSuccess.
                        if (refundDataBean != null) {
                            refundDataView.getRefundDataSuccess(refundDataBean.getData());
                        } else {
                            refundDataView.onFailed("查询失败");
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<RefundDataBean> refundDataBean) throws Exception {
                        // Code errors and thrown errors both collapse into the same fixed message,
                        // so the server's text and the exception are not shown.
                        refundDataView.onFailed("查询失败");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        refundDataView.onFailed("查询失败");
                    }
                });
    }

    @Override
    public void getPayAccount() {
        RetrofitFactory.getInstance()
                .API()
                .getPayAccountInfo()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<PayAccountInfoBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<PayAccountInfoBean>> baseEntity) throws Exception {
                        // The account list is forwarded as is, so an empty list still counts as
                        // success.
                        refundDataView.getPayAccountSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<PayAccountInfoBean>> baseEntity) throws Exception {
                        refundDataView.onFailed("系统异常");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Network and other errors share onFailed and differ only by the prefix
                        // before the exception text.
                        if (isNetWorkError) {
                            refundDataView.onFailed("网络异常：" + e.toString());
                        } else {
                            refundDataView.onFailed("系统异常：" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void applyRefund(int payCode) {
        RetrofitFactory.getInstance()
                .API()
                .applyRefund(payCode)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    // The Disposable is not stored, so the request runs to its end regardless of
                    // the view's state.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Only code 200 counts as success; any other code passes the server's
                        // message to onFailed.
                        if (baseEntity.getCode() == 200) {
                            refundDataView.applyRefundSuccess();
                        } else {
                            refundDataView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is not included, so the view gets only the fixed prefix
                        // text.
                        refundDataView.onFailed("系统错误：");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
