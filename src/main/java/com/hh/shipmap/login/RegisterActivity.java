/*
 * Registers a user by phone number: it checks the number, starts a 60-second resend countdown and
 * asks LoginPresenter for an SMS code, then sends that code in a loginType 5 login. onSuccess
 * stores the token, type and number in PreferencesUtil, sets the push alias and opens
 * NewMainActivity. The other callbacks dismiss the loading dialog and show the presenter's
 * message. The countdown is cancelled on success and in onDestroy, so its callbacks do not touch a
 * destroyed screen.
 */
package com.hh.shipmap.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.hh.shipmap.R;
import com.hh.shipmap.app.NewMainActivity;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.ui.login.net.ILoginContract;
import com.hh.shipmap.ui.login.net.LoginPresenter;
import com.hh.shipmap.util.PreferencesUtil;
import com.umeng.analytics.MobclickAgent;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, ILoginContract.ILoginView {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_forgetpw_back)
    ImageView ivForgetpwBack;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    private TimeCount mTimeCount;
    private ILoginContract.ILoginPresenter mPresenter;
    private ZLoadingDialog mZLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        tvGetCode.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        ivForgetpwBack.setOnClickListener(this);
        // 60000 ms total with 1000 ms ticks; the button shows the whole seconds left.
        mTimeCount = new TimeCount(60000, 1000);
        // This activity is both the view that receives callbacks and the context.
        mPresenter = new LoginPresenter(this, this);
        initDialog();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown before the activity is torn down, so onTick cannot write to the
        // button after destruction.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }

    private void initDialog() {
        mZLoadingDialog = new ZLoadingDialog(this);
        mZLoadingDialog.setLoadingBuilder(Z_TYPE.SEARCH_PATH)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setCanceledOnTouchOutside(false)
                .setHintText("正在登录");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register:
                // Only the code is checked here; the number was validated when the code was
                // requested.
                if (etCode.getText().length() == 0) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    Map<String, Object> params = new ArrayMap<>();
                    params.put("loginName", etPhoneNum.getText().toString().trim());
                    params.put("code", etCode.getText().toString().trim());
                    params.put("loginType", 5);
                    params.put("loginSource", 2);
                    mPresenter.login(params);
                    if (mZLoadingDialog != null) {
                        mZLoadingDialog.show();
                    }
                }
                break;
            case R.id.iv_forgetpw_back:
                finish();
                break;
            case R.id.tv_get_code:
                // Validates the untrimmed text, so surrounding spaces make a valid number fail;
                // the trimmed number is sent.
                if (isMobileNumber(etPhoneNum.getText().toString())) {
                    // Starts before the request and keeps running whatever the presenter replies.
                    mTimeCount.start();
                    mPresenter.getCode(etPhoneNum.getText().toString().trim(), 4);
                } else {
                    Toast.makeText(this, "请输入正确号码", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onSuccessCode(String mes) {
        // The dialog is shown only for login, but dismissing it here is harmless when it is not
        // showing.
        if (mZLoadingDialog != null) {
            mZLoadingDialog.dismiss();
        }
        Toast.makeText(this, mes, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFirstSuccess(String mes) {
        if (mZLoadingDialog != null) {
            mZLoadingDialog.dismiss();
        }
        Toast.makeText(this, mes, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String mes) {
        if (mZLoadingDialog != null) {
            mZLoadingDialog.dismiss();
        }
        Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
        MobclickAgent.onProfileSignIn(etPhoneNum.getText().toString().trim());
        PreferencesUtil.getInstance().saveParam("token", mes);
        PreferencesUtil.getInstance().saveParam("loginType", 5);
        PreferencesUtil.getInstance().saveParam("loginName", etPhoneNum.getText().toString().trim());
        JPushInterface.setAlias(this,1,etPhoneNum.getText().toString().trim());

        // Stops the countdown before leaving, so it does not keep ticking behind the main screen.
        mTimeCount.cancel();
        Intent intent = new Intent(this, NewMainActivity.class);
        // The activity is not finished, so it stays on the back stack under NewMainActivity.
        startActivity(intent);
    }
    @Override
    public void onFailed(String mes) {
        if (mZLoadingDialog != null) {
            mZLoadingDialog.dismiss();
        }
        Toast.makeText(this, mes, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same rule as the login fragment: exactly eleven digits with a leading 1, so "13912345678"
     * passes and "139123456789" fails.
     */
    public static boolean isMobileNumber(String phone) {
        Pattern p = Pattern.compile("^1[0-9]{10}$"); // 验证手机号
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvGetCode.setText("重新获取");
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tvGetCode.setClickable(false);
            // 30900 ms left divides down to 30 and shows "(30) "; the button stays unclickable
            // until onFinish re-enables it.
            tvGetCode.setText("(" + millisUntilFinished / 1000 + ") ");
        }
    }
}
