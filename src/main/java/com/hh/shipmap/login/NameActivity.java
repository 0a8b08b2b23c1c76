/*
 * Collects a nickname and a password typed twice, then sends a user-creation request through
 * ReigistPresenter.insetUser. The account and phone fields of that request are both filled from
 * the "userNumber" preference. The presenter answers through onSuccess, which shows the message
 * and opens PersonalNewActivity, or through onFailed, which only shows the message.
 */
package com.hh.shipmap.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.login.net.IRegistContract;
import com.hh.shipmap.login.net.ReigistPresenter;
import com.hh.shipmap.personal.PersonalNewActivity;
import com.hh.shipmap.util.PreferencesUtil;

import java.util.Map;

public class NameActivity extends BaseActivity implements View.OnClickListener, IRegistContract.IRegistView {

    @BindView(R.id.tv_sub_name)
    TextView tvSubName;
    @BindView(R.id.et_login_name)
    EditText etLoginName;
    @BindView(R.id.et_login_pw)
    EditText etLoginPw;
    @BindView(R.id.et_login_pw_t)
    EditText etLoginPwT;
    private IRegistContract.IRegistPresenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);
        ButterKnife.bind(this);
        tvSubName.setOnClickListener(this);
        // Created after ButterKnife.bind, so a tap on the submit button always finds a presenter.
        mPresenter = new ReigistPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sub_name:
                // All three fields must be non-empty, the passwords also after trimming, and both
                // password entries must match exactly. The comparison is on untrimmed text, but the
                // trimmed password is what gets sent.
                if (!TextUtils.isEmpty(etLoginName.getText())&&!TextUtils.isEmpty(etLoginPw.getText().toString().trim())&&!TextUtils.isEmpty(etLoginPwT.getText().toString().trim())){
                    if (etLoginPwT.getText().toString().equals(etLoginPw.getText().toString())){
                        Map<String, Object> params = new ArrayMap<>();
                        // Falls back to an empty string when no "userNumber" is stored, and that
                        // value is sent for both keys.
                        params.put("userAccount",PreferencesUtil.getInstance().getParam("userNumber",""));
                        params.put("userPhone",PreferencesUtil.getInstance().getParam("userNumber",""));
                        // The emptiness check used the untrimmed name, so a name made only of
                        // spaces passes it and is sent as an empty string.
                        params.put("userNickName",etLoginName.getText().toString().trim());
                        params.put("userPassword",etLoginPw.getText().toString().trim());
                        mPresenter.insetUser(params);
                    }else {
                        showToast("请确认密码是否一致");
                    }
                }else {
                    showToast("请完善信息");
                }
                break;
        }
    }

    @Override
    public void onSuccess(String mes) {
        showToast(mes);
        // This activity is not finished, so Back from the personal screen returns here.
        Intent intent = new Intent(NameActivity.this, PersonalNewActivity.class);
        startActivity(intent);
    }

    @Override
    public void onFailed(String mes) {
        showToast(mes);
    }
}
