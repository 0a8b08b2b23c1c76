/*
 * Loads refund data and the pay account list through the shared Retrofit API and reports them to a
 * single view. The two requests run independently, and each overrides BaseObserver's three hooks.
 * Both share the view's single onFailed callback, so the callback alone does not show which
 * request failed.
 */
package com.hh.shipmap.andianrefund.net;

import com.hh.shipmap.bean.PayAccountInfoBean;
import com.hh.shipmap.bean.RefundDataBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import java.util.List;

public class RefundDataPresenter implements IRefundDataContract.IRefundDataPresenter {
    private IRefundDataContract.IRefundDataView refundDataView;

    public RefundDataPresenter(IRefundDataContract.IRefundDataView refundDataView){
        this.refundDataView = refundDataView;
    }
    @Override
    public void getRefundData() {
        RetrofitFactory.getInstance().API().getRefundData()
                .compose(RxSchedulers.io_main()).subscribe(new BaseObserver<RefundDataBean>() {
            @Override
            protected void onSuccess(BaseEntity<RefundDataBean> baseEntity) throws Exception {
                // The null check covers only the wrapper; its data value is passed on as it is,
                // null included.
                if (baseEntity!=null){
                    refundDataView.getRefundDataSuccess(baseEntity.getData());
                }else {
                    refundDataView.onFailed("查询失败");
                }
            }

            @Override
            protected void onCodeError(BaseEntity<RefundDataBean> baseEntity) throws Exception {
                // For refund data, code errors and transport failures both give the same fixed
                // message. getPayAccount, by contrast, keeps the exception text.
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
        RetrofitFactory.getInstance().API().getPayAccountInfo()
                .compose(RxSchedulers.io_main()).subscribe(new BaseObserver<List<PayAccountInfoBean>>() {

            @Override
            protected void onSuccess(BaseEntity<List<PayAccountInfoBean>> baseEntity) throws Exception {
                // The list is forwarded as received, so an empty list still counts as success.
                refundDataView.getPayAccountSuccess(baseEntity.getData());
            }

            @Override
            protected void onCodeError(BaseEntity<List<PayAccountInfoBean>> baseEntity) throws Exception {
                refundDataView.onFailed("系统异常");
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // The network flag chooses the prefix, and the exception's toString text follows
                // it in the message.
                if (isNetWorkError) {
                    refundDataView.onFailed("网络异常：" + e.toString());
                } else {
                    refundDataView.onFailed("系统异常：" + e.toString());
                }
            }
        });
    }
}
