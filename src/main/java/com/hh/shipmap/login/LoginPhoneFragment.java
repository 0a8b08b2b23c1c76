/*
 * Drives the phone-number login screen: the user asks for an SMS code, types it, and the fragment
 * sends a login map to LoginPresenter, which answers through the ILoginView callbacks. onSuccess
 * stores the token, login type and number in PreferencesUtil, sets the push alias and swaps
 * LoginActivity for NewMainActivity, while onFirstSuccess opens NameActivity instead. Alipay login
 * takes three hops: the presenter returns an auth string, a worker thread runs AuthTask and posts
 * the result to mHandler, and the auth code goes back to the presenter to look up a bound account.
 * The loading dialog and the TimeCount countdown are shared by these paths and reset in the result
 * callbacks.
 */
package com.hh.shipmap.login;

import com.hh.shipmap.ui.login.NameActivity;
import com.hh.shipmap.ui.login.WechatLoginActivity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.sherlockutillibrary.utility.ui.ToastUtil;

import cn.jpush.android.api.JPushInterface;

import com.alipay.sdk.app.AuthTask;
import com.hh.shipmap.R;
import com.hh.shipmap.app.MainApp;
import com.hh.shipmap.app.NewMainActivity;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.boatpay.pay.AuthResult;
import com.hh.shipmap.ui.login.net.ILoginContract;
import com.hh.shipmap.ui.login.net.LoginPresenter;
import com.hh.shipmap.util.PreferencesUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginPhoneFragment extends BaseFragment implements View.OnClickListener, ILoginContract.ILoginView {
    @BindView(R.id.tv_login_phone)
    TextView tvLoginPhone;
    @BindView(R.id.tv_forgetpw_normal)
    TextView tvForgetpwPhone;
    @BindView(R.id.tv_login_phone_getcode)
    TextView tvLoginPhoneGetcode;
    @BindView(R.id.et_login_number)
    EditText etLoginNumber;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.ll_ali_login)
    LinearLayout llAliLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.ll_wx_login)
    LinearLayout llWxLogin;
    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView unbinds it, after which every bound
     * view field is null.
     */
    Unbinder unbinder;
    private ILoginContract.ILoginPresenter mPresenter;
    /**
     * One 60-second countdown per created view; it is started by a valid code request and
     * cancelled on success, on leaving for another screen and when the view is destroyed.
     */
    private TimeCount mTimeCount;
    private ZLoadingDialog mZLoadingDialog;

    public static LoginPhoneFragment newInstance() {
        Bundle args = new Bundle();
        LoginPhoneFragment fragment = new LoginPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only builds the dialog; it is shown in the login branch of onClick and dismissed by the
     * result callbacks.
     */
    private void initDialog() {
        mZLoadingDialog = new ZLoadingDialog(getActivity());
        mZLoadingDialog.setLoadingBuilder(Z_TYPE.SEARCH_PATH)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setCanceledOnTouchOutside(false)
                .setHintText("正在登录");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_phone, container, false);
        unbinder = ButterKnife.bind(this, view);
        initDialog();
        // Prefills the number that a previous onSuccess saved under "loginName" and puts the
        // cursor after its last digit.
        if (PreferencesUtil.getInstance().getParam("loginName", "") != "") {
            etLoginNumber.setText(PreferencesUtil.getInstance().getParam("loginName", "") + "");
            etLoginNumber.setSelection(etLoginNumber.getText().length());
        }
        tvLoginPhone.setOnClickListener(this);
        tvForgetpwPhone.setOnClickListener(this);
        llAliLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvLoginPhoneGetcode.setOnClickListener(this);
        llWxLogin.setOnClickListener(this);
        // 60000 ms total with 1000 ms ticks, so the code button counts down in whole seconds
        // before re-enabling.
        mTimeCount = new TimeCount(60000, 1000);
        // Created after the views are bound, with this fragment as the view and the host activity
        // as context.
        mPresenter = new LoginPresenter(this, getActivity());
        return view;
    }

    @Override
    public void onSuccessCode(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFirstSuccess(String msg) {
        if (mZLoadingDialog != null) {
            mZLoadingDialog.dismiss();
        }
        Intent intent = new Intent(getContext(), NameActivity.class);
        startActivity(intent);
        mTimeCount.cancel();
    }

    @Override
    public void onSuccess(String token) {
        if (mZLoadingDialog != null) {
            mZLoadingDialog.dismiss();
        }
        Toast.makeText(getContext(), "登录成功", Toast.LENGTH_SHORT).show();
        // The number is read from the field again here, not from the map that was sent.
        MobclickAgent.onProfileSignIn(etLoginNumber.getText().toString().trim());

        PreferencesUtil.getInstance().saveParam("token", token);
        // Saves the same login type 5 that the phone-login request sends.
        PreferencesUtil.getInstance().saveParam("loginType", 5);
        PreferencesUtil.getInstance().saveParam("loginName", etLoginNumber.getText().toString().trim());

        JPushInterface.setAlias(getContext(),1,etLoginNumber.getText().toString().trim());
        ((LoginActivity) getActivity()).finish();
        mTimeCount.cancel();
        Intent intent = new Intent(getContext(), NewMainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onFailed(String msg) {
        if (mZLoadingDialog != null) {
            mZLoadingDialog.dismiss();
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled before unbinding so that onTick and onFinish never run against
        // view fields the unbinder has just set to null.
        mTimeCount.cancel();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_phone:
                // Only the code is checked for emptiness here; the number is validated only when a
                // code is requested.
                if (etLoginCode.getText().length() == 0) {
                    Toast.makeText(getContext(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    Map<String, Object> params = new ArrayMap<>();
                    params.put("loginName", etLoginNumber.getText().toString().trim());
                    params.put("code", etLoginCode.getText().toString().trim());
                    params.put("loginType", 5);
                    params.put("loginSource", 2);
                    mPresenter.login(params);
                    if (mZLoadingDialog != null) {
                        mZLoadingDialog.show();
                    }
                }
                break;
            case R.id.tv_forgetpw_normal:
                Intent intentf = new Intent(getContext(), ForgetPwActivity.class);
                startActivity(intentf);
                mTimeCount.cancel();
                // cancel() stops the ticks without calling onFinish, so it is called directly to
                // restore the "重新获取" label and make the button clickable again.
                mTimeCount.onFinish();
                break;
            case R.id.ll_ali_login:
                mPresenter.getAliLoginData();
                break;
            case R.id.tv_register:
                Intent intentr = new Intent(getContext(), RegisterActivity.class);
                startActivity(intentr);
                mTimeCount.cancel();
                mTimeCount.onFinish();
                break;
            case R.id.tv_login_phone_getcode:
                // The check runs on the untrimmed text, so a number with surrounding spaces is
                // refused, while the trimmed one is what gets sent.
                if (isMobileNumber(etLoginNumber.getText().toString())) {
                    // The countdown starts before the request and keeps running whatever the
                    // presenter replies.
                    mTimeCount.start();
                    mPresenter.getCode(etLoginNumber.getText().toString().trim(), 4);
                } else {
                    Toast.makeText(getContext(), "请输入正确号码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_wx_login:
                // Goes through the app-wide WeChat API held by MainApp and sends the
                // "snsapi_userinfo" scope with the "cjb_wx" state tag.
                if (!MainApp.sIWXAPI.isWXAppInstalled()) {
                    Toast.makeText(getContext(), "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "cjb_wx";
                    MainApp.sIWXAPI.sendReq(req);
                }
                break;
        }
    }

    /**
     * Accepts exactly eleven digits starting with 1: "13912345678" matches, while the ten-digit
     * "1391234567" and "+8613912345678" do not.
     */
    public static boolean isMobileNumber(String phone) {
        Pattern p = Pattern.compile("^1[0-9]{10}$"); // 验证手机号
        Matcher m = p.matcher(phone);
        return m.matches();
    }


    /**
     * Inner, non-static class, so its callbacks write straight to the fragment's code button.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvLoginPhoneGetcode.setText("重新获取");
            tvLoginPhoneGetcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tvLoginPhoneGetcode.setClickable(false);
            // With 45300 ms left the integer division gives 45 and the button reads "(45) "; it
            // stays unclickable until onFinish.
            tvLoginPhoneGetcode.setText("(" + millisUntilFinished / 1000 + ") ");
        }
    }

    /**
     * Message code that ties the worker thread in getAuthInfo to the branch in mHandler.
     */
    private static final int SDK_AUTH_FLAG = 2;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    Log.d("resultStatus--", resultStatus);
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")
                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Kept in a field because getAliLoginBindInfoSuccess sends the same code
                        // again in its next step.
                        aliCode = authResult.getAuthCode();


                        mPresenter.getAliBindInfo(aliCode);

                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.getInstance()._short(LoginPhoneFragment.this.getActivity(), "授权失败！");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    private String aliCode;

    @Override
    public void getAliLoginDataSuccess(String result) {
        getAuthInfo(result);
    }

    private void getAuthInfo(final String authInfo) {

        // authV2 blocks until the user finishes in Alipay, so it runs on a new thread and hands
        // its result map back through mHandler.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(LoginPhoneFragment.this.getActivity());
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @Override
    public void getAliLoginBindInfoSuccess(String result) {
        // An empty result means no bound account: WechatLoginActivity opens with type 2 and the
        // Alipay code. Otherwise the result is used as the login name for a loginType 8 login that
        // also carries the code as "zfbCode".
        if (TextUtils.isEmpty(result)) {
            //未绑定
            Intent intent = new Intent(getActivity(), WechatLoginActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("aliCode", aliCode);
            startActivity(intent);
        } else {
            Map<String, Object> params = new ArrayMap<>();
            params.put("loginName", result);
            params.put("zfbCode", aliCode);
            params.put("loginType", 8);
            params.put("loginSource", 2);
            mPresenter.login(params);
        }
    }
}
