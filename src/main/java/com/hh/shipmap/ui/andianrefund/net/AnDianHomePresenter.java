/*
 * Presenter for the refund home screen. Each method builds one Retrofit call through
 * RetrofitFactory, composes RxSchedulers.io_main(), and reports the result to the view given at
 * construction. queryRefundState shows a loading dialog while it runs and uses a raw Observer that
 * checks the data field itself. getAuthInfo and getSignImg use BaseObserver, which splits results
 * into success, code error and failure. Both of them send errors to getAuthInfoFailed, so that
 * callback alone does not tell the view which request failed.
 */
package com.hh.shipmap.ui.andianrefund.net;

import android.content.Context;
import android.graphics.Color;

import com.hh.shipmap.bean.AuthInfoBean;
import com.hh.shipmap.bean.SkinInfoBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AnDianHomePresenter implements IAnDianHomeContract.IAnDianRefundPresenter {

    private IAnDianHomeContract.IAnDianRefundView anDianRefundView;
    /**
     * Created once per presenter from the given context; only queryRefundState shows and dismisses
     * it.
     */
    private ZLoadingDialog zLoadingDialog;//查询退款状态进度条

    public AnDianHomePresenter(IAnDianHomeContract.IAnDianRefundView anDianRefundView, Context context) {
        this.anDianRefundView = anDianRefundView;
        zLoadingDialog = new ZLoadingDialog(context);
        // Touching outside does not cancel the dialog, so it stays up until a response, error or
        // completion dismisses it.
        zLoadingDialog.setLoadingBuilder(Z_TYPE.SEARCH_PATH)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setCanceledOnTouchOutside(false)
                .setHintText("查询中");
    }

    @Override
    public void queryRefundState() {
        RetrofitFactory.getInstance()
                .API()
                .queryRefundState()
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown as soon as the subscription starts, before any result arrives.
                        zLoadingDialog.show();

                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        // onNext and then onComplete both dismiss, so a successful call dismisses
                        // the dialog twice.
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        // Success is judged only by non-null data, not by the response code. The
                        // data is turned into text with String.valueOf, so a numeric 2 reaches the
                        // view as "2".
                        if (entity.getData() != null) {
                            anDianRefundView.queryRefundStateSuccess(String.valueOf(entity.getData()));
                        } else {
                            anDianRefundView.queryRefundStateFail("查询失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        // Any thrown error reaches the view with the same fixed text as a null
                        // data field.
                        anDianRefundView.queryRefundStateFail("查询失败");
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
    public void getAuthInfo() {
        RetrofitFactory.getInstance()
                .API()
                .getAuthInfo()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<AuthInfoBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<AuthInfoBean> baseEntity) throws Exception {
                        anDianRefundView.getAuthInfoSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<AuthInfoBean> baseEntity) throws Exception {
                        // The server's own message is forwarded unchanged.
                        anDianRefundView.getAuthInfoFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // The flag picks the prefix. The exception's toString (class name and
                        // message) follows it.
                        if (isNetWorkError) {
                            anDianRefundView.getAuthInfoFailed("网络异常：" + e.toString());
                        } else {
                            anDianRefundView.getAuthInfoFailed("系统异常：" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getSignImg(int type) {
        // type is sent as the getFunState parameter. The result goes to getSignImgSuccess,
        // which views may leave empty.
        RetrofitFactory.getInstance()
                .API()
                .getFunState(type)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<SkinInfoBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<SkinInfoBean> baseEntity) throws Exception {
                        // The sign-image result goes to a callback whose default is empty, so
                        // views that skip it ignore the data.
                        anDianRefundView.getSignImgSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<SkinInfoBean> baseEntity) throws Exception {
                        // The view contract has no failure callback for this request, so code
                        // errors and failures reuse getAuthInfoFailed.
                        anDianRefundView.getAuthInfoFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            anDianRefundView.getAuthInfoFailed("网络异常：" + e.toString());
                        } else {
                            anDianRefundView.getAuthInfoFailed("系统异常：" + e.toString());
                        }
                    }
                });
    }
}
