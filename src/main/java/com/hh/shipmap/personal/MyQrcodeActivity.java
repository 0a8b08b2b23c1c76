/*
 * Shows the user's QR code page: the avatar and name passed in the launching intent, plus a QR
 * image that Glide fetches from a URL built from the stored login token.
 */
package com.hh.shipmap.personal;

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

/**
 * 我的二维码 页面
 */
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
     * Only a prefix: onCreate appends the token read from preferences as the content value, and
     * with no stored token the default empty string is appended.
     */
    private String qrCode = "https://api.qrservice.example/express/express/qrcode?content=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qrcode);
        ButterKnife.bind(this);

        // Must run before the views are filled, since userAvatar and userName are read from the
        // intent here.
        getDataByIntent();

        tvTitle.setText("我的二维码");

        // CircleCrop renders the avatar as a circle; a null avatar string from a missing extra is
        // handed to Glide as is.
        Glide.with(this).load(userAvatar).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivPersonalAvatar);
        tvPersonalName.setText(userName);


        backTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Glide.with(this).load(qrCode + PreferencesUtil.getInstance().getParam("token", ""))
                .into(ivQrCode);

    }

    private void getDataByIntent() {
        Intent intent = getIntent();
        userAvatar = intent.getStringExtra("userAvatar");
        userName = intent.getStringExtra("userName");
    }
}
