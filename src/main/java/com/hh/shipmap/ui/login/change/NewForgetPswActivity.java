/*
 * Password-reset screen. The user requests a code for a valid mobile number, then submits the
 * number, code and new password through the presenter. Presenter callbacks show messages, and
 * either start the 60-second resend countdown or close the screen. TimeCount is created in
 * onCreate, started by onSuccessCode and cancelled in onDestroy.
 */
package com.hh.shipmap.ui.login.change;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.base.StatusBarUtil;
import com.hh.shipmap.ui.login.net.ForgetPresenter;
import com.hh.shipmap.ui.login.net.IForgetContract;
import com.hh.shipmap.util.StringUtils;

import java.util.Map;

public class NewForgetPswActivity extends BaseActivity implements IForgetContract.IForgetView {

    @BindView(R.id.et_login_number)
    EditText etLoginNumber;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.iv_check_psw)
    ImageView ivCheckPsw;
    @BindView(R.id.et_psw_re)
    EditText etPswRe;
    @BindView(R.id.tv_mod_psw)
    TextView tvModPsw;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Counts 60000 ms in 1000 ms steps. It runs only after a code was sent successfully.
     */
    private TimeCount mTimeCount;

    private IForgetContract.IForgetPresenter mPresenter;

    /**
     * Starts false to match the masked fields set in onCreate; each tap of the eye icon flips it.
     */
    private boolean isPswOpen=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_forget_psw);
        ButterKnife.bind(this);
        mPresenter = new ForgetPresenter(this);
        mTimeCount = new TimeCount(60000, 1000);

        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarLightMode(this);


        etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etPswRe.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.iv_check_psw, R.id.tv_mod_psw})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                if (StringUtils.isMobileNumber(etLoginNumber.getText().toString().trim())) {

                    mPresenter.getCode(etLoginNumber.getText().toString().trim(),2);

                } else {
                    showToast("请输入正确手机号码");
                }
                break;
            case R.id.tv_mod_psw:
                // The submit is blocked unless all four fields are non-empty and both password
                // fields hold the same text.
                if (TextUtils.isEmpty(etLoginNumber.getText())||TextUtils.isEmpty(etLoginCode.getText())||TextUtils.isEmpty(etPsw.getText())||TextUtils.isEmpty(etPswRe.getText())){
                    showToast("请填写完整信息");
                }else if (!etPsw.getText().toString().equals(etPswRe.getText().toString())){
                    showToast("请确认密码是否一致");
                }else {
                    Map<String, Object> param = new ArrayMap<>();
                    param.put("loginName", etLoginNumber.getText().toString().trim()); // 手机号
                    param.put("loginType", 3);
                    param.put("loginSource", 2);
                    param.put("code", etLoginCode.getText().toString().trim());//验证码
                    param.put("password", etPsw.getText().toString().trim());//新密码
                    mPresenter.sub(param);
                }
                break;
            case R.id.iv_check_psw:
                // Only the first password field is toggled; the confirmation field stays masked.
                isPswOpen=!isPswOpen;
                ivCheckPsw.setImageResource(isPswOpen?R.mipmap.ic_psw_open:R.mipmap.ic_psw_close);
                etPsw.setTransformationMethod(isPswOpen?HideReturnsTransformationMethod.getInstance():PasswordTransformationMethod.getInstance());
                // Puts the cursor back at the end of the text after the transformation change.
                etPsw.setSelection(etPsw.getText().length());
                break;
        }

    }

    @Override
    public void onSuccess(String str) {
        showToast(str);
        finish();
    }

    @Override
    public void onSuccessCode(String str) {
        showToast(str);
        // Calling start again on a running timer restarts it from 60 seconds.
        mTimeCount.start();
    }

    @Override
    public void onFailed(String str) {
        showToast(str);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks so they do not write to views after the screen is destroyed.
        if (mTimeCount!=null){
            mTimeCount.cancel();
        }
    }

    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            tvGetCode.setText("重新获取");
            tvGetCode.setClickable(true);
        }

        /**
         * Clickability is re-disabled on every tick, and onFinish restores it. For example, 42500
         * ms remaining shows "(42S) ".
         */
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            tvGetCode.setClickable(false);
            tvGetCode.setText("(" + millisUntilFinished / 1000 + "S) ");
        }
    }
}
