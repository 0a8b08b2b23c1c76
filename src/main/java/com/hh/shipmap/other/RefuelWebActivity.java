/*
 * Shows the refuel web page in a WebView and bridges it to native features: converted coordinates,
 * the stored token, title updates, phone dialing and payment. A payment starts when the page
 * passes an order id to aliPay or wxPay. The presenter then calls onSuccessOrder, which either
 * runs the Alipay PayTask on a worker thread and posts the result to mHandler, or sends a WeChat
 * PayReq whose outcome returns as a WXMsgBean event. Both success paths reload the refuel page.
 * EventBus is registered in onCreate and unregistered in onDestroy, which also drops any pending
 * pay message.
 */
package com.hh.shipmap.other;

import android.Manifest;
import android.annotation.SuppressLint;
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
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RefuelWebActivity extends BaseActivity implements IAuthoContract.IAuthoView, View.OnKeyListener {

    @BindView(R.id.web_jinhua)
    WebView mWebJinhua;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;

    private String mCode;
    /**
     * Holds the number across a permission request so onRequestPermissionsResult can dial it. It
     * stays null until callPhone goes down the request branch.
     */
    private String mPhone;
    private IAuthoContract.IAuthoPresenter mPresenter;
    private double mLat;
    private double mLng;
    /**
     * Coordinates after conversion, computed once in onCreate and returned to the page by
     * getLatLng.
     */
    private double[] mDoubles;
    @BindView(R.id.iv_title_h5_back)
    ImageView mIvTitleH5Back;

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhua_web);
        ButterKnife.bind(this);

        // Starts in the same state that setTitle(title, true) produces: back arrow hidden, title
        // bold.
        mIvTitleH5Back.setVisibility(View.INVISIBLE);
        mTvTitleH5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mPresenter = new AuthoPresenter(this, this);

        WebSettings webSettings = mWebJinhua.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        // Bridge exposed to page scripts as "Android". Only getAccount checks that the current
        // page is on the app host.
        mWebJinhua.addJavascriptInterface(new AndroidtoJs(), "Android");
        mWebJinhua.setWebViewClient(new MyWebViewClient());
        setWebDialog(mWebJinhua);

        Intent intent = getIntent();
        // The casts unbox the values, so both extras must be present as doubles. A missing extra
        // or missing extras bundle throws NullPointerException, and another type throws
        // ClassCastException.
        mLat = (double) intent.getExtras().get("lat");
        mLng = (double) intent.getExtras().get("lng");

        //火星坐标转化成wgs84坐标
        mDoubles = LatLngUtil.gcj02_To_Gps84(mLat, mLng);

        File file = new File(Constants.unH5ZipPath + "/index.html");

        // Posting defers the first load until the rest of onCreate, including the key listener and
        // EventBus registration, has run.
        mWebJinhua.post(new Runnable() {
            @Override
            public void run() {
                mWebJinhua.loadUrl("https://h5.harbor-app.example/#/refuel");
            }
        });

        mWebJinhua.setOnKeyListener(this);

        // Registers so that payFinish receives WXMsgBean events. EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onSuccessYj(LoginBean loginBean) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onSuccessAuth(String code) {

    }

    @Override
    public void onSuccessOrder(String payInfo, String payType) {
        // A payType of "2" takes the Alipay path, and any other value takes the WeChat path.
        if (payType.equals("2")) {
            //支付宝
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(RefuelWebActivity.this);
                    // payV2 blocks until the user leaves the payment screen. The true argument
                    // asks it to show its loading indicator.
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    Message msg = Message.obtain();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // The result map is handed to mHandler so the toast and the page reload run on
                    // the main thread.
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            //微信
            PayReq request = new PayReq();
            // payInfo must be a JSON object. A missing key leaves the matching request field null.
            JSONObject object = JSONObject.parseObject(payInfo);
            request.appId = object.getString("appid");
            request.partnerId = object.getString("partnerid");
            request.prepayId = object.getString("prepayid");
            request.packageValue = object.getString("package");
            request.nonceStr = object.getString("noncestr");
            request.timeStamp = object.getString("timestamp");
            request.sign = object.getString("sign");
            // sendReq returns at once. The payment outcome arrives later through payFinish.
            MainApp.sIWXAPI.sendReq(request);
        }
    }

    @Override
    public void onFailed(String error) {
        showToast(error);
    }

    private class AndroidtoJs {
        @JavascriptInterface
        public String getLatLng() {
            // Formats the pair as text in bracket-and-comma style. For example, 29.5 and 118.9
            // become "[29.5, 118.9]", and a null array becomes "null".
            return Arrays.toString(mDoubles);
        }

        @JavascriptInterface
        public String getAccount() {
            if (!isAppPage()) {
                return "";
            }
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }

        /**
         * Same check as the URL guard in getAccount: getUrl runs on the UI thread through a
         * FutureTask, and the bridge thread blocks on get(). Any exception counts as false.
         */
        private boolean isAppPage() {
            FutureTask<String> task = new FutureTask<>(new Callable<String>() {
                @Override
                public String call() {
                    return mWebJinhua.getUrl();
                }
            });
            RefuelWebActivity.this.runOnUiThread(task);
            try {
                Uri uri = Uri.parse(task.get());
                return "https".equals(uri.getScheme()) && "h5.harbor-app.example".equals(uri.getHost());
            } catch (Exception e) {
                return false;
            }
        }

        @JavascriptInterface
        public String getCode() {
            return mCode;
        }

        @JavascriptInterface
        public void setTitle(String title, boolean isFirst) {
            RefuelWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(title);
                    mTvTitleH5.setTypeface(Typeface.defaultFromStyle(isFirst ? Typeface.BOLD : Typeface.NORMAL));
                    mIvTitleH5Back.setVisibility(isFirst ? View.INVISIBLE : View.VISIBLE);
                }
            });
        }

        @JavascriptInterface
        public void aliPay(String orderId) {
            Log.w("AndroidtoJs", orderId);
            Map<String, Object> map = new ArrayMap<>();
            map.put("orderId", orderId);
            map.put("payCode", "2");
            mPresenter.createPay(map);
        }

        @JavascriptInterface
        public void wxPay(String orderId) {
            Map<String, Object> map = new ArrayMap<>();
            map.put("orderId", orderId);
            map.put("payCode", "3");
            mPresenter.createPay(map);
        }

        @JavascriptInterface
        public void callPhone(String phoneNumber) {
            // There are three outcomes. If the permission is granted, the dialer opens at once. If
            // a rationale is due, a toast shows and the app settings open. Otherwise the number is
            // saved and the permission is requested.
            if (ContextCompat.checkSelfPermission(RefuelWebActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                if (ActivityCompat.shouldShowRequestPermissionRationale(RefuelWebActivity.this, Manifest.permission.CALL_PHONE)) {
                    Toast.makeText(RefuelWebActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                    //打开设置
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                } else {
                    //申请权限
                    mPhone = phoneNumber;
                    ActivityCompat.requestPermissions(RefuelWebActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 10000);

                }
            } else {
                //concat　　注意格式：　　data: tel:130XXXXXXXX;
                Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                // ACTION_DIAL only fills in the number in the dialer. The user still places the
                // call.
                RefuelWebActivity.this.startActivity(intentPhone);
            }
        }

        @JavascriptInterface
        public String toTargetPage() {
            // Fixed route name returned to the page.
            return "refuel";
        }
    }

    @OnClick({R.id.tv_title_h5, R.id.iv_navi_info_back, R.id.iv_title_h5_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navi_info_back:
                finish();
                break;
            case R.id.iv_title_h5_back:
                // The in-header back arrow only steps back through the page history. Unlike the
                // other back arrow, it never finishes the activity.
                if (mWebJinhua.canGoBack())
                    mWebJinhua.goBack();
                break;
        }
    }

    /**
     * Message "what" value that marks an Alipay result in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map that the pay runnable attached.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.d("PayActivity", payResult.toString());
                    // On the success status, the refuel page reloads. Any other status shows a
                    // failure toast and leaves the page as it is.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(RefuelWebActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        mWebJinhua.loadUrl("https://h5.harbor-app.example/#/refuel");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(RefuelWebActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Subscribe
    public void payFinish(WXMsgBean msg) {
        Log.w("wxMsgBean", msg.getWx());
        if (msg.getWx().equals("pay"))
            mWebJinhua.post(new Runnable() {
                @Override
                public void run() {
                    mWebJinhua.loadUrl("https://h5.harbor-app.example/#/refuel");
                }
            });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // ACTION_DIAL needs no call permission, so the dialer opens whatever the answer.
        if (requestCode == 10000 && mPhone != null) {
            // Request code 10000 ties this to callPhone. mPhone is only set on that path.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone));
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pay result that has not been delivered yet, so the handler does not reach the
        // WebView after destruction.
        mHandler.removeMessages(SDK_PAY_FLAG);
        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Same back handling as the title arrow. On key down, if there is page history, it steps
        // back and consumes the key. Otherwise it returns false so the activity handles the back
        // key.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mWebJinhua.canGoBack()) {
                    // 浏览器的返回
                    mWebJinhua.goBack();
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return false;
    }

}
