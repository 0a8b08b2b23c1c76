/*
 * Shows a web page in an in-app WebView and gives the page a JavaScript bridge named Android.
 * onCreate reads the page URL and a latitude/longitude pair from the launching Intent and converts
 * the pair once with LatLngUtil into mDoubles. It then configures the WebView and loads the URL.
 * Bridge methods are invoked off the UI thread, so the ones that touch views hop to it with
 * runOnUiThread. Back presses and the title-bar buttons step back through page history before the
 * activity closes. A phone request goes through the CALL_PHONE permission flow and ends in the
 * dialer.
 */
package com.hh.shipmap.other;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.ui.personal.RealNameActivity;
import com.hh.shipmap.ui.personal.ReceiveAccountSetActivity;
import com.hh.shipmap.ui.personal.UpdateNameActivity;
import com.hh.shipmap.util.LatLngUtil;
import com.hh.shipmap.util.MyWebViewClient;
import com.hh.shipmap.util.PreferencesUtil;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class NormalWebActivity extends BaseActivity implements View.OnKeyListener {

    @BindView(R.id.iv_title_h5_back)
    ImageView ivTitleH5Back;
    @BindView(R.id.tv_title_h5)
    TextView tvTitleH5;
    @BindView(R.id.iv_navi_info_back)
    ImageView ivNaviInfoBack;
    @BindView(R.id.rl_title_h5)
    RelativeLayout rlTitleH5;
    @BindView(R.id.web_jinhua)
    WebView mWebJinhua;
    private String typeName;
    private String mUrl;
    /**
     * Holds the number between the permission request in callPhone and the answer in
     * onRequestPermissionsResult. It stays null until such a request is made.
     */
    private String mPhone;
    private ValueCallback<Uri[]> mFilePathCallback;
    private double mLat, mLng;
    /**
     * Conversion result: getLat serves index 0, getLng index 1, and getLatLng the whole array.
     */
    private double[] mDoubles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhua_web);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        typeName = intent.getStringExtra("typeName");
        mUrl = intent.getStringExtra("url");
        // The extras must carry boxed doubles under lat and lng. A missing key unboxes null and
        // throws NullPointerException, and another type throws ClassCastException.
        mLat = (double) intent.getExtras().get("lat");
        mLng = (double) intent.getExtras().get("lng");
        // Computed before loadUrl, so the array is already filled when the loaded page calls the
        // coordinate getters.
        mDoubles = LatLngUtil.gcj02_To_Gps84(mLat, mLng);
        initWebView();
        // While the WebView has focus, this listener lets Back walk the page history first; see
        // onKey.
        mWebJinhua.setOnKeyListener(this);
        Log.d("NormalWebActivity--", mUrl);
        mWebJinhua.loadUrl(mUrl);
    }

    private void initWebView() {
        tvTitleH5.setText("");
        mWebJinhua.setBackgroundColor(Color.parseColor("#ffffff"));
        mWebJinhua.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        WebSettings settings = mWebJinhua.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some insecure sub-resources, such as
            // images, while blocking others. The setting exists only from Lollipop on.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setUseWideViewPort(true);
        // Together with the wide viewport, this zooms the page out so its declared width fits the
        // screen.
        settings.setLoadWithOverviewMode(true);
        // Fixed at 100 percent so the system font-size setting doesn't rescale page text.
        settings.setTextZoom(100);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Pages call the AndroidtoJs methods as window.Android. Only methods marked
        // @JavascriptInterface are reachable.
        mWebJinhua.addJavascriptInterface(new AndroidtoJs(), "Android");
        mWebJinhua.setWebViewClient(new MyWebViewClient());
    }

    private class AndroidtoJs {

        @JavascriptInterface
        public String getAccount() {
            // Pages off the app's own host get "" instead of the stored token.
            if (!isAppPage()) {
                return "";
            }
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }

        /**
         * WebView.getUrl must be read on the UI thread, so the read is wrapped in a FutureTask and
         * posted there, and task.get blocks this bridge thread until it returns. Any exception
         * yields false, including the one Uri.parse throws on a null URL. Only an https URL on the
         * one host compared below passes; an http URL on that host, or https on another host,
         * returns false.
         */
        private boolean isAppPage() {
            FutureTask<String> task = new FutureTask<>(new Callable<String>() {
                @Override
                public String call() {
                    return mWebJinhua.getUrl();
                }
            });
            NormalWebActivity.this.runOnUiThread(task);
            try {
                Uri page = Uri.parse(task.get());
                return "https".equals(page.getScheme()) && "h5.shipmap.example".equals(page.getHost());
            } catch (Exception e) {
                return false;
            }
        }

        @JavascriptInterface
        public void setTitle(final String text, final boolean isFirst) {
            // When isFirst is true the title is bold and the in-page back arrow hidden. When
            // false, the title is normal weight and the arrow visible.
            NormalWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    NormalWebActivity.this.tvTitleH5.setText(text);
                    NormalWebActivity.this.tvTitleH5.setTypeface(Typeface.defaultFromStyle(isFirst ? Typeface.BOLD : Typeface.NORMAL));
                    NormalWebActivity.this.ivTitleH5Back.setVisibility(isFirst ? View.INVISIBLE : View.VISIBLE);
                }
            });
        }

        @JavascriptInterface
        public void aliPay(String orderId) {
            Log.d("AndroidtoJs", orderId);
            Map<String, String> map = new ArrayMap<>();
            map.put("orderId", orderId);
            map.put("payCode", "2");
        }

        @JavascriptInterface
        public String getLat() {
            return String.valueOf(mDoubles[0]);
        }

        @JavascriptInterface
        public String getLatLng() {
            // Both values come back in one string such as "[30.5, 120.1]", so the page must parse
            // the bracketed list itself.
            return Arrays.toString(mDoubles);
        }

        @JavascriptInterface
        public String getLng() {
            return String.valueOf(mDoubles[1]);
        }


        @JavascriptInterface
        public void toUpdateName() {
            // This and the next two methods each open a screen from the personal package with an
            // explicit Intent and return nothing to the page.
            NormalWebActivity.this.startActivity(new Intent(NormalWebActivity.this, UpdateNameActivity.class));
        }


        @JavascriptInterface
        public void toAuth() {
            NormalWebActivity.this.startActivity(new Intent(NormalWebActivity.this, RealNameActivity.class));
        }

        @JavascriptInterface
        public void toBindPayAccount() {
            NormalWebActivity.this.startActivity(new Intent(NormalWebActivity.this, ReceiveAccountSetActivity.class));
        }

        @JavascriptInterface
        public void wxPay(String orderId) {
            Log.d("AndroidtoJs", orderId);
            Map<String, String> map = new ArrayMap<>();
            map.put("orderId", orderId);
            map.put("payCode", "3");
        }

        @JavascriptInterface
        public String toTargetPage() {
            // Returns the URL the activity was launched with, even after the page has navigated
            // elsewhere.
            return mUrl;
        }

        @JavascriptInterface
        public void callPhone(String phoneNumber) {

            // There are three outcomes. If permission is already granted, the dialer opens at
            // once. If a rationale should be shown, a toast appears and the app's settings page
            // opens, with no dialing. Otherwise the number is parked in mPhone and a request with
            // code 10000 continues in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(NormalWebActivity.this, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                //判断是否需要 向用户解释为什么需要申请该权限
                if (ActivityCompat.shouldShowRequestPermissionRationale(NormalWebActivity.this, Manifest.permission.CALL_PHONE)) {
                    Toast.makeText(NormalWebActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                    //跳转到调整应用所需的开关选项界面
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);

                } else {
                    //不需要解释为什么，直接请求授权
                    mPhone = phoneNumber;
                    ActivityCompat.requestPermissions(NormalWebActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 10000);
                }
            } else {
                // ACTION_DIAL only fills the number into the dialer; the user still places the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }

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
    protected void onDestroy() {
        super.onDestroy();
        // Passing true also deletes the disk cache files. The WebView cache belongs to the whole
        // app, so other WebViews lose it as well.
        mWebJinhua.clearCache(true);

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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // Back is consumed either way: it goes back one page when history exists, otherwise it
        // closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebJinhua.canGoBack()) {
                mWebJinhua.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.iv_navi_info_back, R.id.tv_title_h5, R.id.iv_title_h5_back})
    public void onViewClicked(View view) {
        // Title clicks are wired but match no case, so they do nothing. The small arrow only goes
        // back in history, and the navigation button closes the activity.
        switch (view.getId()) {
            case R.id.iv_title_h5_back:
                if (mWebJinhua.canGoBack()) {
                    mWebJinhua.goBack();
                }
                break;
            case R.id.iv_navi_info_back:
                finish();
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the down event of Back is consumed, and only when there is history to return to.
        // Returning false passes the key on, so the activity's onKeyDown closes the screen.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {//按键动作
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mWebJinhua.canGoBack()) {
                    mWebJinhua.goBack();   // goBack()表示返回WebView的上一页面
                    return true;
                }
            }
        }
        return false;
    }
}
