/*
 * Hosts a remote water-level and tide page in a WebView and links it to native features through a
 * JavaScript bridge named "Android". onCreate sets up the WebView and reads the stored "lat"/"lng"
 * preferences. It then starts an asynchronous AMap reverse geocode, whose callback fills mCity,
 * and loads the page straight away. The page reads the token, auth code, route key and city
 * through AndroidtoJs, can retitle the toolbar, and can open CityWTActivity. The chosen city comes
 * back in onActivityResult and is pushed into the page through its setCityName function. Back
 * presses walk WebView history first and close the screen only when there is none.
 */
package com.hh.shipmap.other;

import com.hh.shipmap.ui.other.CityWTActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.boatpay.homepage.bean.LoginBean;
import com.hh.shipmap.ui.other.net.AuthoPresenter;
import com.hh.shipmap.ui.other.net.IAuthoContract;
import com.hh.shipmap.util.Constants;
import com.hh.shipmap.util.MyWebViewClient;
import com.hh.shipmap.util.PreferencesUtil;

import java.io.File;

public class WaterWebActivity extends BaseActivity implements IAuthoContract.IAuthoView, View.OnKeyListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.web_jinhua)
    WebView mWebJinhua;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;
    @BindView(R.id.iv_title_h5_back)
    ImageView mIvTitleH5Back;
    private IAuthoContract.IAuthoPresenter mPresenter;
    /**
     * Set only in onSuccessAuth and null until then, so getCode hands null to the page before any
     * code arrives.
     */
    private String mCode;
    /**
     * Filled by the reverse geocode callback; null until a lookup succeeds, so a page that asks
     * early through getCity receives null.
     */
    private String mCity;
    private GeocodeSearch mGeocoderSearch;

    /**
     * Both stay 0.0 when no "lat" preference is stored, so the geocode and the city picker then
     * get the point 0,0.
     */
    private double mLat = 0.0;
    private double mLng = 0.0;

    /**
     * Route key that the page reads back through toTargetPage.
     */
    String mUrl = "waterTide";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhua_web);
        ButterKnife.bind(this);
        // The in-page back arrow starts hidden; setTitle shows it once the page reports it has
        // left its first screen.
        mIvTitleH5Back.setVisibility(View.INVISIBLE);
        mTvTitleH5.setText("水位潮汐");
        mTvTitleH5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mGeocoderSearch = new GeocodeSearch(this);
        mGeocoderSearch.setOnGeocodeSearchListener(this);
        mPresenter = new AuthoPresenter(this, this);
        WebSettings settings = mWebJinhua.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);  //注意安卓5.0以上的权限
        }
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false); // 禁止缩放
        settings.setBuiltInZoomControls(false); // 设置内置的缩放控件。
        settings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        settings.setDomStorageEnabled(true);//开启 DOM storage API 功能
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        // The bridge is registered before loadUrl so that window.Android already exists for the
        // first page load.
        mWebJinhua.addJavascriptInterface(new AndroidtoJs(), "Android");
        mWebJinhua.setWebViewClient(new MyWebViewClient());
        setWebDialog(mWebJinhua);
        // Only "lat" is tested for emptiness; when it is set, both stored strings are parsed as
        // doubles, e.g. "30.5" becomes 30.5.
        if (!TextUtils.isEmpty((String) PreferencesUtil.getInstance().getParam("lat", ""))) {
            mLat = Double.valueOf((String) PreferencesUtil.getInstance().getParam("lat", ""));
            mLng = Double.valueOf((String) PreferencesUtil.getInstance().getParam("lng", ""));
        }
        // 定位
        LatLonPoint latLonPoint = new LatLonPoint(mLat, mLng);
        // Reverse-geocodes around the point with radius 200 in AMap coordinates; the answer
        // arrives later in onRegeocodeSearched, not here.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        // 异步查询
        mGeocoderSearch.getFromLocationAsyn(query);
        mWebJinhua.setOnKeyListener(this);
        File htmlFile = new File(Constants.unH5ZipPath + "/index.html");
        // The page loads at once, without waiting for the geocode result or an auth code.
        mWebJinhua.loadUrl("https://h5.shipmap.example/#/waterTide");
    }

    @Override
    public void onSuccessAuth(String code) {
        mCode = code;
    }

    // 城市选择返回后，把城市名传给网页
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code that cityPick uses, and only the result code 1002 is acted on;
        // any other result is ignored.
        if (requestCode == 1001 && resultCode == 1002) {
            String city = data.getStringExtra("city");
            // String.valueOf turns a missing "city" extra into the text "null", and the page then
            // receives 'null' as the name.
            mWebJinhua.loadUrl("javascript:setCityName(" + toJsStringLiteral(String.valueOf(city)) + ")");
        }
    }

    private static String toJsStringLiteral(String value) {
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 128 && Character.isLetterOrDigit(c)) {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                // A char never exceeds 0xFFFF, so hex has one to four digits and the padding
                // substring never has a negative length; '(' gives "28", padded to 0028.
                sb.append("\\u").append("0000".substring(hex.length())).append(hex);
            }
        }
        return sb.append('\'').toString();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);
        // Two fixed server messages end the session and trigger loginOut; any other message only
        // shows the toast.
        if (msg.equals("未登录") || msg.equals("账号在别处登录")) {
            loginOut();
        }
    }

    @Override
    public void onSuccessOrder(String result, String type) {

    }

    @Override
    public void onSuccessYj(LoginBean loginBean) {

    }


    @OnClick({R.id.tv_title_h5, R.id.iv_navi_info_back, R.id.iv_title_h5_back})
    public void onViewClicked(View view) {
        // tv_title_h5 is also routed here but matches no case, so tapping the title does nothing.
        switch (view.getId()) {
            case R.id.iv_navi_info_back:
                finish();
                break;
            // The in-page arrow only steps back through WebView history and never closes the
            // screen.
            case R.id.iv_title_h5_back:
                if (mWebJinhua.canGoBack()) {
                    mWebJinhua.goBack();
                }
                break;
        }
    }

    //返回键监听
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // This listener on the focused WebView sees the key before the activity's onKeyDown.
        // Returning true when history exists stops the key here; false lets it travel on toward
        // onKeyDown.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebJinhua.canGoBack()) {
                mWebJinhua.goBack();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A failed or empty lookup leaves mCity as it was; the result code i is not checked.
        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            mCity = regeocodeResult.getRegeocodeAddress().getCity();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Page script calls these methods as Android.<name>. They run on a WebView background thread
     * rather than the UI thread, which is why setTitle posts its view changes.
     */
    private class AndroidtoJs {

        @JavascriptInterface
        public String getAccount() {
            // Returns the stored "token" preference, or an empty string when none is saved.
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }

        @JavascriptInterface
        public String getCode() {
            return mCode;
        }


        @JavascriptInterface
        public String toTargetPage() {
            return mUrl;
        }


        @JavascriptInterface
        public void setTitle(final String title, final boolean first) {
            // View changes are posted to the UI thread. first == true marks the page's top screen,
            // which gets a bold title and a hidden back arrow.
            WaterWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(title);
                    mTvTitleH5.setTypeface(Typeface.defaultFromStyle(first ? Typeface.BOLD : Typeface.NORMAL));
                    mIvTitleH5Back.setVisibility(first ? View.INVISIBLE : View.VISIBLE);
                }
            });
        }

        @JavascriptInterface
        public void cityPick() {
            // Passes the current coordinates to the picker; the choice comes back through
            // onActivityResult under request code 1001.
            Intent intent = new Intent(WaterWebActivity.this, CityWTActivity.class);
            intent.putExtra("lat", mLat);
            intent.putExtra("lng", mLng);
            startActivityForResult(intent, 1001);
        }

        @JavascriptInterface
        public String getCity() {
            return mCity;
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing true clears the WebView's cached files on disk as well as those in memory.
        mWebJinhua.clearCache(true);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reached when the WebView listener did not consume back. It steps back in history when
        // possible; otherwise it finishes here and still hands the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebJinhua.canGoBack()) {
                mWebJinhua.goBack();
                //后退
                return true;
            } else {
                this.finish();
            }

        }
        return super.onKeyDown(keyCode, event);
    }
}
