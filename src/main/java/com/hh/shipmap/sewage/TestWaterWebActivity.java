/*
 * Shows a web page in a WebView and gives it a JavaScript bridge named "Android" through which the
 * page reads the location, stored token, city and scanned QR id, sets the title, closes the screen
 * or opens the QR scanner. onCreate reads the lat and lng extras and starts an asynchronous
 * reverse geocode. The page is loaded only from onRegeocodeSearched, so the city is already set,
 * or left null, when the page first runs. A scan started by goQr comes back through
 * onActivityResult, which stores the id for getQrId and pushes it to the page's callBackCode
 * function.
 */
package com.hh.shipmap.sewage;

import com.hh.shipmap.ui.sewage.QrcodeActivity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.util.PreferencesUtil;

public class TestWaterWebActivity extends BaseActivity implements View.OnKeyListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.web_se)
    WebView mWebSe;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;
    @BindView(R.id.rl_title_h5)
    RelativeLayout mRlTitleH5;
    private double mLat;
    private double mLng;
    private GeocodeSearch mGeocoderSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seweb);
        ButterKnife.bind(this);
        // The geocoder and its listener must exist before the query at the end of onCreate, so
        // that the result reaches onRegeocodeSearched.
        mGeocoderSearch = new GeocodeSearch(this);
        mGeocoderSearch.setOnGeocodeSearchListener(this);

        WebSettings webSettings = mWebSe.getSettings();
        //允许js调用
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, hence the version guard.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webSettings.setUseWideViewPort(true); // 这个很关键 影响的是webView 的宽度
        webSettings.setLoadWithOverviewMode(true); // 这个很关键 影响的是HTML的宽度

        webSettings.setTextZoom(100);                   //设置浏览器中文字默认的缩放比例
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);


        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        // The page calls these methods as window.Android.*, and only methods marked
        // @JavascriptInterface can be reached from script.
        mWebSe.addJavascriptInterface(new AndroidtoJs(), "Android");
        mWebSe.setWebChromeClient(new WebChromeClient());
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to an external browser.
        mWebSe.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        Intent intent = getIntent();
        // Both extras must be present as doubles: a missing extra unboxes null and throws
        // NullPointerException before the geocode starts.
        mLat = (double) intent.getExtras().get("lat");
        mLng = (double) intent.getExtras().get("lng");
        LatLonPoint latLonPoint = new LatLonPoint(mLat, mLng);
        // Searches within 200 metres of the point in AMap coordinates, and the answer arrives
        // later in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        mGeocoderSearch.getFromLocationAsyn(query);
        mWebSe.setOnKeyListener(this);

    }


    /**
     * The title text works as a mode switch: while it reads "加水" a tap closes the screen;
     * otherwise the tap steps back one page, and does nothing when there is no history. The back
     * arrow always closes the screen.
     */
    @OnClick({R.id.tv_title_h5, R.id.iv_navi_info_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_h5:
                if (mTvTitleH5.getText().toString().equals("加水")) {
                    finish();
                } else {
                    if (mWebSe.canGoBack()) {
                        mWebSe.goBack();
                    }
                }
                break;
            case R.id.iv_navi_info_back:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Consumes only the ACTION_DOWN of the back key, and only when the WebView has history. Every
     * other event returns false, so with no history the activity's own back handling closes the
     * screen.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {//表示按返回键
                if (mWebSe.canGoBack()) {
                    mWebSe.goBack();   //后退
                    return true;    //已处理
                }
            }
        }
        return false;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    private String mCity;

    /**
     * Runs whether or not the search succeeded: mCity changes only when an address came back, and
     * the page is loaded either way. post() queues the load on the WebView's UI thread.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            mCity = regeocodeResult.getRegeocodeAddress().getCity();
        }
        mWebSe.post(new Runnable() {
            @Override
            public void run() {
                mWebSe.loadUrl("https://h5.river-service.example/#/sewageDisposal1");
            }
        });
    }

    /**
     * Bridge methods are called on a WebView background thread, not the UI thread, which is why
     * setTitle goes through runOnUiThread.
     */
    private class AndroidtoJs {  // 定义js需要调用的方法

        @JavascriptInterface
        public String getQrId() {
            // Null until a scan result has arrived.
            return id;
        }
        @JavascriptInterface
        public String getLat() {
            return String.valueOf(mLat);
        }

        @JavascriptInterface
        public String getLng() {
            return String.valueOf(mLng);
        }

        @JavascriptInterface
        public String getAccount() {
            String token = (String) PreferencesUtil.getInstance().getParam("token", "");
            return token;
        }


        @JavascriptInterface
        public void goQr() {
            Intent intent = new Intent(TestWaterWebActivity.this, QrcodeActivity.class);
            startActivityForResult(intent, 123);
        }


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
        public void finishWeb() {
            finish();
        }


        @JavascriptInterface
        public String getCity() {
            return mCity;
        }

    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // The c < 128 test is needed because isLetterOrDigit also accepts non-ASCII letters,
            // which would otherwise pass through unescaped.
            if (c < 128 && (Character.isLetterOrDigit(c) || c == '-' || c == '_')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    String id;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 456 for request 123 is taken; any other result leaves id unchanged.
        // data must be non-null here.
        if (requestCode == 123 && resultCode == 456) {
            id = data.getStringExtra("id");
             // String.valueOf turns a missing id into the text "null" before it is escaped.
             mWebSe.loadUrl("javascript:callBackCode('"+escapeJsString(String.valueOf(id))+"')");

        }
    }
}
