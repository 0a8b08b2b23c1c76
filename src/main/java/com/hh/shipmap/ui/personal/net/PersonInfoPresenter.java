/*
 * Loads the data for the personal page (user profile, VIP status, integral info, payment accounts,
 * Ali binding, common-question text, personal menu items and version info) and uploads an avatar.
 * It pushes each result into the single view given to the constructor. Every request takes the
 * same path: it goes through RetrofitFactory's API object and is composed with
 * RxSchedulers.io_main(). Typed requests subscribe with BaseObserver, which picks onSuccess,
 * onCodeError or onFailure. Untyped ones use a raw Observer that reads the code itself: 200 is
 * success, 502 is only logged, and any other code is a failure. The view is the only state, and
 * the methods do not depend on one another, so they can be called in any order.
 */
package com.hh.shipmap.ui.personal.net;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.hh.shipmap.bean.AliBindInfo;
import com.hh.shipmap.bean.IntegralInfoBean;
import com.hh.shipmap.bean.PayAccountInfoBean;
import com.hh.shipmap.bean.PersonalItemBean;
import com.hh.shipmap.bean.UserBean;
import com.hh.shipmap.bean.VersionBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;
import com.hh.shipmap.util.DeviceUtils;
import com.hh.shipmap.util.FileToBodyParts;
import com.hh.shipmap.util.PreferencesUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class PersonInfoPresenter implements IPersonalInfoContract.IPersonalInfoPresenter {
    /**
     * The only state this class holds. Every callback below writes to it with no null check, so it
     * has to stay valid for as long as a request started here is still pending.
     */
    private IPersonalInfoContract.IPersonalInfoView mIPersonalInfoView;

    public PersonInfoPresenter(IPersonalInfoContract.IPersonalInfoView iPersonalInfoView) {
        mIPersonalInfoView = iPersonalInfoView;
    }

    @Override
    public void getUserInfo() {
        // A profile reply goes to onSuccess(UserBean). The other two branches report through
        // onFailed, and one code-error case also triggers a login failure.
        RetrofitFactory.getInstance().API().getUserInfo()
                .compose(RxSchedulers.<BaseEntity<UserBean>>io_main())
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<UserBean> t) throws Exception {
                        mIPersonalInfoView.onSuccess(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<UserBean> t) throws Exception {
                        mIPersonalInfoView.onFailed(t.getMsg());
                        // Both conditions must match. Code 500 with a different message, or this
                        // message with a different code, gives only the onFailed above. When both
                        // match, the view receives two callbacks in a row: first onFailed, then
                        // onLoginFailed.
                        if (t.getCode() == 500 && TextUtils.equals("未登录",t.getMsg())){
                            mIPersonalInfoView.onLoginFailed();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // isNetWorkError comes from BaseObserver and only chooses the network or
                        // system prefix. Both branches append e.toString().
                        if (isNetWorkError) {
                            mIPersonalInfoView.onFailed("网络异常：" + e.toString());
                        } else {
                            mIPersonalInfoView.onFailed("系统异常：" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getVipStatus() {
        // A raw Observer, so the reply code is checked here rather than in BaseObserver. Failures
        // go to onFailedVip, not to the general onFailed.
        RetrofitFactory.getInstance().API().getVipStatus()
                .compose(RxSchedulers.<BaseEntity>io_main())
                .subscribe(new Observer<BaseEntity>() {
                    // The Disposable is not stored, so nothing in this class can cancel the
                    // request once it is subscribed.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            // The message and data are passed through with the constant 1 on every
                            // call. getData() is cast to String, so a reply whose data is another
                            // type makes the cast throw here.
                            mIPersonalInfoView.onSuccess(baseEntity.getMsg(), 1, (String) baseEntity.getData());
                        } else if (baseEntity.getCode() == 502) {
                            // A 502 reply reaches only Logcat. The view gets no callback of any
                            // kind for it.
                            Log.d("PersonInfoPresenter",baseEntity.getMsg());
                        } else {
                            mIPersonalInfoView.onFailedVip(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the stream ends up here with the system-error prefix,
                        // whatever its cause, and again goes to onFailedVip.
                        mIPersonalInfoView.onFailedVip("系统异常：" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void subAvatar(List<File> files) {
        // FileToBodyParts turns the files into multipart parts, and all of them go to subHeadIcon
        // in one request. On 200 the reply data is cast to String and handed to the view as the
        // new avatar URL.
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
                            mIPersonalInfoView.onSuccessAvatar(url);
                        } else if (response.getCode() == 502) {
                            Log.d("PersonInfoPresenter",response.getMsg());
                        } else {
                            // Avatar failures use the general onFailed; there is no
                            // avatar-specific failure callback.
                            mIPersonalInfoView.onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIPersonalInfoView.onFailed("系统异常：" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getIntegralById(String id) {
        // id is forwarded unchanged. Success hands over the bean as received, even if it is null,
        // and every failure kind ends in onFailed.
        RetrofitFactory.getInstance().API().getIntegralById(id)
                .compose(RxSchedulers.<BaseEntity<IntegralInfoBean>>io_main())
                .subscribe(new BaseObserver<IntegralInfoBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<IntegralInfoBean> t) throws Exception {
                        mIPersonalInfoView.getIntegralSuccess(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<IntegralInfoBean> t) throws Exception {
                        mIPersonalInfoView.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIPersonalInfoView.onFailed("网络异常：" + e.toString());
                        } else {
                            mIPersonalInfoView.onFailed("系统异常：" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getUpdate(int type) {
        // type is forwarded to getVersion unchanged, and the VersionBean goes to
        // onSuccessAppUpdate without checks.
        RetrofitFactory.getInstance().API().getVersion(type)
                .compose(RxSchedulers.<BaseEntity<VersionBean>>io_main())
                .subscribe(new BaseObserver<VersionBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<VersionBean> t) throws Exception {
                        mIPersonalInfoView.onSuccessAppUpdate(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<VersionBean> t) throws Exception {
                        mIPersonalInfoView.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            // Unlike the methods above, the network case carries no exception
                            // detail, and the other case passes e.toString() with no prefix.
                            mIPersonalInfoView.onFailed("网络异常");
                        } else {
                            mIPersonalInfoView.onFailed(e.toString());
                        }
                    }
                });
    }

    @Override
    public void getAliBindInfo() {
        RetrofitFactory.getInstance().API().getAliBindInfo()
                .compose(RxSchedulers.<BaseEntity<AliBindInfo>>io_main())
                .subscribe(new BaseObserver<AliBindInfo>() {
                    @Override
                    protected void onSuccess(BaseEntity<AliBindInfo> t) throws Exception {
                        // A successful reply without data is reported as "not bound" through
                        // getNoAliBindInfo, so the view never receives a null bean here.
                        if (t.getData() == null) {
                            mIPersonalInfoView.getNoAliBindInfo();
                        } else {
                            mIPersonalInfoView.getAliBindInfoSuccess(t.getData());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<AliBindInfo> t) throws Exception {
                        mIPersonalInfoView.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIPersonalInfoView.onFailed("网络异常");
                        } else {
                            mIPersonalInfoView.onFailed(e.toString());
                        }
                    }
                });
    }

    @Override
    public void getPayAccount() {
        RetrofitFactory.getInstance().API().getPayAccountInfo()
                .compose(RxSchedulers.<BaseEntity<List<PayAccountInfoBean>>>io_main())
                .subscribe(new BaseObserver<List<PayAccountInfoBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<PayAccountInfoBean>> t) throws Exception {
                        // The list is passed on as received, without a null or empty check, unlike
                        // getPersonalItem.
                        mIPersonalInfoView.getPayAccountSuccess(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<PayAccountInfoBean>> t) throws Exception {
                        // The server's message is discarded; the view always sees the same fixed
                        // system-error text for any code error.
                        mIPersonalInfoView.onFailed("系统异常");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIPersonalInfoView.onFailed("网络异常：" + e.toString());
                        } else {
                            mIPersonalInfoView.onFailed("系统异常：" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getCommonQuestion() {
        // The API method is named setCommonQuestion, but here it is used to read the question
        // text, which arrives as the reply data.
        RetrofitFactory.getInstance().API().setCommonQuestion()
                .compose(RxSchedulers.<BaseEntity<String>>io_main())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        // Null data ends the request silently, with neither a success nor a
                        // failure callback. String.valueOf only converts a value that is already a
                        // String.
                        if (t.getData() != null) {
                            mIPersonalInfoView.setCommonQuestion(String.valueOf(t.getData()));
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<String> t) throws Exception {
                        mIPersonalInfoView.onFailed("系统异常");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIPersonalInfoView.onFailed("网络异常：" + e.toString());
                        } else {
                            mIPersonalInfoView.onFailed("系统异常：" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getPersonalItem() {
        RetrofitFactory.getInstance().API().getPersonalItem()
                .compose(RxSchedulers.<BaseEntity<List<PersonalItemBean>>>io_main())
                .subscribe(new BaseObserver<List<PersonalItemBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<PersonalItemBean>> t) throws Exception {
                        // A null or empty list also gets no callback, so the view is not told that
                        // there were no items.
                        if (t.getData()!=null&&t.getData().size()>0){
                            mIPersonalInfoView.getPersonalItemSuccess(t.getData());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<PersonalItemBean>> t) throws Exception {
                        mIPersonalInfoView.onFailed("系统异常");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIPersonalInfoView.onFailed("网络异常：" + e.toString());
                        } else {
                            mIPersonalInfoView.onFailed("系统异常：" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getAPPVersionInfo(Integer code) {
        // Builds the parameters. type is always 1 and code is the caller's value. userId is read
        // from preferences under the key "Uuid" and cast to String, so a stored value of another
        // type throws here. The device model and OS version come from DeviceUtils. For example,
        // code 12 yields type=1 and code=12 alongside the other three entries.
        ArrayMap<String,Object> params = new ArrayMap<>();
        params.put("type",1);
        params.put("code",code);
        params.put("userId",(String) PreferencesUtil.getInstance().getParam("Uuid",""));
        params.put("machineType", DeviceUtils.getSystemModel());
        params.put("osVersion",DeviceUtils.getSystemVersion());

        RetrofitFactory.getInstance().API().getAPPVersionInfo(params)
                .compose(RxSchedulers.<BaseEntity<VersionBean>>io_main())
                .subscribe(new BaseObserver<VersionBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<VersionBean> t) throws Exception {
                        // The VersionBean is passed on without a null check; code errors pass the
                        // server message to onFailed.
                        mIPersonalInfoView.getAPPVersionInfoSuccess(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<VersionBean> t) throws Exception {
                        mIPersonalInfoView.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIPersonalInfoView.onFailed("网络异常");
                        } else {
                            mIPersonalInfoView.onFailed(e.toString());
                        }
                    }
                });

    }
}
