/*
 * Fetches the refund state and the authorization info through the shared Retrofit API, and passes
 * each result to the view given to the constructor. Each call builds its request, applies the
 * RxSchedulers.io_main() transformer and subscribes an observer. That observer turns the response
 * or error into a success or failure callback on the view.
 */
package com.hh.shipmap.andianrefund.net;

import com.hh.shipmap.bean.AuthInfoBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AnDianHomePresenter implements IAnDianHomeContract.IAnDianRefundPresenter {

    private IAnDianHomeContract.IAnDianRefundView anDianRefundView;

    public AnDianHomePresenter(IAnDianHomeContract.IAnDianRefundView anDianRefundView) {
        this.anDianRefundView = anDianRefundView;
    }


    @Override
    public void queryRefundState() {
        // This call uses a plain Observer rather than BaseObserver, so the response is judged only
        // by whether its data is null. Any status code it carries is not checked.
        RetrofitFactory.getInstance().API().queryRefundState().compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        if (entity.getData() != null) {
                            // Any non-null data is turned into text with String.valueOf; for
                            // example, an Integer 2 in the data reaches the view as "2".
                            anDianRefundView.queryRefundStateSuccess(String.valueOf(entity.getData()));
                        } else {
                            anDianRefundView.queryRefundStateFail("查询失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error and null data both produce the same fixed failure
                        // message, so the view cannot tell them apart.
                        anDianRefundView.queryRefundStateFail("查询失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getAuthInfo() {
        RetrofitFactory.getInstance().API().getAuthInfo()
                .compose(RxSchedulers.io_main()).subscribe(new BaseObserver<AuthInfoBean>() {

            @Override
            protected void onSuccess(BaseEntity<AuthInfoBean> baseEntity) throws Exception {
                anDianRefundView.getAuthInfoSuccess(baseEntity.getData());
            }

            @Override
            protected void onCodeError(BaseEntity<AuthInfoBean> baseEntity) throws Exception {
                // A server-side error code passes the server's own message on to the view.
                anDianRefundView.getAuthInfoFailed(baseEntity.getMsg());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // The network flag from BaseObserver picks which fixed prefix goes before the
                // exception's toString text.
                if (isNetWorkError) {
                    anDianRefundView.getAuthInfoFailed("网络异常：" + e.toString());
                } else {
                    anDianRefundView.getAuthInfoFailed("系统异常：" + e.toString());
                }
            }
        });
    }
}
