/*
 * Hosts the app's about page in a WebView with JavaScript on and a bridge object exposed to
 * scripts as Android. A loading dialog is shown at creation and dismissed in onPageFinished. The
 * WebViewClient records each page URL in mPageUrl, and the bridge checks that URL against the
 * app's H5 host before handing out the stored token. Title clicks load another route, close the
 * screen or step back in web history, depending on the title text the page has set. The IAuthoView
 * callbacks are empty here.
 */
package com.hh.shipmap.other;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

public class AboutActivity extends BaseActivity implements IAuthoContract.IAuthoView {


    @BindView(R.id.web_jinhua)
    WebView mWebJinhua;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;
    @BindView(R.id.rl_title_h5)
    RelativeLayout mRlTitleH5;
    private IAuthoContract.IAuthoPresenter mPresenter;
    private String mCode;
    private ZLoadingDialog mZLoadingDialog;
    /**
     * Written by the WebViewClient on the UI thread and read by bridge methods, which WebView
     * calls on its own JavaScript thread. It is volatile so the read sees the latest write.
     */
    private volatile String mPageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhua_web);
        ButterKnife.bind(this);

        mRlTitleH5.setVisibility(View.GONE);
        // The dialog cannot be dismissed by an outside touch, and onPageFinished is its only
        // dismiss call.
        mZLoadingDialog = new ZLoadingDialog(this);
        mZLoadingDialog.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)
                .setLoadingColor(Color.BLACK)
                .setCanceledOnTouchOutside(false)
                .setHintText("加载中...");
        mZLoadingDialog.show();
        mPresenter = new AuthoPresenter(AboutActivity.this, this);

        WebSettings webSetting = mWebJinhua.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setSupportMultipleWindows(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // Android 5.0之后允许https页面加载http图片等内容
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSetting.setUseWideViewPort(true); //自适应屏幕
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSetting.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSetting.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes each load fetch from the network, so server-side changes show
        // without clearing any cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSetting.setAllowFileAccess(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        // Scripts reach AndroidtoJs through window.Android. Only methods annotated with
        // @JavascriptInterface are callable from the page.
        mWebJinhua.addJavascriptInterface(new AndroidtoJs(), "Android");
        mWebJinhua.setWebChromeClient(new WebChromeClient());
        mWebJinhua.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // mPageUrl is updated as soon as a navigation begins, so the host check uses the
                // URL being loaded rather than the previous page's.
                mPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mPageUrl = url;
                super.onPageFinished(view, url);
                mZLoadingDialog.dismiss();

            }
        });

        // Posting puts loadUrl on the view's message queue, so it runs after onCreate has
        // returned.
        mWebJinhua.post(new Runnable() {
            @Override
            public void run() {
                mWebJinhua.loadUrl("https://h5.shipmap.example/#/about");
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    @OnClick({R.id.tv_title_h5, R.id.iv_navi_info_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navi_info_back:
                finish();
                break;
            // Branches on the title text the page set through setTitle. One title loads the port
            // route and another closes the screen. Any other title steps back in web history, or
            // closes the screen when there is no history.
            case R.id.tv_title_h5: {
                if (mTvTitleH5.getText().toString().equals("过闸申报")) {
                    mWebJinhua.post(new Runnable() {
                        @Override
                        public void run() {
                            mWebJinhua.loadUrl("https://h5.shipmap.example/#/port");
                        }
                    });
                } else if (mTvTitleH5.getText().toString().equals("金华船闸")) {
                    finish();
                } else {
                    if (mWebJinhua.canGoBack()) {
                        mWebJinhua.goBack();
                    } else {
                        finish();
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess() {


    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onSuccessAuth(String code) {

    }

    @Override
    public void onSuccessYj(LoginBean loginBean) {

    }

    @Override
    public void onSuccessOrder(String payInfo, String payCode) {

    }

    /**
     * Accepts a URL only when both its scheme and host match the H5 base, ignoring case. Path,
     * fragment, query and port are not compared. For example, an https URL on that host with any
     * fragment passes, but the same host over http fails. A null URL gives false, and so does a
     * relative one, because its null scheme fails equalsIgnoreCase.
     */
    private boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Uri base = Uri.parse("https://h5.shipmap.example/");
        return base.getScheme().equalsIgnoreCase(uri.getScheme())
                && base.getHost().equalsIgnoreCase(uri.getHost());
    }

    private class AndroidtoJs {

        @JavascriptInterface
        public String getAccount() {//H5获取
            // Returns an empty string rather than null when the page is off-host, so scripts
            // always receive a string.
            if (!isAppPage(mPageUrl)) {
                return "";
            }
            // Reads the saved token parameter, falling back to an empty string when none is
            // stored.
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }

        @JavascriptInterface
        public void finishWeb() {//H5获取
            AboutActivity.this.finish();

        }


        @JavascriptInterface
        public String getCode() {//H5获取
            return mCode;


        }


        /**
         * Runs on the WebView's JavaScript thread, so the text change is handed to the UI thread,
         * the only thread allowed to touch views. The text set here later decides what
         * onViewClicked does.
         */
        @JavascriptInterface
        public void setTitle(String str) {
            AboutActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(str);
                }
            });

        }

    }
}
