/*
 * Shows an image loaded from a URL passed in the launching intent, under a fixed title, with the
 * back icon closing the screen. It extends plain Activity, so only its own onCreate setup applies.
 */
package com.hh.shipmap.boatpay.pay;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hh.shipmap.R;

public class InvoiceWebActiviy extends Activity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.web_invoice)
    ImageView mWebInvoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_web_activiy);
        ButterKnife.bind(this);
        // The title text is fixed here instead of in the layout; the right-hand title view is
        // bound but left untouched.
        mTvTitle.setText("发票查看");
        mIvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The url extra is read from the intent; Glide decodes it as a bitmap and loads it into
        // the image view asynchronously, tied to this activity's lifecycle.
        String url = getIntent().getStringExtra("url");
        Glide.with(this).asBitmap().load(url).into(mWebInvoice);
    }


}
