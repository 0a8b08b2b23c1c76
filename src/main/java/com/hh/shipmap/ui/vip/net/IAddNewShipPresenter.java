/*
 * Implements the add-new-ship presenter: each method issues one Retrofit call through
 * RetrofitFactory, composes it with RxSchedulers.io_main() and forwards the result to the view
 * given to the constructor. The two writes, subAvatar and addNewShip, use a raw Observer that
 * shows one shared loading dialog on subscribe and dismisses it on the response, on error or on
 * completion. The two reads, getShipRunAreaData and getShipType, use BaseObserver's onSuccess,
 * onCodeError and onFailure hooks and show no dialog. A server code of 200 counts as success, and
 * other codes pass the server's message to onFailed.
 */
package com.hh.shipmap.ui.vip.net;

import android.content.Context;
import android.graphics.Color;

import com.hh.shipmap.bean.AddShipTypeBean;
import com.hh.shipmap.bean.ShipRunAreaBean;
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

public class IAddNewShipPresenter implements IAddNewShipContract.IAddNewShipPresenter {

    /**
     * Receives every callback; it is set once in the constructor and is used without a null check.
     */
    private IAddNewShipContract.IAddNewShipView addNewShipView;
    private Context mContext;
    /**
     * One instance is shared by subAvatar and addNewShip, so overlapping calls show and dismiss
     * the same dialog, and the first response to arrive closes it for both.
     */
    private ZLoadingDialog zLoadingDialog;

    public IAddNewShipPresenter(IAddNewShipContract.IAddNewShipView iAddNewShipView, Context context) {
        this.addNewShipView = iAddNewShipView;
        mContext = context;
        // Configured once here: search-path animation, black colour, not cancelable by touching
        // outside, and a fixed loading hint.
        zLoadingDialog = new ZLoadingDialog(mContext);
        zLoadingDialog
                .setLoadingBuilder(Z_TYPE.SEARCH_PATH)
                .setLoadingColor(Color.BLACK)
                .setCanceledOnTouchOutside(false)
                .setHintText("加载中...");
    }

    @Override
    public void subAvatar(List<File> files, int type) {
        // All files become multipart parts of a single request, and type is handed back unchanged,
        // so type 2 in gives onSuccessAvatar(path, 2) on success.
        RetrofitFactory.getInstance().API().subHeadIcon(FileToBodyParts.filesToMultipartBodyParts(files)).compose(RxSchedulers.<BaseEntity>io_main()).subscribe(new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The dialog goes up as soon as the subscription starts, before any response
                // arrives.
                if (null != zLoadingDialog) {
                    zLoadingDialog.show();
                }
            }

            @Override
            public void onNext(BaseEntity entity) {
                if (null != zLoadingDialog) {
                    zLoadingDialog.dismiss();
                }
                // On code 200 the data field is cast to String and passed to the view as the
                // uploaded image path. Any other code sends the server's message to onFailed
                // instead.
                if (entity.getCode() == 200) {
                    addNewShipView.onSuccessAvatar((String) entity.getData(), type);
                } else {
                    addNewShipView.onFailed(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != zLoadingDialog) {
                    zLoadingDialog.dismiss();
                }
                // Every error ends here with the same fixed text, and the exception itself is not
                // passed on.
                addNewShipView.onFailed("系统异常：");
            }

            @Override
            public void onComplete() {
                // Dismissing again here covers a stream that completes without emitting a
                // response.
                if (null != zLoadingDialog) {
                    zLoadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void addNewShip(Map<String, Object> map) {
        // The map is passed to the API unchanged, and its keys are not checked here.
        RetrofitFactory.getInstance().API().addNewShip(map)
                .compose(RxSchedulers.<BaseEntity>io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        if (zLoadingDialog != null) {
                            zLoadingDialog.show();
                        }
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseEntity entity) {
                        if (null != zLoadingDialog) {
                            zLoadingDialog.dismiss();
                        }
                        if (entity.getCode() == 200) {
                            // Success carries no data, so the view only learns that the ship was
                            // added.
                            addNewShipView.onAddNewShipSuccess();
                        } else {
                            addNewShipView.onFailed(entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        if (null != zLoadingDialog) {
                            zLoadingDialog.dismiss();
                        }
                        // Unlike subAvatar, the exception's toString is appended to the fixed
                        // failure text.
                        addNewShipView.onFailed("系统异常：" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        if (null != zLoadingDialog) {
                            zLoadingDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void getShipRunAreaData(Map<String, Object> map) {
        // The run-area lookup goes through BaseObserver with no loading dialog, and the query map
        // is forwarded as given.
        RetrofitFactory.getInstance().API().getShipRunArea(map)
                .compose(RxSchedulers.<BaseEntity<ShipRunAreaBean>>io_main())
                .subscribe(new BaseObserver<ShipRunAreaBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<ShipRunAreaBean> baseEntity) throws Exception {
                        if (baseEntity.getCode() == 200) {
                            addNewShipView.getShipRunAreaDataSuccess(baseEntity.getData());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipRunAreaBean> baseEntity) throws Exception {
                        addNewShipView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A network error gets a fixed message; any other failure passes the
                        // exception's toString to onFailed.
                        if (isNetWorkError) {
                            addNewShipView.onFailed("网络异常");
                        } else {
                            addNewShipView.onFailed(e.toString());
                        }
                    }
                });
    }

    @Override
    public void getShipType() {
        RetrofitFactory.getInstance().API().getAddShipType()
                .compose(RxSchedulers.<BaseEntity<AddShipTypeBean>>io_main())
                .subscribe(new BaseObserver<AddShipTypeBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<AddShipTypeBean> baseEntity) throws Exception {
                        if (baseEntity.getCode() == 200) {
                            // The view receives the list two levels down rather than the whole
                            // bean. A null data value or null outer list throws a
                            // NullPointerException inside onSuccess.
                            addNewShipView.getShipTypeSuccess(baseEntity.getData().getDataList().getDataList());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<AddShipTypeBean> baseEntity) throws Exception {
                        addNewShipView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            addNewShipView.onFailed("网络异常");
                        } else {
                            addNewShipView.onFailed(e.toString());
                        }
                    }
                });
    }
}
