/*
 * Changes the account's phone number by SMS code. One button asks UpdatePresenter to send a code
 * to the number from the phone extra; the other submits that number with the typed code. Presenter
 * results come back through the IUpdateView callbacks, which show the message. onSuccess also
 * stores the number as loginName and calls loginOut.
 */
package com.hh.shipmap.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.personal.net.IUpdateContract;
import com.hh.shipmap.personal.net.UpdatePresenter;
import com.hh.shipmap.util.PreferencesUtil;

/**
 * 获取验证码
 */
public class GetCodeActivity extends BaseActivity implements View.OnClickListener, IUpdateContract.IUpdateView {
    @BindView(R.id.back_title)
    ImageView                 backTitle;
    @BindView(R.id.tv_title)
    TextView                  tvTitle;
    @BindView(R.id.tv_right_title)
    TextView                  tvRightTitle;
    @BindView(R.id.et_bind_number_code)
    EditText                  etBindNumberCode;
    @BindView(R.id.tv_bind_phone_code)
    TextView                  tvBindPhoneCode;
    @BindView(R.id.tv_bind_phone_getcode)
    TextView                  tvBindPhoneGetcode;
    private   IUpdateContract.IUpdatePresenter mPresenter;
    /**
     * Taken from the phone extra; passed to both getCode and updatePhone, and saved as loginName
     * after onSuccess.
     */
    private String mNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_code);
        ButterKnife.bind(this);
        tvTitle.setText("更换手机号");

        backTitle.setOnClickListener(this);
        tvBindPhoneGetcode.setOnClickListener(this);
        tvBindPhoneCode.setOnClickListener(this);
        // Created before mNumber is read, but no presenter call happens until a click, by which
        // time both are set.
        mPresenter = new UpdatePresenter(this);
        // The launching Intent must have extras; getString returns null if phone is absent.
        mNumber = getIntent().getExtras().getString("phone");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.tv_bind_phone_getcode:
                mPresenter.getCode(mNumber, 3);
                break;
            case R.id.tv_bind_phone_code:
                // An empty field shows a toast and sends nothing; otherwise the code is trimmed
                // before sending.
                if (!TextUtils.isEmpty(etBindNumberCode.getText())) {
                    mPresenter.updatePhone(mNumber, etBindNumberCode.getText().toString().trim());
                } else {
                    showToast("请填写验证码");
                }
                break;

        }
    }

    @Override
    public void onSuccess(String msg) {
        showToast(msg);
        // Saved before loginOut, so the stored login name already matches the new number.
        PreferencesUtil.getInstance().saveParam("loginName",mNumber);
        loginOut();
    }

    @Override
    public void onSuccessCode(String msg) {
        showToast(msg);
    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);
    }
}
