/*
 * Sends single-field profile edits (photo address, name, address map, tags, signature, phone) and
 * a verification-code request, each as its own RetrofitFactory call composed with
 * RxSchedulers.io_main(). Every method uses a raw Observer and the same rule. Code 200 passes the
 * server message to a success callback, any other code passes it to onFailed, and a stream error
 * sends a prefixed e.toString(). The view is the only shared state, and nothing enforces an order.
 * updatePhone takes a code, but this class does not check that getCode ran first.
 */
package com.hh.shipmap.ui.personal.net;

import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class UpdatePresenter implements IUpdateContract.IUpdatePresenter {
    /**
     * Sole state; every callback writes to it without a null check, so it must stay valid until
     * pending requests finish.
     */
    private IUpdateContract.IUpdateView mIUpdateView;

    public UpdatePresenter(IUpdateContract.IUpdateView iUpdateView) {
        mIUpdateView = iUpdateView;
    }

    @Override
    public void getCode(String phone,int type) {
        // phone and type are forwarded unchanged. Success is reported through onSuccessCode
        // instead of onSuccess, so the view can tell a sent code from a saved edit.
        RetrofitFactory.getInstance().API().getCode(phone,type)
                .compose(RxSchedulers.<BaseEntity>io_main())
                .subscribe(new Observer<BaseEntity>() {
                    // The Disposable is dropped here and in every method below, so no request from
                    // this class can be cancelled.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Only 200 counts as success. 502 is not singled out as it is in the other
                        // two presenters, so it reaches onFailed with its message.
                        if (baseEntity.getCode() == 200) {
                            mIUpdateView.onSuccessCode(baseEntity.getMsg());
                        } else {
                            mIUpdateView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The prefix here is 系统错误：, while every update method below uses 系统异常：. A
                        // view that matches on the text must handle both.
                        mIUpdateView.onFailed("系统错误：" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updatePhoto(String address) {
        // address is sent as the new photo value exactly as given; no file is uploaded in this
        // method.
        RetrofitFactory.getInstance().API().updatePhoto(address)
                .compose(RxSchedulers.<BaseEntity>io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            mIUpdateView.onSuccess(baseEntity.getMsg());
                        } else {
                            mIUpdateView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIUpdateView.onFailed("系统异常：" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateName(String name) {
        // name is sent unchanged; empty or duplicate values are left for the server to accept or
        // reject through the reply code.
        RetrofitFactory.getInstance().API().updateName(name)
                .compose(RxSchedulers.<BaseEntity>io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            // Every edit method reports success through the same onSuccess, so the
                            // callback alone does not tell the view which field was saved.
                            mIUpdateView.onSuccess(baseEntity.getMsg());
                        } else {
                            mIUpdateView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIUpdateView.onFailed("系统异常：" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateAddress(Map<String, Object> map) {
        // The map is handed straight to updateAddress. RealAuthPresenter, by contrast, wraps its
        // map in a JSON body, and how this one is encoded depends on the API declaration.
        RetrofitFactory.getInstance().API().updateAddress(map)
                .compose(RxSchedulers.<BaseEntity>io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            mIUpdateView.onSuccess(baseEntity.getMsg());
                        } else {
                            mIUpdateView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIUpdateView.onFailed("系统异常：" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateTags(int tags) {
        // tags is an int forwarded as is; any range check happens on the server, and a rejection
        // arrives as a non-200 code.
        RetrofitFactory.getInstance().API().updateTags(tags)
                .compose(RxSchedulers.<BaseEntity>io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            mIUpdateView.onSuccess(baseEntity.getMsg());
                        } else {
                            mIUpdateView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIUpdateView.onFailed("系统异常：" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateSignature(String signature) {
        // signature is forwarded unchanged and follows the same 200 / non-200 rule.
        RetrofitFactory.getInstance().API().updateSignature(signature)
                .compose(RxSchedulers.<BaseEntity>io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            mIUpdateView.onSuccess(baseEntity.getMsg());
                        } else {
                            mIUpdateView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIUpdateView.onFailed("系统异常：" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updatePhone(String phone, String code) {
        // The new phone and its code go together in one request. Whether the code matches is
        // decided by the server, and a mismatch comes back as a non-200 code through onFailed.
        RetrofitFactory.getInstance().API().updatePhone(phone, code)
                .compose(RxSchedulers.<BaseEntity>io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            mIUpdateView.onSuccess(baseEntity.getMsg());
                        } else {
                            mIUpdateView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIUpdateView.onFailed("系统异常：" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
