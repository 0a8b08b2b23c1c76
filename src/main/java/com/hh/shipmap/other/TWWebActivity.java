/*
 * Hosts a fixed web page in a WebView and links its JavaScript to native features through an
 * "Android" bridge. onCreate reads the url, lat and lng extras, converts the coordinates once with
 * LatLngUtil, sets up the WebView and loads the page directly. The url extra is never loaded; the
 * page reads it through toTargetPage. The bridge returns the token and coordinates, lets the page
 * set the title, and opens the real-name and QR screens. QR results return through
 * onActivityResult as a callBackCode call with a comma-joined payload.
 */
package com.hh.shipmap.other;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.ui.personal.RealNameActivity;
import com.hh.shipmap.ui.sewage.QrcodeActivity;
import com.hh.shipmap.util.LatLngUtil;
import com.hh.shipmap.util.MyWebViewClient;
import com.hh.shipmap.util.PreferencesUtil;

import java.util.Arrays;
import java.util.Locale;

public class TWWebActivity extends BaseActivity implements View.OnKeyListener {

    private double mLat;
    private double mLng;
    /**
     * Read only by toTargetPage; it may be null when the intent lacks the extra.
     */
    private String url;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;
    @BindView(R.id.iv_title_h5_back)
    ImageView mIvTitleH5Back;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    @BindView(R.id.web_jinhua)
    WebView mWebJinhua;
    private double[] mDoubles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhua_web);
        ButterKnife.bind(this);
        mIvTitleH5Back.setVisibility(View.INVISIBLE);
        mTvTitleH5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // Both extras must exist; a missing key makes the cast of null throw a
        // NullPointerException.
        mLat = (double) intent.getExtras().get("lat");
        mLng = (double) intent.getExtras().get("lng");
        mDoubles = LatLngUtil.gcj02_To_Gps84(mLat, mLng);
        WebSettings settings = mWebJinhua.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        mWebJinhua.addJavascriptInterface(new AndroidtoJs(), "Android");
        mWebJinhua.setWebViewClient(new MyWebViewClient());
        setWebDialog(mWebJinhua);
        mWebJinhua.setOnKeyListener(this);
        mWebJinhua.loadUrl("https://h5.portal.example/#/healthy");

    }

    @OnClick({R.id.tv_title_h5, R.id.iv_navi_info_back, R.id.iv_title_h5_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navi_info_back:
                finish();
                break;
            case R.id.iv_title_h5_back:
                if (mWebJinhua.canGoBack()) {
                    mWebJinhua.goBack();
                }
                break;
            // The title works as a back control: it steps back in web history, or closes the
            // activity when there is none.
            case R.id.tv_title_h5:
                if (mWebJinhua.canGoBack()) {
                    mWebJinhua.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent is ignored, as when the started screen returns without one.
        if(data == null){
            return;
        }
        // Only resultCode is checked, so any request that returns 1001 or 1002 is handled; goQr
        // starts its screen with request 100.
        if (resultCode == 1001) {
            String id= data.getStringExtra("serviceId");
            Log.e("serviceId",id);
            // For example serviceId "42" makes the page receive callBackCode('1,42').
            mWebJinhua.loadUrl("javascript:callBackCode('1,"+jsString(id)+"')");
        }else if(resultCode == 1002){
            String id= data.getStringExtra("serviceId");
            String healthyId= data.getStringExtra("healthyId");
            Log.e("serviceId+healthyId",id+"--"+healthyId);
            // For example ids "42" and "7" make the page receive callBackCode('2,42,7').
            mWebJinhua.loadUrl("javascript:callBackCode('2,"+jsString(id)+","+jsString(healthyId)+"')");
        }

    }

    private static String jsString(String value) {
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
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebJinhua.canGoBack()) {
                mWebJinhua.goBack();
                return true;
            }
        }
        return false;
    }

    /**
     * These methods run on a WebView background thread, so setTitle goes through runOnUiThread.
     */
    private class AndroidtoJs {
        @JavascriptInterface
        public String toTargetPage() {
            return url;
        }

        @JavascriptInterface
        public String getAccount() {
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }

        @JavascriptInterface
        public String getLat() {
            return String.valueOf(mDoubles[0]);
        }

        @JavascriptInterface
        public String getLatLng() {
            return Arrays.toString(mDoubles);
        }

        @JavascriptInterface
        public String getLng() {
            return String.valueOf(mDoubles[1]);
        }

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

        @JavascriptInterface
        public  void  toAuth(){
            // No result is awaited from the real-name screen.
            startActivity(new Intent(TWWebActivity.this, RealNameActivity.class));
        }
        @JavascriptInterface
        public void  goQr(){
            Intent intent = new Intent(TWWebActivity.this, QrcodeActivity.class);
            // Passes isFrom 3 to QrcodeActivity; its reply is handled in onActivityResult by
            // result code.
            intent.putExtra("isFrom", 3);
            startActivityForResult(intent, 100);
        }

    }
}
