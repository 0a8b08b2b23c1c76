/*
 * Presenter that turns the shipper screens' requests into network calls through RetrofitFactory's
 * API and reports each outcome to the one view passed in at construction. The reads (a page of the
 * shipper list and one shipper's details) go through BaseObserver, which splits results into
 * success, server-code error and failure. The avatar upload and the two form submissions use plain
 * RxJava Observers that compare the envelope code with 200 themselves. The cargo update and
 * promotion submissions share one loading dialog built in the constructor; it is shown when their
 * subscription starts and dismissed on each terminal callback. Every failure path ends in the
 * view's onFailed, with either the server message or a fixed text.
 */
package com.hh.shipmap.ui.vip.net;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;

import com.hh.shipmap.bean.ShipperInfoBean;
import com.hh.shipmap.bean.ShipperListBean;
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

public class ShipperListPresenter implements IShipperContract.IShipperPresenter {
    private IShipperContract.IShipperVipView mIShipperView;
    /**
     * One instance serves both subShipper and subPromote, so if both run at once they show and
     * dismiss the same dialog, and whichever finishes first hides it for the other.
     */
    private ZLoadingDialog mZLoadingDialog;
    /**
     * Used once at construction to build the dialog, and afterwards only for the isFinishing check
     * before the dialog is shown.
     */
    private Activity activity;

    public ShipperListPresenter(IShipperContract.IShipperVipView mIShipperView, Activity activity) {
        this.mIShipperView = mIShipperView;
        this.activity = activity;
        // Configured once here: circular spinner, black, no dismissal by an outside tap, and a
        // fixed hint text. The submit calls therefore only show and dismiss it.
        mZLoadingDialog = new ZLoadingDialog(activity);
        mZLoadingDialog.setLoadingBuilder(Z_TYPE.CIRCLE)
                .setLoadingColor(Color.BLACK)//颜色
                .setCanceledOnTouchOutside(false)
                .setHintText("上传中...");
    }

    @Override
    public void getShipperList(int page) {
        // The page number is sent unchanged. A successful envelope with null data goes to
        // getCargoOwnerFailed instead of onSuccess, so the view hears about a missing list
        // separately from an error message.
        RetrofitFactory.getInstance()
                .API()
                .getShipperList(page)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<ShipperListBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<ShipperListBean>> t) throws Exception {
                        if (t.getData() != null) {
                            mIShipperView.onSuccess(t.getData());
                        } else {
                            mIShipperView.getCargoOwnerFailed();
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<ShipperListBean>> t) throws Exception {
                        mIShipperView.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Network errors get a fixed text. Anything else gets a fixed prefix
                        // followed by the exception's toString, e.g. the prefix plus
                        // "java.lang.NullPointerException".
                        if (isNetWorkError) {
                            mIShipperView.onFailed("网络异常");
                        } else {
                            mIShipperView.onFailed("系统异常" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void subAvatar(List<File> files, final int type) {
        // FileToBodyParts turns the files into multipart parts for the head-icon upload, and no
        // loading dialog is shown. On code 200 the data is cast to String and returned together
        // with the caller's type, unchanged, so the view can match the result to the request that
        // produced it.
        RetrofitFactory
                .getInstance()
                .API()
                .subHeadIcon(FileToBodyParts.filesToMultipartBodyParts(files))
                .compose(RxSchedulers
                        .io_main())
                .subscribe(new Observer<BaseEntity>() {
                    // The Disposable is not stored, so nothing here can cancel the upload once it
                    // has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            mIShipperView.onSuccessAvatar((String) baseEntity.getData(), type);
                        } else {
                            mIShipperView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is only logged; whatever the cause, the view receives the
                        // same fixed network text.
                        Log.d("ShipperListPresenter", "e:" + e);
                        mIShipperView.onFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void subShipper(Map<String, Object> map) {
        // Sends the map as the cargo update body. Both a 200 and any other code pass the server's
        // message to the view, to onSuccess or onFailed respectively.
        RetrofitFactory
                .getInstance()
                .API()
                .cargoUpdate(map)
                .compose(RxSchedulers
                        .io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Showing a dialog on an activity that is finishing can fail with a
                        // window-token error on Android, so the show is skipped in that case.
                        if (mZLoadingDialog != null &&!activity.isFinishing()) {
                            mZLoadingDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (mZLoadingDialog != null) {
                            // Dismissed before the view is told the result. onComplete dismisses
                            // again, which also covers a stream that completes without emitting.
                            mZLoadingDialog.dismiss();
                        }
                        if (baseEntity.getCode() == 200) {
                            mIShipperView.onSuccess(baseEntity.getMsg());
                        } else {
                            mIShipperView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mZLoadingDialog != null) {
                            mZLoadingDialog.dismiss();
                        }
                        // Every error, network or not, reaches the view as the same fixed network
                        // text, without the exception detail.
                        mIShipperView.onFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {
                        if (mZLoadingDialog != null) {
                            mZLoadingDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void getShipperInfo(String shipperId) {
        // The id is sent unchanged, and on success the data goes straight to the view's onSuccess
        // overload for ShipperInfoBean.
        RetrofitFactory.getInstance()
                .API()
                .getShipperInfo(shipperId)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<ShipperInfoBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<ShipperInfoBean> t) throws Exception {
                        mIShipperView.onSuccess(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipperInfoBean> t) throws Exception {
                        mIShipperView.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIShipperView.onFailed("网络异常");
                        } else {
                            mIShipperView.onFailed("系统异常" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void subPromote(Map<String, Object> map) {
        // Same flow as subShipper, but against the promotion endpoint; it shares the same dialog
        // and hint text.
        RetrofitFactory.getInstance()
                .API()
                .cargoPromote(map)
                .compose(RxSchedulers
                        .io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mZLoadingDialog != null && !activity.isFinishing()) {
                            mZLoadingDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (mZLoadingDialog != null) {
                            mZLoadingDialog.dismiss();
                        }
                        if (baseEntity.getCode() == 200) {
                            mIShipperView.onSuccess(baseEntity.getMsg());
                        } else {
                            mIShipperView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mZLoadingDialog != null) {
                            mZLoadingDialog.dismiss();
                        }
                        mIShipperView.onFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {
                        if (mZLoadingDialog != null) {
                            mZLoadingDialog.dismiss();
                        }
                    }
                });
    }
}
