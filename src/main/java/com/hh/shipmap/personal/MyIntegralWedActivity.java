/*
 * Shows the integralShop web page in a WebView and lets it read the saved userId and token and set
 * the native title bar through the Android bridge object. WebView settings match the express
 * screen: JavaScript and DOM storage on, zoom off, no cache. Back presses and the in-page back
 * arrow step through WebView history, while the navi back icon closes the screen.
 */
package com.hh.shipmap.personal;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.util.PreferencesUtil;

public class MyIntegralWedActivity extends BaseActivity implements View.OnKeyListener {

    @BindView(R.id.iv_navi_info_back)
    ImageView         ivNaviInfoBack;
    @BindView(R.id.rl_title_h5)
    RelativeLayout    rlTitleH5;
    @BindView(R.id.web)
    WebView           mWeb;
    @BindView(R.id.iv_back_h5)
    ImageView         ivBackH5;
    @BindView(R.id.tv_test)
    TextView          tvTest;
    @BindView(R.id.tv_title_h5)
    TextView          mTvTitleH5;
    @BindView(R.id.iv_title_h5_back)
    ImageView         mIvTitleH5Back;
    private   String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // Initial title, shown until the page calls setTitle.
        mTvTitleH5.setText("商城");
        WebSettings webSetting = mWeb.getSettings();
        // 开启javascript
        webSetting.setJavaScriptEnabled(true);
        // 允许js自动打开窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持多窗口
        webSetting.setSupportMultipleWindows(true);
        // 允许加载http资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, hence the version check.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 是否采用广泛视角
        webSetting.setUseWideViewPort(true);
        // 页面格式
        webSetting.setLoadWithOverviewMode(true);
        // Fixes text scale at 100% so the system font-size setting does not resize the page.
        webSetting.setTextZoom(100);
        // 禁止缩放
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDisplayZoomControls(false);
        // 设置dom存储开启
        webSetting.setDomStorageEnabled(true);
        // 设置缓存模式
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 允许访问文件
        webSetting.setAllowFileAccess(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启自动加载图片
        webSetting.setLoadsImagesAutomatically(true);
        //设置字符编码格式
        webSetting.setDefaultTextEncodingName("utf-8");
        // Bridge methods run on a WebView background thread, so setTitle posts its view changes
        // with runOnUiThread.
        mWeb.addJavascriptInterface(new AndroidtoJs(), "Android");
        mWeb.setWebChromeClient(new WebChromeClient());
        setWebDialog(mWeb);
        // Posted so the load runs after onCreate returns, once the bridge, the client and the
        // settings are all in place.
        mWeb.post(new Runnable() {
            @Override
            public void run() {
                mWeb.loadUrl("https://h5.shipmap.example/#/integralShop");
            }
        });

        // Lets onKey see the back key while the WebView has focus.
        mWeb.setOnKeyListener(this);
    }

    // 监听后退键
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN with history available is consumed; otherwise false lets the activity's
        // default Back handling close the screen.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            //这是一个监听回退键的回调
            if (keyCode == KeyEvent.KEYCODE_BACK && mWeb.canGoBack()) {
                //打开web页面回到上一层页面
                mWeb.goBack();
                return true;
            }
        }
        return false;
    }
    private class AndroidtoJs {

        // Android与js交互使用
        @JavascriptInterface
        public String getUserId() {
            // Returns the stored userId, with "" given as the default.
            String userId = (String) PreferencesUtil.getInstance().getParam("userId", "");
            return userId;
        }

        // Android与js交互使用
        @JavascriptInterface
        public String getAccount() {
            String token = (String) PreferencesUtil.getInstance().getParam("token", "");
            return token;
        }
        // Android与js交互使用
        @JavascriptInterface
        public void setTitle(final String title, final boolean isFirst) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When isFirst is true, the title is bold and the in-page back arrow is
                    // hidden; when false, the title is normal and the arrow shows.
                    mTvTitleH5.setText(title);
                    mTvTitleH5.setTypeface(Typeface.defaultFromStyle(isFirst ? Typeface.BOLD : Typeface.NORMAL));
                    mIvTitleH5Back.setVisibility(isFirst ? View.INVISIBLE : View.VISIBLE);
                }
            });
        }
    }
    /**
     * The navi back icon closes the screen; the title back arrow only goes back when the WebView
     * has history, and does nothing otherwise.
     */
    @OnClick({R.id.iv_navi_info_back, R.id.iv_title_h5_back, R.id.iv_back_h5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navi_info_back:
                finish();
                break;
            case R.id.iv_title_h5_back:
                if (mWeb.canGoBack()) {
                    mWeb.goBack();
                }
                break;
            case R.id.iv_back_h5:
                break;
        }
    }
}
