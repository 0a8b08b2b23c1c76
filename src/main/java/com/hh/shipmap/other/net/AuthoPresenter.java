/*
 * Runs four network requests (getAutho, getCode, createPay, loginByCode) and reports each outcome
 * to an IAuthoView. The first three share one shape: a response code of 200 goes to a success
 * callback, any other code or an error goes to onFailed. Their subscriptions go into mDisposables,
 * which a lifecycle callback clears when the owning activity is destroyed, so replies stop
 * reaching a dead view. Only createPay shows the loading dialog.
 */
package com.hh.shipmap.other.net;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import com.hh.shipmap.boatpay.homepage.bean.LoginBean;
import com.hh.shipmap.boatpay.net.BaseObserver;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;
import com.hh.shipmap.pay.PayCreateBean;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AuthoPresenter implements IAuthoContract.IAuthoPresenter {
    private IAuthoContract.IAuthoView mIAuthoView;
    private Context mContext;
    /**
     * Built once here; createPay shows and dismisses it, and it is dismissed again when the owning
     * activity is destroyed.
     */
    private ZLoadingDialog zLoadingDialog;
    /**
     * Holds the subscriptions of getAutho, getCode and createPay. clear() disposes them but,
     * unlike dispose(), leaves the container usable.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public AuthoPresenter(IAuthoContract.IAuthoView iAuthoView, Context context) {
        mIAuthoView = iAuthoView;
        mContext = context;
        zLoadingDialog = new ZLoadingDialog(mContext);
        zLoadingDialog.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setCanceledOnTouchOutside(false)
                .setHintText("加载中。。。");
        // Cleanup is tied to an activity only; with any other context this class never clears the
        // subscriptions.
        if (mContext instanceof Activity) {
            final Activity activity = (Activity) mContext;
            // Callbacks registered on the Application see every activity's events, so the check
            // against activity picks out the owner. The callback then unregisters itself so it
            // does not outlive that activity.
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    if (a == activity) {
                        // Disposing here cancels pending replies, so the destroyed view gets no
                        // further success or onFailed calls.
                        mDisposables.clear();
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    }
                }
            });
        }
    }

    @Override
    public void getAutho(String appId) {
        RetrofitFactory.getInstance().API()
                .autho(appId, "1")
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            mIAuthoView.onSuccess();
                        } else {
                            mIAuthoView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIAuthoView.onFailed(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getCode(String appId) {
        RetrofitFactory.getInstance().API()
                .getCode(appId)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            mIAuthoView.onSuccess((String) baseEntity.getData());
                        } else {
                            mIAuthoView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIAuthoView.onFailed(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void createPay(Map<String, Object> map) {
        RetrofitFactory.getInstance().API()
                .creatPay(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<PayCreateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                        System.out.println("xxxxxxxx------xx");
                        if (zLoadingDialog != null) {
                            zLoadingDialog.show();
                        }
                    }

                    @Override
                    public void onNext(PayCreateBean baseEntity) {
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        if (baseEntity.getCode() == 200) {
                            mIAuthoView.onSuccessOrder(baseEntity.getData(), (String) map.get("payCode"));
                        } else {
                            mIAuthoView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        mIAuthoView.onFailed(e.toString());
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
    public void loginByCode(String code) {
        com.hh.shipmap.boatpay.net.RetrofitFactory.getInstance()
                .API()
                .loginByCode(code)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    protected void onSuccess(com.hh.shipmap.boatpay.net.BaseEntity<LoginBean> loginBeanBaseEntity) throws Exception {
        mIAuthoView.onSuccessYj(loginBeanBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(com.hh.shipmap.boatpay.net.BaseEntity<LoginBean> baseEntity) throws Exception {
        mIAuthoView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIAuthoView.onFailed("网络异常");
                        } else {
                            mIAuthoView.onFailed("系统异常:" + e.toString());
                        }

                    }
                });

    }
}
