/*
 * Binds its views with ButterKnife, sets the title and makes the back arrow finish the activity.
 * It then loads, with JavaScript and DOM storage on, the H5 page for the article whose id comes in
 * the "id" extra.
 */
package com.hh.shipmap.personal;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;

/**
 * Shows one navigation-information article, given by the "id" extra, as its H5 detail page
 * (NaviInfoFragment opens it).
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;
    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.iv_back_h5)
    ImageView mIvBackH5;
    @BindView(R.id.tv_test)
    TextView mTvTest;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleExpress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Must follow setContentView, because binding looks up the layout's views and fails if
        // they are not there yet.
        ButterKnife.bind(this);
        mTvTitleExpress.setText("航道信息");
        mWeb.getSettings().setJavaScriptEnabled(true);
        mWeb.getSettings().setDomStorageEnabled(true);
        setWebDialog(mWeb);
        mIvNaviInfoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The id is appended as it is; a missing extra puts the text "null" into the query.
        mWeb.loadUrl("https://h5.shipmap.example/channelMessage/info?id=" + getIntent().getStringExtra("id"));
    }
}
