/*
 * Runs the login screen's network requests: sending a code, login, logout, Ali login data and bind
 * info, registration, and the personal item list. Each method takes RetrofitFactory's API, applies
 * RxSchedulers.io_main and subscribes once. It then maps the BaseEntity reply or the error onto
 * one of the ILoginView callbacks. Two styles are mixed. Raw Observers inspect getCode()
 * themselves, while BaseObserver subclasses receive onSuccess, onCodeError or onFailure from
 * BaseObserver's own routing. A loading dialog built in the constructor is shown only around
 * getCode and getAliBindInfo.
 */
package com.hh.shipmap.ui.login.net;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.hh.shipmap.bean.PersonalItemBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class LoginPresenter implements ILoginContract.ILoginPresenter {

    private ILoginContract.ILoginView loginView;
    /**
     * The constructor assigns this field and nothing in this class reassigns it. It is shown in
     * onSubscribe and dismissed in onNext or onError, and only getCode and getAliBindInfo use it.
     */
    private ZLoadingDialog mZLoadingDialog;
    private Context context;

    public LoginPresenter(ILoginContract.ILoginView view, Context context) {
        this.loginView = view;
        this.context = context;
        // The dialog is built once per presenter and reused for every request that shows it.
        // setCanceledOnTouchOutside(false) keeps a tap outside from closing it while a reply is
        // pending.
        mZLoadingDialog = new ZLoadingDialog(context);
        mZLoadingDialog.setLoadingBuilder(Z_TYPE.SEARCH_PATH)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setCanceledOnTouchOutside(false)
                .setHintText("加载中。。。");

    }


    @Override
    public void getCode(String phone, int type) {
        RetrofitFactory.getInstance().API()
                .getCode(phone, type)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog appears as soon as the request is subscribed, before any
                        // reply arrives.
                        if (mZLoadingDialog != null)
                            mZLoadingDialog.show();
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (mZLoadingDialog != null)
                            mZLoadingDialog.dismiss();
                        // There are three outcomes. Code 200 passes the server message to
                        // onSuccessCode, and 500 passes the server's message to onFailed. Any
                        // other code, for example 404, replaces the message with a fixed
                        // system-error text.
                        if (baseEntity.getCode() == 200) {
                            loginView.onSuccessCode(baseEntity.getMsg());
                        } else if (baseEntity.getCode() == 500) {
                            loginView.onFailed(baseEntity.getMsg());
                        } else {
                            loginView.onFailed("系统异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed on error as well as on reply, so a failed
                        // request does not leave it on screen. The throwable itself is replaced by
                        // a fixed network-error text.
                        if (mZLoadingDialog != null)
                            mZLoadingDialog.dismiss();
                        loginView.onFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * BaseObserver decides whether a reply reaches onSuccess, onCodeError or onFailure; this
     * method only maps each hook to a view callback.
     */
    @Override
    public void login(Map<String, Object> map) {
        RetrofitFactory.getInstance().API()
                .login(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                        // The data payload is cast to String, so a reply whose data is not a
                        // String throws ClassCastException inside this callback.
                        loginView.onSuccess((String) baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity baseEntity) throws Exception {
                        // Errors are sorted by substring, so getMsg() must be non-null here. A
                        // message containing the does-not-exist phrase goes to onFirstSuccess
                        // instead of onFailed. A message containing "Exception" is hidden behind
                        // fixed text. Any other message is shown as the server sent it.
                        if(baseEntity.getMsg().contains("不存在")){
                            loginView.onFirstSuccess(baseEntity.getMsg());
                        }else if(baseEntity.getMsg().contains("Exception")){
                            loginView.onFailed("系统异常：");
                        }else{
                            loginView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // isNetWorkError comes from BaseObserver. In both branches the throwable's
                        // details are dropped and only fixed text reaches the view.
                        if (isNetWorkError) {
                            loginView.onFailed("网络异常");
                        } else {
                            loginView.onFailed("系统异常:");
                        }
                    }
                });
    }

    /**
     * The token is passed to the API as given. Success reuses onSuccessCode, the same callback
     * getCode uses, so a view that issues both requests must tell the replies apart itself.
     */
    @Override
    public void logout(String token) {
        RetrofitFactory.getInstance().API()
                .logout(token)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            loginView.onSuccessCode(baseEntity.getMsg());
                        } else {
                            loginView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loginView.onFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * No loading dialog is shown for this request.
     */
    @Override
    public void getAliLoginData() {
        RetrofitFactory.getInstance().API()
                .getAliLoginData()
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            // String.valueOf turns the payload into text, so a 200 reply with null
                            // data arrives as the four-letter string "null".
                            loginView.getAliLoginDataSuccess(String.valueOf(baseEntity.getData()));
                        } else {
                            loginView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loginView.onFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getAliBindInfo(String authorization) {
        RetrofitFactory.getInstance().API()
                .getAliBindInfo(authorization)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mZLoadingDialog != null)
                            mZLoadingDialog.show();
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (mZLoadingDialog != null)
                            mZLoadingDialog.dismiss();
                        if (baseEntity.getCode() == 200) {
                            // Null data and data whose text form is empty both become "", so a 200
                            // reply always gives the view a non-null String. For example, null
                            // data gives "" and data "abc" gives "abc".
                            if (baseEntity.getData() != null && !TextUtils.isEmpty(String.valueOf(baseEntity.getData())))
                                loginView.getAliLoginBindInfoSuccess(String.valueOf(baseEntity.getData()));
                            else
                                loginView.getAliLoginBindInfoSuccess("");
                        } else {
                            loginView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mZLoadingDialog != null)
                            mZLoadingDialog.dismiss();
                        loginView.onFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Posts the map to registWithCode. Inside onSuccess the code is checked again: 200 calls
     * registerSuccess with the message and 500 calls onFailed. Any other code that reaches
     * onSuccess produces no view callback at all.
     */
    @Override
    public void register(Map<String, Object> map) {
        RetrofitFactory.getInstance().API()
                .registWithCode(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                        if (baseEntity.getCode() == 200) {
                            loginView.registerSuccess(baseEntity.getMsg());
                        } else if (baseEntity.getCode() == 500) {
                            loginView.onFailed(baseEntity.getMsg());
                        }

                    }

                    @Override
                    protected void onCodeError(BaseEntity baseEntity) throws Exception {
                        // Server-reported errors lose their message here and reach the view only
                        // as fixed text.
                        loginView.onFailed("系统异常:");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            loginView.onFailed("网络异常");
                        } else {
                            loginView.onFailed("系统异常:");
                        }
                    }
                });
    }

    /**
     * Fetches the list from getPersonalItem and forwards it to getThirdLoginSuccess.
     */
    @Override
    public void getThirdLogin() {
        RetrofitFactory.getInstance().API()
                .getPersonalItem()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<PersonalItemBean>>() {

                    @Override
                    protected void onSuccess(BaseEntity<List<PersonalItemBean>> baseEntity) throws Exception {
                        // A null or empty list returns without any view callback, so the view gets
                        // neither success nor failure in that case.
                        if (baseEntity.getData() == null || baseEntity.getData().size() <= 0)
                            return;
                        loginView.getThirdLoginSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<PersonalItemBean>> baseEntity) throws Exception {
                        loginView.onFailed("系统异常");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            // Unlike login, both failure texts here append the throwable's
                            // toString().
                            loginView.onFailed("网络异常：" + e.toString());
                        } else {
                            loginView.onFailed("系统异常：" + e.toString());
                        }
                    }
                });
    }
}
