/*
 * Presenter for the VIP screens: cancelling VIP, adding a ship, submitting cargo, uploading an
 * avatar image and loading VIP cargo info, each reported to the view given at construction. The
 * writes and the upload use plain Observers that check the envelope code themselves and leave
 * onSubscribe and onComplete empty, so no loading dialog is shown and no Disposable is kept. The
 * cargo info read goes through BaseObserver's success, server-code error and failure hooks.
 */
package com.hh.shipmap.ui.vip.net;

import com.hh.shipmap.bean.CargoBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;
import com.hh.shipmap.util.FileToBodyParts;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;

public class VipPresenter implements IVipContract.IVipPresenter {
    private IVipContract.IVipView mIVipView;

    public VipPresenter(IVipContract.IVipView mIVipView) {
        this.mIVipView = mIVipView;
    }


    @Override
    public void cancel() {
        // Any non-200 code forwards the server message. A transport error passes the bare
        // exception text, without the fixed prefix used in the other calls here.
        RetrofitFactory.getInstance()
                .API()
                .cancelVip()
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            mIVipView.onSuccess(baseEntity.getMsg());
                        } else {
                            mIVipView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIVipView.onFailed(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void subShip(Map<String, Object> map) {
        // Code 500 is singled out and goes to onAddShipFailed with the server message. Any other
        // non-200 code reaches onFailed as a fixed text, and the server message is dropped. E.g.
        // code 500 with message m calls onAddShipFailed(m), while code 401 calls onFailed with the
        // fixed text.
        RetrofitFactory.getInstance()
                .API()
                .addShip(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            mIVipView.onSuccess(baseEntity.getMsg());
                        } else if (baseEntity.getCode() == 500) {
                            mIVipView.onAddShipFailed(baseEntity.getMsg());
                        } else {
                            mIVipView.onFailed("系统异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here the exception's toString follows the fixed prefix, so the view sees
                        // the cause.
                        mIVipView.onFailed("系统异常：" + e.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void subCargo(Map<String, Object> map) {
        // Posts the map as the cargo body. A 200 and any other code both forward the server
        // message; a transport error gives a fixed text with no detail.
        RetrofitFactory.getInstance().API()
                .subCargo(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            mIVipView.onSuccess(baseEntity.getMsg());
                        } else {
                            mIVipView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIVipView.onFailed("系统异常：");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void subAvatar(List<File> files, final int type) {
        // FileToBodyParts turns the files into multipart parts for the head-icon upload. A 200
        // response's data is cast to String and returned with the caller's type unchanged, so the
        // view can tell which request it answers.
        RetrofitFactory
                .getInstance()
                .API()
                .subHeadIcon(FileToBodyParts.filesToMultipartBodyParts(files))
                .compose(RxSchedulers
                        .io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            mIVipView.onSuccessAvatar((String) baseEntity.getData(), type);
                        } else {
                            mIVipView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIVipView.onFailed("系统异常：");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void getVipShipInfo() {

    }


    @Override
    public void getVipCargoInfo() {
        // Sends the fixed argument 3 with the request. A server-code error reaches the view as a
        // fixed prefix followed by the server message, and success passes the CargoBean as
        // received.
        RetrofitFactory.getInstance()
                .API()
                .getVipCargoInfo(3)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<CargoBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<CargoBean> t) throws Exception {
                        mIVipView.onSuccess(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<CargoBean> t) throws Exception {
                        mIVipView.onFailed("系统异常" + t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A network error gets a fixed text; any other failure gets the fixed
                        // prefix followed by the exception's toString.
                        if (isNetWorkError) {
                            mIVipView.onFailed("网络异常");
                        } else {
                            mIVipView.onFailed("系统异常：" + e.toString());
                        }
                    }
                });
    }


}
