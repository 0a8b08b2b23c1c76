/*
 * Implements the ship-owner presenter: each request goes through RetrofitFactory, is composed with
 * RxSchedulers.io_main(), and reports its outcome to the view given to the constructor. The three
 * form submissions, subShipAuth, subPromote and addNewShipByAuth, share one loading dialog. It is
 * shown on subscribe only while the activity is not finishing, and dismissed on response, error or
 * completion. Image upload uses a raw Observer without the dialog, and the two loads use
 * BaseObserver's success, code-error and failure hooks. Code 200 means success, and other codes
 * send the server message to onFailed, except for one exact message in subShipAuth.
 */
package com.hh.shipmap.ui.vip.net;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.hh.shipmap.bean.ShipOwnerBean;
import com.hh.shipmap.bean.ShipOwnerInfoBean;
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

/**
 * 船东主页
 */
public class ShipOwnerPresenter implements IShipOwnerContract.IShipOwnerPresenter {

    /**
     * Several of this view's callbacks are default no-ops, so an implementer that skips
     * getShipDataFailed, onSuccessAvatar or the list and info overloads silently drops those
     * results.
     */
    private IShipOwnerContract.IShipOwnerView mIShipOwnerView;
    /**
     * Shared by the three form submissions, so overlapping submissions show and dismiss the same
     * instance.
     */
    private ZLoadingDialog mZLoadingDialog;
    /**
     * Used only to check isFinishing before the dialog is shown.
     */
    private Activity activity;

    public ShipOwnerPresenter(IShipOwnerContract.IShipOwnerView iShipOwnerView, Activity mActivity) {
        this.mIShipOwnerView = iShipOwnerView;
        // Built from the activity with a circle animation, black colour, no dismissal by outside
        // touch, and a fixed upload hint.
        mZLoadingDialog = new ZLoadingDialog(mActivity);
        this.activity = mActivity;
        mZLoadingDialog
                .setLoadingBuilder(Z_TYPE.CIRCLE)
                .setLoadingColor(Color.BLACK)
                .setCanceledOnTouchOutside(false)
                .setHintText("上传中...");
    }

    @Override
    public void subShipAuth(Map<String, Object> map) {
        // Ship authentication goes through the API's subShip call, and the map is sent as given.
        RetrofitFactory.getInstance().API().subShip(map).compose(RxSchedulers.<BaseEntity>io_main())
                .subscribe(new Observer<BaseEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The isFinishing check keeps a dialog window off an activity that is
                        // closing. If the activity is finishing, the request still runs, just
                        // without the dialog.
                        if (null != mZLoadingDialog && !activity.isFinishing()) {
                            mZLoadingDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (null != mZLoadingDialog) {
                            mZLoadingDialog.dismiss();
                        }
                        // There are three outcomes. Code 200 passes the server message to
                        // onSuccess(String). Code 500 with exactly the ship-record-not-found
                        // message, compared to the character and including its comma, goes to
                        // getShipDataFailed. Anything else, such as 500 with another message or
                        // 404, goes to onFailed. TextUtils.equals also accepts a null message
                        // without throwing.
                        if (baseEntity.getCode() == 200) {
                            mIShipOwnerView.onSuccess(baseEntity.getMsg());
                        } else if (baseEntity.getCode() == 500 && TextUtils.equals(baseEntity.getMsg(), "船舶档案找不到,请联系客服")) {
                            // getShipDataFailed is a default no-op, so a view that does not
                            // override it shows nothing in this case.
                            mIShipOwnerView.getShipDataFailed(baseEntity.getMsg());
                        } else {
                            mIShipOwnerView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != mZLoadingDialog) {
                            mZLoadingDialog.dismiss();
                        }
                        // Exception details are dropped, and the view only gets a fixed failure
                        // text.
                        mIShipOwnerView.onFailed("请求失败");
                    }

                    @Override
                    public void onComplete() {
                        // Dismissing again covers a stream that completes without emitting a
                        // response.
                        if (null != mZLoadingDialog) {
                            mZLoadingDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void subPromote(Map<String, Object> map) {
        // Promotion has no special-case code, unlike subShipAuth, so every non-200 answer goes to
        // onFailed.
        RetrofitFactory.getInstance().API().memShipPromote(map).compose(RxSchedulers.<BaseEntity>io_main())
                .subscribe(new Observer<BaseEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (null != mZLoadingDialog && !activity.isFinishing()) {
                            mZLoadingDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (null != mZLoadingDialog) {
                            mZLoadingDialog.dismiss();
                        }
                        if (baseEntity.getCode() == 200) {
                            mIShipOwnerView.onSuccess(baseEntity.getMsg());
                        } else {
                            mIShipOwnerView.onFailed(baseEntity.getMsg());
                        }
                    }

                    // On error here the dialog is closed and the view is told the request failed.
                    @Override
                    public void onError(Throwable e) {
                        if (null != mZLoadingDialog) {
                            mZLoadingDialog.dismiss();
                        }
                        mIShipOwnerView.onFailed("请求失败");
                    }

                    @Override
                    public void onComplete() {
                        if (null != mZLoadingDialog) {
                            mZLoadingDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void subAvatar(List<File> files, final int type) {
        // This uses the same upload endpoint as the add-ship presenter, but shows no dialog
        // because onSubscribe and onComplete do nothing. type is echoed back unchanged in
        // onSuccessAvatar.
        RetrofitFactory.getInstance().API().subHeadIcon(FileToBodyParts.filesToMultipartBodyParts(files)).compose(RxSchedulers.<BaseEntity>io_main()).subscribe(new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                if (baseEntity.getCode() == 200) {
                    // On code 200 the data field is cast to String and used as the uploaded image
                    // path.
                    mIShipOwnerView.onSuccessAvatar((String) baseEntity.getData(), type);
                } else {
                    mIShipOwnerView.onFailed(baseEntity.getMsg());
                }
            }

            // Errors are logged and the view is notified of a failed upload.
            @Override
            public void onError(Throwable e) {
                Log.d("ShipperListPresenter", "e:" + e);
                mIShipOwnerView.onFailed("请求失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getOwnerList(int page) {
        // Loads the owner list through BaseObserver with no dialog.
        RetrofitFactory.getInstance().API().getOwnerList().compose(RxSchedulers.<BaseEntity<List<ShipOwnerBean>>>io_main())
                .subscribe(new BaseObserver<List<ShipOwnerBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<ShipOwnerBean>> listBaseEntity) throws Exception {
                        // Null data is reported as a failure with an empty message rather than
                        // passed on. An empty but non-null list still reaches onSuccess(List).
                        if (listBaseEntity.getData() != null) {
                            mIShipOwnerView.onSuccess(listBaseEntity.getData());
                        } else {
                            mIShipOwnerView.onFailed("");
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<ShipOwnerBean>> listBaseEntity) throws Exception {
                        mIShipOwnerView.onFailed(listBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A network error gets a fixed message; any other failure gets a fixed
                        // system-error prefix followed by the exception's toString.
                        if (isNetWorkError) {
                            mIShipOwnerView.onFailed("网络异常");
                        } else {
                            mIShipOwnerView.onFailed("系统异常" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getShipOwnerInfo(String shipOwnerId) {
        // shipOwnerId goes straight to the API, with no null or empty check here.
        RetrofitFactory.getInstance().API().getShipOwnerInfo(shipOwnerId)
                .compose(RxSchedulers.<BaseEntity<ShipOwnerInfoBean>>io_main())
                .subscribe(new BaseObserver<ShipOwnerInfoBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<ShipOwnerInfoBean> baseEntity) throws Exception {
                        // There is no code check here, so whatever reaches onSuccess is forwarded,
                        // null data included. onSuccess(ShipOwnerInfoBean) is the overload chosen
                        // because getData() is typed ShipOwnerInfoBean, and it is a default no-op
                        // unless the view overrides it.
                        mIShipOwnerView.onSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipOwnerInfoBean> baseEntity) throws Exception {
                        mIShipOwnerView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIShipOwnerView.onFailed("网络异常");
                        } else {
                            mIShipOwnerView.onFailed("系统异常" + e.toString());
                        }
                    }
                });
    }

    /**
     * Dialog handling is the same as in subShipAuth. On error a log line is written, and the
     * view is told the request failed.
     */
    @Override
    public void addNewShipByAuth(Map<String, Object> map) {
        // The map is forwarded unchanged. Success calls the same onSuccess(String) as subShipAuth
        // and subPromote, so the callback alone does not say which request succeeded.
        RetrofitFactory.getInstance().API().addNewShipByAuth(map)
                .compose(RxSchedulers.<BaseEntity>io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        if (null != mZLoadingDialog && !activity.isFinishing()) {
                            mZLoadingDialog.show();
                        }
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseEntity baseEntity) {
                        if (null != mZLoadingDialog) {
                            mZLoadingDialog.dismiss();
                        }
                        if (baseEntity.getCode() == 200) {
                            mIShipOwnerView.onSuccess(baseEntity.getMsg());
                        } else {
                            mIShipOwnerView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        if (null != mZLoadingDialog) {
                            mZLoadingDialog.dismiss();
                        }
                        Log.d("ShipperListPresenter", "e:" + e);
                        mIShipOwnerView.onFailed("请求失败");
                    }

                    @Override
                    public void onComplete() {
                        if (null != mZLoadingDialog) {
                            mZLoadingDialog.dismiss();
                        }
                    }
                });
    }
}
