/*
 * Changes the logged-in user's password with an SMS code. The stored loginName is shown masked.
 * The get-code button requests a code of kind 2 and starts a 60-second countdown that disables it.
 * Submit sends loginName, code and the new password through ForgetPresenter.sub, and a success
 * shows the server message and then calls loginOut. The activity is the click listener for its
 * three buttons and tells them apart by view id.
 */
package com.hh.shipmap.ui.personal;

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
import com.hh.shipmap.util.PreferencesUtil;

import java.util.Map;

public class ChangePwActivity extends BaseActivity implements View.OnClickListener, IForgetContract.IForgetView {
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.et_changepw_number)
    TextView etChangepwNumber;
    @BindView(R.id.et_changepw_code)
    EditText etChangepwCode;
    @BindView(R.id.tv_changepw_get)
    TextView tvChangepwGet;
    @BindView(R.id.et_changepw_pw)
    EditText etChangepwPw;
    @BindView(R.id.et_changepw_pw_t)
    EditText etChangepwPwT;
    @BindView(R.id.tv_change_sub)
    TextView tvChangeSub;
    private IForgetContract.IForgetPresenter mPresenter;
    /**
     * The one countdown, shared by the get-code click and onDestroy; onCreate builds it with 60000
     * ms in total and a tick every 1000 ms.
     */
    private TimeCount mTimeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pw);
        ButterKnife.bind(this);
        tvTitle.setText("修改密码");
        backTitle.setOnClickListener(this);
        tvChangepwGet.setOnClickListener(this);
        tvChangeSub.setOnClickListener(this);
        // Masks the middle four digits of each run of eleven digits, so 12345678901 is shown as
        // 123****8901; text without such a run is shown unchanged, and an empty stored name leaves
        // the field empty.
        etChangepwNumber.setText(((String) PreferencesUtil.getInstance().getParam("loginName", "")).replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        mTimeCount = new TimeCount(60000, 1000);
        mPresenter = new ForgetPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.tv_change_sub:
                // The masked number on screen is checked too, so an empty stored loginName blocks
                // the submit.
                if (TextUtils.isEmpty(etChangepwNumber.getText())
                        || TextUtils.isEmpty(etChangepwCode.getText())
                        || TextUtils.isEmpty(etChangepwPw.getText())
                        || TextUtils.isEmpty(etChangepwPwT.getText())) {
                    showToast("请填写完整信息");
                } else {
                    // The comparison uses the untrimmed text while the password that is sent is
                    // trimmed, so "abc " and "abc" count as different here.
                    if (etChangepwPw.getText().toString().equals(etChangepwPwT.getText().toString())) {
                        Map<String, Object> map = new ArrayMap<>();
                        // Sends the stored loginName, not the masked text from the screen.
                        map.put("loginName", PreferencesUtil.getInstance().getParam("loginName", ""));
                        map.put("loginType", 3);
                        map.put("loginSource", 2);
                        map.put("code", etChangepwCode.getText().toString().trim());
                        map.put("password", etChangepwPw.getText().toString().trim());
                        mPresenter.sub(map);
                    } else {
                        showToast("请确认密码是否一致");
                    }

                }
                break;
            case R.id.tv_changepw_get:
                // The countdown starts at once, whatever the result of the code request.
                mPresenter.getCode((String) PreferencesUtil.getInstance().getParam("loginName", ""), 2);
                mTimeCount.start();
                break;
        }
    }

    @Override
    public void onSuccess(String data) {
        showToast(data);
        // After a successful change, the session is ended through the inherited loginOut.
        loginOut();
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
     * An inner class, so its callbacks can reach tvChangepwGet directly. Each tick shows the whole
     * seconds left (42500 ms left shows "(42) "), and onFinish restores the label and makes the
     * button clickable again.
     */
    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvChangepwGet.setClickable(false);
            tvChangepwGet.setText("(" + millisUntilFinished / 1000 + ") ");
        }

        @Override
        public void onFinish() {
            tvChangepwGet.setText("重新获取");
            tvChangepwGet.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending ticks from touching the views after the activity is gone.
        mTimeCount.cancel();
    }
}
