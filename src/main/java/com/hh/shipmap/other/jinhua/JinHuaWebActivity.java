/*
 * Shows an H5 page in a WebView and bridges it to native data. onCreate configures the WebView,
 * exposes AndroidtoJs to page script as "Android" and asks the presenter for a code for the
 * intent's appId. The page loads only once onSuccessAuth has stored that code. Through the bridge
 * the page reads the code, the saved token, the intent's coordinates and a target-page key, and
 * can rename the title bar. The token and code getters answer only while isPortalPage finds the
 * WebView on an https page of the portal host. Back presses and some title taps step back through
 * WebView history before closing.
 */
package com.hh.shipmap.other.jinhua;

import android.content.Intent;
import android.net.Uri;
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
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * 金华船闸
 */
public class JinHuaWebActivity extends BaseActivity implements IAuthoContract.IAuthoView, View.OnKeyListener {

    @BindView(R.id.web_jinhua)
    WebView mWebJinhua;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;
    /**
     * Null until onSuccessAuth runs; page script receives it through getCode.
     */
    private String mCode;
    private IAuthoContract.IAuthoPresenter mPresenter;
    /**
     * Taken from the launching intent, 0 when an extra is absent, and returned to the page by
     * getLat and getLng.
     */
    private double mLat;
    private double mLng;
    private String url = "port";//toTargetPage
    private static final String PORTAL_URL = "https://h5.portal.example/#/port";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhua_web);
        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        mTvTitleH5.setText("金华船闸");
        mPresenter = new AuthoPresenter(this, this);
        //设置支持js
        WebSettings settings = mWebJinhua.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);

        // setMixedContentMode exists only from API 21; compatibility mode lets this https page
        // load some http content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setUseWideViewPort(true);  //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //缩放比例 1
        settings.setTextZoom(100);
        //缩放操作
        settings.setSupportZoom(false); //不支持缩放
        settings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setDisplayZoomControls(false); //隐藏原生的缩放控件

        settings.setDomStorageEnabled(true);
        //其他细节操作
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //关闭webview中缓存
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式

        // Page script reaches the bridge as the global object Android, e.g. Android.getCode().
        // Registering it before any load means the first page already sees it.
        mWebJinhua.addJavascriptInterface(new AndroidtoJs(), "Android");
        mWebJinhua.setWebViewClient(new MyWebViewClient());
        Intent intent = getIntent();
        String appId = intent.getStringExtra("appId");
        mLat = intent.getDoubleExtra("lat", 0);
        mLng = intent.getDoubleExtra("lng", 0);
        // The page is not loaded here; onSuccessAuth(String) loads it after the code for this appId
        // arrives.
        mPresenter.getCode(appId);
        mWebJinhua.setOnKeyListener(this);
    }

    @Override
    public void onSuccess() {

    }

    /**
     * mCode is set before loadUrl, so scripts on the page that loads can already read it.
     */
    @Override
    public void onSuccessAuth(String code) {
        mCode = code;
        File f = new File(Constants.unH5ZipPath + "/index.html");
        mWebJinhua.loadUrl("https://h5.portal.example/#/port");
    }

    @Override
    public void onSuccessYj(LoginBean bean) {

    }

    /**
     * Every failure is toasted; only an exact match with one of the two messages below also logs
     * the user out.
     */
    @Override
    public void onFailed(String msg) {
        showToast(msg);
        if (msg.equals("未登录") || msg.equals("账号在别处登录")) {
            loginOut();
        }
    }

    @Override
    public void onSuccessOrder(String orderId, String payCode) {

    }

    /**
     * WebView may only be read on the UI thread, so the URL is fetched there through a FutureTask
     * while the calling bridge thread blocks on get(). If called from the UI thread, runOnUiThread
     * runs the task at once and get() returns without waiting. Only scheme and host are compared:
     * an https page on the PORTAL_URL host passes whatever its path or fragment, the same host
     * over http fails, and a null URL, an interrupted wait or an exception in the task all give
     * false.
     */
    private boolean isPortalPage() {
        FutureTask<String> task = new FutureTask<>(new Callable<String>() {
            @Override
            public String call() {
                return mWebJinhua.getUrl();
            }
        });
        runOnUiThread(task);
        String current;
        try {
            current = task.get();
        } catch (InterruptedException | ExecutionException e) {
            return false;
        }
        if (current == null) {
            return false;
        }
        Uri page = Uri.parse(current);
        Uri portal = Uri.parse(PORTAL_URL);
        return "https".equalsIgnoreCase(page.getScheme())
                && portal.getHost() != null
                && portal.getHost().equalsIgnoreCase(page.getHost());
    }

    private class AndroidtoJs {

        @JavascriptInterface
        public String getAccount() {
            if (!isPortalPage()) {
                return "";
            }
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }

        @JavascriptInterface
        public String getCode() {
            if (!isPortalPage()) {
                // Off the portal this yields null rather than an empty string; mCode is also null
                // until onSuccessAuth(String) has run.
                return null;
            }
            return mCode;
        }

        /**
         * The text set here also steers onViewClicked: a title of "过闸申报" reloads the portal on
         * tap, "金华船闸" finishes, any other steps back.
         */
        @JavascriptInterface
        public void setTitle(String text) {//设置标题
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(text);
                }
            });
        }

        @JavascriptInterface
        public double getLat() {
            return mLat;
        }

        @JavascriptInterface
        public double getLng() {
            return mLng;
        }

        @JavascriptInterface
        public String toTargetPage() {
            return url;
        }

    }

    @OnClick({R.id.iv_navi_info_back, R.id.tv_title_h5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navi_info_back:
                finish();
                break;
            case R.id.tv_title_h5:
                if (mTvTitleH5.getText().toString().equals("过闸申报")) {
                    mWebJinhua.post(new Runnable() {
                        @Override
                        public void run() {
                            mWebJinhua.loadUrl("https://h5.portal.example/#/port");
                        }
                    });
                } else if (mTvTitleH5.getText().toString().equals("金华船闸")) {
                    finish();
                } else {
                    //点击返回后，如果在网页中浏览过，则返回上个界面，否则结束activity
                    if (mWebJinhua.canGoBack()) {
                        mWebJinhua.goBack();
                    } else {
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Consumes only the key-down of back while history exists, so one press goes back one page and
     * its key-up is ignored. Otherwise it returns false, leaving the event to onKeyDown, which
     * finishes when there is no history.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebJinhua.canGoBack()) {
            //点击返回后，如果在网页中浏览过，则返回上个界面，否则结束activity
            mWebJinhua.goBack();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing true also deletes the WebView's cache files on disk, not only what is held in
        // memory.
        mWebJinhua.clearCache(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //点击返回后，如果在网页中浏览过，则返回上个界面，否则结束activity
            if (mWebJinhua.canGoBack()) {
                mWebJinhua.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
