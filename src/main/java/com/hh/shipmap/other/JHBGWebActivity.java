/*
 * Shows a web portal page inside a native title bar, and loads it only after an auth code has been
 * fetched. onCreate sets up the WebView, attaches the "Android" JavaScript bridge and asks the
 * presenter for a code using the intent's appId. onSuccessAuth stores that code and loads the
 * page, so when the page calls getCode the code is already there. The page sets the native title
 * and back arrow through setTitle, and the back key or arrow steps through WebView history first.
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

public class JHBGWebActivity extends BaseActivity implements IAuthoContract.IAuthoView,View.OnKeyListener {

    @BindView(R.id.web_jinhua)
    WebView mWebJinhua;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;
    @BindView(R.id.iv_title_h5_back)
    ImageView mIvTitleH5Back;


    /**
     * The appId comes from the launching intent and is passed to the presenter to request the auth
     * code.
     */
    private String mAppId;
    private IAuthoContract.IAuthoPresenter mPresenter;
    /**
     * The auth code set in onSuccessAuth; it is null until then, and getCode returns it to the
     * page.
     */
    private String mCode;
    /**
     * A route string handed to the page's JavaScript through toTargetPage.
     */
    private String url="reportingPortList";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhua_web);
        ButterKnife.bind(this);
        mTvTitleH5.setText("金华报港");
        // The page back arrow starts hidden; setTitle shows it when the page reports a screen that
        // is not the first.
        mIvTitleH5Back.setVisibility(View.INVISIBLE);
        mTvTitleH5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mPresenter = new AuthoPresenter(this,this);
        WebSettings settings = mWebJinhua.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        //解决https跳http
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //将图片调整到适合webview的大小
        settings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        // Pins page text at 100% so the system font-size setting does not rescale the page.
        settings.setTextZoom(100);
        //设置支持缩放
        settings.setSupportZoom(false);
        //设置内置的缩放控件 若为false 则该WebView不可缩放
        settings.setBuiltInZoomControls(false);
        //隐藏原生的缩放控件
        settings.setDisplayZoomControls(false);
        //开启本地DOM 存储
        settings.setDomStorageEnabled(true);
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置是否允许访问文件数据
        settings.setAllowFileAccess(true);
        //设置是否允许JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //设置编码格式
        settings.setDefaultTextEncodingName("utf-8");
        // Page scripts reach the AndroidtoJs methods as window.Android.
        mWebJinhua.addJavascriptInterface(new AndroidtoJs(), "Android");
        mWebJinhua .setWebViewClient(new MyWebViewClient());
        mAppId = getIntent().getStringExtra("appId");
        // Starts the auth request. loadUrl is only called in onSuccessAuth, so no page appears
        // until that succeeds.
        mPresenter.getCode(mAppId);
        // Routes the back key through onKey so it moves back inside the page first.
        mWebJinhua.setOnKeyListener(this);
    }

    @Override
    public void onSuccessAuth(String mCode) {
        this.mCode = mCode;
        File file=new File(Constants.unH5ZipPath+ "/index.html");
        mWebJinhua.loadUrl("https://h5.portal.example/#/reportingPortList");
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onSuccessOrder(String payInfo, String payType) {

    }

    @Override
    public void onSuccessYj(LoginBean loginBean) {

    }

    @Override
    public void onFailed(String error) {
        showToast(error);
        // For these two exact login-state messages the session is also ended with loginOut; any
        // other error only shows the toast.
        if (error.equals("未登录")||error.equals("账号在别处登录")){
            loginOut();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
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
                // With no history left this arrow does nothing; the other back icon is what closes
                // the screen.
                if (mWebJinhua.canGoBack()) {
                    mWebJinhua.goBack();
                }
                break;
        }
    }

    /**
     * The WebView calls these annotated methods on its own background thread, so any view change
     * is wrapped in runOnUiThread.
     */
    private class AndroidtoJs {

        //返回给js要打开的目标页面
        @JavascriptInterface
        public String toTargetPage() {
            return url;

        }
        @JavascriptInterface
        public String getAccount() {
            return (String)PreferencesUtil.getInstance().getParam("token","");
        }
        @JavascriptInterface
        public String getCode() {
            return mCode;
        }
        @JavascriptInterface
        public void setTitle(final String title,final boolean isFirst) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(title);
                    // If isFirst is true the title is bold and the back arrow hidden; if false the
                    // title is normal and the arrow shown.
                    mTvTitleH5.setTypeface(Typeface.defaultFromStyle(isFirst?Typeface.BOLD:Typeface.NORMAL));
                    mIvTitleH5Back.setVisibility(isFirst?View.INVISIBLE:View.VISIBLE);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The true argument also removes the WebView's disk cache, not only its memory cache.
        mWebJinhua.clearCache(true);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled, so one press acts once. Returning true consumes back while
        // history exists; false lets the activity handle it and close the screen.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK ) {
                if ( mWebJinhua.canGoBack()) {
                    mWebJinhua.goBack();
                    return true;
                } else {

                            return false;

                }
            }
        }
        return false;
    }
}
