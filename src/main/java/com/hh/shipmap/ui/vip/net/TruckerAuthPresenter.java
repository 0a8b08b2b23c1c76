/*
 * Handles trucker authentication: it loads the saved authentication info, uploads images and
 * submits the filled-in form, reporting each result to the view given at construction. The load
 * uses BaseObserver's split into success, server-code error and failure. The image upload and the
 * form submission use plain Observers that compare the envelope code with 200. Those two calls
 * share one loading dialog configured in the constructor, which is shown on subscribe and
 * dismissed on every terminal callback. Failures always end in the view's onFailed.
 */
package com.hh.shipmap.ui.vip.net;

import android.app.Activity;
import android.graphics.Color;

import com.hh.shipmap.bean.TruckerAuthInfo;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;
import com.hh.shipmap.util.FileToBodyParts;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;

public class TruckerAuthPresenter implements ITruckerAuthContract.ITruckerAuthPresenter {

    private ITruckerAuthContract.ITruckerAuthView view;
    /**
     * Shared by subImg and subAuthInfo, so both show the same spinner and hint.
     */
    private ZLoadingDialog zLoadingDialog;
    private Activity activity;

    public TruckerAuthPresenter(ITruckerAuthContract.ITruckerAuthView view, Activity activity) {
        this.view = view;
        zLoadingDialog = new ZLoadingDialog(activity);
        this.activity = activity;
        // Configured once with a fixed hint text; the upload and the form submission then only
        // show and dismiss it.
        zLoadingDialog.setLoadingBuilder(Z_TYPE.CIRCLE)
                .setLoadingColor(Color.BLACK)//颜色
                .setCanceledOnTouchOutside(false)
                .setHintText("上传中...");
    }

    @Override
    public void queryAuthInfo() {
        // No id or argument is sent with the request. On success the data goes to queryInfoSuccess
        // as received.
        RetrofitFactory.getInstance().API().getTruckerAuthInfo()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<TruckerAuthInfo>() {
                    @Override
                    protected void onSuccess(BaseEntity<TruckerAuthInfo> t) throws Exception {
                        view.queryInfoSuccess(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<TruckerAuthInfo> t) throws Exception {
                        view.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A network error gets a fixed text. Any other failure gets a fixed prefix
                        // followed by the exception's toString.
                        if (isNetWorkError) {
                            view.onFailed("网络异常");
                        } else {
                            view.onFailed("系统异常" + e.toString());
                        }
                    }
                });
    }


    @Override
    public void subImg(List<File> files) {
        // Uses the same head-icon multipart upload as the avatar uploads in this package. On code
        // 200 the data is cast to String and passed to onSuccessImg; otherwise the server message
        // goes to onFailed.
        RetrofitFactory
                .getInstance()
                .API()
                .subHeadIcon(FileToBodyParts.filesToMultipartBodyParts(files))
                .compose(RxSchedulers
                        .io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown as soon as the request is subscribed, so the spinner covers the
                        // whole upload.
                        if (zLoadingDialog != null) {
                            zLoadingDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        if (baseEntity.getCode() == 200) {
                            view.onSuccessImg((String) baseEntity.getData());
                        } else {
                            view.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        // The view gets a fixed text with no exception detail, whatever the cause.
                        view.onFailed("系统异常：");

                    }

                    @Override
                    public void onComplete() {
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void subAuthInfo(Map<String, Object> map) {
        // Posts the map as the authentication form. Success carries no data to the view, only the
        // onSubSuccess signal.
        RetrofitFactory.getInstance().API().postTruckerAuthInfo(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (zLoadingDialog != null) {
                            zLoadingDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        if (baseEntity.getCode() == 200) {
                            view.onSubSuccess();
                        } else {
                            view.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        view.onFailed("系统异常：");
                    }

                    @Override
                    public void onComplete() {
                        // Dismissing again after onNext also covers a stream that completes
                        // without emitting an envelope.
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                    }
                });
    }
}
