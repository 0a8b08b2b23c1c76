/*
 * Hosts a web page in a WebView and bridges it to native code. Through the bridge, the page reads
 * the converted coordinates and the stored token, changes the native title bar, and starts
 * payments by order id. A payment request goes through PayCreatePresenter. Its onSuccess either
 * runs PayTask on a worker thread and returns the result through mHandler, or sends a PayReq
 * through MainApp.sIWXAPI. A successful PayTask result reloads the exp page, and so does a
 * WXMsgBean event whose getWx() is "pay". The order id stays in preferences during a payment and
 * is reset after a PayTask result and in onDestroy.
 */
package com.hh.shipmap.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.hh.shipmap.R;
import com.hh.shipmap.app.MainApp;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.pay.IPayCreateContract;
import com.hh.shipmap.pay.PayCreatePresenter;
import com.hh.shipmap.pay.PayResult;
import com.hh.shipmap.util.Constants;
import com.hh.shipmap.util.LatLngUtil;
import com.hh.shipmap.util.MyWebViewClient;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.wxapi.WXMsgBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 快递服务
 */
public class ExpressActivity extends BaseActivity implements IPayCreateContract.IPayCreateView, View.OnKeyListener {

    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;
    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.iv_back_h5)
    ImageView mIvBackH5;
    @BindView(R.id.tv_test)
    TextView mTvTest;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    @BindView(R.id.iv_title_h5_back)
    ImageView mIvTitleH5Back;
    /**
     * Coordinates converted from the lat/lng extras by LatLngUtil.gcj02_To_Gps84 in onCreate;
     * getLatLng hands them to the page as text.
     */
    private double[] mDoubles;
    private double    mLat;
    private double    mLng;

     /**
      * Created in onCreate; the bridge's aliPay and wxPay only call it from Runnables posted to
      * the UI thread.
      */
     private IPayCreateContract.IPayCreatePresenter mPayCreatePresenter;//支付
    private ZLoadingDialog                         zLoadingDialog;
    /**
     * The Message.what that marks a PayTask result for mHandler; onDestroy removes queued messages
     * with this tag.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // Registers payFinish; the matching unregister is in onDestroy, so each create pairs with
        // one destroy.
        EventBus.getDefault().register(this);

        // ButterKnife.bind has already put an onViewClicked listener on this icon; this call
        // replaces it, so the icon finishes directly without the debouncing wrapper.
        mIvNaviInfoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitleH5.setText("快递服务");
        // Stays hidden until the page reports a non-first level through setTitle.
        mIvTitleH5Back.setVisibility(View.INVISIBLE);
        mTvTitleH5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        WebSettings webSetting = mWeb.getSettings();
        webSetting.setTextZoom(100);
        // 开启javascript
        webSetting.setJavaScriptEnabled(true);
        // 允许js自动打开窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持多窗口
        webSetting.setSupportMultipleWindows(true);
        // 允许加载http资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, hence the version check.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 是否采用广泛视角
        webSetting.setUseWideViewPort(true);
        // 页面格式
        webSetting.setLoadWithOverviewMode(true);
        // 禁止缩放
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDisplayZoomControls(false);
        // 设置dom存储开启
        webSetting.setDomStorageEnabled(true);
        // 设置缓存模式
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 允许访问文件
        webSetting.setAllowFileAccess(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启自动加载图片
        webSetting.setLoadsImagesAutomatically(true);
        //设置字符编码格式
        webSetting.setDefaultTextEncodingName("utf-8");
        // Exposes AndroidtoJs to page scripts under the name Android. Its methods run on a WebView
        // background thread, which is why the UI work inside them is posted with runOnUiThread.
        mWeb.addJavascriptInterface(new AndroidtoJs(), "Android");
        file = new File(Constants.unH5ZipPath + "/index.html");
        mWeb.setWebViewClient(new MyWebViewClient());
        setWebDialog(mWeb);
        Intent intent = getIntent();
        // The launching Intent must carry lat and lng as double extras; if one is missing, the
        // unboxing cast throws.
        mLat = (double) intent.getExtras().get("lat");
        mLng = (double) intent.getExtras().get("lng");
        // Set before loadUrl, so the page's getLatLng calls find it filled.
        mDoubles = LatLngUtil.gcj02_To_Gps84(mLat, mLng);
         // Because of LOAD_NO_CACHE above, this load and every later reload fetch the page from
         // the network.
         mWeb.loadUrl("https://h5.shipmap.example/#/exp");
        mPayCreatePresenter = new PayCreatePresenter(this,this);
        // Lets onKey intercept the back key while the WebView has focus.
        mWeb.setOnKeyListener(this);
    }

    /**
     * EventBus calls this in its default posting mode, on the thread that posted the event. That
     * is why the reload is posted to the WebView instead of running here.
     */
    @Subscribe
    public void payFinish(WXMsgBean wxMsgBean){
        Log.w("wxMsgBean",wxMsgBean.getWx());
        // Only a getWx() of "pay" reloads; any other value is logged and ignored.
        if (wxMsgBean.getWx().equals("pay")){
            mWeb.post(new Runnable() {
                @Override
                public void run() {
                    mWeb.loadUrl("https://h5.shipmap.example/#/exp");
                }
            });
        }
    }

    File file;

    /**
     * Methods the page calls through the Android object. They read activity fields and
     * preferences, and hand UI and presenter work to the main thread.
     */
    private class AndroidtoJs {

        // Android与js交互使用
        @JavascriptInterface
        public String getLatLng() {
            // Arrays.toString gives text like "[30.1, 114.2]" for a two-element array, or "null"
            // if mDoubles was never set, so the page must parse this string.
            return Arrays.toString(mDoubles);
        }

        // Android与js交互使用
        @JavascriptInterface
        public String getAccount() {
            // Returns the saved token, with "" passed as the default when none is stored.
            String token = (String) PreferencesUtil.getInstance().getParam("token", "");
            return token;
        }

        // Android与js交互使用
        @JavascriptInterface
        public void setTitle(final String title, final boolean isFirst) {
            // When isFirst is true, the title is bold and the in-page back arrow is hidden. When
            // false, the title is normal and the arrow shows; clicking it calls mWeb.goBack().
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(title);
                    mTvTitleH5.setTypeface(Typeface.defaultFromStyle(isFirst ? Typeface.BOLD : Typeface.NORMAL));
                    mIvTitleH5Back.setVisibility(isFirst ? View.INVISIBLE : View.VISIBLE);
                }
            });
        }

        // Android与js交互使用
        @JavascriptInterface
        public void aliPay(final String orderId) {
            Log.w("AndroidtoJs", orderId);
            // createPay is posted to the UI thread, while the orderId save below runs at once on
            // the bridge thread, so the save can finish before the request starts.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
             Map<String, Object> map = new ArrayMap<>();
             // payCode "2" here and "3" in wxPay are the only difference between the two requests
             // sent to createPay.
             map.put("orderId",orderId);
             map.put("payCode","2");
            mPayCreatePresenter.createPay(map);
                }
            });
            // Kept for the length of the payment; mHandler and onDestroy reset it to "".
            PreferencesUtil.getInstance().saveParam("orderId",orderId);
        }
        // Android与js交互使用
        @JavascriptInterface
        public String toTargetPage() {

            // Always the fixed route name "exp", the same route as the #/exp path loaded in
            // onCreate.
            return mUrl;
        }


        // Android与js交互使用
        @JavascriptInterface
        public void wxPay(String orderId) {
            Log.w("AndroidtoJs", orderId);
            // Same request as aliPay but with payCode "3"; here the map is built on the bridge
            // thread before posting rather than inside the Runnable.
            Map<String, Object> map = new ArrayMap<>();
            map.put("orderId",orderId);
            map.put("payCode","3");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPayCreatePresenter.createPay(map);
                }
            });
            PreferencesUtil.getInstance().saveParam("orderId",orderId );

        }

     }
    /**
     * Read by toTargetPage and never reassigned in this class.
     */
    private String mUrl = "exp";
    /**
     * Bound to both icons, but onCreate later replaces iv_navi_info_back's listener, so in
     * practice this handles the title-bar back arrow.
     */
    @OnClick({R.id.iv_navi_info_back, R.id.iv_title_h5_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navi_info_back:
                finish();
                break;
            case R.id.iv_title_h5_back:
                // With no history, the in-page arrow does nothing rather than closing the
                // activity.
                if (mWeb.canGoBack()) {
                    mWeb.goBack();
                }
                break;
        }
    }

    @Override
    public void onSuccess(String payInfo,String payType) {
        Log.w("wxMsgBean",payType);
        if (payType.equals("2")){
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(ExpressActivity.this);
                    // payV2 blocks until the payment screen returns, so it runs on this new
                    // thread, and its result map reaches the UI thread only through mHandler.
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    Message msg = Message.obtain();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }else {
            PayReq request = new PayReq();
            // fastjson's getString returns null for a missing key, so that PayReq field is left
            // null; a payInfo that is not JSON makes parseObject throw.
            JSONObject jsonObject = JSONObject.parseObject(payInfo);
            request.appId = jsonObject.getString("appid");
            request.partnerId = jsonObject.getString("partnerid");
            request.prepayId = jsonObject.getString("prepayid");
            request.packageValue = jsonObject.getString("package");
            request.nonceStr = jsonObject.getString("noncestr");
            request.timeStamp = jsonObject.getString("timestamp");
            request.sign = jsonObject.getString("sign");
            // Nothing here waits for the outcome; the page is reloaded only if payFinish later
            // receives a "pay" event.
            MainApp.sIWXAPI.sendReq(request);
        }
    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // Reset before the status check, so the saved id is cleared whether the
                    // payment succeeded or not.
                    PreferencesUtil.getInstance().saveParam("orderId","");
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    Log.d("PayActivity", payResult.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(ExpressActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Success reloads the exp page; any other status only shows the failure
                        // toast.
                        mWeb.loadUrl("https://h5.shipmap.example/#/exp");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(ExpressActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };
    // 监听后退键
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is examined; the matching ACTION_UP falls through to false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            //这是一个监听回退键的回调
            if (keyCode == KeyEvent.KEYCODE_BACK && mWeb.canGoBack()) {
                //打开web页面回到上一层页面
                mWeb.goBack();
                return true;
            }
        }
        // Returning false lets the activity handle the key, so Back closes the screen once the
        // WebView has no history left.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting orderId here stops an unfinished payment's id from outliving the screen.
        PreferencesUtil.getInstance().saveParam("orderId","");
        // Drops any PayTask result still queued for handleMessage.
        mHandler.removeMessages(SDK_PAY_FLAG);
        EventBus.getDefault().unregister(this);
    }
}
