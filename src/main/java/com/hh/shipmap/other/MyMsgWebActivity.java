/*
 * Shows the message-centre page in a WebView with a small bridge, "Android". Through it, page
 * scripts read the saved token and the code from onSuccessAuth, and set the native title bar. The
 * page is loaded by a Runnable posted at the end of onCreate, after the settings, bridge and key
 * listener are in place. Back presses walk WebView history before leaving, and onDestroy removes
 * the bridge before destroying the WebView.
 */
package com.hh.shipmap.other;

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

public class MyMsgWebActivity extends BaseActivity implements IAuthoContract.IAuthoView, View.OnKeyListener {


    private String mAppId;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    private IAuthoContract.IAuthoPresenter mPresenter;
    @BindView(R.id.web_jinhua)
    WebView mWebJinhua;
    /**
     * Set only by onSuccessAuth; getCode returns null until the presenter has delivered a value.
     */
    private String mCode;
    @BindView(R.id.iv_title_h5_back)
    ImageView mIvTitleH5Back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhua_web);
        ButterKnife.bind(this);
        mTvTitleH5.setText("消息中心");
        mIvTitleH5Back.setVisibility(View.INVISIBLE);
        mTvTitleH5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mPresenter = new AuthoPresenter(this, this);
        WebSettings webSettings = mWebJinhua.getSettings();
        //开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置支持多窗口的方式
        webSettings.setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //需要允许HTTPS中的图片，样式等加载HTTP内容可设置
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //设置是否使用viewport属性，webview可适应手机屏幕的分辨率进行缩放适应界面
        webSettings.setUseWideViewPort(true);
        //设置是否是无缝适应，将屏幕完全适应内容的大小
        webSettings.setLoadWithOverviewMode(true);
        //不使用或者不改变中累加载页面的大小显示
        webSettings.setTextZoom(100);
        //禁止缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置webview是否设置可访问文件数据
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setDefaultTextEncodingName("utf-8");


        //添加js调用Android方法的借口
        mWebJinhua.addJavascriptInterface(new AndroidtoJs(), "Android");

        mWebJinhua.setWebChromeClient(new WebChromeClient());
        setWebDialog(mWebJinhua);
        mWebJinhua.setOnKeyListener(this);


        // Posted to the view's queue, so the load runs on the UI thread after onCreate returns.
        mWebJinhua.post(new Runnable() {
            @Override
            public void run() {
                mWebJinhua.loadUrl("https://h5.shipmap.example/#/personMessage");
            }
        });

    }


    @Override
    public void onSuccessAuth(String string) {
        mCode = string;
    }

    @Override
    public void onSuccessYj(LoginBean loginBean) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailed(String errorMsg) {
        showToast(errorMsg);
        // Only these two exact messages lead to loginOut; any other error is only shown as a
        // toast.
        if (errorMsg.equals("未登录") || errorMsg.equals("账号在别处登录")) {
            loginOut();
        }
    }

    @Override
    public void onSuccessOrder(String order, String payCode) {

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();



    }

    /**
     * Only the two back icons have cases, so a click on the bound title text does nothing.
     */
    @OnClick({R.id.tv_title_h5, R.id.iv_navi_info_back, R.id.iv_title_h5_back})
    public void onViewClicked(View view) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy. The cache is cleared and the bridge removed before
        // destroy(), and the WebView must not be used after that.
        mWebJinhua.clearCache(true);
        mWebJinhua.removeJavascriptInterface("Android");
        mWebJinhua.destroy();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the down event acts, so the up event is not handled twice; returning false once
        // history is empty lets the activity's own back handling run.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {

            if (mWebJinhua.canGoBack()) {

                mWebJinhua.goBack();
                return true;
            }
        }
        return false;
    }

    /**
     * WebView calls these on a background thread when page scripts use Android.name(), so the
     * title change is posted with runOnUiThread.
     */
    private class AndroidtoJs {

        @JavascriptInterface
        public String getAccount(){
            // Returns the saved "token" preference, or the default "" when none is stored.
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }

        @JavascriptInterface
        public String getCode() {
            return mCode;
        }


        @JavascriptInterface
        public void setTitle(final String title, final boolean isFirst) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(title);
                    mTvTitleH5.setTypeface(Typeface.defaultFromStyle(isFirst?Typeface.BOLD:Typeface.NORMAL));
                    mIvTitleH5Back.setVisibility(isFirst?View.INVISIBLE:View.VISIBLE);
                }
            });

        }


    }
}
