/*
 * Shows a web page in a WebView once the city around a given latitude and longitude has been
 * looked up. onCreate configures the WebView, adds a JavaScript bridge and starts an asynchronous
 * reverse geocode. onRegeocodeSearched stores the city and only then loads the page, so the page
 * can read the city through the bridge's getCity. Tapping the title or pressing the hardware back
 * key steps back through the web history before the screen is left. onDestroy unregisters the
 * geocoder listener and the bridge before it destroys the WebView.
 */
package com.hh.shipmap.other;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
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
import com.hh.shipmap.util.PreferencesUtil;

public class GHHYWebActivity extends BaseActivity implements IAuthoContract.IAuthoView, View.OnKeyListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.web_jinhua)
    WebView mWebJinhua;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    private String mAppId;
    private IAuthoContract.IAuthoPresenter mPresenter;
    private String mCode;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;
    @BindView(R.id.iv_title_h5_back)
    ImageView mIvTitleH5Back;
    /**
     * City name from the reverse geocode. It stays null if the lookup returns no address.
     */
    private String mCity;
    private GeocodeSearch mGeocoderSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhua_web);


        ButterKnife.bind(this);
        mTvTitleH5.setText("港航黄页");
        // The in-page back arrow stays hidden here. Going back is done with the title, the
        // navigation icon or the hardware key.
        mIvTitleH5Back.setVisibility(View.INVISIBLE);

        mTvTitleH5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mGeocoderSearch = new GeocodeSearch(this);
        // Geocoder results come back to this activity's onRegeocodeSearched.
        mGeocoderSearch.setOnGeocodeSearchListener(this);
        mPresenter = new AuthoPresenter(this, this);
        WebSettings settings = mWebJinhua.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets a secure page load some insecure subresources instead of blocking all of them.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Fixed at 100 percent so the system font size setting does not rescale the page text.
        settings.setTextZoom(100);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        // Every load goes to the network rather than to the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true); // 允许访问文件数据
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");
        // Page scripts reach AndroidtoJs as window.Android. Its methods are called on a WebView
        // background thread, not the UI thread.
        mWebJinhua.addJavascriptInterface(new AndroidtoJs(), "Android");
        mWebJinhua.setWebChromeClient(new WebChromeClient());
        setWebDialog(mWebJinhua);
        Intent intent = getIntent();
        mWebJinhua.setOnKeyListener(this);
        // A missing extra gives 0, so an absent position becomes latitude 0, longitude 0 rather
        // than an error.
        double lat = intent.getDoubleExtra("lat",0);
        double lng = intent.getDoubleExtra("lng",0);

        // The page is loaded once the city of the given position is known
        LatLonPoint point = new LatLonPoint(lat, lng);
        // Searches within a radius of 200 around the point, with the point taken in the geocoder's
        // own coordinate system. The answer arrives later in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(point, 200f, GeocodeSearch.AMAP);
        mGeocoderSearch.getFromLocationAsyn(query);

        mWebJinhua.setOnKeyListener(this);

    }

    @Override
    public void onSuccessAuth(String mCode) {



    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailed(String message) {
        showToast(message);
        // Only these two exact messages end the session: not logged in, and account logged in
        // elsewhere. Any other failure is only shown as a toast.
        if (message.equals("未登录") || message.equals("账号在别处登录")) {
            loginOut();
        }
    }

    @Override
    public void onSuccessOrder(String data, String type) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


    @Override
    public void onSuccessYj(LoginBean loginBean) {

    }

    @OnClick({R.id.tv_title_h5, R.id.iv_navi_info_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_h5:
                // Tapping the title goes one page back in the web history. It closes the screen
                // only when no history is left.
                if (mWebJinhua.canGoBack()) {
                    mWebJinhua.goBack();
                } else {
                    finish();

                }
                break;
            case R.id.iv_navi_info_back:
                finish();
                break;
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int i) {

        // On a failed or empty lookup, mCity keeps its current value, which is null the first
        // time. The page below is loaded in either case.
        if (result != null && result.getRegeocodeAddress() != null) {
            mCity = result.getRegeocodeAddress().getCity();
        }

        // post runs the load on the WebView's UI thread, whichever thread delivers this callback.
        mWebJinhua.post(new Runnable() {
            @Override
            public void run() {
                mWebJinhua.loadUrl("https://h5.cjbe88.com/#/ghYellowPages");
            }
        });

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebJinhua.clearCache(true);
        // Detaching the listener stops a late geocode result from reaching an activity that is
        // being destroyed.
        mGeocoderSearch.setOnGeocodeSearchListener(null);
        mWebJinhua.removeJavascriptInterface("Android");
        // The WebView is taken out of its parent before destroy, because a WebView has to be
        // detached from the view tree before it is destroyed.
        if (mWebJinhua.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebJinhua.getParent()).removeView(mWebJinhua);
        }
        mWebJinhua.destroy();

    }

    private class AndroidtoJs {

        @JavascriptInterface
        public String getAccount() {
            // Returns the stored login token, or an empty string when none is saved.
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }

        @JavascriptInterface
        public String getCode() {
            return mCode;
        }

        @JavascriptInterface
        public void setTitle(final String text) {
            // Bridge calls do not run on the UI thread, so the view update is handed over to it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(text);

                }
            });
        }

        @JavascriptInterface
        public String getCity() {
            // Null until the reverse geocode has found a city.
            return mCity;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Consumes only the key-down of Back while the WebView has history. Otherwise it returns
        // false, so the activity's normal back handling closes the screen.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK) && mWebJinhua.canGoBack()) {
            mWebJinhua.goBack();
            return true;
        }
        return false;

    }
}
