/*
 * Shows one of four agreement pages in a WebView, chosen by the integer "type" extra, and lets the
 * page talk back to the screen. onCreate sets the header title, configures the WebView and posts
 * the page load. The page can call the object registered as "Android" to read the stored token or
 * to change the header. Back-key presses and the header's inner back arrow walk the WebView
 * history, while the navigation back arrow finishes the activity.
 */
package com.hh.shipmap.ui.other;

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
    @BindView(R.id.web_jinhua)
    WebView mWebJinhua;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;
    @BindView(R.id.iv_title_h5_back)
    ImageView mIvTitleH5Back;


    /**
     * Read once in onCreate: 1, 2 and 3 pick fixed pages, and any other value falls to the last
     * branch for both title and page. This includes the default 0 used when the extra is missing.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhua_web);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            mTvTitleH5.setText("用户注册协议");
        } else if (type == 2) {
            mTvTitleH5.setText("用户隐私协议");
        } else if (type == 3) {
            mTvTitleH5.setText("第三方协议共享清单");
        } else {
            mTvTitleH5.setText("船佳宝实名认证协议");
        }
        // The inner back arrow starts hidden because the first page has no history; setTitle from
        // the page can show it again.
        mIvTitleH5Back.setVisibility(View.INVISIBLE);
        mTvTitleH5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        WebSettings webSettings = mWebJinhua.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);

        //5.0 及以上允许 https 页面加载 http 图片等被动资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");

        // Page scripts reach AndroidtoJs as the global Android object, and only its
        // @JavascriptInterface methods are callable.
        mWebJinhua.addJavascriptInterface(new AndroidtoJs(), "Android");
        mWebJinhua.setWebChromeClient(new WebChromeClient());
        setWebDialog(mWebJinhua);

        // Routes key events to onKey so the back key can step through page history before leaving
        // the screen.
        mWebJinhua.setOnKeyListener(this);
        // The load runs after the view is attached. Its branches mirror the title branches above,
        // so both must change together.
        mWebJinhua.post(new Runnable() {
            @Override
            public void run() {
                    if (type==1){
                        Log.e("mWebJinhua",type+"https://h5.portal.example/registerPrivacy");
                        mWebJinhua.loadUrl("https://h5.portal.example/registerPrivacy");
                    }else  if (type==2){
                        Log.e("mWebJinhua",type+"https://h5.portal.example/privacy");
                        mWebJinhua.loadUrl("https://h5.portal.example/privacy");
                    }else if(type==3){
                        mWebJinhua.loadUrl("https://h5.portal.example/thirdShare.html");
                    } else {
                        mWebJinhua.loadUrl("https://h5.portal.example/manAuth.html");
                    }
            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.tv_title_h5, R.id.iv_navi_info_back, R.id.iv_title_h5_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navi_info_back:
                finish();
                break;
            // Goes back one page only when history exists; otherwise the click does nothing.
            case R.id.iv_title_h5_back:
                if (mWebJinhua.canGoBack()) {
                    mWebJinhua.goBack();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing true also drops cached files on disk, not only those in memory.
        mWebJinhua.clearCache(true);
    }

    /**
     * 对返回键进行监听
     *
     * @param v       view
     * @param keyCode code
     * @param event   event
     * @return bool
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down half is handled. Returning false when there is no history lets the
        // activity's normal back handling close the screen.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mWebJinhua.canGoBack()) {
                    mWebJinhua.goBack();
                    return true;
                }
            }
        }
        return false;
    }

    private class AndroidtoJs {
        @JavascriptInterface
        public String getAccount() {
            // Returns the stored "token" preference, or an empty string when none is saved.
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }

        @JavascriptInterface
        public void setTitle(final String text, final boolean isFirst) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(text);
                    mTvTitleH5.setTypeface(Typeface.defaultFromStyle(isFirst ? Typeface.BOLD : Typeface.NORMAL));
                    mIvTitleH5Back.setVisibility(isFirst ? View.INVISIBLE : View.VISIBLE);
                }
            });
        }
    }

}
