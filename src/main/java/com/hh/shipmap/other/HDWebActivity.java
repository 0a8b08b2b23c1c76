/*
 * Hosts an H5 page in a WebView and lets the page's JavaScript start WeChat or Alipay payments
 * through a bridge object named "Android". A bridge call builds an order map and asks
 * PayCreatePresenter to create the payment, which answers through onSuccess(payInfo, payType). For
 * Alipay, the SDK runs on a worker thread and its result comes back to mHandler. For WeChat, a
 * PayReq is sent and the outcome arrives later as a WXMsgBean event through EventBus. Either
 * success reloads the trusteeship page. The bridge also gives the page the stored token plus mCity
 * and mCode, which stay null until their callbacks set them.
 */
package com.hh.shipmap.other;

import android.annotation.SuppressLint;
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
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.hh.shipmap.R;
import com.hh.shipmap.app.MainApp;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.boatpay.homepage.bean.LoginBean;
import com.hh.shipmap.ui.other.net.AuthoPresenter;
import com.hh.shipmap.ui.other.net.IAuthoContract;
import com.hh.shipmap.pay.IPayCreateContract;
import com.hh.shipmap.pay.PayCreatePresenter;
import com.hh.shipmap.pay.PayResult;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.wxapi.WXMsgBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HDWebActivity extends BaseActivity implements IAuthoContract.IAuthoView, View.OnKeyListener,
        GeocodeSearch.OnGeocodeSearchListener, IPayCreateContract.IPayCreateView {
    @BindView(R.id.web_jinhua)
    WebView mWebJinhua;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;
    private GeocodeSearch mGeocoderSearch;
    private String mCity;

    /**
     * Message "what" value that tags the Alipay result posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Presenter whose onSuccessAuth callback fills mCode for the page's getCode call.
     */
    private IAuthoContract.IAuthoPresenter mPresenter;
    private String mCode;
    private IPayCreateContract.IPayCreatePresenter mPayCreatePresenter;
    @BindView(R.id.rl_title_h5)
    RelativeLayout mRlTitleH5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhua_web);
        ButterKnife.bind(this);
        // The native title bar is hidden, so only the back key and the page itself control
        // navigation.
        mRlTitleH5.setVisibility(View.GONE);
        // Registration lets payFinish receive WeChat payment events, and onDestroy unregisters to
        // match.
        EventBus.getDefault().register(this);
        mPayCreatePresenter = new PayCreatePresenter(this, this);
        mGeocoderSearch = new GeocodeSearch(this);
        mGeocoderSearch.setOnGeocodeSearchListener(this);
        mPresenter = new AuthoPresenter(this, this);
        WebSettings settings = mWebJinhua.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, so older devices keep the default.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);//去掉缩放按钮
        settings.setDisplayZoomControls(false);//去掉缩放按钮
        settings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network, so the page always shows the latest
        // order state.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Only methods marked @JavascriptInterface on AndroidtoJs are visible to the page as
        // window.Android.
        mWebJinhua.addJavascriptInterface(new AndroidtoJs(), "Android");
        mWebJinhua.setWebChromeClient(new WebChromeClient());
        setWebDialog(mWebJinhua);
        mWebJinhua.setOnKeyListener(this);
        // The first load is posted to the view's queue, so it runs after onCreate has finished
        // setting up the WebView.
        mWebJinhua.post(new Runnable() {
            @Override
            public void run() {
                mWebJinhua.loadUrl("https://h5.harbor-portal.example/#/spring");
            }
        });
    }

    @Override
    public void onSuccessAuth(String mCode) {
        this.mCode = mCode;
    }

    @Override
    public void onSuccessYj(LoginBean loginBean) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onSuccessOrder(String payInfo, String payType) {

    }

    /**
     * payType "2" takes the Alipay path; any other value, null included, treats payInfo as a
     * WeChat JSON object.
     */
    @Override
    public void onSuccess(final String payInfo, final String payType) {
        //支付
        Log.w("wxMsgBean", payType);
        if ("2".equals(payType)) {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the user leaves the Alipay flow, which is why it runs on
                    // its own thread and not on the UI thread.
                    PayTask alipay = new PayTask(HDWebActivity.this);
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    Message msg = Message.obtain();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // The result map is handed to mHandler, so the toast and the page reload
                    // happen on the main thread.
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            PayReq req = new PayReq();
            // payInfo must be a JSON object; any key it lacks leaves the matching PayReq field
            // null.
            com.alibaba.fastjson.JSONObject json = JSONObject.parseObject(payInfo);
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            // The WeChat outcome does not come back here; it arrives later in payFinish.
            MainApp.sIWXAPI.sendReq(req);
        }
    }

    /**
     * The Handler is created while the activity is built on the main thread, so handleMessage runs
     * there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.d("PayActivity", payResult.toString());
                    // Any other status, cancellation included, shows the failure toast and leaves
                    // the page where it is.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(HDWebActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        mWebJinhua.loadUrl("https://h5.harbor-portal.example/#/trusteeship");
                    } else {
                        Toast.makeText(HDWebActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    public void onFailed(String message) {
        showToast(message);
        // These two server messages mean the session is gone, so the user is logged out and not
        // only shown the toast.
        if ("未登录".equals(message) || "账号在别处登录".equals(message)) {
            loginOut();
        }
    }

    @OnClick({R.id.tv_title_h5, R.id.iv_navi_info_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
        // Only ACTION_DOWN is handled, so the matching ACTION_UP does not trigger a second goBack.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK && mWebJinhua.canGoBack()) {//表示按返回键 时的操作
                mWebJinhua.goBack();   //后退
                return true;    //已处理
            }
        }
        // Returning false passes the key on, so onKeyDown can finish the activity when the page
        // has no history.
        return false;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // mCity keeps its old value, null at first, when the search returns no address.
        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            mCity = regeocodeResult.getRegeocodeAddress().getCity();
        }
    }

    //js交互
    private class AndroidtoJs {
        //微信支付
        @JavascriptInterface
        public void wxPay(String orderSn) {
            // Bridge methods run on the WebView's JavaScript thread, not the UI thread.
            Log.w("AndroidtoJs", orderSn);
            // payCode "3" requests WeChat and aliPay sends "2"; onSuccess later chooses the
            // payment path by the payType it receives.
            Map<String, Object> map = new ArrayMap<>();
            map.put("orderId", orderSn);
            map.put("payCode", "3");
            // The presenter is called on the UI thread because the bridge thread must not touch
            // the activity's views or presenters.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPayCreatePresenter.createPay(map);
                }
            });
        }

        //支付宝支付
        @JavascriptInterface
        public void aliPay(String orderSn) {
            Log.w("AndroidtoJs", orderSn);
            Map<String, Object> map = new ArrayMap<>();
            map.put("orderId", orderSn);
            map.put("payCode", "2");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPayCreatePresenter.createPay(map);
                }
            });
        }

        @JavascriptInterface
        public void finishWeb() {
            finish();
        }


        @JavascriptInterface
        public String getAccount() {
            // Returns the saved token, or an empty string when none is stored.
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }

        //js调用安卓
        @JavascriptInterface
        public String getCity() {
            // Returns null until onRegeocodeSearched has stored a city.
            return mCity;
        }

        //设置界面的标题
        @JavascriptInterface
        public void setTitle(final String title) {
            // The TextView can be changed only on the UI thread, so the title is posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(title);
                }
            });

        }

        @JavascriptInterface
        public String getCode() {
            // Returns null until onSuccessAuth has run.
            return mCode;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no page history the activity finishes, and the key still goes to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebJinhua.canGoBack()) {
                mWebJinhua.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void payFinish(WXMsgBean wxMsgBean) {
        Log.w("wxMsgBean", wxMsgBean.getWx());
        // Only the "pay" value reloads the page; other WeChat events are only logged.
        if (wxMsgBean.getWx().equals("pay")) {
            // EventBus delivers on the posting thread, so the load is posted to the WebView to run
            // on its UI thread.
            mWebJinhua.post(new Runnable() {
                @Override
                public void run() {
                    mWebJinhua.loadUrl("https://h5.harbor-portal.example/#/trusteeship");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clearCache(true) also deletes the WebView's disk cache files, not only memory.
        mWebJinhua.clearCache(true);
        // Drops an Alipay result that is still queued, so it is not handled after the views are
        // gone.
        mHandler.removeMessages(SDK_PAY_FLAG);
        EventBus.getDefault().unregister(this);
    }
}
