/*
 * Registration screen: the user enters a phone number, requests a verification code, fills in a
 * password, its confirmation and a name, ticks the agreement and submits. onClickView checks the
 * input and hands each request to a LoginPresenter, which answers through the ILoginView
 * callbacks. A successful code request starts a 60-second countdown on the get-code button. A
 * successful registration saves the number to preferences and opens the login screen. onCreate
 * must run before any click or callback, since it creates the presenter and the timer.
 */
package com.hh.shipmap.ui.login.change;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.base.StatusBarUtil;
import com.hh.shipmap.ui.login.net.ILoginContract;
import com.hh.shipmap.ui.login.net.LoginPresenter;
import com.hh.shipmap.ui.other.ProtocolWebActivity;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.util.StringUtils;

import java.util.Map;

/**
 * Description : 注册页
 */
public class NewRegisterActivity extends BaseActivity implements ILoginContract.ILoginView {
    @BindView(R.id.et_login_number)
    EditText etLoginNumber;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.tv_login_phone_getcode)
    TextView tvLoginPhoneGetcode;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_first_psw)
    EditText etFirstPsw;
    @BindView(R.id.et_repsw)
    EditText etRepsw;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_protocol)
    ImageView ivProtocol;
    private LoginPresenter mPresenter;
    private TimeCount mTimeCount;
    /**
     * Agreement checkbox state, toggled by taps on iv_protocol and false on each new instance.
     * tv_register refuses to submit while it is false.
     */
    private boolean isSelect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_register);
        ButterKnife.bind(this);
        // Runs for 60000 ms and ticks every 1000 ms, so the button counts down in whole seconds
        // before it becomes clickable again.
        mTimeCount = new TimeCount(60000, 1000);
        mPresenter = new LoginPresenter(NewRegisterActivity.this, this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarLightMode(this);
        // Both password fields mask their text with the standard dot transformation.
        etFirstPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etRepsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }



    @OnClick({R.id.tv_login_phone_getcode, R.id.tv_register, R.id.iv_back,R.id.tv_protocol,R.id.tv_privacy_protocol,R.id.iv_protocol})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_login_phone_getcode:
                // The number is checked as typed but sent trimmed. If the check fails, no request
                // is made and the countdown does not start.
                if (StringUtils.isMobileNumber(etLoginNumber.getText().toString())) {
                    // The second argument is passed to the presenter unchanged. The countdown
                    // starts only later, in onSuccessCode, once the presenter reports success.
                    mPresenter.getCode(etLoginNumber.getText().toString().trim(), 5);
                } else {
                    Toast.makeText(this, "请输入正确号码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_register:
                // Checks run in this order and stop at the first failure: agreement ticked,
                // password non-empty, confirmation non-empty, both identical, code non-empty. For
                // example, password abc with confirmation abd passes both empty checks and stops
                // at the mismatch, so nothing is sent.
                if (!isSelect) {
                    Toast.makeText(this, "请先阅读协议并勾选同意后再进行注册", Toast.LENGTH_SHORT).show();
                } else {
                    if (etFirstPsw.getText().toString().isEmpty()){
                        Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (etRepsw.getText().toString().isEmpty()){
                        Toast.makeText(this, "请输入确认密码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!TextUtils.equals(etRepsw.getText().toString(),etFirstPsw.getText().toString())){
                        Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (etLoginCode.getText().length() != 0) {
                        // The name is sent exactly as typed and is never checked, so it may be
                        // empty.
                        Map<String, Object> map = new ArrayMap<>();
                        map.put("loginName", etLoginNumber.getText().toString().trim());
                        map.put("code", etLoginCode.getText().toString().trim());
                        map.put("password",etFirstPsw.getText().toString().trim());
                        map.put("name",etName.getText().toString());
                        mPresenter.register(map);
                    } else {
                        Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Both protocol links open the same web screen and differ only in the type extra: 1
            // here and 2 for the privacy link.
            case R.id.tv_protocol:
                Intent intent = new Intent(this, ProtocolWebActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_privacy_protocol:
                intent = new Intent(this, ProtocolWebActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.iv_protocol:
                // The flag and the icon are flipped together, so the picture always matches the
                // state that tv_register checks.
                isSelect=!isSelect;
                ivProtocol.setImageResource(isSelect?R.mipmap.ic_protocol_select:R.mipmap.ic_protocol_normal);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }




    //获取验证码成功
    @Override
    public void onSuccessCode(String result) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
        // Each successful code request starts the countdown, which keeps the button disabled until
        // the timer finishes.
        if (mTimeCount != null) {
            mTimeCount.start();
        }
    }

    @Override
    public void onFirstSuccess(String result) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void registerSuccess(String result) {
        Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
        // The saved loginName is read from the number field when the callback runs, so it is
        // whatever the field holds when the presenter answers.
        PreferencesUtil.getInstance().saveParam("loginName", etLoginNumber.getText().toString().trim());
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        startActivity(new Intent(NewRegisterActivity.this, NewLoginActivity.class));
    }

    @Override
    public void onSuccess(String result) {
        Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
        PreferencesUtil.getInstance().saveParam("loginName", etLoginNumber.getText().toString().trim());
        // Same steps as registerSuccess but without the null check. mTimeCount is assigned in
        // onCreate, so it is set once the activity exists.
        mTimeCount.cancel();
        startActivity(new Intent(NewRegisterActivity.this, NewLoginActivity.class));
    }

    //失败
    @Override
    public void onFailed(String result) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }

    /**
     * Drives the get-code button. While the timer runs, the button is disabled and shows the
     * seconds left; when it finishes, the retry text returns and the button is enabled again.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvLoginPhoneGetcode.setClickable(false);
            // Integer division drops the fraction, so 59500 ms remaining shows as (59S).
            tvLoginPhoneGetcode.setText("(" + millisUntilFinished / 1000 + "S) ");
        }

        @Override
        public void onFinish() {
            tvLoginPhoneGetcode.setText("重新获取");
            tvLoginPhoneGetcode.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks that would otherwise keep updating the button after the
        // activity is gone.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }
}
