/*
 * Shows an order-details page in a WebView and lets its scripts call native features: title
 * changes, Alipay and WeChat payment, QR scanning, dialing, keyboard control and closing. A
 * payment goes from the page to aliPay or wxPay, then to the presenter's createPay, then to
 * onSuccessOrder. Alipay results come back from a worker thread through mHandler, and WeChat
 * results arrive as a WXMsgBean on EventBus; success on either path calls the page's refresh(). A
 * scan starts QrcodeActivity for a result, and onActivityResult passes the id into callBackCode.
 * onCreate registers with EventBus and onDestroy removes that registration.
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
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.wxapi.WXMsgBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JSInfoWebActivity extends BaseActivity implements View.OnKeyListener,IAuthoContract.IAuthoView {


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


    /**
     * The last scanned QR id, returned to the page by getQrId; null before any scan.
     */
    String id;
    /**
     * Tags Alipay results posted to mHandler; onDestroy removes any that are still pending.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.d("PayActivity", payResult.toString());
                    // TextUtils.equals accepts a null status, which is treated as a failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(JSInfoWebActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Tells the page to reload its data after a successful payment.
                        mWebSe.loadUrl("javascript:refresh()");
                    } else {
                        Toast.makeText(JSInfoWebActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };
    private IAuthoContract.IAuthoPresenter mPresenter;
    /**
     * The position pair read by the location getters: index 0 is latitude and index 1 is
     * longitude.
     */
    private double[] mDoubles;
    private String mCity;
    private String mPhone;
    /**
     * The order id from the launching intent, returned to the page by getId.
     */
    private String mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seweb);
        ButterKnife.bind(this);
        mPresenter = new AuthoPresenter(this,this);
        // The page back arrow starts hidden; the two-argument setTitle shows it on screens that
        // are not the first.
        mIvTitleH5Back.setVisibility(View.INVISIBLE);
        WebSettings settings = mWebSe.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        //解决https跳http
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //将图片调整到适合webview的大小
        settings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(100);
        //设置支持缩放
        settings.setSupportZoom(false);
        //设置内置的缩放控件 若为false 则该WebView不可缩放
        settings.setBuiltInZoomControls(false);
        //隐藏原生的缩放控件
        settings.setDisplayZoomControls(false);
        //开启本地DOM 存储
        settings.setDomStorageEnabled(true);
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置是否允许访问文件数据
        settings.setAllowFileAccess(true);
        //设置是否允许JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //设置编码格式
        settings.setDefaultTextEncodingName("utf-8");
        // Page scripts reach the AndroidtoJs methods as window.Android.
        mWebSe.addJavascriptInterface(new AndroidtoJs(), "Android");
        mWebSe.setWebChromeClient(new WebChromeClient());
        setWebDialog(mWebSe);
         mOrderId = getIntent().getStringExtra("orderId");
        mWebSe.setOnKeyListener(this);
        // Registered before the page loads so that a WeChat payment result posted later reaches
        // payFinish.
        EventBus.getDefault().register(this);
        // post puts the load on the main thread's queue, so it runs after onCreate returns.
        mWebSe.post(new Runnable() {
            @Override
            public void run() {
                mWebSe.loadUrl("https://h5.portal.example/#/waterSupplyOrderDetails");
            }
        });
    }

    @OnClick({R.id.iv_navi_info_back, R.id.tv_title_h5, R.id.iv_title_h5_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navi_info_back:
                finish();
                break;
            case R.id.tv_title_h5:
                break;
            case R.id.iv_title_h5_back:
                // Unlike the system back key, this arrow closes the screen when no history is
                // left.
                if(mWebSe.canGoBack()){
                    mWebSe.goBack();
                }else {
                    finish();
                }

                break;
        }
    }

    /**
     * The WebView calls these bridge methods on a background thread, not the main thread, so view
     * changes go through runOnUiThread.
     */
    private class AndroidtoJs {
        @JavascriptInterface
        public void setTitle(final String title,final boolean isFirst) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(title);
                    mTvTitleH5.setTypeface(Typeface.defaultFromStyle(isFirst?Typeface.BOLD:Typeface.NORMAL));
                    mIvTitleH5Back.setVisibility(isFirst?View.INVISIBLE:View.VISIBLE);
                }
            });
        }
        /**
         * Builds the createPay request from the order id the page passes. payCode "2" here matches
         * the payType value that onSuccessOrder sends down the Alipay path.
         */
        @JavascriptInterface
        public void aliPay(String data){
            Log.d("AndroidtoJs", data);
            Map<String,Object> map=new ArrayMap<>();
            map.put("orderId",data);
            map.put("payCode","2");
            mPresenter.createPay(map);
        }
        @JavascriptInterface
        public String getCity(){
            return mCity;
        }
        @JavascriptInterface
        public void finishWeb(){
            finish();
        }

        /**
         * This one-argument form changes only the text and keeps the font style and back arrow set
         * by the other setTitle.
         */
        @JavascriptInterface
        public void setTitle(final String title) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(title);
                }
            });

        }
        @JavascriptInterface
        public void goQr(){
            Intent intent=new Intent(JSInfoWebActivity.this, QrcodeActivity.class);
            // Request code 123 must match the check in onActivityResult, which also requires
            // result code 456.
            intent.putExtra("isFrom",2);
            startActivityForResult(intent,123);
        }
        @JavascriptInterface
        public String getAccount() {
            return (String)PreferencesUtil.getInstance().getParam("token","");
        }
        @JavascriptInterface
        public String getLng() {
            // Returns null until a position is stored in mDoubles, so the page must handle a null.
            if (mDoubles == null) return null;
            return String.valueOf(mDoubles[1]);
        }
        @JavascriptInterface
        public String getLat() {
            if (mDoubles == null) return null;
            return String.valueOf(mDoubles[0]);
        }
        @JavascriptInterface
        public String getLatLng() {
            // Arrays.toString gives "[lat, lng]", or the text "null" when no position is stored.
            return Arrays.toString(mDoubles);
        }
        @JavascriptInterface
        public String getQrId() {
            return id;
        }

        @JavascriptInterface
        public void wxPay(String data){
            Log.d("AndroidtoJs", data);
            Map<String,Object> map=new ArrayMap<>();
            map.put("orderId",data);
            // Same request as aliPay but with payCode "3"; onSuccessOrder's branch for any value
            // other than "2" treats the result as WeChat Pay.
            map.put("payCode","3");
            mPresenter.createPay(map);
        }

        /**
         * 用于弹出软键盘
         * */
        @JavascriptInterface
        public void showKeyboard(){
            // With no focused view there is nothing to show the keyboard for, so the call does
            // nothing.
            View v = getCurrentFocus();
            if (v == null) return;
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                v.requestFocus();
                imm.showSoftInput(v,0);
            }
        }

        /**
         * 用于关闭软键盘
         * */
        @JavascriptInterface
        public void hideKeyboard(){
            // Hides the keyboard using the focused view's window token and returns quietly if no
            // view has focus.
            View v = getCurrentFocus();
            if (v == null) return;
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }

        @JavascriptInterface
        public String getId(){
            return mOrderId;
        }

        @JavascriptInterface
        public void callPhone(String telephone) {
            //用intent启动拨打电话
            if (ContextCompat.checkSelfPermission(JSInfoWebActivity.this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // If the user refused before, a toast and the app's system settings page are
                    // shown in place of a new request, and the number is not kept.
                    if (ActivityCompat
                            .shouldShowRequestPermissionRationale(JSInfoWebActivity.this,
                                    Manifest.permission.CALL_PHONE)) {
                        Toast.makeText(JSInfoWebActivity.this, "请授权！", Toast.LENGTH_LONG).show();

                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);


                    } else {
                        // Kept so onRequestPermissionsResult can open the dialer after the user
                        // answers request 10000.
                        mPhone = telephone;
                        ActivityCompat
                                .requestPermissions(JSInfoWebActivity.this,
                                        new String[]{Manifest.permission.CALL_PHONE}, 10000);
                    }
                } else {
                    // ACTION_DIAL only puts the number into the dialer; the user still has to
                    // place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + telephone));
                    startActivity(intent);
                }
            }

    }
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK ) {
                // Returning true consumes back while the page has history; returning false lets
                // the activity close.
                if ( mWebSe.canGoBack()) {
                    mWebSe.goBack();
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }
    /**
     * Events arrive on the thread that posted them, so the refresh is posted to the WebView to run
     * on the main thread. Only a WXMsgBean whose text is "pay" triggers it.
     */
    @Subscribe
    public void payFinish(WXMsgBean wxMsgBean) {
        Log.w("wxMsgBean", wxMsgBean.getWx());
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
    public void onSuccess() {

    }

    @Override
    public void onSuccessAuth(String data) {

    }

    @Override
    public void onSuccessYj(LoginBean loginBean) {

    }

    @Override
    public void onSuccessOrder(final String payInfo, String payType) {
        // payType "2" takes the Alipay path; any other value is parsed as a WeChat Pay request.
        if(payType.equals("2")){
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(JSInfoWebActivity.this);
                    // payV2 blocks until the Alipay flow ends, so it runs on its own thread and
                    // passes the result map to mHandler.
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
            PayReq payReq = new PayReq();
            // Each request field is copied from the matching key in the payInfo JSON, and the
            // app-wide WeChat API instance sends the request.
            JSONObject jsonObject=JSONObject.parseObject(payInfo);
            payReq.appId=jsonObject.getString("appid");
            payReq.partnerId=jsonObject.getString("partnerid");
            payReq.prepayId=jsonObject.getString("prepayid");
            payReq.packageValue=jsonObject.getString("package");
            payReq.nonceStr=jsonObject.getString("noncestr");
            payReq.timeStamp=jsonObject.getString("timestamp");
            payReq.sign=jsonObject.getString("sign");
            MainApp.sIWXAPI.sendReq(payReq);
        }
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
        // Only handles a result with code 456 from the request that goQr made.
        if (requestCode == 123 && resultCode == 456) {
            //获得扫码回传的id
            id = data.getStringExtra("id");
            // 转义后再拼进js字符串
            String safeId = id == null ? null : id.replace("\\", "\\\\").replace("'", "\\'");
            // Example: the id a'b becomes a\'b, giving callBackCode('a\'b') with the quote kept
            // inside the string. A null id is sent as the text 'null'.
            mWebSe.loadUrl("javascript:callBackCode('" + safeId + "')");
        }
    }

    @Override
    public void onFailed(String error) {
        showToast(error);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any Alipay result still queued so handleMessage does not touch the WebView after
        // the activity is destroyed.
        mHandler.removeMessages(SDK_PAY_FLAG);
        EventBus.getDefault().unregister(this);
    }
}
