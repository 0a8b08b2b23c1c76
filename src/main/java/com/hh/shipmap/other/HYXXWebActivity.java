/*
 * Shows the channel-message H5 page once the city for the launch coordinates is known. onCreate
 * reads lat and lng from the intent and starts an AMap reverse-geocode search. Its callback stores
 * the city and only then loads the page, so the page never loads before the search answers. The
 * "Android" bridge gives the page the token, target page name, city and code, lets it restyle the
 * title, and opens CityWTActivity for city picking. The picked city is pushed back into the page
 * through setCityName.
 */
package com.hh.shipmap.other;

import com.hh.shipmap.ui.other.CityWTActivity;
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
import com.hh.shipmap.util.MyWebViewClient;
import com.hh.shipmap.util.PreferencesUtil;

public class HYXXWebActivity extends BaseActivity implements IAuthoContract.IAuthoView,
        View.OnKeyListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.web_jinhua)
    WebView mWebJinhua;
    @BindView(R.id.tv_title_h5)
    TextView mTvTitleH5;
    @BindView(R.id.iv_title_h5_back)
    ImageView mIvTitleH5Back;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;
    /**
     * Returned to the page by toTargetPage; it matches the route loaded in onRegeocodeSearched.
     */
    String mUrl = "channelMessage";
    private IAuthoContract.IAuthoPresenter mPresenter;
    private String mCode;
    private GeocodeSearch mGeocoderSearch;
    private String mCity;
    private double mLng;
    private double mLat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhua_web);
        ButterKnife.bind(this);
        // The back arrow starts hidden on the first page, and setTitle shows it again once the
        // page reports a deeper page.
        mIvTitleH5Back.setVisibility(View.INVISIBLE);
        mTvTitleH5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mGeocoderSearch = new GeocodeSearch(this);
        mGeocoderSearch.setOnGeocodeSearchListener(this);
        mTvTitleH5.setText("通航信息");
        mPresenter = new AuthoPresenter(this, this);
        WebSettings settings = mWebJinhua.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        settings.setTextZoom(100);//设置成百分比，默认100
        settings.setSupportZoom(false);//设置是否支持缩放
        settings.setBuiltInZoomControls(false);//设置是否使用内置缩放控件
        settings.setDisplayZoomControls(false);//设置是否隐藏webview缩放按钮
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        mWebJinhua.addJavascriptInterface(new AndroidtoJs(), "Android");
        setWebDialog(mWebJinhua);
        Intent intent = getIntent();
        mWebJinhua.setOnKeyListener(HYXXWebActivity.this);
        // Missing extras default to 0, so the search then runs for the point 0,0.
        mLat = intent.getDoubleExtra("lat", 0);
        mLng = intent.getDoubleExtra("lng", 0);
        LatLonPoint latLonPoint = new LatLonPoint(mLat, mLng);
        // Searches within 200 metres of the point, using AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        // The search is asynchronous; the page itself is loaded in onRegeocodeSearched.
        mGeocoderSearch.getFromLocationAsyn(query);
        mWebJinhua.setWebViewClient(new MyWebViewClient());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code cityPick uses, and 1002 is the result code the city picker
        // returns. For example, a picked city "X" runs javascript:setCityName('X') in the page.
        if (requestCode == 1001 && resultCode == 1002) {
            String city = data.getStringExtra("city");
            mWebJinhua.loadUrl("javascript:setCityName('" + city + "')");
        }
    }

    @Override
    public void onSuccessAuth(String code) {
        this.mCode = code;
    }

    @Override
    public void onSuccessYj(LoginBean loginBean) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onSuccessOrder(String payInfo, String payType) {

    }

    @Override
    public void onFailed(String message) {
        showToast(message);
        // These two server messages mean the session is gone, so the user is logged out after the
        // toast.
        if (message.equals("未登录") || message.equals("账号在别处登录")) {
            loginOut();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //js交互
    private class AndroidtoJs {
        @JavascriptInterface
        public String getAccount() {
            // Returns the saved token, or an empty string when none is stored.
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }

        //js调用安卓
        @JavascriptInterface
        public String toTargetPage() {
            // Tells the page which route to show, here "channelMessage".
            return mUrl;
        }

        @JavascriptInterface
        public String getCity() {
            // Null if the reverse-geocode search found no address.
            return mCity;
        }

        //设置界面的标题
        @JavascriptInterface
        public void setTitle(final String title, final boolean isFirst) {
            // isFirst true gives a bold title with the back arrow hidden; false gives a
            // normal-weight title with the arrow shown.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitleH5.setText(title);
                    mTvTitleH5.setTypeface(Typeface.defaultFromStyle(isFirst ? Typeface.BOLD : Typeface.NORMAL));
                    mIvTitleH5Back.setVisibility(isFirst ? View.INVISIBLE : View.VISIBLE);
                }
            });
        }

        @JavascriptInterface
        public String getCode() {
            // Null until onSuccessAuth has run.
            return mCode;
        }

        //选择城市
        @JavascriptInterface
        public void cityPick() {
            // The picker gets the same launch coordinates, and its answer comes back in
            // onActivityResult under request code 1001.
            Intent intent = new Intent(HYXXWebActivity.this, CityWTActivity.class);
            intent.putExtra("lat", mLat);
            intent.putExtra("lng", mLng);
            startActivityForResult(intent, 1001);
        }
    }

    @OnClick({R.id.tv_title_h5, R.id.iv_navi_info_back, R.id.iv_title_h5_back})
    public void onViewClicked(View view) {
        // Taps on the title text match no case here and do nothing.
        switch (view.getId()) {
            case R.id.iv_title_h5_back:
                // The arrow only steps back in page history and never closes the screen; the other
                // icon closes it.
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
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            // The page loads even when no address came back, and getCity then returns null.
            mCity = regeocodeResult.getRegeocodeAddress().getCity();
        }
        mWebJinhua.loadUrl("https://h5.harbor-portal.example/#/channelMessage");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clearCache(true) also deletes the WebView's disk cache files.
        mWebJinhua.clearCache(true);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled, so one back press steps back one page. With no history,
        // false lets the key go on to onBackPressed, which closes the screen.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK && mWebJinhua.canGoBack()) {//表示按返回键 时的操作
                mWebJinhua.goBack();   //后退
                return true;    //已处理
            }
        }
        return false;
    }
}
