/*
 * Hosts the stop-ship booking web page in a WebView and links its JavaScript to native features
 * through a bridge object exposed as "Android". onCreate sets up the WebView, reads lat/lng
 * extras, converts them once with LatLngUtil for the bridge getters, and starts an async reverse
 * geocode. The page itself is loaded only in onRegeocodeSearched, so mCity is settled before the
 * page can read it. The page starts a payment through aliPay or wxPay, which calls the presenter,
 * and the presenter answers in onSuccessOrder. One branch runs PayTask on a worker thread and
 * reports back through mHandler; the other sends a PayReq whose outcome arrives later as a
 * WXMsgBean over EventBus. Results from other screens are handed back to the page as JavaScript
 * calls with escaped arguments.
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
import com.hh.shipmap.util.Constants;
import com.hh.shipmap.util.LatLngUtil;
import com.hh.shipmap.util.MyWebViewClient;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.wxapi.WXMsgBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TCWebActivity extends BaseActivity implements View.OnKeyListener, GeocodeSearch.OnGeocodeSearchListener, IAuthoContract.IAuthoView {

    /**
     * Route name the page reads through toTargetPage; nothing in this class changes it.
     */
    private String mUrl = "stopShipList";
    /**
     * Message code that ties the pay thread's message to the handler case; onDestroy removes
     * pending messages with it.
     */
    private static final int SDK_PAY_FLAG = 1;
    private GeocodeSearch mGeocoderSearch;
    /**
     * Raw coordinates from the intent, used unconverted for the reverse geocode and for the city
     * chooser.
     */
    private double mLat;
    private double mLng;
    /**
     * Stays null until a reverse geocode returns an address; getCity hands it to the page as is.
     */
    private String mCity;
    /**
     * Number held while the call-permission request is pending, so onRequestPermissionsResult can
     * still open the dialer.
     */
    private String mPhone;
    /**
     * Null until a 123/456 activity result arrives; getQrId returns it to the page.
     */
    String id;
    /**
     * Converted coordinate pair; getLat reads index 0 and getLng reads index 1.
     */
    private double[] mDoubles;
    /**
     * Answers arrive in onSuccessOrder or onFailed.
     */
    private IAuthoContract.IAuthoPresenter mPresenter;
    @BindView(R.id.web_se)
    WebView mWebSe;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;
    @BindView(R.id.iv_title_h5_back)
    ImageView mIvTitleH5Back;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    @BindView(R.id.rl_title_h5)
    RelativeLayout mRlTitleH5;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.d("PayActivity", payResult.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功后刷新网页
                        Toast.makeText(TCWebActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Calls the page's refresh() function so it can reload its order
                                // state.
                                mWebSe.loadUrl("javascript:refresh()");
                            }
                        });
                    } else {
                        // Every status other than 9000 ends here, including a user cancel.
                        Toast.makeText(TCWebActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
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
        setContentView(R.layout.activity_seweb);
        ButterKnife.bind(this);
        mIvTitleH5Back.setVisibility(View.INVISIBLE);
        mTvTitleH5.setText("停船预约");
        mIvTitleH5Back.setVisibility(View.INVISIBLE);
        mTvTitleH5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The presenter holds this activity as its view and calls back into the IAuthoView methods
        // below.
        mPresenter = new AuthoPresenter(this, this);
        mGeocoderSearch = new GeocodeSearch(this);
        mGeocoderSearch.setOnGeocodeSearchListener(this);
        WebSettings settings = mWebSe.getSettings();
        // JavaScript must be on for the "Android" bridge and the javascript: URLs used throughout.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the page load http resources; the call exists only from Lollipop on, hence the
            // version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Fixing text zoom at 100 keeps the page layout independent of the system font-size
        // setting.
        settings.setTextZoom(100);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        // Every load goes to the network, so the page always reflects the server's current state.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // The page reaches these methods as the global object Android, for example
        // Android.getCity().
        mWebSe.addJavascriptInterface(new AndroidtoJs(), "Android");
        mWebSe.setWebViewClient(new MyWebViewClient());
        setWebDialog(mWebSe);
        Intent intent = getIntent();
        // 获取Bundle中的数据，注意类型和key
        mLat = (double) intent.getExtras().get("lat");
        mLng = (double) intent.getExtras().get("lng");
        // Converted once here; the bridge getters only read the stored array.
        mDoubles = LatLngUtil.gcj02_To_Gps84(mLat, mLng);
        LatLonPoint  latLonPoint = new LatLonPoint(mLat, mLng);
        // Searches a 200 metre radius; the point is declared in GeocodeSearch.AMAP coordinates,
        // which is why the unconverted mLat/mLng are used.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,GeocodeSearch.AMAP);
        // Returns asynchronously to onRegeocodeSearched, which also loads the page.
        mGeocoderSearch.getFromLocationAsyn(query);
        mWebSe.setOnKeyListener(this);
        // Registered after the WebView is ready, because payFinish touches it; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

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

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebSe.canGoBack()) {
                mWebSe.goBack();
                return true;
            }
        }
        return false;
    }

    //微信支付完成后刷新网页
    @Subscribe
    public void payFinish(WXMsgBean wxMsgBean) {
        Log.d("wxMsgBean", wxMsgBean.getWx());
        if (wxMsgBean.getWx().equals("pay")) {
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

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        RegeocodeAddress regeocodeAddress = result == null ? null : result.getRegeocodeAddress();
        if (regeocodeAddress != null) {
            mCity = regeocodeAddress.getCity();
        }
        File file = new File(Constants.unH5ZipPath + "/index.html");
        mWebSe.loadUrl("https://h5.portal.example/#/stopShipList");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // ACTION_DIAL needs no call permission, so the dialer opens whatever the answer.
        if (requestCode == 10000 && mPhone != null) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone));
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 pairs with cityPick; the city name reaches the page through setCityName,
        // and 123/456 delivers the id for callBackCode.
        if (requestCode == 123 && resultCode == 456) {
            id = data.getStringExtra("id");
            mWebSe.loadUrl("javascript:callBackCode('" + jsString(id) + "')");
        } else if (requestCode == 1001 && resultCode == 1002) {
            String city = data.getStringExtra("city");
            mWebSe.loadUrl("javascript:setCityName('" + jsString(city) + "')");
        }
    }

    private static String jsString(String value) {
        // A null value becomes the four letters "null".
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates; web-history Back is handled in onKey while the WebView has focus.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops an undelivered pay result so the handler does not show toasts or touch the WebView
        // after destroy.
        mHandler.removeMessages(SDK_PAY_FLAG);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onSuccessAuth(String str) {

    }

    @Override
    public void onSuccessOrder(final String payInfo, String payType) {

        if (payType.equals("2")) {
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(TCWebActivity.this);
                    // payV2 blocks until the user finishes paying, which is why it runs on the
                    // separate thread started below.
                    Map<String, String> result = alipay.payV2(payInfo, true);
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
            // Keys absent from payInfo leave the matching PayReq field null.
            JSONObject jsonObject = JSONObject.parseObject(payInfo);
            request.appId = jsonObject.getString("appid");
            request.partnerId = jsonObject.getString("partnerid");
            request.prepayId = jsonObject.getString("prepayid");
            request.packageValue = jsonObject.getString("package");
            request.nonceStr = jsonObject.getString("noncestr");
            request.timeStamp = jsonObject.getString("timestamp");
            request.sign = jsonObject.getString("sign");
            // The outcome comes back through EventBus as a WXMsgBean handled by payFinish.
            MainApp.sIWXAPI.sendReq(request);
        }
    }

    @Override
    public void onSuccessYj(LoginBean loginBean) {

    }

    @Override
    public void onFailed(String str) {
        showToast(str);
    }

    private class AndroidtoJs {
        @JavascriptInterface
        public String toTargetPage() {
            return mUrl;
        }

        @JavascriptInterface
        public void cityPick() {
            Intent intent = new Intent(TCWebActivity.this, CityChooseActivity.class);
            intent.putExtra("lat", mLat);
            intent.putExtra("lng", mLng);
            // The chosen city returns through onActivityResult with request 1001 and result 1002.
            startActivityForResult(intent, 1001);
        }

        @JavascriptInterface
        public void hideKeyboard() {
            View currView = TCWebActivity.this.getCurrentFocus();
            // With no focused view there is no window token to hide the keyboard from.
            if (currView == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) currView.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(currView.getWindowToken(), 0);
            }
        }

        @JavascriptInterface
        public void showKeyboard() {
            View currView = TCWebActivity.this.getCurrentFocus();
            if (currView == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) currView.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm) {
                // The soft keyboard is shown only for a focused view, so focus is requested first.
                currView.requestFocus();
                imm.showSoftInput(currView, 0);
            }
        }

        @JavascriptInterface
        public void callPhone(String num) {
            int permission = ContextCompat.checkSelfPermission(TCWebActivity.this, Manifest.permission.CALL_PHONE);
            // Three paths: no permission and a rationale is due sends the user to app settings; no
            // permission otherwise saves the number and asks; granted opens the dialer at once.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        TCWebActivity.this,
                        Manifest.permission.CALL_PHONE)) {
                    // A rationale is due after an earlier denial, so the app's settings screen is
                    // opened instead of asking again.
                    Toast.makeText(TCWebActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    mPhone = num;
                    ActivityCompat.requestPermissions(TCWebActivity.this,
                            new String[]{Manifest.permission.CALL_PHONE},
                            10000);
                }
            } else {
                // ACTION_DIAL only fills in the dialer; the user still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public String getQrId() {
            return id;
        }

        @JavascriptInterface
        public String getLat() {
            return String.valueOf(mDoubles[0]);
        }

        @JavascriptInterface
        public String getLatLng() {
            // Gives a bracketed pair such as "[31.2, 121.5]", latitude first.
            return Arrays.toString(mDoubles);
        }

        @JavascriptInterface
        public String getLng() {
            return String.valueOf(mDoubles[1]);
        }

        @JavascriptInterface
        public String getAccount() {
            // Returns the stored token, or an empty string when none is saved.
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }

        @JavascriptInterface
        public void setTitle(final String title, final boolean isFirst) {
            Log.w("setTitle", title);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(title);
                    // isFirst true means bold title and hidden back arrow; false means normal
                    // weight and a visible arrow.
                    mTvTitleH5.setTypeface(Typeface.defaultFromStyle(isFirst ? Typeface.BOLD : Typeface.NORMAL));
                    mIvTitleH5Back.setVisibility(isFirst ? View.INVISIBLE : View.VISIBLE);
                }
            });

        }
        @JavascriptInterface
        public void finishWeb(){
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
}
