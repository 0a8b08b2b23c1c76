/*
 * Shows a remote page in a WebView that loads only after an authorization code arrives, and lets
 * that page read native data through a bridge named "Android". onCreate sets up the WebView,
 * records each page-start URL in mPageUrl, and asks the presenter for a code for the intent's
 * "appId". onSuccessAuth stores the code and loads the page. The bridge returns the stored token
 * and the code only while isTrustedPage accepts the last started URL; setTitle updates the toolbar
 * on the UI thread. Back presses step through WebView history.
 */
package com.hh.shipmap.other.jinhua;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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

public class GytWebActivity extends BaseActivity implements IAuthoContract.IAuthoView, View.OnKeyListener {

    @BindView(R.id.web_jinhua)
    WebView mWebJinhua;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;
    @BindView(R.id.iv_title_h5_back)
    ImageView mIvTitleH5Back;
    private IAuthoContract.IAuthoPresenter mPresenter;
    private String mCode;
    /**
     * Written on the UI thread in onPageStarted and read from bridge threads, hence volatile; null
     * until the first page starts.
     */
    private volatile String mPageUrl;

    String url = "gyt";

    /**
     * The field is copied once, so the null check and the parse see the same value. Only the https
     * scheme together with that exact host passes. An http URL on that host, a subdomain over
     * https, or null before any page has started all return false.
     */
    private boolean isTrustedPage() {
        String pageUrl = mPageUrl;
        if (pageUrl == null) {
            return false;
        }
        Uri uri = Uri.parse(pageUrl);
        return "https".equals(uri.getScheme()) && "h5.shipmap.example".equals(uri.getHost());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhua_web);
        ButterKnife.bind(this);

        mIvTitleH5Back.setVisibility(View.INVISIBLE);
        mTvTitleH5.setText("港易通");
        mTvTitleH5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mPresenter = new AuthoPresenter(this, this);
        WebSettings settings = mWebJinhua.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);  //注意安卓5.0以上的权限
        }

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Fixes text scaling at 100 percent, so the system font size does not resize the page
        // text.
        settings.setTextZoom(100);
        settings.setSupportZoom(false); // 禁止缩放
        settings.setBuiltInZoomControls(false); // 设置内置的缩放控件。
        settings.setDisplayZoomControls(false); // 隐藏原生的缩放控件

        settings.setDomStorageEnabled(true);//开启 DOM storage API 功能
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        mWebJinhua.addJavascriptInterface(new AndroidtoJs(), "Android");
        // The override records the URL first and keeps MyWebViewClient's own handling through
        // super.
        mWebJinhua.setWebViewClient(new MyWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }
        });
        // appId may be absent from the intent and is passed on as it is; nothing loads until the
        // presenter calls back.
        String appId = getIntent().getStringExtra("appId");
        mPresenter.getCode(appId);
        mWebJinhua.setOnKeyListener(this);
    }

    @Override
    public void onSuccessAuth(String code) {
        // The page loads only on success. If the code request fails, the WebView stays blank and
        // onFailed handles the message.
        mCode = code;
        File htmlFile = new File(Constants.unH5ZipPath + "/index.html");
        mWebJinhua.loadUrl("https://h5.shipmap.example/#/gyt");
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);
        // Two fixed server messages end the session and trigger loginOut; any other message only
        // shows the toast.
        if (msg.equals("未登录") || msg.equals("账号在别处登录")) {
            loginOut();
        }
    }

    @Override
    public void onSuccessOrder(String result, String type) {

    }

    @Override
    public void onSuccessYj(LoginBean loginBean) {

    }


    @OnClick({R.id.tv_title_h5, R.id.iv_navi_info_back, R.id.iv_title_h5_back})
    public void onViewClicked(View view) {
        // tv_title_h5 is also routed here but matches no case, so tapping the title does nothing.
        switch (view.getId()) {
            case R.id.iv_navi_info_back:
                finish();
                break;
            case R.id.iv_title_h5_back:
                if (mWebJinhua.canGoBack()) {
                    mWebJinhua.goBack();
                }
                break;
        }
    }

    //返回键监听
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // When history exists, back is consumed by the WebView; otherwise false passes it on to
        // the activity's default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebJinhua.canGoBack()) {
                mWebJinhua.goBack();
                return true;
            }
        }
        return false;
    }

    /**
     * Called from page script on a WebView background thread. Its account and code getters check
     * the page URL before answering.
     */
    private class AndroidtoJs {

        @JavascriptInterface
        public String getAccount() {
            // A page that fails the check gets an empty string, not null.
            if (!isTrustedPage()) {
                return "";
            }
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }


        @JavascriptInterface
        public String getCode() {
            if (!isTrustedPage()) {
                return "";
            }
            // The page is loaded only after onSuccessAuth, so by the time a page here asks, mCode
            // holds whatever code the presenter delivered.
            return mCode;
        }


        @JavascriptInterface
        public String toTargetPage() {
            // Returns a fixed key and does not read the url field.
            return "gyt";
        }


        @JavascriptInterface
        public void setTitle(final String title, final boolean first) {
            // Logs the title and flag joined together, e.g. "Homefalse", while still on the bridge
            // thread.
            Log.w("AndroidtoJs",title+first);
            GytWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // first == true marks the page's top screen, which gets a bold title and a
                    // hidden back arrow.
                    mTvTitleH5.setText(title);
                    mTvTitleH5.setTypeface(Typeface.defaultFromStyle(first ? Typeface.BOLD : Typeface.NORMAL));
                    mIvTitleH5Back.setVisibility(first ? View.INVISIBLE : View.VISIBLE);
                }
            });
        }

    }
}
