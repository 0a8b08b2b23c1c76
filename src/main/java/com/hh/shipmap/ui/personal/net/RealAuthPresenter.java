/*
 * Reads and submits identity-verification data for one view. It fetches the current auth info,
 * uploads an image and returns its URL, posts an ID-card image URL, and sends the filled-in form
 * as a JSON body. Each request goes through RetrofitFactory's API object and
 * RxSchedulers.io_main(), and every outcome is reported only to the view passed to the
 * constructor. No order between the methods is enforced. Passing an uploaded URL on to
 * postIdCardPic or into the map for uploadAuthInfo is left to the caller.
 */
package com.hh.shipmap.ui.personal.net;

import android.util.Log;

import com.google.gson.Gson;
import com.hh.shipmap.bean.AuthInfoBean;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RealAuthPresenter implements IRealAuthContract.IRealAuthPresenter {

    /**
     * Sole state; callbacks use it without a null check.
     */
    private IRealAuthContract.IRealAuthView mIRealAuthView;

    public RealAuthPresenter(IRealAuthContract.IRealAuthView realAuthView) {
        mIRealAuthView = realAuthView;
    }

    @Override
    public void getAuthInfo() {
        // The bean goes to getAuthInfoSuccess as received. Code errors pass the server message on,
        // and failures add a network or system prefix to e.toString().
        RetrofitFactory.getInstance().API().getAuthInfo()
                .compose(RxSchedulers.<BaseEntity<AuthInfoBean>>io_main())
                .subscribe(new BaseObserver<AuthInfoBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<AuthInfoBean> t) throws Exception {
                        mIRealAuthView.getAuthInfoSuccess(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<AuthInfoBean> t) throws Exception {
                        mIRealAuthView.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIRealAuthView.onFailed("网络异常：" + e.toString());
                        } else {
                            mIRealAuthView.onFailed("系统异常：" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void subAvatar(List<File> files, boolean isFront) {
        // The same subHeadIcon upload as the profile avatar. isFront is captured by the observer
        // and handed back unchanged with the URL, so the view can tell two concurrent uploads
        // apart.
        RetrofitFactory.getInstance().API().subHeadIcon(FileToBodyParts.filesToMultipartBodyParts(files))
                .compose(RxSchedulers.<BaseEntity>io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity response) {
                        if (response.getCode() == 200) {
                            String url = (String) response.getData();
                            mIRealAuthView.onSuccessAvatar(url, isFront);
                        } else if (response.getCode() == 502) {
                            // The log tag is "PersonInfoPresenter", so 502 replies from this class
                            // appear in Logcat under that tag.
                            Log.d("PersonInfoPresenter", response.getMsg());
                        } else {
                            mIRealAuthView.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception text is not appended; the view receives only the bare
                        // prefix.
                        mIRealAuthView.onFailed("系统异常：");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void postIdCardPic(String imageUrl) {
        // imageUrl is sent unchanged. A 200 reply carries nothing to the view except the success
        // call.
        RetrofitFactory.getInstance().API().postRefundIDCard(imageUrl)
                .compose(RxSchedulers.<BaseEntity>io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity t) {
                        if (t.getCode() == 200) {
                            mIRealAuthView.postIdCardSuccess();
                        } else if (t.getCode() == 502) {
                            Log.d("PersonInfoPresenter", t.getMsg());
                        } else {
                            mIRealAuthView.onFailed(t.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIRealAuthView.onFailed("系统异常：");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void uploadAuthInfo(Map<String, Object> map) {
        // Gson writes the map entries as one JSON object, using each value's runtime type; for
        // example, a map of "a" to 1 becomes {"a":1}.
        String jsonStr = new Gson().toJson(map);
        // The JSON string is sent as the raw request body with an explicit UTF-8 charset, instead
        // of as form or query fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
        RetrofitFactory.getInstance().API().uploadAuthInfo(body)
                .compose(RxSchedulers.<BaseEntity>io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity t) {
                        // Unlike the other methods in this class, any code other than 200, 502
                        // included, reaches onFailed.
                        if (t.getCode() == 200) {
                            mIRealAuthView.uploadAuthInfoSuccess(t.getMsg());
                        } else {
                            mIRealAuthView.onFailed(t.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() can be null, and it is passed to the view as it is. The
                        // log line uses the tag "ShipInfoPresenter".
                        mIRealAuthView.onFailed(e.getMessage());
                        Log.d("ShipInfoPresenter", "e:" + e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
