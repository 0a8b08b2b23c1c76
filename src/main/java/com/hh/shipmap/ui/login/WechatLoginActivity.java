/*
 * Links a third-party login to a phone number. The user requests a verification code, which starts
 * a 60-second lockout on the request button, then submits the number and code together with the
 * third-party code chosen by the intent's "type". WechatPresenter answers through onSuccess with a
 * token, through onSuccessCode, or through onFailed. On success the token is stored, a "login"
 * WXMsgBean is posted on the default EventBus, and the screen finishes.
 */
package com.hh.shipmap.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.ui.login.net.IWechatContract;
import com.hh.shipmap.ui.login.net.WechatPresenter;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.wxapi.WXMsgBean;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WechatLoginActivity extends BaseActivity implements View.OnClickListener, IWechatContract.IWechatView {
    /**
     * 完成
     */
    @BindView(R.id.tv_sub_wechat_login)
    TextView tvSubWechatLogin;
    /**
     * 手机号码
     */
    @BindView(R.id.et_login_number)
    EditText mEtLoginNumber;
    /**
     * 获取验证码
     */
    @BindView(R.id.tv_login_phone_getcode)
    TextView mTvLoginPhoneGetcode;
    /**
     * 输入验证码
     */
    @BindView(R.id.et_login_code)
    EditText mEtLoginCode;
    private TimeCount mTimeCount;
    private IWechatContract.IWechatPresenter mPresenter;
    /**
     * Read from the intent with a default of 0. A value of 1 sends the stored "wxcode" with
     * loginType 6, 2 sends aliCode as zfbCode with loginType 8, and any other value sends neither
     * key.
     */
    private int type;
    private String aliCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_login);
        ButterKnife.bind(this);
        tvSubWechatLogin.setOnClickListener(this);
        mTvLoginPhoneGetcode.setOnClickListener(this);
        // 60000 ms in total with a tick every 1000 ms, so the label counts down in whole seconds.
        mTimeCount = new TimeCount(60000, 1000);
        mPresenter = new WechatPresenter(this);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        aliCode =intent.getStringExtra("aliCode");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the label after the activity is
        // destroyed.
        mTimeCount.cancel();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sub_wechat_login:

                // This check reads the untrimmed number, while the code request below checks the
                // trimmed one; the map always sends the trimmed value.
                if (isMobileNumber(mEtLoginNumber.getText().toString())) {

                    if (!TextUtils.isEmpty(mEtLoginCode.getText())) {

                        Map<String, Object> map = new ArrayMap<>();
                        map.put("loginName", mEtLoginNumber.getText().toString().trim());
                        map.put("code", mEtLoginCode.getText().toString().trim());
                        if (type == 1) {
                            map.put("wxCode", PreferencesUtil.getInstance().getParam("wxcode",""));
                            map.put("loginType", 6);
                        } else if (type == 2) {
                            map.put("zfbCode", aliCode);
                            map.put("loginType", 8);
                        }
                        // loginSource 2 is added for every type.
                        map.put("loginSource",2);
                        mPresenter.WXlogin(map);

                    } else {
                        showToast("请输入验证码");
                    }
                } else {
                    showToast("请输入正确手机号");
                }
                break;
                case R.id.tv_login_phone_getcode:
                    if (isMobileNumber(mEtLoginNumber.getText().toString().trim())) {
                        // The countdown starts before the request is sent, so the button stays
                        // locked even if the request then fails; only onFinish unlocks it.
                        mTimeCount.start();
                        mPresenter.getCode(mEtLoginNumber.getText().toString().trim(), 1);
                    } else {
                        showToast("请输入正确手机号");
                    }
                    break;
        }
    }

    @Override
    public void onSuccess(String token) {

        // The token is stored before the "login" event is posted and the screen closes.
        PreferencesUtil.getInstance().saveParam("token",token);
        EventBus.getDefault().post(new WXMsgBean("login"));
        finish();
    }

    @Override
    public void onSuccessCode(String success) {
        showToast(success);
    }

    @Override
    public void onFailed(String failed) {
        showToast(failed);
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            mTvLoginPhoneGetcode.setText("重新获取");
            mTvLoginPhoneGetcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            mTvLoginPhoneGetcode.setClickable(false);
            // The remaining time is floored to whole seconds: 59400 ms left shows "(59) ".
            mTvLoginPhoneGetcode.setText("(" + millisUntilFinished / 1000 + ") ");
        }
    }
}
