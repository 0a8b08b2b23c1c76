/*
 * Shows a linked WeChat or Alipay account and lets the user unbind it. onCreate reads the account
 * type, name and avatar from the intent, shows them, and wires the unbind button. The button calls
 * the WXPresenter method that matches the type. The presenter answers through onSuccessUnbind
 * (WeChat) or unbindAli (Alipay), and each of these shows a toast and closes the screen. onFailed
 * shows a toast only.
 */
package com.hh.shipmap.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.wxapi.IWXContract;
import com.hh.shipmap.wxapi.WXPresenter;

/**
 * 解除微信或支付宝绑定
 */
public class UnbindWechatActivity extends BaseActivity implements IWXContract.IWXView {
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.iv_bind_avatar)
    ImageView ivBindAvatar;
    @BindView(R.id.tv_bind_name)
    TextView tvBindName;
    @BindView(R.id.tv_unbind)
    TextView tvUnbind;

    private String name;
    private String avatar;
    private IWXContract.IWXPresenter mPresenter;
    /**
     * 0, which is also the value when the extra is missing, means WeChat; any other value means
     * Alipay.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbind);
        ButterKnife.bind(this);
        mPresenter = new WXPresenter(this);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        name = intent.getStringExtra("name");
        avatar = intent.getStringExtra("avatar");
        tvTitle.setText("解除绑定");
        tvBindName.setText(name);
        // An avatar is loaded only when a URL is present; otherwise the image from the layout
        // stays.
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this).load(avatar).into(ivBindAvatar);
        }
        tvUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type picks the presenter call, and so also which callback (onSuccessUnbind
                // or unbindAli) reports the result.
                if (type == 0) {
                    mPresenter.unBindwx();
                } else {
                    mPresenter.unbindAli();
                }

            }
        });
        backTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onSuccessBind(String msg) {

    }

    @Override
    public void onSuccessUnbind(String msg) {
        showToast(msg);
        finish();
    }

    @Override
    public void onSuccessLogin(String msg) {

    }

    @Override
    public void unbindAli(String msg) {
        showToast(msg);
        finish();
    }

    @Override
    public void bindPayAccountSuccess(String msg) {

    }


}
