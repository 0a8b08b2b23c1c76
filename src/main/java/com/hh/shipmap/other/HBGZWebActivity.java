/*
 * Shows a fixed web page in a WebView, with a JavaScript bridge that gives the page the login
 * token, a code and a title setter. onCreate queues the page load right away and requests no code.
 * getCode therefore returns whatever onSuccessAuth has stored, which is null until that callback
 * runs. Tapping the title or pressing the hardware back key steps back through the web history,
 * and the navigation back icon closes the screen.
 */
package com.hh.shipmap.other;

import android.os.Build;
import android.os.Bundle;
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
import com.hh.shipmap.boatpay.homepage.bean.LoginBean;
import com.hh.shipmap.ui.other.net.AuthoPresenter;
import com.hh.shipmap.ui.other.net.IAuthoContract;
import com.hh.shipmap.util.PreferencesUtil;

public class HBGZWebActivity extends BaseActivity implements IAuthoContract.IAuthoView, View.OnKeyListener {

    @BindView(R.id.web_jinhua)
    WebView mWebJinhua;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    private String mAppId;
    private IAuthoContract.IAuthoPresenter mPresenter;
    private String mCode;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhua_web);


        ButterKnife.bind(this);
        mTvTitleH5.setText("航标故障上报");
        mPresenter = new AuthoPresenter(this, this);
        WebSettings settings = mWebJinhua.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(100);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Lets the WebView read local files.
        settings.setAllowFileAccess(true); // 允许访问文件数据
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");
        // Page scripts reach AndroidtoJs as window.Android. Its methods run on a WebView
        // background thread.
        mWebJinhua.addJavascriptInterface(new AndroidtoJs(), "Android");
        mWebJinhua.setWebChromeClient(new WebChromeClient());
        setWebDialog(mWebJinhua);
        // post defers the load to a queued message, which runs after onCreate has finished setting
        // up the view.
        mWebJinhua.post(new Runnable() {
            @Override
            public void run() {

                mWebJinhua.loadUrl("https://h5.cjbe88.com/#/FailureReporting");
            }
        });
        mWebJinhua.setOnKeyListener(this);

    }

    @Override
    public void onSuccessAuth(String mCode) {
        // mCode is set only here, so getCode returns null before this runs.
        this.mCode = mCode;

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailed(String message) {
        showToast(message);
        // Only these two exact messages end the session: not logged in, and account logged in
        // elsewhere. Other failures are only shown as a toast.
        if (message.equals("未登录") || message.equals("账号在别处登录")) {
            loginOut();
        }
    }

    @Override
    public void onSuccessOrder(String data, String type) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


    @Override
    public void onSuccessYj(LoginBean loginBean) {

    }

    @OnClick({R.id.tv_title_h5, R.id.iv_navi_info_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_h5:
                // Tapping the title goes one page back in the web history. It closes the screen
                // only when no history is left.
                if (mWebJinhua.canGoBack()) {
                    mWebJinhua.goBack();
                }else {
                    finish();

                }
                break;
            case R.id.iv_navi_info_back:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the WebView's cache when the screen closes, including the files on disk.
        mWebJinhua.clearCache(true);

    }

    private class AndroidtoJs {

        @JavascriptInterface
        public String getAccount() {
            // Returns the stored login token, or an empty string when none is saved.
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }

        @JavascriptInterface
        public String getCode() {
            return mCode;
        }

        @JavascriptInterface
        public void setTitle(final String text) {
            // Bridge calls do not run on the UI thread, so the title update is handed over to it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(text);


                }
            });
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Consumes only the key-down of Back while the WebView has history. Otherwise it returns
        // false and the activity closes as usual.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK) && mWebJinhua.canGoBack()) {
            mWebJinhua.goBack();
            return true;
        }
        return false;

    }
}
