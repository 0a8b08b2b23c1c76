/*
 * Hosts a WebView page given by the starting intent and lets its JavaScript call into the app
 * through an object named "Android". The bridge gives the page the intent's position after
 * conversion by LatLngUtil, the order id and the stored token. It also lets the page set the title
 * bar, dial, open files, preview images and open profile screens. Payments flow from aliPay/wxPay
 * to mPresenter.createPay to onSuccessOrder. That method runs Alipay on a worker thread reporting
 * through mHandler, or sends a WeChat request whose completion returns as a WXMsgBean event. Both
 * success paths call the page's refresh(), and Back walks page history before leaving.
 */
package com.hh.shipmap.other;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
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

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.hh.shipmap.R;
import com.hh.shipmap.app.MyApp;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.boatpay.homepage.bean.LoginBean;
import com.hh.shipmap.other.net.AuthoPresenter;
import com.hh.shipmap.other.net.IAuthoContract;
import com.hh.shipmap.pay.PayResult;
import com.hh.shipmap.personal.RealNameActivity;
import com.hh.shipmap.personal.ReceiveAccountSetActivity;
import com.hh.shipmap.personal.UpdateNameActivity;
import com.hh.shipmap.util.LatLngUtil;
import com.hh.shipmap.util.MyWebViewClient;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.wxapi.WXMsgBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 打开其他链接的H5页面
 */
public class CompositeWebActivity extends BaseActivity implements View.OnKeyListener, IAuthoContract.IAuthoView {

    @BindView(R.id.tv_title_h5)
    TextView tvTitleH5;
    @BindView(R.id.rl_title_h5)
    RelativeLayout rlTitleH5;
    @BindView(R.id.web_jinhua)
    WebView mWebJinhua;
    @BindView(R.id.iv_title_h5_back)
    ImageView ivTitleH5Back;
    @BindView(R.id.iv_navi_info_back)
    ImageView ivNaviInfoBack;
    private String mUrl = "";
    /**
     * Number kept while the call permission is requested, and read in onRequestPermissionsResult.
     */
    private String mPhone;
    /**
     * Set when the page opens a file chooser, and answered in onActivityResult for request 99.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private double mLat;
    private double mLng;
    /**
     * Computed once in onCreate from mLat/mLng and read by the bridge getters as latitude,
     * longitude.
     */
    private double[] mDoubles;
    private String orderId;
    /**
     * Its callbacks land in this activity's IAuthoView methods, and only onSuccessOrder acts on
     * them.
     */
    private IAuthoContract.IAuthoPresenter mPresenter;
    private String typeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhua_web);
        ButterKnife.bind(this);

        mPresenter = new AuthoPresenter(CompositeWebActivity.this, this);

        Intent intent = getIntent();
        typeName = intent.getStringExtra("typeName");
        mUrl = intent.getStringExtra("url");
        orderId = intent.getStringExtra("orderId");
        Log.e("CompositeWebActivity", mUrl);
        mLat = intent.getDoubleExtra("lat", 0.0);
        mLng = intent.getDoubleExtra("lng", 0.0);
        // Missing lat/lng extras default to 0.0 and are still converted.
        mDoubles = LatLngUtil.gcj02_To_Gps84(mLat, mLng);

        mWebJinhua.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        WebSettings webSettings = mWebJinhua.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Exposes AndroidtoJs to page scripts as window.Android. Its methods are called off the UI
        // thread, which is why setTitle posts its view changes.
        mWebJinhua.addJavascriptInterface(new AndroidtoJs(), "Android");

        mWebJinhua.setWebViewClient(new MyWebViewClient(this));

        // Only file chooser requests are handled. Each one opens the image gallery and is answered
        // later through the stored callback.
        mWebJinhua.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // 这儿是android本地文件选择器
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The callback is stored right after launching, because the picked image only
                // returns later through onActivityResult.
                startActivityForResult(intent, 99);
                // 回调
                mFilePathCallback = filePathCallback;
                // Returning true tells WebView the app will deliver the result through
                // filePathCallback.
                return true;
            }
        });

        // For "就餐详情", mUrl is only a route and is appended to a fixed portal base after "#/". Any
        // other type loads mUrl as a full address.
        if (TextUtils.equals(typeName, "就餐详情")) {
            mWebJinhua.loadUrl("https://h5.portal.example/#/" + mUrl);
        } else {
            mWebJinhua.loadUrl(mUrl);
        }
        mWebJinhua.setOnKeyListener(this);//按返回键响应网页的返回，而不是退出该页
    }

    /**
     * The raw id 2131297434 has no case in the switch, so a click on it does nothing here.
     */
    @OnClick({R.id.iv_navi_info_back, 2131297434, R.id.iv_title_h5_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navi_info_back://沉浸式页面返回按钮
                finish();
                break;

            case R.id.iv_title_h5_back://H5页面返回按钮
                // Steps back through page history first, and closes the screen only when there is
                // none.
                if (mWebJinhua.canGoBack()) {
                    mWebJinhua.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    //按返回键响应网页的返回，而不是退出该页
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Consumes only the key-down of Back, and only while the page has history. Returning false
        // leaves the key to onKeyDown.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebJinhua.canGoBack()) {
                mWebJinhua.goBack();//返回上一页面
                return true;
            }
        }
        return false;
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
        // 99 matches the gallery picker started from onShowFileChooser.
        if (requestCode == 99) {
            if (resultCode == RESULT_OK && data != null) {
                Uri result = data.getData();
                mFilePathCallback.onReceiveValue(new Uri[]{result});
            } else {
                // A cancelled or empty pick still answers the callback, with an empty array, so
                // the page's file request completes.
                mFilePathCallback.onReceiveValue(new Uri[]{});
            }
        }
    }

    //微信支付成功后，通知H5
    @Subscribe
    public void payFinish(WXMsgBean wxMsgBean) {
        Log.w("wxMsgBean", wxMsgBean.getWx());
        // Only the "pay" value triggers a refresh. Any other WXMsgBean is logged and ignored.
        if (wxMsgBean.getWx().equals("pay")) {
            // post runs loadUrl on the WebView's UI thread, since the event may be delivered on
            // the thread that posted it.
            mWebJinhua.post(new Runnable() {
                @Override
                public void run() {
                    mWebJinhua.loadUrl("javascript:refresh()");
                }
            });
        }
    }

    private class AndroidtoJs {
        @JavascriptInterface
        public String toTargetPage() {
            // Returns the raw url extra, not the prefixed address loaded for "就餐详情".
            return mUrl;
        }

        @JavascriptInterface
        public String getLat() {
            return String.valueOf(mDoubles[0]);//调整为84坐标纠正偏移
        }

        @JavascriptInterface
        public String getLng() {
            // Index 1 of the converted pair is longitude.
            return String.valueOf(mDoubles[1]);
        }

        @JavascriptInterface
        public String getLatLng() {
            // Example: a converted point 30.25, 120.16 becomes the text "[30.25, 120.16]".
            return Arrays.toString(mDoubles);//纬度，经度
        }

        @JavascriptInterface
        public String getId() {
            Log.e("getOrderId", orderId);
            return orderId;
        }

        @JavascriptInterface
        public String getAccount() {
            // Reads the "token" preference, or an empty string when it is not set.
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }

        @JavascriptInterface
        public void setTitle(final String title, final boolean isFirstPage) {
            // Views may only change on the UI thread, so the update is posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvTitleH5.setText(title);
                    // On the first page the title is bold and the back arrow hidden. Deeper pages
                    // get normal weight and a visible arrow.
                    tvTitleH5.setTypeface(Typeface.defaultFromStyle(isFirstPage ? Typeface.BOLD : Typeface.NORMAL));
                    ivTitleH5Back.setVisibility(isFirstPage ? View.INVISIBLE : View.VISIBLE);
                }
            });
        }

        @JavascriptInterface
        public void aliPay(final String orderId) {
            Log.d("AndroidtoJs", orderId);

            Map<String, Object> order = new ArrayMap<>();
            order.put("orderId", orderId);
            // onSuccessOrder runs Alipay when payType is "2" and WeChat for any other value.
            order.put("payCode", "2");
            mPresenter.createPay(order);
        }

        @JavascriptInterface
        public void wxPay(final String orderId) {
            Log.d("AndroidtoJs", orderId);

            Map<String, Object> order = new ArrayMap<>();
            order.put("orderId", orderId);
            // Same request as aliPay except for the code "3".
            order.put("payCode", "3");
            mPresenter.createPay(order);
        }

        @JavascriptInterface
        public void callPhone(final String phone) {
            // If the permission is held, the number is dialled at once. If a rationale is due, the
            // user goes to the app settings page with no dialling. Otherwise the number waits in
            // mPhone while permission is requested.
            if (ContextCompat.checkSelfPermission(CompositeWebActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(CompositeWebActivity.this, Manifest.permission.CALL_PHONE)) {
                    Toast.makeText(CompositeWebActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                    // 跳转到系统设置权限页面
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                } else {
                    //申请授权，授权后在onRequestPermissionsResult中拨打
                    mPhone = phone;
                    ActivityCompat.requestPermissions(CompositeWebActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 10000);
                }
            } else {
                //有权限，直接拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void toDownloadFile(String url) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The MIME type is fixed to a Word document, so only apps that claim it can open the
            // link. With none, the catch below shows a toast.
            intent.setDataAndType(uri, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(CompositeWebActivity.this, "未发现下载文件", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(CompositeWebActivity.this, "未知错误", Toast.LENGTH_SHORT).show();
            }
        }

        @JavascriptInterface
        public void toAuth() {
            startActivity(new Intent(CompositeWebActivity.this, RealNameActivity.class));
        }

        @JavascriptInterface
        public void toUpdateName() {
            startActivity(new Intent(CompositeWebActivity.this, UpdateNameActivity.class));
        }

        @JavascriptInterface
        public void toBindPayAccount() {
            startActivity(new Intent(CompositeWebActivity.this, ReceiveAccountSetActivity.class));
        }

        @JavascriptInterface
        public void toPreviewImage(String originUrl, int index) {
            if (TextUtils.isEmpty(originUrl)) {
                return;
            }
            // The page passes one comma-separated string; e.g. "a.jpg,b.jpg" with index 1 opens on
            // b.jpg.
            String[] arrUrl = originUrl.split(",");

            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            for (int i = 0;i<arrUrl.length;i++){
                ImageInfo imgInfo = new ImageInfo();
                imgInfo.setOriginUrl(arrUrl[i]);
                imageInfo.add(imgInfo);
            }

            ImagePreview.getInstance()
                    // 上下文，必须是 activity
                    .setContext(CompositeWebActivity.this)
                    // 设置从第几张开始看（索引从 0 开始）
                    .setIndex(index)
                    // 设置需要展示的图片
                    .setImageInfoList(imageInfo)
                    // 设置图片加载策略
                    .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                    // 设置缩放过渡动画时长
                    .setZoomTransitionDuration(300)
                    // 设置是否显示下载按钮
                    .setShowDownButton(false)
                    // 设置是否显示页码指示器
                    .setShowIndicator(true)
                    // 开启预览
                    .start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the WebView cache, disk files included, each time the screen is destroyed.
        mWebJinhua.clearCache(true);
        Log.d("FindShip--", "onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("FindShip--", "onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("FindShip--", "onResume");
    }

    /**
     * The what value tagging Alipay results sent to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    //拉支付宝，成功支付后，通知H5
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult;
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the result map from PayTask.payV2.
                    payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    Log.d("PayActivity", payResult.toString());

                    // "9000" is the only status treated as success. Any other status shows the
                    // failure toast and leaves the page as it is.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(CompositeWebActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        mWebJinhua.loadUrl("javascript:refresh()");
                    } else {
                        Toast.makeText(CompositeWebActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onSuccess(String code) {

    }

    @Override
    public void onSuccessYj(LoginBean loginBean) {

    }

    @Override
    public void onSuccessOrder(final String payInfo, String payType) {
        // payType "2" selects Alipay, and every other value is parsed as a WeChat order JSON.
        if (payType.equals("2")) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until the Alipay flow ends, so it runs on this new thread and
                    // hands its result to mHandler on the main thread.
                    PayTask alipay = new PayTask(CompositeWebActivity.this);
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
            //生成订单成功，跳转微信支付
            PayReq req = new PayReq();
            // Each lower-case key is copied into the matching PayReq field, and a missing key
            // leaves that field null.
            JSONObject json = JSONObject.parseObject(payInfo);
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            // Only sends the request. The completion this screen acts on arrives through
            // payFinish.
            MyApp.sIWXAPI.sendReq(req);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reached only when onKey did not consume Back. The history check repeats here; otherwise
        // the activity finishes and the default handling still runs afterwards.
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
}
