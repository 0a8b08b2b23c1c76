/*
 * Hosts a web page for the sewage flow and bridges it to native code: onCreate configures the
 * WebView, registers a JavaScript object named "Android", reads the lat and lng extras and starts
 * an asynchronous reverse geocode. The page itself is loaded only in onRegeocodeSearched, so the
 * city the page can read through getCity is set, or left null, before the page runs. The page can
 * open the QR scanner through goQr; onActivityResult then stores the scanned id and pushes it back
 * into the page through callBackCode. The back key and the title back arrow step back through web
 * history, while the navigation back icon closes the activity.
 */
package com.hh.shipmap.sewage;

import com.hh.shipmap.ui.sewage.QrcodeActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.util.Constants;
import com.hh.shipmap.util.MyWebViewClient;
import com.hh.shipmap.util.PreferencesUtil;

import java.io.File;

public class SeWebActivity extends BaseActivity implements View.OnKeyListener , GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.web_se)
    WebView mWebSe;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    @BindView(R.id.iv_title_h5_back)
    ImageView mIvTitleH5Back;
    @BindView(R.id.rl_title_h5)
    RelativeLayout mRlTitleH5;
    /**
     * Page route appended to the H5 base address in onRegeocodeSearched and also returned to the
     * page by toTargetPage.
     */
    private String url = "sewageDisposal";
    /**
     * Last scanned QR id, set in onActivityResult and read by the page through getQrId; null until
     * a scan succeeds.
     */
    String id;
    private double mLat;
    private double mLng;
    private String mCity;
    private GeocodeSearch mGeocoderSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seweb);
        ButterKnife.bind(this);
        // Initial state matches setTitle(title, true): bold title with the back arrow hidden.
        mIvTitleH5Back.setVisibility(View.INVISIBLE);
        mTvTitleH5.setText("污水上岸");
        mTvTitleH5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mGeocoderSearch = new GeocodeSearch(this);
        mGeocoderSearch.setOnGeocodeSearchListener(this);
        WebSettings webSettings = mWebSe.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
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
        /**
         * Web唤起Native，使用webView.addJavascriptInterface()
         */
        mWebSe.addJavascriptInterface( new AndroidtoJs(), "Android");
        mWebSe.setWebViewClient(new MyWebViewClient());
        setWebDialog(mWebSe);
        Intent intent = getIntent();
        // Both extras must be present and boxed as doubles; a missing extra makes the unboxing
        // cast throw before any page is loaded.
        mLat = (double) intent.getExtras().get("lat");
        mLng = (double) intent.getExtras().get("lng");
        LatLonPoint latLonPoint = new LatLonPoint(mLat, mLng);
        // 200 is the search radius passed with the point; the result arrives later in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                GeocodeSearch.AMAP);
        mGeocoderSearch.getFromLocationAsyn(query);
        // 监听返回键，网页可后退时后退
        mWebSe.setOnKeyListener(this);

    }

    /**
     * A click on the title view has no case in the switch and so does nothing.
     */
    @OnClick({R.id.iv_navi_info_back, R.id.tv_title_h5,R.id.iv_title_h5_back})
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Only the key-down half of a back press is handled, so a single press steps back once;
        // returning false lets the activity handle back when there is no web history.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            //返回键退回
            if (mWebSe.canGoBack()) {
                mWebSe.goBack();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A failed search may deliver a null result; mCity then keeps its earlier value, null on
        // first load, and the page still loads.
        RegeocodeAddress regeocodeAddress = regeocodeResult == null ? null : regeocodeResult.getRegeocodeAddress();
        if (regeocodeAddress != null) {
            mCity = regeocodeAddress.getCity();
        }
        File file=new File(Constants.unH5ZipPath+"/index.html");
        mWebSe.loadUrl("https://h5.portal.example/#/" + url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code goQr uses and 456 the result code expected from QrcodeActivity;
        // data is read without a null check once both match.
        if (requestCode==123&&resultCode==456){
            id = data.getStringExtra("id");
            // The id is escaped before being placed in the quoted JS argument, so an id of a'b
            // becomes callBackCode('a\'b').
            mWebSe.loadUrl("javascript:callBackCode('"+escapeJs(id)+ "')");
        }
    }

    /** 转义后可安全放入JS单引号字符串（javascript: 地址里的 % 也转义） */
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are replaced first so the backslashes added by the later replacements are
        // not doubled again.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r").replace("%", "\\u0025");
    }

    private class AndroidtoJs {
        @JavascriptInterface
        public String toTargetPage() {
            return url;
        }@JavascriptInterface
        public String getQrId() {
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
            // Returns the stored token preference, or an empty string when none is saved.
            return (String) PreferencesUtil.getInstance().getParam("token","");
        }
        @JavascriptInterface
        public void goQr() {
            Intent intent=new Intent(SeWebActivity.this, QrcodeActivity.class);
            intent.putExtra("isFrom",1);
            // The scan result comes back through onActivityResult with this request code.
            startActivityForResult(intent,123);
        }
        @JavascriptInterface
        public void setTitle(final String title, final boolean titleBold) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(title);
                    mTvTitleH5.setTypeface(Typeface.defaultFromStyle(titleBold ? Typeface.BOLD : Typeface.NORMAL));
                    // The same flag drives both font weight and arrow visibility, so setTitle("X",
                    // false) shows a plain title with a back arrow that calls goBack.
                    mIvTitleH5Back.setVisibility(titleBold ? View.INVISIBLE : View.VISIBLE);
                }
            });
        }
        @JavascriptInterface
        public void finishWeb(){
            // Closes the activity directly from the page.
            finish();
        }
        @JavascriptInterface
        public String getCity(){
            return mCity;
        }
    }
}
