/*
 * Collects a new phone number for changing the account's mobile. When the trimmed input passes the
 * inherited isMobileNumber check, it asks ForgetPresenter for a code of kind 3, opens
 * GetCodeActivity with the number in the "phone" extra and finishes. Otherwise it shows a toast
 * asking for a valid number.
 */
package com.hh.shipmap.ui.personal;

import android.content.Intent;
import android.os.Bundle;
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

public class ChangeNumerActivity extends BaseActivity implements IForgetContract.IForgetView {
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.et_bind_number)
    EditText etBindNumber;
    @BindView(R.id.tv_change_number)
    TextView tvChangeNumber;
    private IForgetContract.IForgetPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_numer);
        ButterKnife.bind(this);
        mPresenter = new ForgetPresenter(this);
        backTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("更换手机号");
        tvChangeNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read and trimmed separately for the check, the code request and the
                // extra; all three see the same text because nothing edits it in between.
                if (isMobileNumber(etBindNumber.getText().toString().trim())) {
                    mPresenter.getCode(etBindNumber.getText().toString().trim(), 3);
                    Intent intent = new Intent();
                    intent.putExtra("phone", etBindNumber.getText().toString().trim());
                    intent.setClass(ChangeNumerActivity.this, GetCodeActivity.class);
                    startActivity(intent);
                    // Finishing takes this screen off the back stack, so going back from
                    // GetCodeActivity skips it.
                    finish();
                } else {
                    showToast("请输入正确手机号");
                }
            }
        });

    }

    /**
     * Each presenter callback only shows its string as a toast.
     */
    @Override
    public void onSuccess(String data) {
        showToast(data);
    }

    @Override
    public void onSuccessCode(String string) {
        showToast(string);
    }

    @Override
    public void onFailed(String message) {
        showToast(message);
    }
}
