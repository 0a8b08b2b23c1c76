/*
 * Shows the remote H5 page at route "tide" in a WebView and exposes a small "Android" bridge.
 * Through it the page reads the saved token and the auth code and sets the title text. Back
 * presses and the title text step back through the page history and close the activity once there
 * is none left. Failures are shown as toasts, and two session messages trigger loginOut.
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

/**
 * 交互的H5
 */
public class TideWebActivity extends BaseActivity implements IAuthoContract.IAuthoView,
        View.OnKeyListener {
    @BindView(R.id.web_jinhua)
    WebView mWebJinhua;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;

    private IAuthoContract.IAuthoPresenter mPresenter;
    private String mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhua_web);
        ButterKnife.bind(this);


        mPresenter = new AuthoPresenter(this, this);
        WebSettings webSettings = mWebJinhua.getSettings();
        webSettings.setJavaScriptEnabled(true);// 启用js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        //这里的设置支持http和https的混合加载
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // Keeps page text at 100 percent, so the system font-size setting does not rescale the H5
        // layout.
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setBuiltInZoomControls(false);//不使用内置的缩放控件
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setDomStorageEnabled(true); //设置可以使用localStorage
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        mWebJinhua.addJavascriptInterface(new AndroidtoJs(), "Android");
        mWebJinhua.setWebChromeClient(new WebChromeClient());
        setWebDialog(mWebJinhua);

        mWebJinhua.setOnKeyListener(this);

        // The load is queued on the UI thread and runs after onCreate returns.
        mWebJinhua.post(new Runnable() {
            @Override
            public void run() {
                mWebJinhua.loadUrl("https://h5.app.example/#/tide");
            }
        });
    }

    @Override
    public void onSuccessAuth(String result) {
        // Handed to the page by getCode; it stays null until this callback arrives.
        mCode=result;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onSuccessYj(LoginBean result) {

    }

    @Override
    public void onSuccessOrder(String orderId, String type) {

    }

    @Override
    public void onFailed(String result) {
        showToast(result);
        // These two messages ("not logged in" and "logged in elsewhere") mean the session has
        // ended, so the user is logged out after the toast.
        if(result.equals("未登录")||result.equals("账号在别处登录")){
            loginOut();
        }
    }


    @OnClick({R.id.tv_title_h5, R.id.iv_navi_info_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title text steps back through the history and closes the activity only when no
            // page is left; the left icon always closes the activity.
            case R.id.tv_title_h5:
                if (mWebJinhua.canGoBack()) {
                    mWebJinhua.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.iv_navi_info_back:
                finish();
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Handling only ACTION_DOWN means one press moves back one page instead of two.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {//只处理一次
            if (keyCode == KeyEvent.KEYCODE_BACK) {//是否是返回键
                if (mWebJinhua.canGoBack()) {
                    mWebJinhua.goBack();
                    return true;
                }
            }
        }
        // Returning false when there is no history lets the key reach onKeyDown, which finishes
        // the activity.
        return false;
    }



    /**
     * The WebView calls these methods on a background thread, so setTitle posts its view change to
     * the UI thread. The getters return the stored token or mCode directly.
     */
    private class AndroidtoJs {

        // 账户信息
        @JavascriptInterface
        public String getAccount() {
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }

        // 授权码
        @JavascriptInterface
        public String getCode() {
            return mCode;
        }

        // 修改头部标题
        @JavascriptInterface
        public void setTitle(final String text) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(text);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebJinhua.clearCache(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here: it either steps back or finishes, and super never sees the
        // back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//是否是返回键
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
