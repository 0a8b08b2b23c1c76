/*
 * Screen for editing the nickname. It starts with the "name" extra in the field, or with only a
 * hint when that extra is empty. Save trims the input and sends it to the presenter. Success shows
 * the returned message and closes the screen; failure shows it and stays.
 */
package com.hh.shipmap.ui.personal;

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
import com.hh.shipmap.ui.personal.net.IUpdateContract;
import com.hh.shipmap.ui.personal.net.UpdatePresenter;

public class UpdateNameActivity extends BaseActivity implements View.OnClickListener, IUpdateContract.IUpdateView {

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
        tvRightTitle.setVisibility(View.GONE);
        tvRightTitle.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tvTitle.setText("更新昵称");

        mPresenter = new UpdatePresenter(this);
        Intent intent = getIntent();
        // Covers both a missing extra (null) and an empty one; in either case the field stays
        // empty and shows the hint.
        if (TextUtils.isEmpty(intent.getStringExtra("name"))) {
            etUpdateName.setHint("请输入昵称");
        } else {
            etUpdateName.setText(intent.getStringExtra("name"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.tv_save:
                // Trimming makes whitespace-only input count as empty; for example "  Tom " is
                // sent as "Tom".
                if (!TextUtils.isEmpty(etUpdateName.getText().toString().trim())) {
                    mPresenter.updateName(etUpdateName.getText().toString().trim());

                } else {
                    showToast("请输入昵称");
                }
                break;
        }
    }

    @Override
    public void onSuccess(String string) {
        // The message shown comes from the presenter.
        showToast(string);
        finish();
    }

    @Override
    public void onSuccessCode(String string) {

    }

    @Override
    public void onFailed(String string) {
        showToast(string);
    }
}
