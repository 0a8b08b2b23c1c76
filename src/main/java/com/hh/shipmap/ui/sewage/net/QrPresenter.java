/*
 * Sends QR-code requests through the shared Retrofit API, composed with RxSchedulers.io_main(),
 * and reports each outcome to the view passed to the constructor. Each of the three methods maps a
 * server code of 200 to a success callback and any other code to onFailed with the server message.
 * getHealthyId also routes a 500 to getHealthyIdFailed. Request errors reach onFailed with
 * different text in each method.
 */
package com.hh.shipmap.ui.sewage.net;

import com.hh.shipmap.bean.HealthyIdBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class QrPresenter implements IQrContract.IQrPresenter {
    /**
     * Receives every result; it is set once by the constructor and never replaced.
     */
    private IQrContract.IQrView mIQrView ;
    public QrPresenter(IQrContract.IQrView qrView){
        mIQrView = qrView;
    }

    @Override
    public void creatQr(String qrCode) {
        // The createSe response carries no data that is read, so only its code decides between
        // onSuccess and onFailed.
        RetrofitFactory.getInstance().API()
                .createSe(qrCode).
                compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                // Code 200 is success; any other code passes the server message to onFailed.
                if(baseEntity.getCode()==200){
                    mIQrView.onSuccess();

                }else{
                    mIQrView.onFailed(baseEntity.getMsg());
                }
            }
            @Override
            public void onError(Throwable e) {
                // Errors are reported as a fixed label followed by the throwable's text, unlike
                // getHealthyId, which passes the text bare.
                mIQrView.onFailed("系统异常："+ e.toString());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void getHealthyId(String qrCode) {
        RetrofitFactory.getInstance().API()
                .getHealthyId(qrCode).
                compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity<HealthyIdBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<HealthyIdBean> healthyIdBeanBaseEntity) {
                        // A 500 calls getHealthyIdFailed without a message, while request errors
                        // and other codes go to onFailed instead.
                        if(healthyIdBeanBaseEntity.getCode()==200){
                            mIQrView.getHealthyIdSuccess(healthyIdBeanBaseEntity.getData());
                        }else if(healthyIdBeanBaseEntity.getCode()==500){
                            mIQrView.getHealthyIdFailed();
                        }else{
                            mIQrView.onFailed(healthyIdBeanBaseEntity.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Passes the throwable's text without the label that creatQr adds.
                        mIQrView.onFailed(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getQrScanResult(String qrCode) {
        // Unlike the other two methods, this one handles the response through BaseObserver's
        // onSuccess, onCodeError and onFailure hooks rather than a raw Observer.
        RetrofitFactory.getInstance().API()
                .getQrScanResult(qrCode)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<String>() {
            @Override
            protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                // The code is rechecked even inside onSuccess, and a non-200 value here still
                // reports the server message.
                if(baseEntity.getCode() == 200) {
                    // The returned string goes to getQrScanResultSuccess, which does nothing
                    // unless the view overrides it.
                    mIQrView.getQrScanResultSuccess(baseEntity.getData());
                }else{
                    mIQrView.onFailed(baseEntity.getMsg());
                }
            }

            @Override
            protected void onCodeError(BaseEntity<String> baseEntity) throws Exception {
                mIQrView.onFailed(baseEntity.getMsg());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // The throwable and the network-error flag are dropped, so the view only gets a
                // fixed label.
                mIQrView.onFailed("系统异常");
            }
        });
    }
}
