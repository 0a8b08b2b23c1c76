/*
 * Screen that shows a linked account's name and avatar from intent extras and offers a button to
 * remove the link. The "type" extra picks the call: 0 runs the WeChat unbind and any other value
 * runs the Alipay unbind. The presenter reports back through onSuccessUnbind or unbindAli, which
 * both toast and close the screen, or through onFailed, which toasts and stays.
 */
package com.hh.shipmap.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
    private IWXContract.IWXPresenter mPresenter;
    /**
     * Defaults to 0 when the extra is missing, which selects the WeChat unbind.
     */
    private int type=0;
    private String avatar="";
    private String name="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbind);
        ButterKnife.bind(this);
        mPresenter = new WXPresenter(this);
        Intent intent=getIntent();
        type=intent.getIntExtra("type",0);
        // name and avatar are null when their extras are absent; the log line then prints "null".
        name=intent.getStringExtra("name");
        avatar=intent.getStringExtra("avatar");
        Log.d("UnbindWechatActivity--",name+"--"+avatar);
        tvTitle.setText("解除绑定");
        tvBindName.setText(name);
        // Glide only loads a non-empty URL, so a null or empty avatar leaves the layout's default
        // image.
        if(!TextUtils.isEmpty(avatar)){
            Glide.with(this).load(avatar).into(ivBindAvatar);
        }

        tvUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap sends one request; nothing here stops repeated taps from sending more
                // before a reply.
                if(type==0){
                    mPresenter.unBindwx();
                }else {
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onSuccessLogin(String string) {

    }

    @Override
    public void onSuccess(String string) {

    }

    @Override
    public void onSuccessBind(String string) {

    }

    @Override
    public void onFailed(String string) {
        showToast(string);
    }

    @Override
    public void onSuccessUnbind(String string) {
        showToast(string);
        finish();
    }

    @Override
    public void unbindAli(String string) {
        showToast(string);
        finish();
    }

    @Override
    public void bindPayAccountSuccess(String string) {

    }

}
