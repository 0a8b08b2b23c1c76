/*
 * Shows the app-download QR layout under the title "APP下载", and its back control just finishes the
 * activity.
 */
package com.hh.shipmap.ui.personal;

import android.os.Bundle;
import android.widget.TextView;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;

/**
 * APP 下载二维码。
 */
public class QrCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        ((TextView) findViewById(R.id.tv_title)).setText("APP下载");
        findViewById(R.id.back_title).setOnClickListener(v -> finish());
    }
}
