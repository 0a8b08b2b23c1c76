/*
 * Sends two requests through the shared Retrofit API and turns each response into a call on the
 * view passed to the constructor. A body code of 200 counts as success, while other codes and
 * transport errors go to the failure callbacks. The Disposable handed to onSubscribe is not kept.
 */
package com.hh.shipmap.sewage.net;

import com.hh.shipmap.bean.HealthyIdBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class QrPresenter implements IQrContract.IQrPresenter {
    private IQrContract.IQrView mIQrView;

    public QrPresenter(IQrContract.IQrView iQrView){
        mIQrView = iQrView;
    }

    /**
     * Success maps to onSuccess with no payload. Any other code passes the server message to
     * onFailed, and a thrown error is reported with the "系统异常：" prefix.
     */
    @Override
    public void creatQr(String data) {
        RetrofitFactory.getInstance().API().createSe(data)
                .compose(RxSchedulers.<BaseEntity>io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            mIQrView.onSuccess();
                        } else {
                            mIQrView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIQrView.onFailed("系统异常："+e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getHealthyId(String liquidWasteId) {
        RetrofitFactory.getInstance().API().getHealthyId(liquidWasteId)
                .compose(RxSchedulers.<BaseEntity<HealthyIdBean>>io_main())
                .subscribe(new Observer<BaseEntity<HealthyIdBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<HealthyIdBean> healthyIdBeanBaseEntity) {
                        if (healthyIdBeanBaseEntity.getCode() == 200) {
                            mIQrView.getHealthyIdSuccess(healthyIdBeanBaseEntity.getData());
                        }else if (healthyIdBeanBaseEntity.getCode() == 500 ) {
                            mIQrView.getHealthyIdFailed();
                        }else {
                            mIQrView.onFailed(healthyIdBeanBaseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIQrView.onFailed(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
