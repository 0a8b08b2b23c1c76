/*
 * Lets the user change their nickname and save it through an update presenter. onCreate pre-fills
 * the field from the "name" extra, or shows a hint when it is absent or empty. One click handler
 * serves the back and save views. A save with a non-blank name calls UpdatePresenter, whose
 * onSuccess shows a toast and closes the screen while onFailed only shows a toast.
 */
package com.hh.shipmap.personal;

import android.content.Intent;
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

/**
 * 更新昵称
 */
public class UpdateNameActivity extends BaseActivity implements View.OnClickListener,IUpdateContract.IUpdateView{
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.et_update_name)
    EditText etUpdateName;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private IUpdateContract.IUpdatePresenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_name);
        ButterKnife.bind(this);
        backTitle.setOnClickListener(this);
        // The right-hand title button is hidden; it still gets the listener, but onClick has no
        // case for its id, so a click on it does nothing.
        tvRightTitle.setVisibility(View.GONE);
        tvRightTitle.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tvTitle.setText("更新昵称");

        mPresenter = new UpdatePresenter(this);
        Intent intent = getIntent();
        // A null or empty extra leaves the field empty with a prompt hint instead of setting text.
        if(TextUtils.isEmpty(intent.getStringExtra("name"))){
            etUpdateName.setHint("请输入昵称");
        }else {
            etUpdateName.setText(intent.getStringExtra("name"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_title:
                finish();
                break;
            case R.id.tv_save:
                // The emptiness check runs after trim, so input of only spaces prompts for a
                // nickname.
                if(TextUtils.isEmpty(etUpdateName.getText().toString().trim())){
                    showToast("请输入昵称");
                }else {
                    // The trimmed text is sent, so leading and trailing spaces never reach the
                    // presenter.
                    mPresenter.updateName(etUpdateName.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onSuccess(String msg) {
        // The message is shown before the screen closes.
        showToast(msg);
        finish();
    }

    @Override
    public void onSuccessCode(String msg) {

    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);
    }
}
