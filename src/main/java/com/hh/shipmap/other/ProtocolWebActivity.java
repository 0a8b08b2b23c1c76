/*
 * Shows one of two fixed agreement pages in a WebView, chosen by the int extra type. onCreate sets
 * the title text and style from type, configures the WebView, and registers a JavaScript bridge
 * and a key listener. It then posts the page load so that it runs after the current main-thread
 * work. The bridge lets the page read the stored token and replace the title. Back steps through
 * page history first, as in NormalWebActivity.
 */
package com.hh.shipmap.other;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.util.PreferencesUtil;

public class ProtocolWebActivity extends BaseActivity implements View.OnKeyListener {

    @BindView(R.id.iv_title_h5_back)
    ImageView mIvTitleH5Back;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;
    @BindView(R.id.web_jinhua)
    WebView mWebJinhua;
    /**
     * Read from the Intent, defaulting to 0. A value of 1 selects the registration agreement and 2
     * the privacy one.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhua_web);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        // Any value other than 1 gets the privacy title, but a page loads only for 1 or 2. Type 0,
        // for example, shows the privacy title over an empty WebView.
        if (type == 1) {
            mTvTitleH5.setText("用户注册协议");
        } else {
            mTvTitleH5.setText("用户隐私协议");
        }
        // Starts in the same state that setTitle applies when isFirst is true: arrow hidden, title
        // bold.
        mIvTitleH5Back.setVisibility(View.INVISIBLE);
        mTvTitleH5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        WebSettings settings = mWebJinhua.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // ALWAYS_ALLOW lets an https page load any http sub-resource, which is wider than
            // NormalWebActivity's compatibility mode.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(100);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        // Each open fetches the page from the network, so changed agreement text shows on the next
        // visit.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        mWebJinhua.addJavascriptInterface(new AndroidtoJs(), "Android");
        mWebJinhua.setWebChromeClient(new WebChromeClient());
        setWebDialog(mWebJinhua);
        mWebJinhua.setOnKeyListener(this);
        // Posting defers loadUrl until the main thread processes the queued message, after
        // onCreate has returned.
        mWebJinhua.post(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    Log.e("mWebJinhua", type + "https://h5.portal.example/#/registerPrivacy");
                    mWebJinhua.loadUrl("https://h5.portal.example/#/registerPrivacy");

                } else if (type == 2) {
                    Log.e("mWebJinhua", type + "https://h5.portal.example/#/privacy");
                    mWebJinhua.loadUrl("https://h5.portal.example/#/privacy");
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Keeps the default behaviour, which finishes the activity. Page-history stepping happens
        // earlier, in onKey.
        super.onBackPressed();
    }

    @OnClick({R.id.tv_title_h5, R.id.iv_navi_info_back, R.id.iv_title_h5_back})
    public void onViewClicked(View view) {
        // Title clicks match no case. The small arrow goes back in history, and the navigation
        // button closes the activity.
        switch (view.getId()) {
            case R.id.iv_title_h5_back:
                if (mWebJinhua.canGoBack()) {
                    mWebJinhua.goBack();
                }
                break;
            case R.id.iv_navi_info_back:
                finish();
                break;
        }
    }

    private class AndroidtoJs {

        @JavascriptInterface
        public String getAccount() {
            // Falls back to the default given to getParam when no token is stored.
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }

        @JavascriptInterface
        public void setTitle(final String text, final boolean isFirst) {
            // The bridge runs off the UI thread, so the view changes are posted. isFirst true
            // means a bold title with the arrow hidden; false means normal weight with the arrow
            // shown.
            ProtocolWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(text);
                    mTvTitleH5.setTypeface(Typeface.defaultFromStyle(isFirst ? Typeface.BOLD : Typeface.NORMAL));
                    mIvTitleH5Back.setVisibility(isFirst ? View.INVISIBLE : View.VISIBLE);
                }
            });
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing true also removes disk cache files, and that cache is shared by the app's
        // WebViews.
        mWebJinhua.clearCache(true);

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Consumes Back only on key down and only when history exists. Otherwise the key reaches
        // onBackPressed and the activity finishes.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {//按键动作
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mWebJinhua.canGoBack()) {
                    mWebJinhua.goBack();   // goBack()表示返回WebView的上一页面
                    return true;
                }
            }
        }
        return false;
    }
}
