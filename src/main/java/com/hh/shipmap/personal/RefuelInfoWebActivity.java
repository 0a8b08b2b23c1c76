/*
 * Hosts a web page in a WebView and exposes a JavaScript bridge named "Android". Through the
 * bridge the page can read the saved token, read the intent's orderId, close the screen, and start
 * Alipay or WeChat payment. Payment requests go to the presenter's createPay, and its
 * onSuccessOrder callback either runs Alipay's PayTask on a worker thread, returning the result
 * through mHandler, or sends a WeChat PayReq. A successful Alipay result, or a WXMsgBean "pay"
 * event received over EventBus, reloads the home page. EventBus registration in onCreate is paired
 * with unregistering in onDestroy.
 */
package com.hh.shipmap.personal;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.hh.shipmap.R;
import com.hh.shipmap.app.MainApp;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.boatpay.homepage.bean.LoginBean;
import com.hh.shipmap.ui.other.net.AuthoPresenter;
import com.hh.shipmap.ui.other.net.IAuthoContract;
import com.hh.shipmap.pay.PayResult;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.wxapi.WXMsgBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RefuelInfoWebActivity extends BaseActivity implements IAuthoContract.IAuthoView  {
    @BindView(R.id.web_jy_info)
    WebView mWebJyInfo;
    @BindView(R.id.tv_back_express)
    TextView mTvBackExpress;
    @BindView(R.id.rl_express)
    RelativeLayout mRlExpress;
    /**
     * Tags the Alipay result message. onDestroy removes queued messages with this tag.
     */
    private static final int SDK_PAY_FLAG = 1;
    private IAuthoContract.IAuthoPresenter mPresenter;
    private ZLoadingDialog mZLoadingDialog;
    String orderId;
    /**
     * onPageStarted writes this field on the UI thread. isAppPage reads it from JavaScript bridge
     * calls, which WebView runs on its own background thread, hence volatile.
     */
    private volatile String mPageUrl;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.d("PayActivity", payResult.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(RefuelInfoWebActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        mWebJyInfo.post(new Runnable() {
                            @Override
                            public void run() {
                                mWebJyInfo.loadUrl("https://h5.app-host.example/#/goRefuelInfo");
                            }
                        });
                    } else {
                        Toast.makeText(RefuelInfoWebActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jy_info_web);
        ButterKnife.bind(this);
        mRlExpress.setVisibility(View.GONE);
        EventBus.getDefault().register(this);
        mPresenter = new AuthoPresenter(this, this);
        mZLoadingDialog = new ZLoadingDialog(this);
        mZLoadingDialog.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)
                .setLoadingColor(Color.BLACK)
                .setCanceledOnTouchOutside(false)
                .setHintText("加载中...");
        // Stays up until onPageFinished dismisses it, and cannot be cancelled by touching outside.
        mZLoadingDialog.show();

        // May be null. It is handed to the page unchanged through getOrderId.
        orderId = getIntent().getStringExtra("orderId");

        WebSettings webSettings = mWebJyInfo.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        // Mixed-content mode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        // Each load goes to the network and does not reuse cached responses.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");


        // The page reaches the bridge methods as window.Android.
        mWebJyInfo.addJavascriptInterface(new AndroidtoJs(), "Android");
        mWebJyInfo.setWebChromeClient(new WebChromeClient());
        mWebJyInfo.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Recorded at the start of every navigation, so the token check applies to the
                // page being loaded, even before it finishes.
                mPageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mZLoadingDialog.dismiss();
            }
        });
        mWebJyInfo.post(new Runnable() {
            @Override
            public void run() {
                mWebJyInfo.loadUrl("https://h5.app-host.example/#/goRefuelInfo");
            }
        });
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onSuccessAuth(String code) {

    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onSuccessOrder(final String data, String payCode) {
        // "2" selects Alipay. Any other code is treated as WeChat, and data must then be JSON with
        // the seven keys read below.
        if (payCode.equals("2")) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                    // passes its result to the UI thread through mHandler.
                    PayTask alipay = new PayTask(RefuelInfoWebActivity.this);
                    Map<String, String> result = alipay.payV2(data, true);
                    Message msg = Message.obtain();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            // No result is handled here. The outcome comes back later as a WXMsgBean event in
            // payFinish.
            final PayReq req = new PayReq();
            JSONObject json = JSONObject.parseObject(data);

            req.appId = json.getString("appid");//appId
            req.partnerId = json.getString("partnerid");//partnerId
            req.prepayId = json.getString("prepayid");//预支付交易会话id
            req.packageValue = json.getString("package");//包值
            req.nonceStr = json.getString("noncestr");//随机串
            req.timeStamp = json.getString("timestamp");//时间戳
            req.sign = json.getString("sign");//签名
            MainApp.sIWXAPI.sendReq(req);
        }
    }

    @Override
    public void onSuccessYj(LoginBean yjBean) {
    }

    /**
     * Uses EventBus's default delivery, on the posting thread, so loadUrl is posted to the WebView
     * to run on the UI thread.
     */
    @Subscribe
    public void payFinish(WXMsgBean wxMsgBean) {
        Log.w("wxMsgBean", wxMsgBean.getWx());
        if (wxMsgBean.getWx().equals("pay")) {
            mWebJyInfo.post(new Runnable() {
                @Override
                public void run() {
                    mWebJyInfo.loadUrl("https://h5.app-host.example/#/goRefuelInfo");
                }
            });
        }
    }


    /**
     * Compares only the scheme and host (the host case-insensitively) of the current page with the
     * home address, ignoring path and fragment. Another route on the same host passes, but the
     * same host over http fails. Before any page has started, mPageUrl is null and the result is
     * false.
     */
    private boolean isAppPage() {
        String pageUrl = mPageUrl;
        if (pageUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri home = Uri.parse("https://h5.app-host.example/#/goRefuelInfo");
        return TextUtils.equals(home.getScheme(), page.getScheme())
                && home.getHost() != null
                && home.getHost().equalsIgnoreCase(page.getHost());
    }

    private class AndroidtoJs {
        @JavascriptInterface
        public String getAccount() {
            // Off the home host the page gets "" instead of the token.
            if (!isAppPage()) {
                return "";
            }
            // Reads the token saved in preferences, returning "" if none is stored.
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }

        @JavascriptInterface
        public void finishWeb() {
            finish();
        }

        @JavascriptInterface
        public String getOrderId() {
            return orderId;
        }

        /**
         * payCode "2" routes to the Alipay branch of onSuccessOrder. wxPay's "3" falls into its
         * WeChat branch.
         */
        @JavascriptInterface
        public void aliPay(String sid) {
            Log.w("AndroidtoJs", sid);
            Map<String, Object> params = new ArrayMap<>();
            params.put("orderId", sid);
            params.put("payCode", "2");
            mPresenter.createPay(params);
        }

        @JavascriptInterface
        public void wxPay(String sid) {
            Log.w("AndroidtoJs", sid);
            Map<String, Object> params = new ArrayMap<>();
            params.put("orderId", sid);
            params.put("payCode", "3");
            mPresenter.createPay(params);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any Alipay result still queued for the handler before the activity goes away.
        mHandler.removeMessages(SDK_PAY_FLAG);
        EventBus.getDefault().unregister(this);
    }
}
