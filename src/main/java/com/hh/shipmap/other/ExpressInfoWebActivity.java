/*
 * Shows a web page in a WebView and exposes a JavaScript bridge named "Android" through which the
 * page reads location, a stored token and scan results, sets the title bar, opens the dialer,
 * starts a QR scan and starts payments. Native results return to the page through javascript:
 * URLs: callBackCode after a scan, and refresh after a successful payment. Payment takes two
 * steps. A bridge call asks the presenter to create the order, and onSuccessOrder then passes the
 * returned payInfo either to the Alipay SDK on a worker thread or to the WeChat API. The Alipay
 * result comes back through mHandler, and the WeChat one through an EventBus WXMsgBean.
 */
package com.hh.shipmap.other;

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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.hh.shipmap.boatpay.homepage.bean.LoginBean;
import com.hh.shipmap.ui.other.net.AuthoPresenter;
import com.hh.shipmap.ui.other.net.IAuthoContract;
import com.hh.shipmap.pay.PayResult;
import com.hh.shipmap.ui.sewage.QrcodeActivity;
import com.hh.shipmap.util.LatLngUtil;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.wxapi.WXMsgBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExpressInfoWebActivity extends BaseActivity implements View.OnKeyListener, IAuthoContract.IAuthoView {

    /**
     * Filled by ButterKnife.bind in onCreate, so no view field may be touched before that call.
     */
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
    private double mLat;
    private String mCity;
    private String mPhone;
    private double mLng;
    private double[] mDoubles;
    /**
     * Scan result from QrcodeActivity. It stays null until the first scan returns, and getQrId
     * hands it to the page as it is.
     */
    String id;
    private String mOrderId;
    private IAuthoContract.IAuthoPresenter mPresenter;
    /**
     * Serves both as the page loaded first and as the origin against which getAccount checks the
     * current page.
     */
    private static final String PAGE_URL = "https://h5.app.example/#/expOrderDetail";
    /**
     * Holds the URL of the page most recently started. onPageStarted writes it on the UI thread
     * and getAccount reads it on the bridge thread, so it is volatile.
     */
    private volatile String mPageUrl;

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seweb);
        ButterKnife.bind(this);
        // The presenter reports back through this activity's IAuthoView callbacks, such as
        // onSuccessOrder and onFailed.
        mPresenter = new AuthoPresenter(this, this);
        // The arrow stays hidden until a page calls setTitle with isFirst set to false.
        mIvTitleH5Back.setVisibility(View.INVISIBLE);
        WebSettings webSettings = mWebSe.getSettings();
        webSettings.setJavaScriptEnabled(true);// 支持js
        // 设置是否允许 JS 弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        // 5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 支持view port属性
        webSettings.setUseWideViewPort(true);
        // 将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);
        // 文字缩放比例固定为100%
        webSettings.setTextZoom(100);
        // 不支持手势缩放
        webSettings.setSupportZoom(false);
        // 不显示缩放工具
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");// 设置编码格式
        //添加一个对象, 让JS可以访问该对象的方法, 参数二: 是JS中的对象名
        mWebSe.addJavascriptInterface(new AndroidtoJs(), "Android");
        mWebSe.setWebChromeClient(new WebChromeClient());
        mWebSe.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                // Recording the URL when loading starts lets getAccount judge the page now
                // loading, not the one first requested.
                mPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // 设置为dialog样式webview
        setWebDialog(mWebSe);

        mOrderId = getIntent().getStringExtra("orderId");

        // Coordinates are stored as strings and parsed here; with none saved yet they stay 0.
        // mDoubles is filled before the page loads, and getLat and getLng read index 0 and 1 of it.
        if (!TextUtils.isEmpty((String) PreferencesUtil.getInstance().getParam("lat", ""))) {
            mLat = Double.valueOf((String) PreferencesUtil.getInstance().getParam("lat", ""));
            mLng = Double.valueOf((String) PreferencesUtil.getInstance().getParam("lng", ""));
        }
        // The conversion runs once, so the bridge does not see position changes saved after
        // onCreate.
        mDoubles = LatLngUtil.gcj02_To_Gps84(mLat, mLng);

        mWebSe.setOnKeyListener(this);
        // Registered here and unregistered in onDestroy. While registered, payFinish receives
        // WXMsgBean events.
        EventBus.getDefault().register(this);
        // Posting defers the first load until onCreate has returned on the UI thread.
        mWebSe.post(new Runnable() {
                        @Override
                        public void run() {
                            String url_dev = PAGE_URL;
                            Log.e("loadurl", url_dev);
                            mWebSe.loadUrl(url_dev);
                        }
                    });

    }

    /**
     * Returns true only for an https URL whose host matches PAGE_URL's host, ignoring case, and
     * whose port equals PAGE_URL's; path and fragment are not compared. Uri.getPort gives -1 when
     * no port is written. So a URL on the same host without a port passes, an http one fails on
     * its scheme, and one with an explicit :443 fails because 443 is not -1. A null URL gives
     * false.
     */
    private static boolean isPageOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(PAGE_URL);
        return "https".equalsIgnoreCase(page.getScheme())
                && base.getHost() != null
                && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }

    @OnClick({R.id.iv_navi_info_back, R.id.tv_title_h5, R.id.iv_title_h5_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navi_info_back:
                finish();
                break;
            case R.id.iv_title_h5_back:
                // The title arrow steps back through web history first and closes the screen only
                // when no history is left. iv_navi_info_back always closes the screen.
                if (mWebSe.canGoBack()) {
                    mWebSe.goBack(); //返回上一页面
                } else {
                    finish();
                }
                break;
            // Clicks on the title text also arrive here and end in this branch, so they do
            // nothing.
            default:
                break;
        }
    }

    private class AndroidtoJs {

        @JavascriptInterface
        public String getLatLng() {
            // Arrays.toString gives the form "[lat, lng]"; for example, {30.5, 120.25} becomes
            // "[30.5, 120.25]".
            return Arrays.toString(mDoubles);
        }

        @JavascriptInterface
        public String getLat() {
            return String.valueOf(mDoubles[0]);
        }

        @JavascriptInterface
        public String getLng() {
            return String.valueOf(mDoubles[1]);
        }

        @JavascriptInterface
        public String getAccount() {
            // The stored token goes only to a page on PAGE_URL's origin. Any other page, or a
            // moment when no page has started yet, gets an empty string.
            if (!isPageOrigin(mPageUrl)) {
                return "";
            }
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }


        @JavascriptInterface
        public void goQr() {//h5调native方法，启动native页面扫码
            Intent intent = new Intent(ExpressInfoWebActivity.this, QrcodeActivity.class);
            // Request code 123 links this launch to onActivityResult, which stores the scanned id
            // and passes it to the page.
            intent.putExtra("isFrom", 2);
            startActivityForResult(intent, 123);

        }

        @JavascriptInterface
        public String getQrId() {//返回扫码InfoId
            return id;
        }


        @JavascriptInterface
        public void finishWeb() {

            // Closes the activity, after which onDestroy clears queued pay messages and the
            // EventBus registration.
            finish();
        }

        @JavascriptInterface
        public void hideKeyboard() {
            // Works on whichever view holds focus; with nothing focused there is no keyboard to
            // act on.
            View currentFocus = getCurrentFocus();
            if (currentFocus == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) currentFocus.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }

        @JavascriptInterface
        public void showKeyboard() {
            View currentFocus = getCurrentFocus();
            if (currentFocus == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) currentFocus.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                currentFocus.requestFocus();
                imm.showSoftInput(currentFocus, 0);
            }
        }

        //定义JS需要调用的方法
        // 被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        public void setTitle(String title) {
            // Bridge calls arrive on a WebView background thread, and views may only be changed on
            // the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(title);
                }
            });

        }


        @JavascriptInterface
        public void setTitle(final String title, final boolean isFirst) {
            Log.e("setTitle", title + "--" + isFirst);
            // When isFirst is true the page is a top page, with a bold title and no back arrow.
            // When false, the title is normal weight and the arrow shows so the user can step
            // back.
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
        public String getCity() {
            return mCity;
        }

        @JavascriptInterface
        public void aliPay(String orderId) {
            Log.d("AndroidtoJs", orderId);
            // payCode "2" asks for an Alipay order. The presenter answers through onSuccessOrder
            // or onFailed.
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
            // Same request as aliPay but with payCode "3".
            params.put("payCode", "3");
            mPresenter.createPay(params);
        }

        @JavascriptInterface
        public void callPhone(String number) {
            // Without the permission, the user is sent to the app's settings page if the system
            // says a rationale should be shown. Otherwise the number is kept in mPhone and
            // permission is requested with code 10000, which onRequestPermissionsResult completes.
            // With the permission already granted, the dialer opens at once.
            if (ContextCompat.checkSelfPermission(ExpressInfoWebActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(ExpressInfoWebActivity.this, Manifest.permission.CALL_PHONE)) {
                    Toast.makeText(ExpressInfoWebActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    mPhone = number;
                    ActivityCompat.requestPermissions(ExpressInfoWebActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 10000);
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                startActivity(intent);
            }
        }

    }

    /**
     * The what value that tags Alipay results posted from the pay thread.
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
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.d("PayActivity", payResult.toString());
                    // Any status other than "9000", including null, ends in the failure toast.
                    // Only success asks the page to refresh().
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ExpressInfoWebActivity.this, "支付成功",
                                Toast.LENGTH_SHORT).show();
                        mWebSe.loadUrl("javascript:refresh()");

                    } else {
                        Toast.makeText(ExpressInfoWebActivity.this, "支付失败",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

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
        // Only a scan that finished with result 456 is used; any other result leaves id unchanged.
        if (requestCode == 123 && resultCode == 456) {
            id = data.getStringExtra("id");
            // 转义后再拼入JS字符串
            String safeId = String.valueOf(id).replace("\\", "\\\\").replace("'", "\\'");
            mWebSe.loadUrl("javascript:callBackCode('" + safeId + "')");

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // 返回键时网页可后退则后退
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebSe.canGoBack()) {
                mWebSe.goBack(); //返回上一页面
                return true;
            }
        }
        return false;
    }

    @Subscribe
    public void payFinish(WXMsgBean wxMsgBean) {
        Log.w("wxMsgBean", wxMsgBean.getWx());
        if (wxMsgBean.getWx().equals("pay"))
            mWebSe.post(new Runnable() {
                @Override
                public void run() {
                    mWebSe.loadUrl("javascript:refresh()");

                }
            });
    }

    @Override
    public void onSuccessAuth(String data) {

    }

    @Override
    public void onFailed(String msg) {
        // Only failures are shown to the user; the other contract callbacks do nothing here.
        showToast(msg);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onSuccessYj(LoginBean loginBean) {

    }

    @Override
    public void onSuccessOrder(final String payInfo,String payType) {
        // payType "2" goes to Alipay. Every other value is treated as a WeChat order whose payInfo
        // is a JSON object.
        if (payType.equals("2")) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    //构造PayTask 对象
                    PayTask alipay = new PayTask(ExpressInfoWebActivity.this);
                    //调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    // payV2 blocks until the payment finishes, so it runs on its own thread and
                    // sends the result map to mHandler.
                    Message msg = Message.obtain();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }else {
            PayReq request = new PayReq();
            // The JSON keys are all lowercase, such as "prepayid", while the request fields use
            // camel case; "package" maps to packageValue.
            JSONObject jsonObject= JSONObject.parseObject(payInfo);
            request.appId = jsonObject.getString("appid");
            request.partnerId = jsonObject.getString("partnerid");
            request.prepayId= jsonObject.getString("prepayid");
            request.packageValue = jsonObject.getString("package");
            request.nonceStr= jsonObject.getString("noncestr");
            request.timeStamp= jsonObject.getString("timestamp");
            request.sign= jsonObject.getString("sign");
            // sendReq returns at once, so no payment result is handled here.
            MainApp.sIWXAPI.sendReq(request);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes Alipay results still queued, so handleMessage does not act on a destroyed
        // activity.
        mHandler.removeMessages(SDK_PAY_FLAG);
        EventBus.getDefault().unregister(this);
    }
}
