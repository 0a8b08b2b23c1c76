/*
 * Account-and-password login page that also starts Alipay and WeChat login, registration and
 * password recovery. Clicks go to onClick, which either validates the two text fields and passes a
 * parameter map to LoginPresenter, starts a third-party flow, or opens another screen. The
 * presenter answers through the ILoginView callbacks. Alipay login runs as a chain:
 * getAliLoginDataSuccess hands an auth string to getAuthInfo, AuthTask runs on a worker thread,
 * mHandler receives the result map, and on success it stores aliCode and asks for bind info.
 * getAliLoginBindInfoSuccess then either opens WechatLoginActivity or logs in with the returned
 * phone.
 */
package com.hh.shipmap.login;

import com.hh.shipmap.ui.login.WechatLoginActivity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

public class LoginNormalFragment extends BaseFragment implements View.OnClickListener, ILoginContract.ILoginView {

    @BindView(R.id.tv_login_normal)
    TextView tvLoginNormal;
    @BindView(R.id.tv_forgetpw_normal)
    TextView tvForgetpwNormal;
    @BindView(R.id.et_login_account)
    EditText etLoginAccount;
    @BindView(R.id.et_login_pw_account)
    EditText etLoginPwAccount;
    @BindView(R.id.ll_ali_login)
    LinearLayout llAliLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.ll_wx_login)
    LinearLayout llWxLogin;
    Unbinder unbinder;
    private ILoginContract.ILoginPresenter mPresenter;
    private static final int SDK_AUTH_FLAG = 2;
    private String aliCode;
    private ZLoadingDialog mZLoadingDialog;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    // The cast matches what getAuthInfo puts in msg.obj: the Map returned by
                    // authV2.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    Log.d("resultStatus--", resultStatus + "--" + authResult.getAuthCode());
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // aliCode is kept in a field because getAliLoginBindInfoSuccess, called
                        // back later by the presenter, needs it again, either for the login map or
                        // for the WechatLoginActivity extra.
                        aliCode = authResult.getAuthCode();
                        mPresenter.getAliBindInfo(aliCode);

                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.getInstance()._short(getActivity(), "授权失败！");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * The fragment takes no parameters, so the attached bundle is empty.
     */
    public static LoginNormalFragment newInstance() {
        Bundle args = new Bundle();
        LoginNormalFragment fragment = new LoginNormalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initDialog() {
        mZLoadingDialog = new ZLoadingDialog(getActivity());
        mZLoadingDialog.setLoadingBuilder(Z_TYPE.SEARCH_PATH)
                .setLoadingColor(Color.BLACK)
                .setCanceledOnTouchOutside(false)
                .setHintText("正在登录");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_login_normal, container, false);
        unbinder = ButterKnife.bind(this, view);
        initDialog();
        // Pre-fills the account box with the loginName saved by onSuccess and moves the cursor to
        // its end, so a returning user only has to type the password.
        if (PreferencesUtil.getInstance().getParam("loginName", "") != "") {
            etLoginAccount.setText("" + PreferencesUtil.getInstance().getParam("loginName", ""));
            etLoginAccount.setSelection(etLoginAccount.getText().length());
        }
        tvLoginNormal.setOnClickListener(this);
        tvForgetpwNormal.setOnClickListener(this);
        llAliLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        llWxLogin.setOnClickListener(this);
        // The presenter is given this fragment as its ILoginView, so every login result comes back
        // through the callback methods below.
        mPresenter = new LoginPresenter(this, getActivity());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment instance can outlive its view inside the pager; a later onCreateView binds
        // the new view afresh.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_ali_login:
                mPresenter.getAliLoginData();

                break;
            case R.id.ll_wx_login:
                // WeChat login needs the WeChat app, so without it no request is sent. Nothing in
                // this class receives the WeChat response; LoginActivity.onLogin reacts to a
                // WXMsgBean whose wx value is "login".
                if (!MainApp.sIWXAPI.isWXAppInstalled()) {
                    Toast.makeText(getContext(), "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "cjb_wx";
                //执行登录
                MainApp.sIWXAPI.sendReq(req);
                break;
            case R.id.tv_forgetpw_normal:
                startActivity(new Intent(getContext(), ForgetPwActivity.class));
                break;
            case R.id.tv_login_normal:
                // Both fields must be non-empty. The password is sent exactly as typed, while the
                // account name saved later in onSuccess is trimmed.
                if (TextUtils.isEmpty(etLoginAccount.getText()) || TextUtils.isEmpty(etLoginPwAccount.getText())) {
                    Toast.makeText(getContext(), "账号或密码未填写", Toast.LENGTH_SHORT).show();
                } else {
                    Map<String, Object> map = new ArrayMap<>();
                    map.put("loginName", etLoginAccount.getText().toString());
                    map.put("password", etLoginPwAccount.getText().toString());
                    // This password request sends loginType 3. The Alipay path in
                    // getAliLoginBindInfoSuccess sends 8 with the same loginSource 2, yet
                    // onSuccess saves loginType 3 after either one.
                    map.put("loginType", 3);
                    map.put("loginSource", 2);
                    mPresenter.login(map);
                    // The loading dialog is shown only for password login. onSuccessCode,
                    // onFirstSuccess, onSuccess and onFailed each dismiss it when it exists.
                    if (mZLoadingDialog != null) {
                        mZLoadingDialog.show();
                    }
                }
                break;
            case R.id.tv_register:
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccessCode(String msg) {
        if (mZLoadingDialog != null) {
            mZLoadingDialog.dismiss();
        }
    }

    @Override
    public void onFirstSuccess(String msg) {
        if (mZLoadingDialog != null) {
            mZLoadingDialog.dismiss();
        }

        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String token) {
        if (mZLoadingDialog != null) {
            mZLoadingDialog.dismiss();
        }
        Toast.makeText(getContext(), "登录成功", Toast.LENGTH_SHORT).show();
        MobclickAgent.onProfileSignIn(etLoginAccount.getText().toString().trim());
        PreferencesUtil.getInstance().saveParam("loginType", 3);
        PreferencesUtil.getInstance().saveParam("token", token);
        PreferencesUtil.getInstance().saveParam("loginName", etLoginAccount.getText().toString().trim());
        JPushInterface.setAlias(getContext(), 1, etLoginAccount.getText().toString().trim());
        ((LoginActivity) getActivity()).finish();
        startActivity(new Intent(getContext(), NewMainActivity.class));
    }

    @Override
    public void onFailed(String msg) {
        if (mZLoadingDialog != null) {
            mZLoadingDialog.dismiss();
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getAliLoginDataSuccess(final String msg) {
        Log.e("msg", msg);
        // The auth-info string from the presenter is passed unchanged to AuthTask.authV2.
        getAuthInfo(msg);
    }

    /**
     * authV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
     * posted as an SDK_AUTH_FLAG message, so the follow-up runs on mHandler's thread. The true
     * argument makes the SDK show its own loading indicator.
     */
    private void getAuthInfo(final String authInfo) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(getActivity());
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用授权接口
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @Override
    public void getAliLoginBindInfoSuccess(String phone) {

        // If no phone is returned, the user is sent to WechatLoginActivity with type 2 and aliCode
        // and no login call is made. Otherwise the phone becomes loginName and aliCode is sent as
        // zfbCode.
        if (TextUtils.isEmpty(phone)) {
            Intent intent = new Intent(getActivity(), WechatLoginActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("aliCode", aliCode);
            startActivity(intent);
        } else {
            Map<String, Object> map = new ArrayMap<>();
            map.put("loginName", phone);
            map.put("zfbCode", aliCode);
            map.put("loginType", 8);
            map.put("loginSource", 2);
            // Unlike password login, this path shows no loading dialog; the result still arrives
            // at onSuccess or onFailed.
            mPresenter.login(map);
        }
    }
}
