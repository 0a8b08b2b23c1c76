/*
 * Opens a web page in a WebView after the server has issued an authorisation code for the app id
 * passed in the intent. onCreate configures the WebView and its bridge, then asks the presenter
 * for the code. onSuccessAuth keeps the code and loads the page, so the page can fetch the code
 * through the bridge's getCode. Page scripts drive the header through setTitle, which also decides
 * whether the in-page back arrow is shown. The hardware back key and that arrow step back through
 * the web history, while the navigation back icon closes the screen.
 */
package com.hh.shipmap.other;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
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
import com.hh.shipmap.util.Constants;
import com.hh.shipmap.util.MyWebViewClient;
import com.hh.shipmap.util.PreferencesUtil;

import java.io.File;

public class GZXXWebActivity extends BaseActivity implements IAuthoContract.IAuthoView, View.OnKeyListener {

    @BindView(R.id.web_jinhua)
    WebView mWebJinhua;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    private String mAppId;
    private IAuthoContract.IAuthoPresenter mPresenter;
    private String mCode;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;
    @BindView(R.id.iv_title_h5_back)
    ImageView mIvTitleH5Back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhua_web);


        ButterKnife.bind(this);
        // Hidden at first. setTitle shows it once the page reports that it is not on its first
        // view.
        mIvTitleH5Back.setVisibility(View.INVISIBLE);
        mTvTitleH5.setText("过闸信息");
        mTvTitleH5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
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
        settings.setAllowFileAccess(true); // 允许访问文件数据
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");
        mWebJinhua.addJavascriptInterface(new AndroidtoJs(), "Android");
        // Page navigation goes through the app's own WebViewClient rather than the default one.
        mWebJinhua.setWebViewClient(new MyWebViewClient());
        setWebDialog(mWebJinhua);
        mAppId = getIntent().getStringExtra("appId");
        // Starts the authorisation request. The page is loaded only from onSuccessAuth, so if the
        // request fails, onFailed runs and no page is loaded.
        mPresenter.getCode(mAppId);
        mWebJinhua.setOnKeyListener(this);

    }
    /**
     * Route name handed to the page through toTargetPage.
     */
    String mUrl = "lockManage";
    @Override
    public void onSuccessAuth(final String mCode) {
        // Stored before the load starts, so getCode already has the code when the page asks for
        // it.
        GZXXWebActivity.this.mCode = mCode;
        mWebJinhua.loadUrl("https://h5.cjbe88.com/#/lockManage");
        File file = new File(Constants.unH5ZipPath + "/index.html");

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

    @OnClick({R.id.tv_title_h5, R.id.iv_navi_info_back, R.id.iv_title_h5_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_h5:

                break;
            case R.id.iv_navi_info_back:
                finish();
                break;
            case R.id.iv_title_h5_back:
                // With no history left, the arrow tap is ignored. Leaving the screen is done with
                // the navigation back icon.
                if (mWebJinhua.canGoBack()) {
                    mWebJinhua.goBack();
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebJinhua.clearCache(true);
        // The bridge is removed before the WebView is destroyed, so no later script call reaches
        // this activity.
        mWebJinhua.removeJavascriptInterface("Android");
        mWebJinhua.destroy();

    }

    private class AndroidtoJs {

        @JavascriptInterface
        public String getAccount() {
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }

        @JavascriptInterface
        public String toTargetPage() {
            // Gives the page the route name held in mUrl.
            return mUrl;
        }

        @JavascriptInterface
        public String getCode() {
            return mCode;
        }

        @JavascriptInterface
        public void setTitle(final String text, final boolean isFirst) {
            // Bridge calls do not run on the UI thread, so all view changes are handed over to it.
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
