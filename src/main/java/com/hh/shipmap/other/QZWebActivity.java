/*
 * Shows a web page for a ship-lock service in a WebView and gives that page a small JavaScript
 * bridge. onCreate sets up the WebView, reads appId and coordinates from the starting intent, and
 * asks the presenter for an authorization code. The page is only loaded in onSuccessAuth, after
 * mCode is stored. The bridge hands out the stored token and the code only while the WebView shows
 * an https page on the app's H5 host. File inputs on the page open an image picker, and the picked
 * Uri goes back through the saved chooser callback.
 */
package com.hh.shipmap.other;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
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

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Implements IAuthoView so the presenter can report back through the callbacks below. Implements
 * OnKeyListener so the back key walks the page history before leaving the activity.
 */
public class QZWebActivity extends BaseActivity implements IAuthoContract.IAuthoView, View.OnKeyListener {

    @BindView(R.id.web_jinhua)
    WebView mWebJinhua;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;

    /**
     * Holds the authorization code from onSuccessAuth. It is null until then, and it is what
     * getCode returns to the page.
     */
    private String mCode;
    private IAuthoContract.IAuthoPresenter mPresenter;
    private String mAppId;
    /**
     * Coordinates from the starting intent, or 0 when an extra is missing. The page reads them
     * without any URL check.
     */
    private double mLat;
    private double mLng;

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhua_web);
        ButterKnife.bind(this);

        // Fixed starting title. The page can replace it through the bridge's setTitle.
        mTvTitleH5.setText("衢州船闸");

        // The activity is passed in both as the context and as the view, so every presenter result
        // arrives through the IAuthoView callbacks in this class.
        mPresenter = new AuthoPresenter(this, this);

        WebSettings webSettings = mWebJinhua.getSettings();
        //允许JS调用
        webSettings.setJavaScriptEnabled(true);
        //允许js开启新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许多窗口
        webSettings.setSupportMultipleWindows(true);
        //允许混合内容（https页面加载http图片等资源）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page pull in some http subresources. The call
            // exists only from Lollipop on, so older devices keep their default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置适应Html5的一些方法
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //页面字体缩放
        webSettings.setTextZoom(100);
        //这里只是将WebView中文件的放大缩小功能禁用了，但是文件中如果有放大缩小功能，仍可以执行这些操作。
        webSettings.setSupportZoom(false);
        //不使用内置缩放控件
        webSettings.setBuiltInZoomControls(false);
        //不显示缩放按钮
        webSettings.setDisplayZoomControls(false);
        //开启DOM storage接口
        webSettings.setDomStorageEnabled(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置是否可以访问本地文件H5--安卓
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Plain file access stays on, but file URLs get neither cross-origin access (line above)
        // nor access to other file URLs (next line).
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");

        // Exposes the bridge to page scripts as the global "Android". Any page the WebView loads
        // can call it, which is why getAccount and getCode check the current URL first.
        mWebJinhua.addJavascriptInterface(new AndroidtoJs(), "Android");

        mWebJinhua.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Picks a single image from external media. Request code 99 must match the check
                // in onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 99);
                // Returning true tells the WebView the app will answer this callback.
                // onActivityResult answers it on both success and cancel.
                mFilePathCallback = filePathCallback;
                return true;
            }
        });
        setWebDialog(mWebJinhua);

        Intent intent = getIntent();
        // A missing appId gives null, and that null is passed straight to the presenter.
        mAppId = intent.getStringExtra("appId");
        mLat = intent.getDoubleExtra("lat", 0);
        mLng = intent.getDoubleExtra("lng", 0);
        Log.d("QZWebActivity", "mLat:" + mLat);
        Log.d("QZWebActivity", "mLat:" + mLng);
        // Asynchronous request. The result arrives later in onSuccessAuth or onFailed.
        mPresenter.getCode(mAppId);

        // The listener is on the WebView, so it only sees keys while the WebView has focus.
        mWebJinhua.setOnKeyListener(this);
    }

    private ValueCallback<Uri[]> mFilePathCallback;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored here.
        if (requestCode == 99) {
            if (resultCode == RESULT_OK && data != null) {
                Uri result = data.getData();
                mFilePathCallback.onReceiveValue(new Uri[]{result});
            } else {
                // On cancel or no data, an empty array still completes the callback, so the page's
                // chooser is released and can open again.
                mFilePathCallback.onReceiveValue(new Uri[]{});
            }
        }
    }

    @Override
    public void onSuccessYj(LoginBean loginBean) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onSuccessAuth(String code) {
        // The code is stored before the load is queued, so it is ready by the time the page calls
        // getCode.
        mCode = code;
        // post() runs the load on the UI thread, whatever thread delivered this callback.
        mWebJinhua.post(new Runnable() {
            @Override
            public void run() {
                mWebJinhua.loadUrl("https://h5.harbor-app.example/#/qzLockage");
            }
        });
    }

    @Override
    public void onSuccessOrder(String info, String payType) {

    }

    @Override
    public void onFailed(String error) {
        showToast(error);
        // Two specific server messages also trigger the base class's loginOut(). Any other error
        // only shows the toast.
        if (error.equals("未登录") || error.equals("账号在别处登录"))
            loginOut();
    }

    /**
     * Bridge object. Its methods run on the WebView's bridge thread, not the UI thread, so any
     * view access is handed to runOnUiThread.
     */
    private class AndroidtoJs {
        //定义JS需要调用的方法
        //被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        public String getAccount() {
            if (!isAppPage()) {
                // Off the app host, the page gets an empty string instead of the token.
                return "";
            }
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }

        /**
         * getUrl must run on the UI thread, so it is wrapped in a FutureTask and task.get() blocks
         * the bridge thread until the UI thread has run it. For example, an https URL on the app
         * host with fragment "#/qzLockage" passes, while an http URL on the same host fails.
         */
        private boolean isAppPage() {
            FutureTask<String> task = new FutureTask<>(new Callable<String>() {
                @Override
                public String call() {
                    return mWebJinhua.getUrl();
                }
            });
            QZWebActivity.this.runOnUiThread(task);
            try {
                Uri uri = Uri.parse(task.get());
                return "https".equals(uri.getScheme()) && "h5.harbor-app.example".equals(uri.getHost());
            } catch (Exception e) {
                // Any failure while waiting or parsing, including a null URL, counts as not the
                // app page.
                return false;
            }
        }

        @JavascriptInterface
        public String getCode() {
            if (!isAppPage()) {
                return "";
            }
            return mCode;
        }

        @JavascriptInterface
        public void setTitle(String title) {
            // The title change is posted to the UI thread, because TextView must not be touched
            // from the bridge thread.
            QZWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(title);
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
    }

    @Override
    public void onBackPressed() {
        // Reached when onKey returns false, that is, when there is no page history left, and it
        // closes the activity.
        super.onBackPressed();
    }

    @OnClick({R.id.tv_title_h5, R.id.iv_navi_info_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navi_info_back:
                finish();
                break;
            // Tapping the title acts as a back button: it steps back through the page history, and
            // finishes the activity once there is none.
            case R.id.tv_title_h5:
                if (mWebJinhua.canGoBack())
                    mWebJinhua.goBack();
                else
                    finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing true also clears the WebView's cache files on disk, not just the in-memory
        // cache.
        mWebJinhua.clearCache(true);
    }


    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only ACTION_DOWN is handled. Returning true consumes the back key so the activity stays
        // open. Every other case returns false and lets the key reach onBackPressed.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mWebJinhua.canGoBack()) {
                    // 浏览器的返回
                    mWebJinhua.goBack();
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return false;
    }

}
