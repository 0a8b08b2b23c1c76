/*
 * Hosts a web page in a WebView and links it to native features through an object that page
 * scripts reach as "Android". onCreate reads the caller's lat/lng extras and converts them once
 * into mDoubles. It then starts an asynchronous reverse geocode, and only that callback loads the
 * page, so the city is known (or left null) before the page can ask for it. Bridge calls start
 * native screens or payments. Their results come back through onActivityResult, the pay Handler,
 * onSuccessOrder and the EventBus subscriber, and each path ends in a javascript: call into the
 * page. The EventBus registration in onCreate is matched by the unregister in onDestroy.
 */
package com.hh.shipmap.other;

import com.hh.shipmap.ui.other.CityChooseActivity;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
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
import com.amap.api.services.core.AMapException;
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
import com.hh.shipmap.pay.PayResult;
import com.hh.shipmap.ui.sewage.QrcodeActivity;
import com.hh.shipmap.util.Constants;
import com.hh.shipmap.util.LatLngUtil;
import com.hh.shipmap.util.MyWebViewClient;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.wxapi.WXMsgBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JSWebActivity extends BaseActivity implements View.OnKeyListener, GeocodeSearch.OnGeocodeSearchListener, IAuthoContract.IAuthoView {

    /**
     * Value of Message.what that tags a PayTask result, so handleMessage can recognise it and
     * onDestroy can remove queued ones.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Route fragment placed after "#/" when onRegeocodeSearched loads the page, and handed back to
     * the page by toTargetPage.
     */
    private String mUrl = "waterSupplyList";
    @BindView(R.id.web_se)
    WebView mWebSe;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;
    @BindView(R.id.rl_title_h5)
    RelativeLayout mRlTitleH5;
    @BindView(R.id.iv_title_h5_back)
    ImageView mIvTitleH5Back;
    private IAuthoContract.IAuthoPresenter mPresenter;
    private GeocodeSearch mGeocoderSearch;
    /**
     * Set only by a successful reverse geocode; it stays null if the lookup fails, and getCity
     * then returns null.
     */
    private String mCity;
    /**
     * Holds the number across the system permission prompt so onRequestPermissionsResult can still
     * dial it.
     */
    private String mPhone;
    private double mLat;
    private double mLng;
    /**
     * Result of converting mLat/mLng in onCreate; getLat, getLng and getLatLng read elements 0 and
     * 1, so they rely on onCreate having run.
     */
    private double[] mDoubles;
    /**
     * Scan result written in onActivityResult; it is null until a scan returns with the expected
     * codes.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seweb);
        ButterKnife.bind(this);
        mTvTitleH5.setText("扫码加水");
        mIvTitleH5Back.setVisibility(View.INVISIBLE);
        mTvTitleH5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mPresenter = new AuthoPresenter(this, this);
        mGeocoderSearch = new GeocodeSearch(this);
        //设置监听,进行地址解析
        mGeocoderSearch.setOnGeocodeSearchListener(this);
        WebSettings webSettings = mWebSe.getSettings();
        //开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置支持多窗口的方式
        webSettings.setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //HTTPS页面可加载HTTP图片等，不加载HTTP脚本
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置是否使用viewport属性，webview可适应手机屏幕的分辨率进行缩放适应界面
        webSettings.setUseWideViewPort(true);
        //设置是否是无缝适应，将屏幕完全适应内容的大小
        webSettings.setLoadWithOverviewMode(true);
        //不使用或者不改变中累加载页面的大小显示
        webSettings.setTextZoom(100);
        //禁止缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置webview是否设置可访问文件数据
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setDefaultTextEncodingName("utf-8");


        //添加js调用Android方法的借口
        mWebSe.addJavascriptInterface(new AndroidtoJs(), "Android");

        mWebSe.setWebViewClient(new MyWebViewClient());


        Intent intent = getIntent();
        // The extras must hold boxed doubles under "lat" and "lng". The cast unboxes, so a missing
        // key throws NullPointerException and any other type throws ClassCastException.
        mLat = (double) intent.getExtras().get("lat");
        mLng = (double) intent.getExtras().get("lng");
        // Converted once here; the page reads this converted pair, while the geocode and the city
        // picker use the raw mLat/mLng.
        mDoubles = LatLngUtil.gcj02_To_Gps84(mLat, mLng);


        LatLonPoint latLonPoint = new LatLonPoint(mLat, mLng);
        // 200 is the search radius passed to the query along with the raw point.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        // The answer arrives in onRegeocodeSearched, which is what loads the page, so the WebView
        // stays empty until this lookup answers or fails.
        mGeocoderSearch.getFromLocationAsyn(regeocodeQuery);
        mWebSe.setOnKeyListener(this);

        /**第二步：订阅*/
        EventBus.getDefault().register(this);

    }



    @Override
    public void onSuccessAuth(String string) {

    }

    @Override
    public void onSuccessYj(LoginBean loginBean) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailed(String errorMsg) {
        showToast(errorMsg);
    }


    /**
     * Only the two back icons have cases. The outer icon closes the activity; the title-bar icon
     * steps back through WebView history and does nothing when there is none.
     */
    @OnClick({R.id.iv_navi_info_back, R.id.tv_title_h5, R.id.iv_title_h5_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navi_info_back:
                finish();
                break;

            case R.id.iv_title_h5_back:
                if (mWebSe.canGoBack()) {
                    mWebSe.goBack();
                }
                break;

        }
    }

    /**
     * Built on the main thread with the no-argument constructor, so it runs messages on the main
     * looper; the pay thread in onSuccessOrder sends its result here to get back to the UI.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the map returned by payV2 in onSuccessOrder; PayResult reads the
                    // status and result strings out of it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.d("PayActivity", payResult.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(JSWebActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // handleMessage already runs on the main thread, so this Runnable executes
                        // at once and asks the page to run its refresh() function.
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                mWebSe.loadUrl("javascript:refresh()");
                            }
                        });

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(JSWebActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
        }
    };


    /**
     * Only ACTION_DOWN acts, so the matching up event is not handled a second time. Returning
     * false once history is empty lets the key reach the activity's normal back handling.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        //1.判断点击的按键是否是返回键
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            //2.判断WebView时候可以返回
            if (mWebSe.canGoBack()) {
                //3.跳转到上一个页面
                mWebSe.goBack();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any PayTask result still queued for the handler, so it is not handled after the
        // activity is destroyed.
        mHandler.removeMessages(SDK_PAY_FLAG);

        /**第三步：解除订阅*/
        EventBus.getDefault().unregister(this);
    }

    /**
     * Page scripts call these as Android.name(). WebView invokes them on a background thread,
     * which is why the methods that change views wrap that work in runOnUiThread.
     */
    private class AndroidtoJs {
        @JavascriptInterface
        public String toTargetPage() {
            return mUrl;
        }

        @JavascriptInterface
        public void cityPick() {
            // Passes on the raw coordinates; the chosen city returns through onActivityResult
            // under request 1001 with result 1002 and reaches the page via setCityName.
            Intent intent = new Intent(JSWebActivity.this, CityChooseActivity.class);
            intent.putExtra("lat", mLat);
            intent.putExtra("lng", mLng);
            startActivityForResult(intent, 1001);
        }

        @JavascriptInterface
        public void hideKeyboard(){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Falls back to the WebView when nothing has focus, so there is always a
                    // window token to hide the keyboard from.
                    View view = getCurrentFocus();
                    if (view == null) {
                        view = mWebSe;
                    }
                    InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager != null){
                        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });
        }
        @JavascriptInterface
        public void showKeyboard(){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    View view = getCurrentFocus();
                    if (view == null) {
                        view = mWebSe;
                    }
                    InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager != null){
                        // Focus is requested first because showSoftInput acts on the view that
                        // holds input focus.
                        view.requestFocus();
                        inputManager.showSoftInput(view,0);
                    }
                }
            });
        }
        @JavascriptInterface
        public void callPhone(String number) {
            // Three outcomes. If the permission is already held, the dialer opens at once. If the
            // user refused before, the app's settings page opens and the number is not kept.
            // Otherwise the number is stored, the system prompt is shown, and dialing resumes in
            // onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(JSWebActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // 检查该权限是否已经获取
                // 如果没有授予该权限，就去提示用户请求
                if (ActivityCompat.shouldShowRequestPermissionRationale(JSWebActivity.this, Manifest.permission.CALL_PHONE)) {
                    // 如果用户之前拒绝过此权限，再提示一次
                    Toast.makeText(JSWebActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    //授权后在onRequestPermissionsResult中拨打
                    mPhone = number;
                    ActivityCompat.requestPermissions(JSWebActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 10000);
                }
            } else {
                //拨打电话的意图
                Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                //开启系统拨号器
                startActivity(intentPhone);
            }
        }

        @JavascriptInterface
        public String getQrId() {
            return id;
        }
        @JavascriptInterface
        public String getLat() {
            // Element 0 as text; for example, 30.5 becomes "30.5".
            return String.valueOf(mDoubles[0]);
        }
        @JavascriptInterface
        public String getLatLng() {
            // Both elements in Arrays.toString form: {30.5, 120.1} becomes "[30.5, 120.1]",
            // brackets and comma-space included.
            return Arrays.toString(mDoubles);
        }
        @JavascriptInterface
        public String getLng() {
            return String.valueOf(mDoubles[1]);
        }


        @JavascriptInterface
        public String getAccount(){
            // Pages off the app's own host get "" instead of the stored token.
            if (!isAppPage()) {
                return "";
            }
            // Reads the saved "token" preference, with "" as the default when none is stored.
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }

        private boolean isAppPage() {
            // Bridge calls arrive on a background thread, but getUrl is read on the UI thread. The
            // read is therefore wrapped in a FutureTask posted to the UI thread, and get() blocks
            // until it has run.
            FutureTask<String> task = new FutureTask<>(new Callable<String>() {
                @Override
                public String call() {
                    return mWebSe.getUrl();
                }
            });
            JSWebActivity.this.runOnUiThread(task);
            try {
                Uri page = Uri.parse(task.get());
                // Only an https URL on exactly the host that onRegeocodeSearched loads passes:
                // http on that host or any other host gives false. Any exception, including
                // Uri.parse throwing on a null URL, also yields false.
                return "https".equals(page.getScheme()) && "h5.shipmap.example".equals(page.getHost());
            } catch (Exception e) {
                return false;
            }
        }

        @JavascriptInterface
        public void goQr() {
            Intent intent = new Intent(JSWebActivity.this, QrcodeActivity.class);
            // isFrom is set to 2 for QrcodeActivity to read; the scan returns under request 123
            // with result 456 and is delivered to the page via callBackCode.
            intent.putExtra("isFrom", 2);
            startActivityForResult(intent, 123);
        }

        @JavascriptInterface
        public void setTitle(final String title, final boolean isFirst) {
            Log.w("setTitle", title);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(title);
                    mTvTitleH5.setTypeface(Typeface.defaultFromStyle(isFirst ? Typeface.BOLD : Typeface.NORMAL));
                    mIvTitleH5Back.setVisibility(isFirst ? View.INVISIBLE : View.VISIBLE);
                }
            });

        }

        @JavascriptInterface
        public void finishWeb() {
            // Ends the activity from a page script; onDestroy then drops queued pay results and
            // unregisters from EventBus.
            finish();
        }


        @JavascriptInterface
        public String getCity() {
            return mCity;
        }

        @JavascriptInterface
        public void aliPay(String orderId) {
            Log.d("AndroidtoJs", orderId);
            Map<String, Object> params = new ArrayMap<>();
            params.put("orderId", orderId);
            params.put("payCode", "2");
            mPresenter.createPay(params);
        }

        @JavascriptInterface
        public void wxPay(String orderId) {
            Log.d("AndroidtoJs", orderId);
            Map<String, Object> params = new ArrayMap<>();
            params.put("orderId", orderId);
            params.put("payCode", "3");
            mPresenter.createPay(params);
        }
    }


    /**
     * Receives the order string for a payment started by aliPay or wxPay. For payCode "2" the
     * string goes unchanged to PayTask. Any other value is parsed as JSON, and its appid,
     * partnerid, prepayid, package, noncestr, timestamp and sign fields are copied into a PayReq.
     */
    @Override
    public void onSuccessOrder(String order, String payCode) {
        if (payCode.equals("2")) {
            // payV2 blocks until the payment screen finishes, so it runs on its own thread and
            // hands its result map to mHandler.
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(JSWebActivity.this);
                    Map<String, String> result = alipay.payV2(order, true);

                    Message msg = Message.obtain();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            PayReq request = new PayReq();
            // An order that is not valid JSON makes parseObject throw; a missing key leaves the
            // matching PayReq field null.
            JSONObject jo = JSONObject.parseObject(order);
            request.appId = jo.getString("appid");
            request.partnerId = jo.getString("partnerid");
            request.prepayId = jo.getString("prepayid");
            request.packageValue = jo.getString("package");
            request.nonceStr = jo.getString("noncestr");
            request.timeStamp = jo.getString("timestamp");
            request.sign = jo.getString("sign");
            // Completion is not handled here; payFinish refreshes the page when an EventBus
            // WXMsgBean whose getWx() is "pay" arrives.
            MainApp.sIWXAPI.sendReq(request);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // ACTION_DIAL needs no call permission, so the dialer opens whatever the answer.
        if (requestCode == 10000 && mPhone != null) {
            Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone));
            startActivity(intentPhone);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch pairs the request code used to start a screen with the result code that
        // screen returns. Any other pair, such as a cancelled screen, is ignored. The matched
        // pairs expect data to be non-null.
        if (requestCode == 123 && resultCode == 456) {

            id = data.getStringExtra("id");
            // id is stored first so a later getQrId returns the same value. A null id reaches the
            // page as the text 'null' through string concatenation.
            mWebSe.loadUrl("javascript:callBackCode('" + escapeJs(id) + "')");

        } else if (requestCode == 1001 && resultCode == 1002) {
            String city = data.getStringExtra("city");
            mWebSe.loadUrl("javascript:setCityName('" + escapeJs(city) + "')");
        }
    }

    /** 转义后可安全放入JS单引号字符串（javascript: 地址里的 % 也转义） */
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r").replace("%", "\\u0025");
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // A null result or address leaves mCity as it was, but the page is loaded whatever rCode
        // says.
        RegeocodeAddress regeocodeAddress = regeocodeResult != null ? regeocodeResult.getRegeocodeAddress() : null;
        if (rCode == AMapException.CODE_AMAP_SUCCESS && regeocodeAddress != null) {
            mCity = regeocodeAddress.getCity();
        }
        File file = new File(Constants.unH5ZipPath + "/index.html");
        // The route in mUrl goes after the hash, and this host is the one isAppPage compares
        // against.
        mWebSe.loadUrl("https://h5.shipmap.example/#/"+mUrl);
    }

    /**第四步，设置回调事件*/
    @Subscribe
    public void payFinish(WXMsgBean wxMsgBean) {
        // EventBus's default thread mode calls this on the posting thread, so the page call is
        // posted onto the WebView's UI thread. Only a getWx() equal to "pay" triggers refresh().
        Log.d("wxMsgBean",wxMsgBean.getWx());
        if(wxMsgBean.getWx().equals("pay")){
            mWebSe.post(new Runnable() {
                @Override
                public void run() {
                    mWebSe.loadUrl("javascript:refresh()");
                }
            });
        }

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
}
