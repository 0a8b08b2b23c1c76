/*
 * Uploads image files and submits refund info for the signing screen, reporting results to the
 * ISignView given at construction. Both calls use a plain Observer and read the response code
 * themselves: 200 means success and anything else goes to onFailed. The one exception is an image
 * upload answered with 502, which is only logged. The Disposable from onSubscribe is not kept, so
 * neither request is cancelled from this class.
 */
package com.hh.shipmap.andianrefund.net;

import android.util.Log;

import com.hh.shipmap.andianrefund.ISignContract;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;
import com.hh.shipmap.util.FileToBodyParts;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;

public class SignPresenter implements ISignContract.ISignPresenter {

    private ISignContract.ISignView signView;

    public SignPresenter(ISignContract.ISignView signView) {
        this.signView = signView;
    }

    @Override
    public void subImage(List<File> files) {
        // FileToBodyParts wraps the files into multipart parts before the request is made.
        RetrofitFactory.getInstance().API()
                .subHeadIcon(FileToBodyParts.filesToMultipartBodyParts(files))
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            // On code 200 the data is treated as the String the view expects and
                            // is cast to it.
                            signView.subImageSuccess((String) baseEntity.getData());
                        } else if (baseEntity.getCode() == 502) {
                            // Code 502 produces a log line only; the view gets neither a success
                            // nor a failure callback.
                            Log.d("PersonInfoPresenter", baseEntity.getMsg());
                        } else {
                            signView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors get a fixed prefix before the exception text.
                        signView.onFailed("系统异常：" + e.toString());
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    public void subRefundInfo(Map<String, Object> map) {
        RetrofitFactory.getInstance().API().subRefundInfo(map).compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            // The whole response entity is handed to the view, not just its data.
                            signView.subRefundInfoSuccess(baseEntity);
                        } else {
                            signView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error is logged and reported to the view.
                        Log.d("ShipInfoPresenter", "e:" + e);
                        signView.onFailed("系统异常：" + e.toString());
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
