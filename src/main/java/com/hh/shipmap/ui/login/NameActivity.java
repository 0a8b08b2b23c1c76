/*
 * Completes registration after the phone step: the user enters a nickname and a password twice,
 * and a click on the finish view checks them and sends a user map to ReigistPresenter.insetUser.
 * The presenter answers through onSuccess, which shows its message and opens MainActivity, or
 * through onFailed, which shows the message.
 */
package com.hh.shipmap.ui.login;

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
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.ui.login.net.IRegistContract;
import com.hh.shipmap.ui.login.net.ReigistPresenter;
import com.hh.shipmap.util.PreferencesUtil;

import java.util.Map;

public class NameActivity extends BaseActivity implements View.OnClickListener, IRegistContract.IRegistView {
    /**
     * 完成
     */
    @BindView(R.id.tv_sub_name)
    TextView tvSubName;
    /**
     * 名称
     */
    @BindView(R.id.et_login_name)
    EditText etLoginName;
    /**
     * 密码
     */
    @BindView(R.id.et_login_pw)
    EditText etLoginPw;
    /**
     * 确认密码
     */
    @BindView(R.id.et_login_pw_t)
    EditText etLoginPwT;
    private IRegistContract.IRegistPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);
        ButterKnife.bind(this);
        tvSubName.setOnClickListener(this);
        // The presenter is given this activity as its view, so its replies arrive at onSuccess or
        // onFailed below.
        mPresenter = new ReigistPresenter(this);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sub_name:
                // All three fields must be non-empty. The passwords must also be non-empty after
                // trimming, since they are sent trimmed further down.
                if (TextUtils.isEmpty(etLoginName.getText())||TextUtils.isEmpty(etLoginPw.getText().toString().trim())||TextUtils.isEmpty(etLoginPwT.getText().toString().trim())){
                    showToast("请完善信息");
                    return;
                }

                // The match uses the untrimmed text while the map below holds trimmed values, so
                // "abc " and "abc" are rejected as different.
                if (etLoginPwT.getText().toString().equals(etLoginPw.getText().toString())){
                    Map<String,Object> map=new ArrayMap<>();

                    // Account and phone both come from the same stored "userNumber" value, with an
                    // empty string when it is missing.
                    map.put("userAccount", PreferencesUtil.getInstance().getParam("userNumber",""));
                    map.put("userPhone", PreferencesUtil.getInstance().getParam("userNumber",""));
                    map.put("userNickName",etLoginName.getText().toString().trim());
                    map.put("userPassword",etLoginPw.getText().toString().trim());
                    mPresenter.insetUser(map);

                }else{
                    showToast("请确认密码是否一致");
                }
                break;
        }
    }

    @Override
    public void onSuccess(String success) {
        showToast(success);
        // This activity is not finished here, so it stays beneath MainActivity on the back stack.
        startActivity(new Intent(this, MainActivity.class));

    }

    @Override
    public void onFailed(String failed) {
        showToast(failed);
    }
}
