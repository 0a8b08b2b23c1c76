/*
 * Shows the user's avatar, name and a QR image. The avatar URL and the name come from intent
 * extras, and Glide loads the avatar with a circular crop. The QR image is loaded from a remote
 * URL built by appending the stored "token" preference to qrCode.
 */
package com.hh.shipmap.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.util.PreferencesUtil;

public class MyQrcodeActivity extends BaseActivity {


    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_personal_avatar)
    ImageView ivPersonalAvatar;
    @BindView(R.id.tv_personal_name)
    TextView tvPersonalName;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    private String userAvatar;
    private String userName;
    /**
     * Base address that ends in "content="; the token is concatenated directly after it with no
     * encoding.
     */
    private String qrCode = "https://api.qrhost.example/express/express/qrcode?content=";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qrcode);
        ButterKnife.bind(this);
        // Has to run before the Glide call and setText below, because it fills userAvatar and
        // userName.
        getDataByIntent();
        tvTitle.setText("我的二维码");
        Glide.with(this)
                .load(userAvatar)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivPersonalAvatar);
        tvPersonalName.setText(userName);
        backTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Glide.with(this)
                .load(qrCode+ PreferencesUtil.getInstance()
                .getParam("token",""))
                .into(ivQrCode);
    }
    /**
     * Absent extras leave the fields null, which then go straight to Glide and setText.
     */
    private void getDataByIntent(){
        Intent intent = getIntent();
        userAvatar = intent.getStringExtra("userAvatar");
        userName = intent.getStringExtra("userName");
    }
}
