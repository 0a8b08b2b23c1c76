/*
 * Hosts a web page in a WebView and exposes a JavaScript bridge named "Android". Through it the
 * page reads the order id, the converted location, the stored token and the last scan result, sets
 * the title bar, shows or hides the keyboard, dials a number, opens the QR scanner and starts
 * payments. Payment maps go to the presenter, whose onSuccessOrder callback either runs PayTask on
 * a worker thread and reports back through mHandler, or sends a PayReq through MainApp.sIWXAPI and
 * later hears about it as a WXMsgBean EventBus event. Both paths can end in the page's refresh()
 * function. The EventBus registration made in onCreate is undone in onDestroy.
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

public class TCInfoWebActivity extends BaseActivity implements View.OnKeyListener, IAuthoContract.IAuthoView {

    @BindView(R.id.web_se)
    WebView mWebSe;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;
    /**
     * Created in onCreate with this activity as its view, so its results come back through
     * onSuccessOrder and onFailed on this class.
     */
    private IAuthoContract.IAuthoPresenter mPresenter;
    /**
     * Taken from the "orderId" intent extra and handed to the page by getId; it is null when the
     * extra is absent.
     */
    private String mOrderId;
    /**
     * Message code that links the payment thread to mHandler; onDestroy also uses it to drop a
     * pending result.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.rl_title_h5)
    RelativeLayout mRlTitleH5;
    @BindView(R.id.iv_title_h5_back)
    ImageView mIvTitleH5Back;
    /**
     * Two converted coordinates; the bridge reads index 0 as latitude and index 1 as longitude.
     */
    private double[] mDoubles;
    private String mCity;
    /**
     * Number kept while the CALL_PHONE permission request is pending, so
     * onRequestPermissionsResult can dial it; stays null unless callPhone asked for permission.
     */
    private String mPhone;

    /**
     * Last value returned by the scanner; null until a scan comes back with result 456. getQrId
     * serves it to the page.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seweb);
        ButterKnife.bind(this);
        mPresenter = new AuthoPresenter(this, this);
        // Starts hidden; only setTitle with isFirst false makes the in-page back arrow visible.
        mIvTitleH5Back.setVisibility(View.INVISIBLE);
        WebSettings webSettings = mWebSe.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//适配5.0不允许http和https混合使用的情况
            // Compatibility mode lets an https page load some http sub-resources instead of
            // blocking all of them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。
        webSettings.setLoadWithOverviewMode(true);//设置WebView是否使用预览模式加载界面
        webSettings.setTextZoom(100);// 设置文本的缩放倍数，默认为 100
        webSettings.setSupportZoom(false);//设置是否支持缩放
        webSettings.setBuiltInZoomControls(false);//设置内置的缩放控件
        webSettings.setDisplayZoomControls(false);//设置原生的缩放控件
        webSettings.setDomStorageEnabled(true);//启用DOM存储
        // The page and its resources are fetched from the network on every load, so server changes
        // show at once.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存的内容

        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Only the @JavascriptInterface methods of this object are callable from the page, as
        // window.Android.<name>.
        mWebSe.addJavascriptInterface(new AndroidtoJs(), "Android");
        mWebSe.setWebChromeClient(new WebChromeClient());
        setWebDialog(mWebSe);
        mOrderId = getIntent().getStringExtra("orderId");
        // Stored coordinates default to "0", so a first run with nothing saved parses to 0.0 and
        // 0.0 before conversion. They are read once here, so later location changes do not reach
        // the page until the activity is recreated.
        mDoubles = LatLngUtil.gcj02_To_Gps84(Double.parseDouble((String) PreferencesUtil.getInstance().getParam("lat", "0")),
                Double.parseDouble((String) PreferencesUtil.getInstance().getParam("lng", "0")));
        //监听
        mWebSe.setOnKeyListener(this);
        // Needed before any WeChat result event can reach payFinish; it is matched by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Posting defers the load until the view's message queue runs, after onCreate has
        // returned.
        mWebSe.post(new Runnable() {
            @Override
            public void run() {
                mWebSe.loadUrl("https://h5.harbor-app.example/#/stopShipOrderDetails");
            }
        });
    }

    /**
     * tv_title_h5 is bound to this handler but has no case, so tapping the title does nothing.
     */
    @OnClick({R.id.iv_navi_info_back, R.id.tv_title_h5, R.id.iv_title_h5_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closes the screen at once, whatever the WebView history holds.
            case R.id.iv_navi_info_back: {
                finish();
                break;
            }

            // Steps back in the page history while there is one, and only at the first page closes
            // the activity.
            case R.id.iv_title_h5_back: {
                if (mWebSe.canGoBack()) {
                    mWebSe.goBack();
                } else {
                    finish();
                }
                break;
            }
        }
    }

    /**
     * Consumes only the ACTION_DOWN of the back key, and only when the WebView has history.
     * Returning false lets the activity handle the key, so back closes the screen at the first
     * page. ACTION_UP is never consumed.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        //监听点击
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            //监听返回键
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mWebSe.canGoBack()) {
                    mWebSe.goBack();
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * Bridge handed to the WebView. The page calls these methods on a WebView thread rather than
     * the UI thread, which is why the title setters post their view changes with runOnUiThread.
     */
    private class AndroidtoJs {
        //定义JS需要调用的方法。不可混淆
        //被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        public String getId() {
            Log.e("getId", mOrderId);
            return mOrderId;
        }

        @JavascriptInterface
        public void hideKeyboard() {
            // With no focused view, the WebView supplies the window token and the context for the
            // input service.
            View view = getCurrentFocus();
            if (view == null) {
                view = mWebSe;
            }
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        @JavascriptInterface
        public void showKeyboard() {
            View view = getCurrentFocus();
            if (view == null) {
                view = mWebSe;
            }
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm) {
                // Focus is requested first because the soft keyboard is only shown for a focused
                // view.
                view.requestFocus();
                imm.showSoftInput(view, 0);
            }
        }

        /**
         * isFirst true marks the page's first screen: bold title and hidden back arrow. false
         * gives a normal title and a visible arrow.
         */
        @JavascriptInterface
        public void setTitle(final String text, final boolean isFirst) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(text);
                    mTvTitleH5.setTypeface(Typeface.defaultFromStyle(isFirst ? Typeface.BOLD : Typeface.NORMAL));
                    mIvTitleH5Back.setVisibility(isFirst ? View.INVISIBLE : View.VISIBLE);
                }
            });

        }

        /**
         * Three outcomes: with permission granted it dials at once. If the rationale flag is set
         * it only shows a toast and opens this app's settings page, and nothing is dialled.
         * Otherwise it stores the number in mPhone and requests the permission with code 10000,
         * and onRequestPermissionsResult dials afterwards.
         */
        @JavascriptInterface
        public void callPhone(final String phone) {
            //android 6.0开始需要运行时敏感权限的获取
            int permission = ContextCompat.checkSelfPermission(TCInfoWebActivity.this, Manifest.permission.CALL_PHONE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                //用户得交互操作
                boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(TCInfoWebActivity.this, Manifest.permission.CALL_PHONE);
                if (shouldShowRequestPermissionRationale) { //只后才能再被选中，默认不在询问
                    //提示用户 申请权限
                    Toast.makeText(TCInfoWebActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                    //跳转到权限设置页面
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                } else {
                    //真正的去申请运行时敏感权限
                    mPhone = phone;
                    String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
                    ActivityCompat.requestPermissions(TCInfoWebActivity.this, permissions, 10000);
                }
            } else {
                //说明权限已经被授权了
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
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
            // Arrays.toString gives the bracketed form, e.g. {0.0, 0.0} becomes "[0.0, 0.0]".
            return Arrays.toString(mDoubles);
        }

        @JavascriptInterface
        public String getLng() {
            return String.valueOf(mDoubles[1]);
        }

        @JavascriptInterface
        public String getAccount() {
            // Returns the stored "token" value, or an empty string when none is saved.
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }

        @JavascriptInterface
        public void goQr() {
            // Request code 123 and result code 456 together identify a scan in onActivityResult;
            // any other result is ignored.
            Intent intent = new Intent(TCInfoWebActivity.this, QrcodeActivity.class);
            intent.putExtra("isFrom", 2);
            startActivityForResult(intent, 123);
        }

        @JavascriptInterface
        public void setTitle(final String text) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(text);
                }
            });

        }

        @JavascriptInterface
        public void finishWeb() {
            finish();
        }

        @JavascriptInterface
        public String getCity() {
            return mCity;
        }

        @JavascriptInterface
        public void aliPay(String orderId) {
            Log.d("AndroidtoJs", orderId);
            Map<String, Object> aliPayMap = new ArrayMap<>();
            aliPayMap.put("orderId", orderId);
            aliPayMap.put("payCode", "2");
            mPresenter.createPay(aliPayMap);
        }

        @JavascriptInterface
        public void wxPay(String orderId) {
            Log.d("AndroidtoJs", orderId);
            Map<String, Object> wxPayMap = new ArrayMap<>();
            wxPayMap.put("orderId", orderId);
            wxPayMap.put("payCode", "3");
            mPresenter.createPay(wxPayMap);
        }
    }

    //支付宝支付结果
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Created during field initialisation on the main thread, so it runs there and may touch
        // the WebView. msg.obj is the map from payV2, wrapped in PayResult to read its status.
        // Only "9000" counts as success and refreshes the page; any other status, including a
        // cancel, shows the failure toast.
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
                    Log.d("PayActivity", payResult.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(TCInfoWebActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Calls the page's own refresh() function so it can reload the order
                        // state.
                        mWebSe.loadUrl("javascript:refresh()");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(TCInfoWebActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    //支付宝或微信支付
    @Override
    public void onSuccessOrder(final String payInfo, String payCode) {
        // Only payCode "2" takes the PayTask path; every other value is treated as a WeChat order.
        if (payCode.equals("2")) {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    final Map<String, String> result;
                    PayTask alipay = new PayTask(TCInfoWebActivity.this);
                    // payV2 blocks until the payment flow ends, so its result is handed to
                    // mHandler rather than used on this thread.
                    result = alipay.payV2(payInfo, true);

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
            PayReq payReq = new PayReq();
            // payInfo must be a JSON object with these lowercase keys; a missing key leaves that
            // PayReq field null.
            JSONObject jsonObject = JSONObject.parseObject(payInfo);
            payReq.appId = jsonObject.getString("appid");
            payReq.partnerId = jsonObject.getString("partnerid");
            payReq.prepayId = jsonObject.getString("prepayid");
            payReq.packageValue = jsonObject.getString("package");
            payReq.nonceStr = jsonObject.getString("noncestr");
            payReq.timeStamp = jsonObject.getString("timestamp");
            payReq.sign = jsonObject.getString("sign");
            //调用微信
            MainApp.sIWXAPI.sendReq(payReq);
        }
    }

    /**
     * Receives the event that follows a WeChat payment; only a "pay" message refreshes the page.
     * The load is posted to the WebView because the event may be delivered on the poster's thread.
     */
    @Subscribe
    public void payFinish(WXMsgBean msg) {
        Log.w("wxMsgBean", msg.getWx());
        if (msg.getWx().equals("pay")) {
            mWebSe.post(new Runnable() {
                @Override
                public void run() {
                    mWebSe.loadUrl("javascript:refresh()");
                }
            });
        }
    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onSuccess() {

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

    /**
     * Handles only a scan started by goQr that came back with result 456, and passes the text to
     * the page's callBackCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == 456) {
            id = data.getStringExtra("id");
            // 转义扫码结果，避免其中的引号破坏脚本
            String code = id == null ? null : id.replace("\\", "\\\\").replace("'", "\\'");
            mWebSe.loadUrl("javascript:callBackCode(" + "'" + code + "')");
        }
    }

    @Override
    public void onSuccessAuth(String desc) {

    }

    @Override
    public void onSuccessYj(LoginBean desc) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a payment result still queued, so handleMessage does not run against a destroyed
        // activity's WebView.
        mHandler.removeMessages(SDK_PAY_FLAG);
        EventBus.getDefault().unregister(this);
    }
}
