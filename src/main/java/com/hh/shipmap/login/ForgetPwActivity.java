/*
 * Runs the password-reset screen. The user requests a verification code for a phone number, then
 * submits the number, the code and a new password typed twice. One onClick handles all clicks by
 * view id, and the presenter created in onCreate sends the requests and answers through onSuccess,
 * onSuccessCode or onFailed. A one-minute TimeCount locks the get-code button while showing the
 * seconds left, and onDestroy cancels it.
 */
package com.hh.shipmap.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.ui.login.net.ForgetPresenter;
import com.hh.shipmap.ui.login.net.IForgetContract;

import java.util.Map;

public class ForgetPwActivity extends BaseActivity implements View.OnClickListener, IForgetContract.IForgetView {
    @BindView(R.id.iv_forgetpw_back)
    ImageView ivForgetpwBack;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_forgetpw)
    TextView tvForgetpw;
    @BindView(R.id.tv_forgetpw_getcode)
    TextView tvForgetpwGetcode;
    @BindView(R.id.et_forget_number)
    EditText etForgetNumber;
    @BindView(R.id.et_forget_code)
    EditText etForgetCode;
    @BindView(R.id.et_forget_pw)
    EditText etForgetPw;
    @BindView(R.id.et_forget_pwt)
    EditText etForgetPwt;
    @BindView(R.id.tv_forgetpw_sub)
    TextView tvForgetpwSub;
    private IForgetContract.IForgetPresenter mPresenter;
    private TimeCount mTimeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pw);
        ButterKnife.bind(this);

        // 60,000 ms in total with a 1,000 ms tick, so the label updates once a second for one
        // minute.
        mTimeCount = new TimeCount(1000 * 60, 1000);
        ivForgetpwBack.setOnClickListener(this);
        tvForgetpwGetcode.setOnClickListener(this);
        tvForgetpwSub.setOnClickListener(this);
        mPresenter = new ForgetPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_forgetpw_back:
                finish();
                break;
            case R.id.tv_forgetpw_getcode:
                // isMobileNumber is inherited from BaseActivity. The countdown starts right after
                // the request is sent rather than on the presenter's reply, so a request that
                // fails still locks the button for the full minute.
                if (isMobileNumber(etForgetNumber.getText().toString().trim())) {
                    mPresenter.getCode(etForgetNumber.getText().toString().trim(), 2);
                    mTimeCount.start();
                } else {
                    showToast("请输入正确手机号码");
                }
                break;
            case R.id.tv_forgetpw_sub:
                // TextUtils.isEmpty checks the raw text, so a field holding only spaces passes
                // here and is then sent as an empty string after trim().
                if (!TextUtils.isEmpty(etForgetNumber.getText()) && !TextUtils.isEmpty(etForgetCode.getText()) && !TextUtils.isEmpty(etForgetPw.getText()) && !TextUtils.isEmpty(etForgetPwt.getText())) {
                    // Equality is tested on untrimmed text while the map gets the trimmed
                    // password: typing " abc" in both fields matches, and "abc" is sent.
                    if (etForgetPw.getText().toString().equals(etForgetPwt.getText().toString())) {
                        Map<String, Object> map = new ArrayMap<>();
                        map.put("loginName", etForgetNumber.getText().toString().trim());
                        map.put("loginType", 3);
                        map.put("loginSource", 2);
                        map.put("code", etForgetCode.getText().toString().trim());
                        map.put("password", etForgetPw.getText().toString().trim());
                        mPresenter.sub(map);
                    } else {
                        showToast("请确认密码是否一致");
                    }
                } else {
                    showToast("请填写完整信息");
                }
                break;
        }
    }

    /**
     * Shows the message and then closes the screen, whereas onSuccessCode only shows its message
     * and keeps the form open.
     */
    @Override
    public void onSuccess(String string) {
        showToast(string);
        finish();
    }

    @Override
    public void onSuccessCode(String string) {
        showToast(string);
    }

    @Override
    public void onFailed(String message) {
        showToast(message);
    }


    /**
     * Inner class, so its callbacks can reach tvForgetpwGetcode directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Each tick disables the button again and shows whole seconds left by integer division,
         * for example 45,300 ms gives "(45) ".
         */
        @Override
        public void onTick(long l) {
            tvForgetpwGetcode.setClickable(false);
            tvForgetpwGetcode.setText("(" + l / 1000 + ") ");
        }

        /**
         * Once the minute is up, restores the label and re-enables clicks.
         */
        @Override
        public void onFinish() {
            tvForgetpwGetcode.setText("重新获取");
            tvForgetpwGetcode.setClickable(true);
        }
    }

    /**
     * Cancelling stops further onTick and onFinish calls, which would otherwise keep updating the
     * button after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTimeCount.cancel();
    }
}
