/*
 * Shows a web page in a WebView and bridges it to native Alipay and WeChat payment. The page calls
 * methods on the object registered as "Android" (AndroidtoJs), and aliPay or wxPay hand an order
 * map to the presenter's createPay. The presenter answers through onSuccessOrder: type "2" runs
 * Alipay's PayTask on a worker thread and routes the result back through mHandler, and any other
 * type builds a WeChat PayReq. The WeChat outcome arrives later as a WXMsgBean EventBus event that
 * reloads the page. The EventBus register in onCreate and the unregister in onDestroy must stay
 * paired.
 */
package com.hh.shipmap.ui.personal;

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
import com.hh.shipmap.app.MainApp;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.boatpay.homepage.bean.LoginBean;
import com.hh.shipmap.pay.PayResult;
import com.hh.shipmap.ui.other.net.AuthoPresenter;
import com.hh.shipmap.ui.other.net.IAuthoContract;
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
    private ZLoadingDialog mZLoadingDialog;
    /**
     * Message code that ties the Alipay result posted from the pay thread to its handler case;
     * onDestroy also uses it to drop pending results.
     */
    private static final int SDK_PAY_FLAG = 1;
    private IAuthoContract.IAuthoPresenter mPresenter;
    /**
     * Read from the "orderId" intent extra and handed to the page through getOrderId; it is null
     * when the extra is absent.
     */
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jy_info_web);
        ButterKnife.bind(this);
        // Needed so payFinish receives WXMsgBean events; without it a finished WeChat payment
        // never reloads the page.
        EventBus.getDefault().register(this);

        mTvBackExpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvBackExpress.setText("托管详情");
        // The presenter calls back into this activity, so createPay results land in onSuccessOrder
        // and errors land in onFailed.
        mPresenter = new AuthoPresenter(this, this);
        orderId = getIntent().getStringExtra("orderId");
        WebSettings webSettings = mWebJyInfo.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        // 设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);//支持多窗口
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This setting exists only from API 21, hence the version check; it lets an https page
            // load some http subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);

        webSettings.setBuiltInZoomControls(false);

        //不显示webview缩放按钮

        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        // Every load, including the reload after a WeChat payment, fetches the page from the
        // network rather than showing a cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);//允许访问文件数据
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        // Page script reaches these methods as window.Android; they run on a WebView background
        // thread, not the main thread.
        mWebJyInfo.addJavascriptInterface(new TgInfoWebActivity.AndroidtoJs(), "Android");
        mWebJyInfo.setWebChromeClient(new WebChromeClient());
        setWebDialog(mWebJyInfo);

        // Queues the load on the view's message queue, so it runs after onCreate has finished
        // setting up the view.
        mWebJyInfo.post(new Runnable() {
            @Override
            public void run() {
                mWebJyInfo.loadUrl("https://h5.shipmap.example/trusteeshipDeatilsAndroid");
            }
        });

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailed(String string) {
        showToast(string);
    }

    @Override
    public void onSuccessYj(LoginBean data) {

    }

    @Override
    public void onSuccessOrder(String data, String type) {
        // Only the exact string "2" takes the Alipay path; every other type value is parsed as
        // WeChat payment JSON.
        if (type.equals("2")) {
            final String payInfo = data;
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the user leaves the Alipay screen, so it must run off the
                    // main thread; the Toast and finish() calls happen later on the handler's
                    // thread.
                    PayTask alipay = new PayTask(TgInfoWebActivity.this);
                    Map<String, String> result = alipay.payV2(payInfo, true);

                    Message msg = Message.obtain();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            PayReq req = new PayReq();
            // Each field is read by key from the JSON object; a missing key leaves that PayReq
            // field null.
            JSONObject jsonObject = JSONObject.parseObject(data);
            req.appId = jsonObject.getString("appid");
            req.partnerId = jsonObject.getString("partnerid");
            req.prepayId = jsonObject.getString("prepayid");
            req.packageValue = jsonObject.getString("package");
            req.nonceStr = jsonObject.getString("noncestr");
            req.timeStamp = jsonObject.getString("timestamp");
            req.sign = jsonObject.getString("sign");
            // The WeChat result does not come back here; it arrives as a WXMsgBean event handled
            // by payFinish.
            MainApp.sIWXAPI.sendReq(req);
        }
    }

    @Override
    public void onSuccessAuth(String string) {

    }

    /**
     * Only a bean whose value is "pay" reloads the page, and other values are just logged; loadUrl
     * is posted to the WebView so it runs on the main thread whichever thread delivered the event.
     */
    @Subscribe
    public void payFinish(WXMsgBean wxMsgBean) {
        Log.w("wxMsgBean", wxMsgBean.getWx());
        if (wxMsgBean.getWx().equals("pay")) {
            mWebJyInfo.post(new Runnable() {
                @Override
                public void run() {
                    mWebJyInfo.loadUrl("https://h5.shipmap.example/trusteeshipDeatilsAndroid");
                }
            });
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and may show
     * toasts and call finish().
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2 on the pay thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.d("PayActivity", payResult.toString());
                    // On success the activity closes; on any other status it shows a failure toast
                    // and keeps the page open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(TgInfoWebActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(TgInfoWebActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    // 判断resultStatus 为9000则代表支付成功
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pay result still queued, so the handler does not toast or finish a destroyed
        // activity.
        mHandler.removeMessages(SDK_PAY_FLAG);
        EventBus.getDefault().unregister(this);
    }

    private class AndroidtoJs {
        @JavascriptInterface
        public String getAccount() {
            // Returns the stored "token" preference, or an empty string when none is stored.
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }

        @JavascriptInterface
        public String getId() {
            return "";
        }

        @JavascriptInterface
        public String getOrderId() {
            return orderId;
        }

        @JavascriptInterface
        public void setTitle(final String title) {
            // Views may only be touched on the main thread, and JS bridge calls arrive on another
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvBackExpress.setText(title);
                }
            });
        }

        @JavascriptInterface
        public void aliPay(String payOrderId) {
            Log.w("AndroidtoJs", payOrderId);

            // The order id comes from the page; the presenter's answer arrives in onSuccessOrder.
            Map<String, Object> map = new ArrayMap<>();
            map.put("orderId", payOrderId);
            map.put("payCode", "12");
            mPresenter.createPay(map);
        }

        @JavascriptInterface
        public void wxPay(String payOrderId) {
            Map<String, Object> map = new ArrayMap<>();
            map.put("orderId", payOrderId);
            // Same flow as aliPay, differing only in the payCode sent.
            map.put("payCode", "3");
            mPresenter.createPay(map);
        }

    }

}
