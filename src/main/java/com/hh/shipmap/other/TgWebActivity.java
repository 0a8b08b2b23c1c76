/*
 * Hosts an H5 page in a WebView and bridges it to native code through an object exposed as
 * "Android". Through it the page reads the token, the auth code, the city and the target route,
 * sets the title bar, and starts payments. A payment request goes to the pay presenter, whose
 * onSuccess starts either Alipay on a worker thread or WeChat Pay through the shared API. The
 * Alipay result comes back through mHandler and the WeChat result through an EventBus WXMsgBean
 * event. Either one reloads the remote page at the route held in mUrl. The city comes from an
 * asynchronous reverse geocode of the saved coordinates, started in onCreate.
 */
package com.hh.shipmap.other;

import android.annotation.SuppressLint;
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
import android.webkit.WebChromeClient;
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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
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
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 交互的H5
 */
public class TgWebActivity extends BaseActivity implements IAuthoContract.IAuthoView,
        View.OnKeyListener, GeocodeSearch.OnGeocodeSearchListener, IPayCreateContract.IPayCreateView {
    @BindView(R.id.web_jinhua)
    WebView mWebJinhua;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;
    @BindView(R.id.iv_title_h5_back)
    ImageView mIvTitleH5Back;

    private IAuthoContract.IAuthoPresenter mPresenter;
    private String mCode;
    private GeocodeSearch mGeocoderSearch;
    private String mCity;
    private IPayCreateContract.IPayCreatePresenter mPayCreatePresenter;
    /**
     * The what value that marks an Alipay result posted from the payment thread; onDestroy also
     * uses it to remove pending results.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Hash route appended both to the local index.html and to the remote URL, and returned to the
     * page by toTargetPage.
     */
    private String mUrl = "trusteeship";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhua_web);
        ButterKnife.bind(this);
        // Starts in the first-page state, with the back arrow hidden and the title bold, which
        // matches what setTitle does when isFirst is true.
        mIvTitleH5Back.setVisibility(View.INVISIBLE);
        mTvTitleH5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // Registration lets payFinish receive WXMsgBean events; it is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        mPayCreatePresenter=new PayCreatePresenter(this,this);

        //获取地理位置
        mGeocoderSearch = new GeocodeSearch(this);
        mGeocoderSearch.setOnGeocodeSearchListener(this);
        // Coordinates are saved as strings. When none are saved, the default "0" parses to 0.0, so
        // the query asks about the point 0,0. The 200 is the search radius in meters.
        LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble((String) PreferencesUtil.getInstance().getParam("lat", "0")),
                Double.parseDouble((String) PreferencesUtil.getInstance().getParam("lng", "0")));
        mGeocoderSearch.getFromLocationAsyn(new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP));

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
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setBuiltInZoomControls(false);//不使用内置的缩放控件
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setDomStorageEnabled(true); //设置可以使用localStorage
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        // Page script calls these methods as window.Android.aliPay(...) and so on; only methods
        // marked @JavascriptInterface are reachable.
        mWebJinhua.addJavascriptInterface(new AndroidtoJs(), "Android");
        mWebJinhua.setWebChromeClient(new WebChromeClient());
        setWebDialog(mWebJinhua);

        mWebJinhua.setOnKeyListener(this);

        // post queues the load on the UI thread, so it runs after onCreate has returned.
        mWebJinhua.post(new Runnable() {
            @Override
            public void run() {
                // The local bundle is loaded only if index.html exists, otherwise the WebView
                // stays blank. With mUrl "trusteeship" the URL becomes "file:" + root +
                // "shipMap/dist/index.html#/trusteeship".
                String mH5Postion = FileDownloadUtils.getDefaultSaveRootPath() + "shipMap" + File.separator + "dist";
                if (new File(mH5Postion + "/index.html").exists()) {
                    mWebJinhua.loadUrl("file:" + mH5Postion + "/index.html#/" + mUrl);
                }
            }
        });
    }

    @Override
    public void onSuccessAuth(String result) {
        // Returned to the page by getCode; it is null until this callback has run.
        mCode = result;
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

    /**
     * A payType of "2" selects Alipay; any other value is handled as a WeChat payInfo JSON string.
     */
    @Override
    public void onSuccess(String payInfo, String payType) {
        Log.w("wxMsgBean", payType);
        if ("2".equals(payType)) {
            // payV2 blocks while the Alipay screens are shown, so it runs on a new thread and
            // hands its result map to mHandler on the main thread.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(TgWebActivity.this);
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
            PayReq request = new PayReq();
            // Each field is read from its own JSON key, and a missing key leaves that field null.
            // The outcome arrives later through payFinish, not through this method.
            JSONObject json = JSONObject.parseObject(payInfo);
            request.appId = json.getString("appid");
            request.partnerId = json.getString("partnerid");
            request.prepayId = json.getString("prepayid");
            request.packageValue = json.getString("package");
            request.nonceStr = json.getString("noncestr");
            request.timeStamp = json.getString("timestamp");
            request.sign = json.getString("sign");
            //  微信支付接入       发起调用
            MainApp.sIWXAPI.sendReq(request);
        }

    }

    @Override
    public void onFailed(String result) {
        showToast(result);
        // These two server messages mean the session is no longer valid ("not logged in" and
        // "logged in elsewhere"), so the user is logged out after the toast.
        if ("未登录".equals(result) || "账号在别处登录".equals(result)) {
            loginOut();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.d("PayActivity", payResult.toString());
                    // Only "9000" counts as success. Any other status shows the failure toast and
                    // leaves the page as it is.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(TgWebActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // After success the WebView switches from the local bundle to the remote
                        // page at the same route.
                        mWebJinhua.loadUrl("https://h5.app.example/#/" + mUrl);
                    } else {
                        Toast.makeText(TgWebActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.tv_title_h5, R.id.iv_navi_info_back, R.id.iv_title_h5_back})
    public void onViewClicked(View view) {
        // The title text acts as back, stepping back in the page history or closing the activity
        // when there is no history. The left icon always closes the activity. The title back icon
        // only steps back and does nothing on the first page.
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
            case R.id.iv_title_h5_back:
                if (mWebJinhua.canGoBack()) {
                    mWebJinhua.goBack();
                }
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled, so one press moves back one page rather than two, once for
        // down and once for up.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {//只处理一次
            if (keyCode == KeyEvent.KEYCODE_BACK) {//是否是返回键
                if (mWebJinhua.canGoBack()) {
                    mWebJinhua.goBack();
                    return true;
                }
            }
        }
        // When the WebView has no history, false lets the key continue to the activity, where
        // onKeyDown finishes it.
        return false;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

        // When the search fails, the result or its address is null and mCity keeps its old value,
        // which stays null if it was never set; the result code i is not checked.
        RegeocodeAddress regeocodeAddress = regeocodeResult == null ? null : regeocodeResult.getRegeocodeAddress();

        if (regeocodeAddress != null) {
            mCity = regeocodeAddress.getCity();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Subscribe
    public void payFinish(WXMsgBean wxMsgBean) {
        Log.w("wxMsgBean", wxMsgBean.getWx());

        // Only "pay" events reload the page. post moves loadUrl onto the UI thread, because
        // EventBus by default delivers on the thread that posted the event.
        if (wxMsgBean.getWx().equals("pay")) {
            mWebJinhua.post(new Runnable() {
                @Override
                public void run() {
                    mWebJinhua.loadUrl("https://h5.app.example/#/" + mUrl);
                }
            });
        }
    }

    /**
     * The WebView calls these methods on its own background thread rather than the main thread.
     * Methods that touch views or the presenter therefore go through runOnUiThread, while the
     * getters return field values directly.
     */
    private class AndroidtoJs {

        // 支付宝支付
        @JavascriptInterface
        public void aliPay(String orderId) {
            Log.w("AndroidtoJs", orderId);
            Map<String, Object> jsonMap = new ArrayMap<>();
            jsonMap.put("orderId", orderId);
            // payCode "2" requests Alipay here, and wxPay sends "3" for WeChat.
            jsonMap.put("payCode", "2");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPayCreatePresenter.createPay(jsonMap);
                }
            });

        }

        // 微信支付
        @JavascriptInterface
        public void wxPay(String orderId) {
            Log.w("AndroidtoJs", orderId);
            Map<String, Object> jsonMap = new ArrayMap<>();
            jsonMap.put("orderId", orderId);
            jsonMap.put("payCode", "3");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPayCreatePresenter.createPay(jsonMap);
                }
            });
        }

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
        public void setTitle(final String text, final boolean isFirst) {
            // isFirst true makes the title bold and hides the back arrow; false makes it normal
            // weight and shows the arrow.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(text);
                    mTvTitleH5.setTypeface(Typeface.defaultFromStyle(isFirst ? Typeface.BOLD : Typeface.NORMAL));
                    mIvTitleH5Back.setVisibility(isFirst ? View.INVISIBLE : View.VISIBLE);
                }
            });
        }

        // 定位地址城市
        @JavascriptInterface
        public String getCity() {
            return mCity;
        }

        // 跳转地址
        @JavascriptInterface
        public String toTargetPage() {
            System.out.println("xxxxxx----"+mUrl);
            // Lets the page route itself to the same target used when loading.
            return mUrl;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebJinhua.clearCache(true);
        // Drops an Alipay result still in the queue, so handleMessage does not run after the
        // activity is destroyed.
        mHandler.removeMessages(SDK_PAY_FLAG);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the WebView steps back and the event is consumed. With no history the activity
        // finishes, and the event is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//是否是返回键
            if (mWebJinhua.canGoBack()) {
                mWebJinhua.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
