/*
 * Shows a titled WebView screen whose back arrow finishes the activity. It loads an order-detail
 * page for the "orderId" extra, with JavaScript and DOM storage enabled.
 */
package com.hh.shipmap.other;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;

/**
 * H5 detail page of a points-shop order, given by the "orderId" extra (the old order list opens it).
 */
public class IntegralDetailWebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.tv_title_h5)).setText("订单详情");
        findViewById(R.id.iv_navi_info_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The layout's WebView is looked up directly, since this activity binds no fields.
        WebView web = findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        setWebDialog(web);
        // The id is appended as it is; a missing extra becomes the text "null" in the query.
        web.loadUrl("https://h5.shipmap.example/#/integralDetail?orderId=" + getIntent().getStringExtra("orderId"));
    }
}
