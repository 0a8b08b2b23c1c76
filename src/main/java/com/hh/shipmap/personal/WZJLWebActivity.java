/*
 * Shows a web page in a WebView under a native title bar. A bridge object named "Android" lets the
 * page's script read the saved token and an auth code, and change that title bar. onCreate binds
 * the views, configures the WebView, registers the bridge and queues the page load. onSuccessAuth
 * stores the code that the bridge's getCode later returns. The back key and the title back arrow
 * step back through web history when there is any. The navigation back icon closes the screen, and
 * onDestroy tears the WebView down.
 */
package com.hh.shipmap.personal;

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
import com.hh.shipmap.boatpay.homepage.bean.LoginBean;
import com.hh.shipmap.ui.other.net.AuthoPresenter;
import com.hh.shipmap.ui.other.net.IAuthoContract;
import com.hh.shipmap.util.PreferencesUtil;

public class WZJLWebActivity extends BaseActivity implements IAuthoContract.IAuthoView, View.OnKeyListener{

    @BindView(R.id.web_jinhua)
    WebView mWebJinhua;
    @BindView(R.id.iv_title_h5_back)
    ImageView mIvTitleH5Back;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;

    /**
     * Built in onCreate with this activity passed as its view, so its results arrive in the
     * IAuthoView callbacks below.
     */
    private IAuthoContract.IAuthoPresenter mPresenter;

    private String mAppId;
    /**
     * Written only by onSuccessAuth and read by the page through getCode; the page gets null if it
     * asks before that callback has run.
     */
    private String mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhua_web);
        // Must follow setContentView so the bound views exist; every field access below depends on
        // it.
        ButterKnife.bind(this);
        mTvTitleH5.setText("记录");
        // The back arrow starts hidden, and only setTitle with isFirst false shows it again.
        mIvTitleH5Back.setVisibility(View.INVISIBLE);
        mTvTitleH5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mPresenter = new AuthoPresenter(this, this);
        WebSettings webSettings = mWebJinhua.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Lays the page out at its viewport width and then zooms out so the whole width fits the
        // screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Fixing text zoom at 100 percent stops the system font size setting from rescaling the
        // page.
        webSettings.setTextZoom(100);
        //不支持缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        //设置是否开启本地DOM存储
        webSettings.setDomStorageEnabled(true);
        // 缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置是否允许访问文件数据
        webSettings.setAllowFileAccess(true);
        //设置是否使用web内置的javaScript对象window.open()
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否自动加载图像
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");

        // Page script reaches AndroidtoJs as window.Android; only its @JavascriptInterface methods
        // are callable.
        mWebJinhua.addJavascriptInterface(new AndroidtoJs(), "Android");
        mWebJinhua.setWebChromeClient(new WebChromeClient());
        setWebDialog(mWebJinhua);
        // Queued on the view's message queue, so the load starts after onCreate has returned.
        mWebJinhua.post(new Runnable() {
            @Override
            public void run() {
                mWebJinhua.loadUrl("https://h5.portal.example/#/violation");
            }
        });

        // Lets the hardware back key walk web history before the activity's own back handling
        // runs.
        mWebJinhua.setOnKeyListener(this);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onSuccessAuth(String code) {
        this.mCode = code;
    }

    @Override
    public void onSuccessYj(LoginBean loginBean) {

    }

    @Override
    public void onSuccessOrder(String payInfo, String payCode) {

    }


    @Override
    public void onFailed(String message) {
        // Every failure is toasted, and only an exact match with one of the two listed messages
        // also calls loginOut().
        showToast(message);
        if(message.equals("未登录") || message.equals("账号在别处登录")){
            loginOut();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Bridge methods run on a WebView background thread rather than the UI thread, which is why
     * setTitle hands its view changes to runOnUiThread.
     */
    private class AndroidtoJs {

        // 定义JS需要调用的方法
        // 被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        public String getAccount() {
            // Returns the stored "token" preference, or an empty string when none is saved; the
            // cast expects a String value.
            return (String) PreferencesUtil.getInstance().getParam("token","");
        }

        @JavascriptInterface
        public String getCode() {
            return mCode;
        }

        @JavascriptInterface
        public void setTitle(final String title, final boolean isFirst) {
            Log.w("setTitle", title);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(title);
                    // If isFirst is true, the title is bold and the back arrow hidden; if false,
                    // the title is normal weight and the arrow is visible so the user can go back
                    // a web page.
                    mTvTitleH5.setTypeface(Typeface.defaultFromStyle(isFirst == true ? Typeface.BOLD:Typeface.NORMAL));
                    mIvTitleH5Back.setVisibility(isFirst == true ? View.INVISIBLE:View.VISIBLE);
                }
            });
        }
    }

    @OnClick({R.id.tv_title_h5, R.id.iv_navi_info_back, R.id.iv_title_h5_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navi_info_back:
                finish();
                break;
            case R.id.iv_title_h5_back:
                // On the first page there is no history, so the tap is ignored rather than closing
                // the screen.
                if(mWebJinhua.canGoBack()){
                    mWebJinhua.goBack();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cache is cleared and the bridge removed before destroy(), because the WebView cannot be
        // used afterwards; super.onDestroy runs last.
        mWebJinhua.clearCache(true);
        mWebJinhua.removeJavascriptInterface("Android");
        mWebJinhua.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // 如果按下的是回退键且历史记录里确实还有页面
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if(mWebJinhua.canGoBack()){
                mWebJinhua.goBack();
                return true;
            }
        }
        return false;
    }
}
