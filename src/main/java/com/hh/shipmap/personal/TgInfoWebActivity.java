/*
 * Hosts a web page of trusteeship details whose script can read account data and start payments.
 * The page calls the AndroidtoJs bridge to read the stored token and order id, set the title, and
 * request Alipay or WeChat payment. Each payment request passes a map with orderId and payCode to
 * AuthoPresenter.createPay. Its onSuccessOrder callback either runs Alipay's PayTask on a worker
 * thread, which posts the result back to mHandler, or sends a WeChat PayReq. WeChat completion
 * arrives later as a WXMsgBean on EventBus and reloads the page. The EventBus registration in
 * onCreate is paired with unregister in onDestroy.
 */
package com.hh.shipmap.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.hh.shipmap.R;
import com.hh.shipmap.app.MyApp;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.boatpay.homepage.bean.LoginBean;
import com.hh.shipmap.other.net.AuthoPresenter;
import com.hh.shipmap.other.net.IAuthoContract;
import com.hh.shipmap.pay.PayResult;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.wxapi.WXMsgBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TgInfoWebActivity extends BaseActivity implements IAuthoContract.IAuthoView {

    @BindView(R.id.web_jy_info)
    WebView mWebJyInfo;
    @BindView(R.id.tv_back_express)
    TextView mTvBackExpress;
    @BindView(R.id.rl_express)
    RelativeLayout mRlExpress;
    /**
     * Order id from the launching intent, handed to the page by getOrderId(); it may be null if
     * the extra is absent.
     */
    String orderId;
    private ZLoadingDialog mZLoadingDialog;
    private IAuthoContract.IAuthoPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jy_info_web);
        ButterKnife.bind(this);
        // Registration is needed for payFinish to receive WXMsgBean events, and it must stay
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        mTvBackExpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvBackExpress.setText("托管详情");
        // The presenter reports back through this activity's IAuthoView callbacks, including
        // onSuccessOrder with the payment info.
        mPresenter = new AuthoPresenter(this, this);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        WebSettings webSettings = mWebJyInfo.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        // setMixedContentMode exists only from Lollipop (API 21) on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //是否支持缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        // With LOAD_NO_CACHE each load fetches fresh content, so the reload in payFinish shows the
        // latest order state.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Exposes AndroidtoJs's @JavascriptInterface methods to page script as the global object
        // "Android".
        mWebJyInfo.addJavascriptInterface(new AndroidtoJs(), "Android");
        mWebJyInfo.setWebChromeClient(new WebChromeClient());
        setWebDialog(mWebJyInfo);
        // loadUrl is queued on the view's message queue, so loading starts after onCreate has
        // finished setting the view up.
        mWebJyInfo.post(new Runnable() {
            @Override
            public void run() {
                mWebJyInfo.loadUrl("https://h5.portal.example/#/trusteeshipDeatilsAndroid");
            }
        });


    }

    /**
     * Tags Alipay result messages, so the handler can tell them apart and onDestroy can remove
     * them.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.d("PayActivity", payResult.toString());
                    // Only the "9000" status closes the screen; any other status shows the failure
                    // toast and leaves the page open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(TgInfoWebActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(TgInfoWebActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    @Override
    public void onSuccess() {

    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onSuccessYj(LoginBean mLoginBean) {

    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onSuccessOrder(final String payInfo, String type) {
        // A type of "2" takes the Alipay path; every other type is treated as WeChat and parsed as
        // JSON.
        if (type.equals("2")) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(TgInfoWebActivity.this);
                    // payV2 blocks until the Alipay flow ends, which is why it runs on its own
                    // thread instead of the UI thread.
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    Message msg = Message.obtain();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // Hands the result to the main-thread handler, since this runnable runs off
                    // the UI thread.
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {

            PayReq request = new PayReq();
            // payInfo is expected to be a JSON object whose lowercase keys map onto PayReq's
            // fields.
            JSONObject jsSign = JSONObject.parseObject(payInfo);
            request.appId = jsSign.getString("appid");
            request.partnerId = jsSign.getString("partnerid");
            request.prepayId = jsSign.getString("prepayid");
            request.packageValue = jsSign.getString("package");
            request.nonceStr = jsSign.getString("noncestr");
            request.timeStamp = jsSign.getString("timestamp");
            request.sign = jsSign.getString("sign");
            // Sends the request through the app-wide WeChat API object; the outcome arrives later
            // as a WXMsgBean through payFinish.
            MyApp.sIWXAPI.sendReq(request);

        }

    }

    @Subscribe
    public void payFinish(WXMsgBean wxMsgBean) {
        Log.w("wxMsgBean", wxMsgBean.getWx());
        // Only a "pay" event reloads the page; other WXMsgBean values are just logged.
        if (wxMsgBean.getWx().equals("pay")) {
            mWebJyInfo.post(new Runnable() {
                @Override
                public void run() {
                    // Reloads the same URL, so the page fetches the updated order state after
                    // WeChat payment.
                    mWebJyInfo.loadUrl("https://h5.portal.example/#/trusteeshipDeatilsAndroid");
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This drops a queued pay result so it is not shown after destroy.
        mHandler.removeMessages(SDK_PAY_FLAG);
        // Without this unregister, the bus would keep delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Bridge methods are called from a WebView worker thread rather than the UI thread, so any
     * view change must be posted back, as setTitle does.
     */
    private class AndroidtoJs {//定义js类
        @JavascriptInterface
        public String getAccount() {

            //供js调用的Android方法
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }

        @JavascriptInterface
        public String getId() {
            return "";
        }

        @JavascriptInterface
        public String getOrderId() {
            //供js调用的Android方法
            return orderId;
        }


        @JavascriptInterface
        public void setTitle(final String text) {

            // The title change is posted to the UI thread because bridge calls arrive on a
            // background thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvBackExpress.setText(text);
                }
            });

        }

        @JavascriptInterface
        public void aliPay(String orderId) {
            Log.w("AndroidtoJs", orderId);
            Map<String, Object> map = new ArrayMap<String, Object>();
            map.put("orderId", orderId);
            // payCode "2" selects Alipay, and the same "2" comes back as the type that
            // onSuccessOrder checks.
            map.put("payCode", "2");
            mPresenter.createPay(map);
        }

        @JavascriptInterface
        public void wxPay(String orderId) {
            Map<String, Object> map = new ArrayMap<String, Object>();
            map.put("orderId", orderId);
            // payCode "3" selects WeChat; onSuccessOrder handles any type other than "2" through
            // the WeChat branch.
            map.put("payCode", "3");
            mPresenter.createPay(map);

        }


    }
}
