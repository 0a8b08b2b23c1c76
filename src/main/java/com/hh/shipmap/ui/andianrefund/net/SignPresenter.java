/*
 * Uploads signature image files and submits refund info for the signing screen, reporting to the
 * view passed at construction. subImage turns the file list into multipart parts and posts them,
 * and subRefundInfo sends a refund id with a sign URL. Both use raw Observers that check the
 * response code themselves. Neither keeps its Disposable.
 */
package com.hh.shipmap.ui.andianrefund.net;

import android.util.Log;

import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;
import com.hh.shipmap.ui.andianrefund.ISignContract;
import com.hh.shipmap.util.FileToBodyParts;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.List;

public class SignPresenter implements ISignContract.ISignPresenter {

    private ISignContract.ISignView signView;

    public SignPresenter(ISignContract.ISignView signView) {
        this.signView = signView;
    }

    @Override
    public void subImage(List<File> fileList) {
        // The files are converted on the calling thread, before the request is built and
        // subscribed.
        List<MultipartBody.Part> filesToMultipartBodyParts = FileToBodyParts.filesToMultipartBodyParts(fileList);
        RetrofitFactory.getInstance()
                .API()
                .subHeadIcon(filesToMultipartBodyParts)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            // The cast requires the data field to hold a String; any other
                            // non-null type throws ClassCastException inside onNext.
                            signView.subImageSuccess((String) baseEntity.getData());
                        } else if (baseEntity.getCode() == 502) {
                            // Code 502 is only logged, so no view callback fires in that case.
                            Log.d("PersonInfoPresenter", baseEntity.getMsg());
                        } else {
                            signView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets the fixed prefix followed by the exception's class name
                        // and message.
                        signView.onFailed("系统异常：" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void subRefundInfo(String refundId, String signUrl) {
        RetrofitFactory.getInstance()
                .API()
                .subRefundInfo(refundId, signUrl)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Only 200 is success; the whole entity, not just its data, goes to the
                        // view.
                        if (baseEntity.getCode() == 200) {
                            signView.subRefundInfoSuccess(baseEntity);
                        } else {
                            signView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and passed to the view.
                        Log.d("ShipInfoPresenter", "e:" + e);
                        signView.onFailed("系统异常：" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
