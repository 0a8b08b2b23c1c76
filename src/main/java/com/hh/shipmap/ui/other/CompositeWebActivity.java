/*
 * Hosts a single web page, chosen by intent extras, and acts as its native bridge. The page calls
 * methods on an object exposed to JavaScript as "Android". Results from cameras, pickers, uploads,
 * payment, login and scanning return to the page either as javascript: calls to global functions
 * or as CustomEvents dispatched on document. onCreate reads the intent, builds and configures the
 * WebView, then loadUrl picks how to open the page from typeName, sometimes waiting for a reverse
 * geocode or an auth code first. Many fields are set by one bridge call and read later in
 * onActivityResult or a presenter callback, so a bridge call must set them before it launches the
 * screen whose result depends on them.
 */
package com.hh.shipmap.ui.other;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.tool.ui.ToastUtil;

import com.alibaba.fastjson.JSONObject;
import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.utils.LogUtil;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.google.gson.Gson;
import com.hh.shipmap.R;
import com.hh.shipmap.app.MainApp;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.app.net.PageRecordPresenter;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.base.IPermissionCallBack;
import com.hh.shipmap.base.OssTokenData;
import com.hh.shipmap.base.StatusBarUtil;
import com.hh.shipmap.bean.OrderPayStatusBean;
import com.hh.shipmap.bean.PageRecordPostBean;
import com.hh.shipmap.bean.ShipTradeInfoBean;
import com.hh.shipmap.bean.event.NaviEvent;
import com.hh.shipmap.bean.event.ShipLocationEvent;
import com.hh.shipmap.boatpay.homepage.bean.LoginBean;
import com.hh.shipmap.boatpay.pay.AuthResult;
import com.hh.shipmap.pay.PayResult;
import com.hh.shipmap.ui.ai.AiServiceActivity;
import com.hh.shipmap.ui.login.change.NewLoginActivity;
import com.hh.shipmap.ui.login.net.ILoginContract;
import com.hh.shipmap.ui.login.net.LoginPresenter;
import com.hh.shipmap.ui.map.HomeFunctionManageActivity;
import com.hh.shipmap.ui.map.ShipTrackActivity;
import com.hh.shipmap.ui.other.net.AuthoPresenter;
import com.hh.shipmap.ui.other.net.IAuthoContract;
import com.hh.shipmap.ui.personal.RealNameActivity;
import com.hh.shipmap.ui.personal.ReceiveAccountSetActivity;
import com.hh.shipmap.ui.personal.UpdateNameActivity;
import com.hh.shipmap.ui.personal.order.PayingDialog;
import com.hh.shipmap.ui.sewage.QrcodeActivity;
import com.hh.shipmap.ui.shiptrade.AuthEvent;
import com.hh.shipmap.ui.shiptrade.FirstStepForSellerActivity;
import com.hh.shipmap.ui.shiptrade.FirstStepUploadActivity;
import com.hh.shipmap.ui.shiptrade.SignActivity;
import com.hh.shipmap.ui.vip.newvip.MyShipsListActivity;
import com.hh.shipmap.ui.vip.newvip.NewShipOwnerAuthActivity;
import com.hh.shipmap.util.ActionSheet;
import com.hh.shipmap.util.ActivityCollector;
import com.hh.shipmap.util.BridgeUtil;
import com.hh.shipmap.util.DateUtils;
import com.hh.shipmap.util.DensityUtil;
import com.hh.shipmap.util.FileUtil;
import com.hh.shipmap.util.FrameAnimation;
import com.hh.shipmap.util.ImageUtil;
import com.hh.shipmap.util.KeyboardUtils;
import com.hh.shipmap.util.LatLngUtil;
import com.hh.shipmap.util.MyWebViewClient;
import com.hh.shipmap.util.NetUtils;
import com.hh.shipmap.util.OssServiceUtil;
import com.hh.shipmap.util.PermissionHintPop;
import com.hh.shipmap.util.PhotoManager;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.util.ShareUtils;
import com.hh.shipmap.weight.EnhanceWebView;
import com.hh.shipmap.weight.SharePop;
import com.hh.shipmap.wxapi.WXMsgBean;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import me.rosuh.filepicker.config.FilePickerManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 综合中转页
 */
public class CompositeWebActivity extends BaseActivity implements View.OnKeyListener, IAuthoContract.IAuthoView, GeocodeSearch.OnGeocodeSearchListener
        , ILoginContract.ILoginView, IPageRecordContract.IPageRecordView {

    /**
     * Views bound by ButterKnife.bind in onCreate; they stay null until that call, so nothing may
     * touch them earlier.
     */
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.iv_navi_info_back)
    ImageView ivNaviInfoBack;
    @BindView(R.id.iv_net_error)
    ImageView ivNetError;
    @BindView(R.id.iv_title_h5_back)
    ImageView ivTitleH5Back;
    @BindView(R.id.tv_title_h5)
    TextView tvTitleH5;
    @BindView(R.id.iv_loading)
    ImageView ivLoadingView;
    @BindView(R.id.iv_top_more)
    ImageView ivTopMore;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rl_title_h5)
    RelativeLayout rlTitleH5;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.tv_net_error)
    TextView tvNetError;
    @BindView(R.id.rl_error)
    RelativeLayout rlError;

    private static final String TAG = "CompositeWebActivity";
    /**
     * The page's WebView is built in code from the application context rather than inflated.
     * onCreate adds it to flContent, and onDestroy removes and destroys it.
     */
    private EnhanceWebView mWebJinhua;
    /**
     * Target page from the "url" extra. loadUrl may append it to the fixed H5 host or wait before
     * loading it, and isAppPage compares its scheme and host with the page currently shown.
     */
    private String mUrl = "";
    /**
     * Page kind from the "typeName" extra. loadUrl, goQr() and the analytics event in initMob
     * branch on its exact text, so a misspelled extra falls into the default branches.
     */
    private String typeName;
    private String orderId;
    /**
     * Position used for reverse geocoding and city picking. It comes from the intent, or from
     * stored preferences when either coordinate is still zero.
     */
    private double mLat;
    private double mLng;
    /**
     * The same point after LatLngUtil.gcj02_To_Gps84, computed once in getDataFromIntent and
     * handed to the page by getLatLng.
     */
    private double[] mDoubles;
    /**
     * Auth code kept from the SDK_AUTH_FLAG message until getAliLoginBindInfoSuccess sends it as
     * zfbCode in the login map.
     */
    private String aliCode;
    /**
     * A per-visit random id and the open time, both read by useRecordReport when the screen is
     * destroyed.
     */
    private String mFunId;
    private long openPageTime;
    private LoginPresenter loginPresenter;
    /**
     * Order id set by the aliPay and wxPay bridge calls. queryPayStatus returns without polling
     * while it is empty, and refreshPayOrder echoes it to the page.
     */
    private String payOrderId = "";
    private WindowManager windowManager;
    /**
     * Default city, returned by getCity unless onRegeocodeSearched replaces it with the looked-up
     * city before the page loads.
     */
    private String mCity = "杭州市";
    private boolean mIsShowVideo = false;
    /**
     * Non-null only while a full-screen custom view from the WebView is attached to the window.
     * onBackPressed and onResume check it.
     */
    private View fullScreenView = null;
    /**
     * Value 2 sends picked or captured images through uploadHangDaoMedia. channelUpload and
     * channelUploadBatch set 2; nativeUploadImage and uploadImgWithUrl set 1.
     */
    private int mSelectMediaChannel = 0;
    /**
     * Upload endpoint passed to mPresenter.uploadHangDaoMedia for every image in a channel batch.
     */
    private String mUploadHDYHUrl = "";
    private String mUploadHDYHToken = "";
    /**
     * Tag supplied by the page's latest request. Every upload result echoes it so the page can
     * match a response to its request.
     */
    private String mKeyword = "";
    /**
     * Chooses the upload call: 3 uses uploadImgWithUrl in both paths. Value 1 is named for the
     * camera path, which sends it to uploadImg. Value 2 is named for the gallery path, which sends
     * one file to subAvatar and several to uploadMultiImg. Other values send camera shots to
     * subAvatar and gallery picks to uploadImg.
     */
    private int mUploadImgChannel = 0;
    private ActionSheet photoMenuView;
    /**
     * 1 for images, 2 for video. It decides whether the compressed or the raw picker path is used
     * and which keys and event names the results carry.
     */
    private int selectMediaType;
    /**
     * File created just before the video camera opens, read when PhotoManager.VIDEO_REQUEST
     * returns.
     */
    private String videoPath;
    private ZLoadingDialog loadingDialog;
    /**
     * Number of images in the current channel batch. uploadHangDaoMediaSuccess compares it with
     * imagePath.size() to detect the last reply.
     */
    private int mediaSize;
    /**
     * Callback from onShowFileChooser, answered in onActivityResult under request 99.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private List<String> imagePath = new ArrayList<>();
    /**
     * Popup and image list that grow across repeated camera shots in the batch-defect flow;
     * onCancel in the popup empties the list.
     */
    ChannelImagePop pop;
    private List channelImageList = new ArrayList<>();
    private ActionSheet menuView;
    private FrameAnimation mAnimation;
    /**
     * Set by both the load-success and load-error callbacks. The delayed loading animation and
     * onResume check it so the loading panel does not reappear after the page has settled.
     */
    private boolean webInitFinish = false;
    boolean setAlpha = false;
    /**
     * Copied from mUrl in loadUrl before any host prefix or query string is added, so the report
     * holds the raw extra.
     */
    private String mOriginalUrl = ""; //用于上报网页记录
    private IPageRecordContract.IPageRecordPresenter presenter;
    /**
     * Id from a QR scan result (result codes 101 or 104), handed to the page by getQrId.
     */
    private String mQrId;
    /**
     * 1 selects the front side of the ID card; any other value selects the back, both for the
     * capture screen and for the type field sent back.
     */
    private int mIdCardType = 1;
    private String mIdCardPath;
    private String imgPath;
    /**
     * Watermark settings passed unchanged to the uploadImg and uploadImgWithUrl presenter calls.
     */
    private int mImgWaterMarkType;
    private String mImgWaterMarkContent;
    private int videoUploadType = 0;  //0-阿里oss上传 1-接口上传
    private int videoLimitSize = 200; //限制文件大小 单位mb
    private String mUploadHDYHCont = "";
    private String uploadImgUrl = "";

    /**
     * Created on the main thread with its looper, so payment and auth results posted from worker
     * threads are handled on the UI thread. dispatchMessage also posts its script through this
     * handler.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The status is kept in a field, though only this block reads it.
                    mPayResultStatus = payResult.getResultStatus();
                    Log.d("PayActivity", payResult.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(mPayResultStatus, "9000")) {
                        // Marks the payment as channel 2 so refreshPayOrder reports code "9000".
                        // An SDK success still starts server polling; the page learns the outcome
                        // only from getOrderPayStatus.
                        mPayChannel = 2;
                        queryPayStatus(2);
                    } else {
                        Toast.makeText(CompositeWebActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        // Reports failure to the page at once, with no server poll.
                        refreshPayOrder(false);
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    Log.d("resultStatus--", resultStatus + "--" + authResult.getAuthCode());
                    // 判断resultStatus 为“9000”且result_code为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        aliCode = authResult.getAuthCode();
                        // The reply arrives in getAliLoginBindInfoSuccess, which logs in with the
                        // stored aliCode.
                        loginPresenter.getAliBindInfo(aliCode);
                    } else {
                        // Tells the page the authorisation failed through its global failed()
                        // function.
                        mWebJinhua.loadUrl("javascript:failed()");
                        // 其他状态值则为授权失败
                        ToastUtil.getInstance()._short(CompositeWebActivity.this, "授权失败！");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Message.what values for Handler messages: 1 carries a PayTask result map, 2 an AuthTask
     * result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private String mAppId;
    private String mPayResultStatus;
    /**
     * 支付渠道 1-微信  2-支付宝
     */
    private int mPayChannel;
    private String uploadImgContent = "";
    private String mCode;
    private PermissionHintPop permissionHintPop;
    private static final int REQUEST_IDCARD_CODE_CAMERA = 102;
    /**
     * Null until getOssTokenData runs. While it is null, uploadVideo refuses an OSS upload and
     * requests a new token.
     */
    private OssTokenData ossTokenData;
    /**
     * State for uploadMultiImg: collected URLs, the index of the file being uploaded and the list
     * being walked.
     */
    private List<String> mImgUrl = new ArrayList<>();
    private int mImgIndex = 0;
    private List<File> mImgFile = new ArrayList<>();
    /**
     * Created on the second polling tick in queryPayStatus and hidden when polling reaches an
     * outcome.
     */
    private PayingDialog payingDialog;
    private IAuthoContract.IAuthoPresenter mPresenter;
    private GeocodeSearch mGeocoderSearch;
    private ArrayList<String> docPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_composite_web_activity);
        ButterKnife.bind(this);
        // Needed for the @Subscribe methods payFinish, authEvent and getWx; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        setTheme(R.style.AppTheme);
        KeyboardUtils.assistActivity(this);

        // Each presenter calls back into this activity through the view interfaces it implements:
        // auth and upload, login, and page-record reporting.
        mPresenter = new AuthoPresenter(CompositeWebActivity.this, this);
        loginPresenter = new LoginPresenter(CompositeWebActivity.this, this);
        presenter = new PageRecordPresenter(this);

        // Visit id and start time must be taken here so the report sent in onDestroy covers the
        // whole stay.
        mFunId = UUID.randomUUID().toString();
        openPageTime = System.currentTimeMillis();

        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarLightMode(this);
        llTop.setBackgroundColor(getResources().getColor(R.color.blue));
        windowManager = getWindowManager();
        loadingDialog = new ZLoadingDialog(CompositeWebActivity.this);
        loadingDialog.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)//设置类型
                .setLoadingColor(0xFF000000)//颜色
                .setCanceledOnTouchOutside(false)
                .setHintText("加载中。。。");
        // Must run before initMob, which reads typeName, and before loadUrl, which needs mUrl,
        // coordinates and mAppId.
        getDataFromIntent();
        //初始化mob
        initMob();
        // Added to flContent at full size; the key listener lets the hardware back key walk the
        // page history first.
        mWebJinhua = new EnhanceWebView(getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mWebJinhua.setLayoutParams(params);
        flContent.addView(mWebJinhua);
        mWebJinhua.setOnKeyListener(this);
        // The geocoder is created only when the protocol has been accepted. Otherwise it stays
        // null and loadUrl loads the page without a city lookup.
        if (isAgreeProtocol()) {
            //用于地址解析
            try {
                mGeocoderSearch = new GeocodeSearch(this);
            } catch (AMapException e) {
                e.printStackTrace();
            }
            mGeocoderSearch.setOnGeocodeSearchListener(this);
        }
        // The loading panel shows and the WebView stays hidden until onLoadingSuccess or
        // onLoadingError swaps them.
        rlLoading.setVisibility(View.VISIBLE);
        mWebJinhua.setVisibility(View.GONE);
        // The bridge and clients must be installed before the first load, because an object added
        // with addJavascriptInterface is visible only to pages loaded after that call.
        initWebView();
        loadUrl();
        // Fetched early so the credentials are ready if the page later asks for an OSS video
        // upload.
        mPresenter.getOssToken();
        permissionHintPop = new PermissionHintPop(this);
    }

    private void loadUrl() {
        // Offline start: only the error panel shows. Tapping its text retries through
        // onViewClicked.
        if (!NetUtils.netWorkCheck(this)) {
            rlLoading.setVisibility(View.GONE);
            mWebJinhua.setVisibility(View.GONE);
            rlError.setVisibility(View.VISIBLE);
            return;
        }
        // With no url nothing is loaded and the loading panel keeps showing.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        mOriginalUrl = mUrl;
        rlError.setVisibility(View.GONE);
        mWebJinhua.setVisibility(View.GONE);
        // Detail pages receive a path in mUrl that is appended to the fixed H5 host. For example,
        // orderId "42" on the bath detail type loads the host, mUrl, then "?id=42&type=2"; haircut
        // uses "&type=1".
        if (TextUtils.equals(typeName, "就餐详情") || TextUtils.equals(typeName, "商超详情")) {
            //就餐详情页需特殊处理
            mWebJinhua.loadUrl("https://h5.app.example/" + mUrl);
        } else if (TextUtils.equals(typeName, "物流详情") || TextUtils.equals(typeName, "运单状态")
                || TextUtils.equals(typeName, "加油详情") || TextUtils.equals(typeName, "快递详情")
                || TextUtils.equals(typeName, "积分详情") || TextUtils.equals(typeName, "加水详情")) {
            //物流详情页需特殊处理
            mWebJinhua.loadUrl("https://h5.app.example/" + mUrl + "?id=" + orderId);
        } else if (TextUtils.equals(typeName, "洗澡详情")) {
            //洗澡详情页需特殊处理
            mWebJinhua.loadUrl("https://h5.app.example/" + mUrl + "?id=" + orderId + "&type=2");
        } else if (TextUtils.equals(typeName, "理发详情")) {
            //理发详情页需特殊处理
            mWebJinhua.loadUrl("https://h5.app.example/" + mUrl + "?id=" + orderId + "&type=1");
        } else if (TextUtils.equals(typeName, "污水上岸") || TextUtils.equals(typeName, "停船预约")
                || TextUtils.equals(typeName, "通航信息") || TextUtils.equals(typeName, "水位潮汐")
                || TextUtils.equals(typeName, "扫码加水")) {
            //获取地址
            LatLonPoint latLonPoint = new LatLonPoint(mLat, mLng);
            // Reverse-geocodes within 200 metres, in the GeocodeSearch.AMAP coordinate system,
            // only when a geocoder exists and the latitude is non-zero. The page then loads in
            // onRegeocodeSearched, so getCity can answer with the found city.
            if (null != mGeocoderSearch && mLat != 0) {
                RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                mGeocoderSearch.getFromLocationAsyn(regeocodeQuery);
            } else {
                mWebJinhua.loadUrl(mUrl);
            }
        } else if (TextUtils.equals(typeName, "过闸信息") || TextUtils.equals(typeName, "金华报港") || TextUtils.equals(typeName, "港易通")) {
            //过闸信息和金华报港需特殊处理
            mPresenter.getCode(mAppId);
        } else {
            mWebJinhua.loadUrl(mUrl);
            Log.e("mUrl", mUrl);
        }
    }

    private void initWebView() {
        Log.e(TAG, "initWeb" + System.currentTimeMillis());
        WebSettings webSettings = mWebJinhua.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Together with multiple-window support this lets scripts call window.open. No
        // onCreateWindow override is shown, so how new windows open is left to WebView defaults.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_ALWAYS_ALLOW lets a secure page load plain-http resources. The
            // constant and setter exist only from Lollipop on.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 不支持放缩
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        //支持缓存数据
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // One-shot flag: when set, the cache is cleared once and the flag is stored back as false,
        // so only the next screen created afterwards starts with an empty cache.
        Boolean needRefresh = (Boolean) PreferencesUtil.getInstance().getParam("needRefresh", false);
        if (needRefresh) {
            mWebJinhua.clearCache(true);
            PreferencesUtil.getInstance().saveParam("needRefresh", false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            EnhanceWebView.setWebContentsDebuggingEnabled(true);
        }
        // Page scripts reach AndroidtoJs as window.Android. Its @JavascriptInterface methods run
        // on a WebView background thread, not the UI thread.
        mWebJinhua.addJavascriptInterface(new AndroidtoJs(), "Android");
        mWebJinhua.setWebViewClient(new MyWebViewClient(this, new MyWebViewClient.OnLoadingListener() {
            @Override
            public void onStartLoading() {
                // Records the start time for the success log and arms the 500 ms timer; pages that
                // finish sooner never show the animation.
                time = System.currentTimeMillis();
                Log.e(TAG, "onStartLoading" + System.currentTimeMillis());
                startCountDown();
            }

            @Override
            public void onLoadingSuccess() {
                Log.e(TAG, "onLoadingSuccess" + (System.currentTimeMillis() - time));
                // Set on success and on error alike, so the pending timer and onResume stop
                // treating the page as still loading.
                webInitFinish = true;
                if (mAnimation != null) mAnimation.stopAnimation();
                mWebJinhua.setVisibility(View.VISIBLE);
                rlError.setVisibility(View.INVISIBLE);
                rlLoading.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingError() {
                Log.e(TAG, "onLoadingError");
                webInitFinish = true;
                rlLoading.setVisibility(View.GONE);
                mWebJinhua.setVisibility(View.GONE);
                rlError.setVisibility(View.VISIBLE);
                if (mAnimation != null) mAnimation.stopAnimation();
                if (animationDrawable != null) animationDrawable.stop();
            }
        }));
        mWebJinhua.setWebChromeClient(new WebChromeClient() {


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Ignores the page's chooser parameters and always opens the system image picker
                // under request 99. Returning true promises that mFilePathCallback will be
                // answered later.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 99);
                mFilePathCallback = filePathCallback;
                return true;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // The full-screen video view is added straight to the window with TYPE_APPLICATION
                // parameters, above the activity layout, then given the immersive flags.
                windowManager.addView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION));
                fullScreen(view);
                fullScreenView = view;
            }

            @Override
            public void onHideCustomView() {
                // Removes the view stored when it was shown, so a hide must follow a show.
                windowManager.removeViewImmediate(fullScreenView);
                fullScreenView = null;
            }
        });

        mWebJinhua.setScrollChangeCallback(new EnhanceWebView.onScrollChangeCallback() {

            @Override
            public void onScroll(int dy) {
                // Fades the title only while the top bar is hidden: dy 200 or more is opaque, 100
                // or less is transparent, and between them alpha is dy / 200. For example, dy 150
                // gives 0.75; just above 100 it jumps from 0 to about 0.5.
                if (llTop.getVisibility() == View.GONE) {
                    if (dy >= 200) {
                        rlTitleH5.setAlpha(1);
                        tvTitleH5.setAlpha(1);
                        setAlpha = true;
                    } else if (dy <= 100) {
                        rlTitleH5.setAlpha(0);
                        tvTitleH5.setAlpha(0);
                    } else {
                        float alpha = dy / 200f;
                        rlTitleH5.setAlpha(alpha);
                        tvTitleH5.setAlpha(alpha);
                    }
                }
            }

            @Override
            public void stopScroll() {
            }
        });


    }

    Disposable disposable;
    private AnimationDrawable animationDrawable;
    long time;

    /**
     * Keeps at most one pending timer by disposing the previous one. After 500 ms on the main
     * thread it starts a FrameAnimation over the drawables from getRes, but only if neither load
     * callback has fired yet.
     */
    private void startCountDown() {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable
                .timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (!webInitFinish) {
                            mAnimation = new FrameAnimation(ivLoadingView, getRes(R.array.load_anim_array), 200, true);
                            mAnimation.restartAnimation();
                        }
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies the immersive flags again when returning while a full-screen view is still
        // attached.
        if (null != fullScreenView) {
            fullScreen(fullScreenView);
        }
        // Shows the loading panel again only while the first load has not finished.
        if (!webInitFinish) rlLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the drawable ids listed in an array resource; an entry that is not a resource reads as
     * 0. The TypedArray must be recycled once the ids are copied.
     */
    private int[] getRes(int resId) {
        TypedArray typedArray = this.getResources().obtainTypedArray(resId);
        int len = typedArray.length();
        int[] resIds = new int[len];

        for (int i = 0; i < len; ++i) {
            resIds[i] = typedArray.getResourceId(i, 0);
        }

        typedArray.recycle();
        return resIds;
    }


    @Override
    public void onBackPressed() {
        // Back first closes a full-screen video; only without one does the activity's default back
        // handling run.
        if (null != fullScreenView) {
            windowManager.removeViewImmediate(fullScreenView);
            fullScreenView = null;

        } else {
            super.onBackPressed();
        }
    }

    private void fullScreen(View videoView) {
        // IMMERSIVE_STICKY is added only when the version equals KITKAT exactly; every other
        // version gets the remaining flags.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            videoView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            videoView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }

    }

    private void getDataFromIntent() {
        Intent mIntent = getIntent();
        typeName = mIntent.getStringExtra("typeName");
        mUrl = mIntent.getStringExtra("url");
        orderId = mIntent.getStringExtra("orderId");
        // Intent coordinates are used only when both strings are non-empty. Double.parseDouble
        // reads them.
        if (!TextUtils.isEmpty(mIntent.getStringExtra("lat")) && !TextUtils.isEmpty(mIntent.getStringExtra("lng"))) {
            mLat = Double.parseDouble(mIntent.getStringExtra("lat"));
            mLng = Double.parseDouble(mIntent.getStringExtra("lng"));
        }
        // Falls back to stored strings, which default to "0", when either value is zero. For
        // example, no extras and stored "30.2" and "120.1" yield those values.
        if (mLat == 0 || mLng == 0) {
            mLat = Double.parseDouble((String) PreferencesUtil.getInstance().getParam("lat", "0"));
            mLng = Double.parseDouble((String) PreferencesUtil.getInstance().getParam("lng", "0"));
        }

        // Converts whichever coordinates were settled on; with both still zero, the zero point is
        // converted.
        mDoubles = LatLngUtil.gcj02_To_Gps84(mLat, mLng);
        mAppId = mIntent.getStringExtra("appId");
        if (!TextUtils.isEmpty(mUrl)) Log.e(TAG, mUrl);
    }

    /**
     * Sends one analytics event with the page kind under "page". An absent extra sends a null
     * value.
     */
    private void initMob() {

        Map<String, Object> originContentMap = new HashMap<String, Object>();
        originContentMap.put("page", typeName);
        MobclickAgent.onEventObject(this, "testEventId", originContentMap);
    }

    @OnClick({R.id.iv_title_h5_back, R.id.iv_navi_info_back, R.id.iv_top_more, R.id.tv_net_error, R.id.tv_titlebar_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_h5_back:
            case R.id.iv_navi_info_back:
                // The title-bar back arrow steps back through page history when possible; the
                // other back icon, or an arrow with no history, closes the screen.
                if (view.getId() == R.id.iv_title_h5_back) {
                    if (mWebJinhua.canGoBack()) {
                        mWebJinhua.goBack();
                        break;
                    }
                }
                this.finish();
                break;
            case R.id.iv_top_more:
                showActionSheetPhoto();
                break;
            case R.id.tv_net_error:
                // Retry: onSubscribe swaps to the loading panel at once. After one second the
                // network is checked again and loadUrl runs only if it is back; otherwise the
                // error panel returns.
                Observable.timer(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                rlError.setVisibility(View.GONE);
                                rlLoading.setVisibility(View.VISIBLE);
                                mWebJinhua.setVisibility(View.GONE);
                            }

                            @Override
                            public void onNext(Long aLong) {
                                if (NetUtils.netWorkCheck(CompositeWebActivity.this)) {
                                    loadUrl();
                                    return;
                                }
                                rlError.setVisibility(View.VISIBLE);
                                rlLoading.setVisibility(View.GONE);
                                mWebJinhua.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                rlLoading.setVisibility(View.GONE);
                                rlError.setVisibility(View.VISIBLE);

                            }

                            @Override
                            public void onComplete() {
                                rlLoading.setVisibility(View.GONE);

                            }
                        });

                break;
            default:
                break;
        }
    }

    /**
     * IOS风格的 ActionSheet
     * 使用方法：实例化后直接调用 showMenu() 显示菜单
     */
    private void showActionSheetPhoto() {
        // The ActionSheet style theme is applied before the sheet is built. The first item loads
        // the common-questions page in this same WebView; the second clears the WebView cache and
        // closes the screen.
        setTheme(R.style.ActionSheetStyle);
        menuView = new ActionSheet(this);
        menuView.setCancelButtonTitle("取消");
        String[] menuItems = {"常见问题", "清理缓存"};
        menuView.addItems(menuItems);
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                switch (itemPosition) {
                    case 0:
                        mWebJinhua.loadUrl("https://h5.app.example/commonQuestion");
                        break;
                    case 1:
                        if (mWebJinhua != null) {
                            mWebJinhua.clearCache(true);
                            Toast.makeText(CompositeWebActivity.this, "清除成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }


                        break;
                    default:
                        break;
                }

            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: " + resultCode + "--" + requestCode + "-" + data);
        // The chooser callback is answered both on success and on cancel, with an empty array when
        // nothing was picked. WebView needs every chooser callback answered before it will open
        // another chooser.
        if (requestCode == 99) {  //网页选择图片的返回
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri uri = data.getData();
                results = new Uri[]{uri};
                mFilePathCallback.onReceiveValue(results);
            } else {
                mFilePathCallback.onReceiveValue(new Uri[]{});
            }
            return;
        }
        // QR scan results. Code 102 calls callBackCode with "2,serviceId,healthId" or
        // "1,serviceId"; for example, result 2 with service "s1" and health id "h9" sends
        // '2,s1,h9'. Codes 101 and 104 send the scanned id, and 100 and 103 load the returned
        // address.
        if (requestCode == 2001) {
            if (resultCode == 102) {
                //有健康码返回
                String serviceId = data.getStringExtra("serviceId");
                int result = data.getIntExtra("result", 1);
                if (result == 2) {
                    String healthId = data.getStringExtra("healthyId");
                    mWebJinhua.loadUrl("javascript:callBackCode('2," + escapeJs(serviceId) + "," + healthId + "')");
                } else {
                    mWebJinhua.loadUrl("javascript:callBackCode('1," + escapeJs(serviceId) + "')");
                }
                return;
            } else if (resultCode == 104 || resultCode == 101) {
                mQrId = data.getStringExtra("id");
                Log.e(TAG, "onActivityResult: " + mQrId);
                mWebJinhua.loadUrl("javascript:callBackCode('" + escapeJs(mQrId) + "')");
                return;
            } else if (resultCode == 100 || resultCode == 103) {
                String qrUrl = data.getStringExtra("url");
                if (!TextUtils.isEmpty(qrUrl)) {
                    mWebJinhua.loadUrl(qrUrl);
                }
                return;
            }
        } else if (requestCode == 1004 && resultCode == 1002) {
            String city = data.getStringExtra("city");
            if (TextUtils.isEmpty(city)) {
                city = "杭州市";
            } else if (!TextUtils.isEmpty(city) && city.endsWith("市市")) {
                city = city.substring(0, city.length() - 1);
            } else if (TextUtils.equals(city, "全国")) {
                city = "";
            }
            mWebJinhua.loadUrl("javascript:setCityName('" + city + "')");
            return;
        } else if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            String path = data.getStringExtra("url");
            Log.e(TAG, "onActivityResult: " + path);
            //通知H5
            if (!TextUtils.isEmpty(path)) mWebJinhua.loadUrl("javascript:signUrl('" + path + "')");
            return;
        } else if (requestCode == 10401) {
            if (resultCode == Activity.RESULT_OK) {
                List<String> paths = FilePickerManager.INSTANCE.obtainData();
                if (paths.size() == 0) {
                    return;
                }
                Log.e(TAG, "onActivityResult: " + paths.get(0));
                if (paths.get(0).endsWith("pdf") || paths.get(0).endsWith("doc") || paths.get(0).endsWith("text")) {
                    List<File> list = new ArrayList<>();
                    list.add(new File(paths.get(0)));
                    mPresenter.subAvatar(list);
                } else {
                    Toast.makeText(this, "不支持该文件格式", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == PhotoManager.CAMERA_REQUEST) {
            uploadImgWithCamera(requestCode, resultCode, data);
        } else if (requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                List<String> updateImgPath = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {

                    if (selectMediaType == 1) {
                        updateImgPath.add(selectList.get(i).getCompressPath());
                    } else {
                        updateImgPath.add(selectList.get(i).getPath());
                    }
                }
                if (mSelectMediaChannel == 2) {
                    uploadHangDaoMedia(updateImgPath);
                } else {
                    if (selectMediaType == 1) {
                        List<File> fileList = new ArrayList<>();
                        for (int i = 0; i < updateImgPath.size(); i++) {
                            fileList.add(new File(updateImgPath.get(i)));
                        }

                        if (mUploadImgChannel == 2) {
                            if (fileList.size() == 1) {
                                mPresenter.subAvatar(fileList);
                            } else if (fileList.size() > 1) { //多图单个上传
                                uploadMultiImg(fileList);
                            }
                        } else if (mUploadImgChannel == 3) {
                            mPresenter.uploadImgWithUrl(uploadImgUrl, fileList, mImgWaterMarkType, mImgWaterMarkContent);
                        } else {
                            mPresenter.uploadImg(fileList, mImgWaterMarkType, mImgWaterMarkContent);
                        }
                    } else {
                        uploadVideo(updateImgPath.get(0));
                    }

                }
            }
        } else if (requestCode == REQUEST_IDCARD_CODE_CAMERA) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                String filePath = FileUtil.getSaveFile(getApplicationContext(), mIdCardPath).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        recIDCard("front", filePath);
                    } else if ("IDCardBack".equals(contentType)) {
                        recIDCard("back", filePath);
                    }
                }
            }
        } else if (requestCode == PhotoManager.VIDEO_REQUEST) {
            // Result code 0 (RESULT_CANCELED) reports a cancelled recording to the page as
            // backPhotoError; any other code uploads the recorded file.
            if (resultCode == 0) { //取消录像
                Map<String, Object> map = new HashMap<>();
                map.put("imageUrl", "取消拍摄");
                dispatchMessage("backPhotoError", new Gson().toJson(map));
            } else {
                if (!videoPath.isEmpty()) {
                    uploadVideo(videoPath);
                }
            }
        }
    }

    //上传视频
    private void uploadVideo(String videoPath) {  //单个视频文件上传
        if (videoPath.isEmpty()) return;
        //大小控制
        File mediaFile = new File(videoPath);
        long fileSize = mediaFile.length();
        if (fileSize > videoLimitSize * 1024L * 1024L) {
            Toast.makeText(CompositeWebActivity.this, "拍摄的视频文件过大，请重新拍摄", Toast.LENGTH_SHORT).show();
            return;
        }


        // Type 1 uploads through the API and reports in onSuccessUploadVideo. Any other type uses
        // OSS, which needs ossTokenData; without it a new token is requested and the user is asked
        // to try again.
        if (videoUploadType == 1) {
            List<File> files = new ArrayList<>();
            files.add(new File(videoPath));
            mPresenter.uploadVideo(files);
        } else {
            List<String> arrays = new ArrayList<>();
            arrays.add(videoPath);
            if (ossTokenData == null) {
                mPresenter.getOssToken();
                Toast.makeText(CompositeWebActivity.this, "上传失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            OssServiceUtil ossServiceUtil = OssServiceUtil.getInstance(CompositeWebActivity.this);
            ossServiceUtil.init(ossTokenData.getAccessKeyId(), ossTokenData.getAccessKeySecret(),
                    ossTokenData.getSecurityToken());
            // The OSS result list maps to "imageUrl" as a whole list for images, or "videoUrl" as
            // its first entry for video, with event name backPhoto or backVideo to match; an empty
            // list sends nothing.
            OssServiceUtil.getInstance(CompositeWebActivity.this)
                    .rxUpLoadMedia(CompositeWebActivity.this, "video.mp4", arrays,2, new OssServiceUtil.UpLoadImageSuccessListener() {
                        @Override
                        public void upLoadMediaSuccess(List<String> array) {
                            if (array.size() == 0) return;
                            Map<String, Object> map = new HashMap<>();
                            map.put(selectMediaType == 1 ? "imageUrl" : "videoUrl", selectMediaType == 1 ? array : array.get(0));
                            map.put("keyword", mKeyword);
                            String jsonStr = new Gson().toJson(map);
                            dispatchMessage(selectMediaType == 1 ? "backPhoto" : "backVideo", jsonStr);
                        }
                    });
        }

    }

    //拍照结果上传
    private void uploadImgWithCamera(int requestCode, int resultCode, Intent data) {
        if ((requestCode == PhotoManager.CAMERA_REQUEST && resultCode == 0)) {
            Map<String, Object> map = new HashMap<>();
            map.put("imageUrl", "取消拍照");
            dispatchMessage("backPhotoError", new Gson().toJson(map));
        } else if (data == null && !imgPath.isEmpty()) {
            //压缩后上传
            Luban.with(this)
                    .load(new File(imgPath))
                    .ignoreBy(500)
                    .setTargetDir(FileUtil.getCameraFilePath(getApplicationContext(), null))
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            //压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(File file) {
                            List<File> imgFiles = new ArrayList<>();
                            imgFiles.add(file);
                            // Routing matches the gallery branch: channel 2 goes first to the
                            // channel uploader, then upload channel 1 to uploadImg, 3 to the
                            // custom URL, and any other value to subAvatar.
                            if (mSelectMediaChannel == 2) {
                                List<String> updateImgPath = new ArrayList<>();
                                updateImgPath.add(file.getPath());
                                uploadHangDaoMedia(updateImgPath);
                            } else if (mUploadImgChannel == 1) {
                                mPresenter.uploadImg(imgFiles, mImgWaterMarkType, mImgWaterMarkContent);
                            } else if (mUploadImgChannel == 3) {
                                mPresenter.uploadImgWithUrl(uploadImgUrl, imgFiles, mImgWaterMarkType, mImgWaterMarkContent);
                            } else {
                                mPresenter.subAvatar(imgFiles);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            //当压缩过程出现问题时调用
                            Map<String, Object> map = new HashMap<>();
                            map.put("imageUrl", "图片压缩失败");
                            dispatchMessage("backPhotoError", new Gson().toJson(map));
                        }
                    }).launch();
        }
    }

    /**
     * 身份证识别
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长
        param.setImageQuality(20);
        showLoadingDialog();
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                dismissLoadingDialog();
                Log.e("OCRSuccess", String.valueOf(result));
                if (result != null) {
                    String idCardNo = (result.getIdNumber() != null ? result.getIdNumber().toString().trim() : "");
                    String userName = (result.getName() != null ? result.getName().toString().trim() : "");
                    List<File> list = new ArrayList<>();
                    File file = new File(filePath);
                    list.add(file);
                    mPresenter.subAvatar(list, mIdCardType, idCardNo, userName);
                } else {
                    ToastUtil.getInstance()._short(CompositeWebActivity.this, "识别失败，请重试");
                }
            }

            @Override
            public void onError(OCRError error) {
                dismissLoadingDialog();
                Log.e("OCRError", error.getMessage());
                ToastUtil.getInstance()._short(CompositeWebActivity.this, "识别失败，请重试");
            }
        });
    }

    //  图片上传
    private void uploadHangDaoMedia(final List<String> imgPathList) {
        Log.e(TAG, "uploadHangDaoMedia: " + imgPathList.get(0));
        // The batch size is stored and earlier results cleared so uploadHangDaoMediaSuccess can
        // tell when the last reply is in.
        mediaSize = imgPathList.size();
        imagePath.clear();

        for (int i = 0; i < imgPathList.size(); i++) {
            Bitmap bitmap = ImageUtil.openImage(imgPathList.get(i));
            Bitmap bitmapDraw = ImageUtil.drawTextToLeftTop(getBaseContext(), bitmap,
                    getDrawText(), 26, R.color.white, 20, 20);
            String path = ImageUtil.saveImageToGallery(CompositeWebActivity.this, bitmapDraw);
            mPresenter.uploadHangDaoMedia(mUploadHDYHUrl, path);
        }
        if (loadingDialog != null) loadingDialog.show();
    }

    /**
     * Builds four CRLF-separated lines: stored latitude, stored longitude, stored address and the
     * current time. Missing stored values print as empty.
     */
    private String getDrawText() {
        String address = (String) PreferencesUtil.getInstance().getParam("address", "");
        return "纬度:" + (String) PreferencesUtil.getInstance().getParam("lat", "")
                + "\r\n" + "经度:" + (String) PreferencesUtil.getInstance().getParam("lng", "")
                + "\r\n" + "地址:" + address + "\r\n"
                + "时间:" + DateUtils.getNowDate();
    }

    @Override
    public void uploadHangDaoMediaSuccess(String path) {
        imagePath.add(path);
        if (mediaSize == imagePath.size()) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // For the add-defect keyword only the last path goes to the batch popup. Any other
            // keyword sends all paths joined by commas as one string in a channelBackPhoto event.
            if (TextUtils.equals(mKeyword, "addDefectKeyword")) {
                showChannelUploadPop(path);
            } else {
                String imgPath = String.join(",", imagePath);
                Log.e(TAG, "uploadHangDaoMediaSuccess: " + imgPath);
                Map<String, Object> map = new ArrayMap<>();
                map.put("imageUrl", imgPath);
                map.put("keyword", mKeyword);
                dispatchMessage("channelBackPhoto", new Gson().toJson(map));
            }

        }

    }

    /**
     * Accumulates images across captures: an open popup is refreshed with the grown list;
     * otherwise a new bottom popup is built that an outside tap cannot close.
     */
    private void showChannelUploadPop(String path) {
        channelImageList.add(path);
        if (pop != null && pop.isShowing()) {
            pop.setImageData(channelImageList);
        } else {
            pop = new ChannelImagePop(this, new OnPopClickListener() {
                @Override
                public void onCancel() {
                    // Cancelling clears the accumulated list so the next batch starts empty.
                    channelImageList.clear();
                    pop.onDismiss();
                }

                @Override
                public void onFinish(String path) {
                    pop.onDismiss();
                    Log.e(TAG, "uploadHangDaoMediaSuccess: " + path);
                    Map<String, Object> map = new ArrayMap<>();
                    map.put("imageUrl", path);
                    map.put("keyword", mKeyword);
                    dispatchMessage("channelBatchBackPhoto", new Gson().toJson(map));
                }

                @Override
                public void toPreImage(String path) {
                    // Preview addresses are the fixed static-file prefix plus the stored relative
                    // path, shown at full size with no download button.
                    List<ImageInfo> infoList = new ArrayList<>();
                    ImageInfo info = new ImageInfo();
                    info.setOriginUrl("https://api.app.example/hdyh_wcs/sys/common/static/" + path);
                    infoList.add(info);
                    ImagePreview.getInstance()
                            .setContext(CompositeWebActivity.this)
                            .setImageInfoList(infoList)
                            .setIndex(0)
                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                            .setZoomTransitionDuration(300)
                            .setShowDownButton(false)
                            .setShowIndicator(true)
                            .start();
                }

                @Override
                public void addImage() {
                    // Adding an image reopens the camera. Because mSelectMediaChannel is still 2,
                    // the shot returns through uploadHangDaoMedia and back into this popup.
                    toCamera();
                }
            });
            pop.setImageData(channelImageList);
            pop.setPopupGravity(Gravity.BOTTOM);
            pop.setOutSideDismiss(false);
            pop.showPopupWindow();
        }

    }

    @Override
    public void uploadHangDaoMediaFail(String error) {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /**
     * Wraps a payload as a CustomEvent named type whose detail is JSON.parse of the message, then
     * dispatches it on document; the page listens with document.addEventListener(type). An empty
     * message becomes "{}".
     */
    private void dispatchMessage(String type, String message) {
        Log.e(TAG, "dispatchMessage: --" + message);
        String format = "javascript:var event = new CustomEvent('%s');event.initCustomEvent('%s', false, false, JSON.parse('%s'));document.dispatchEvent(event);";
        // The JSON sits inside a single-quoted JavaScript string passed to JSON.parse, so it is
        // escaped by BridgeUtil.doubleEscapeString before formatting.
        String javascriptCommand = String.format(format, type, type, BridgeUtil.doubleEscapeString(TextUtils.isEmpty(message) ? "{}" : message));
        // Posting through mHandler puts loadUrl on the main thread whichever thread delivered the
        // upload result.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mWebJinhua != null && !TextUtils.isEmpty(javascriptCommand)) {
                        LogUtil.d(TAG, "Js command: " + javascriptCommand);
                        mWebJinhua.loadUrl(javascriptCommand);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Subscribe
    public void payFinish(WXMsgBean wxMsgBean) {
        Log.w("wxMsgBean", wxMsgBean.getWx());
        if (wxMsgBean.getWx().equals("pay")) {
            if (wxMsgBean.getCode() == 0) { //支付成功
                queryPayStatus(1);

            } else {
                refreshPayOrder(false);
            }

        }
    }

    @Subscribe
    public void authEvent(AuthEvent event) {
        // Only code 200 triggers the page's refresh(); other codes are ignored.
        if (event.code == 200) mWebJinhua.loadUrl("javascript:refresh()");
    }


    @Override
    public void onSuccessAvatar(String names) {
        Log.e(TAG, "onSuccessAvatar: " + "https://api.app.example/storage/storage/" + names);
        Map<String, Object> map = new HashMap<>();
        if (selectMediaType == 1) {
            map.put("imageUrl", Collections.singletonList("https://api.app.example/storage/storage/" + names));
            map.put("keyword", mKeyword);
            dispatchMessage("backPhoto", new Gson().toJson(map));
        } else {
            map.put("fileUrl", "https://api.app.example/storage/storage/" + names);
            map.put("keyword", mKeyword);
            dispatchMessage("backFile", new Gson().toJson(map));
        }


    }

    @Override
    public void onSuccessUploadVideo(String path) {
        Map<String, Object> map = new HashMap<>();
        map.put("videoUrl", "https://s.app.example/api/storage/storage/" + path);
        map.put("keyword", mKeyword);
        dispatchMessage("backVideo", new Gson().toJson(map));
    }

    @Override
    public void onSuccessAvatar(String names, int type, String idCardNo, String userName) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", mIdCardType);
        map.put("idCard", idCardNo);
        map.put("name", userName);
        map.put("keyword", mKeyword);
        map.put("image", "https://api.app.example/storage/storage/" + names);
        String idCardInfo = new Gson().toJson(map);
        Log.e(TAG, "onSuccessAvatar:-- " + idCardInfo);
        mWebJinhua.loadUrl("javascript:idCardResult(" + idCardInfo + ")");

    }

    @Override
    public void onUploadImgSuccess(String names) {
        Log.e(TAG, "onUploadImgSuccess: " + "https://api.app.example/zhhsstorage/storage/" + names);
        String[] image = names.split(",");
        for (int i = 0; i < image.length; i++) {
            image[i] = "https://api.app.example/zhhsstorage/storage/" + image[i];
        }
        Map<String, Object> map = new HashMap<>();
        map.put("imageUrl", image);
        map.put("keyword", mKeyword);
        String jsonStr = new Gson().toJson(map);
        dispatchMessage("backPhoto", jsonStr);
    }

    @Override
    public void onUploadImgWithUrlSuccess(String names) {
        Log.e(TAG, "onUploadImgWithUrlSuccess: " + "https://api.app.example/zhhsstorage/storage/" + names);
        String[] image = names.split(",");
        for (int i = 0; i < image.length; i++) {
            image[i] = uploadImgUrl + "/" + image[i];
        }
        Map<String, Object> map = new HashMap<>();
        map.put("imageUrl", image);
        map.put("keyword", mKeyword);
        String jsonStr = new Gson().toJson(map);
        dispatchMessage("backPhoto", jsonStr);
    }

    @Override
    public void onUploadImgFailed(String msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("imageUrl", "取消拍照");
        dispatchMessage("backPhotoError", new Gson().toJson(map));
    }

    @Override
    public void onSuccessAuth(String code) {
        Log.e("onSuccess", mUrl);
        mCode = code;
        mWebJinhua.loadUrl(mUrl);

    }

    @Override
    public void getOssTokenData(OssTokenData ossTokenData) {
        this.ossTokenData = ossTokenData;
        OssServiceUtil ossServiceUtil = OssServiceUtil.getInstance(this);
        ossServiceUtil.init(ossTokenData.getAccessKeyId(), ossTokenData.getAccessKeySecret(),
                ossTokenData.getSecurityToken());
    }

    @Override
    public void onFailed(String err) {
        if (err.equals("未登录") || err.equals("账号在别处登录")) {
            showToast(err);
            loginOut();
        }
    }

    @Override
    public void getPayStatusFailed(String msg) {
        if (payingDisposable != null) {
            if (payingDisposable.isDisposed()) {
                payingDisposable.dispose();
                refreshPayOrder(true);
                if (payingDialog != null) payingDialog.getDialog().hide();
            }
        }
    }

    private Disposable payingDisposable;

    @Override
    public void getOrderPayStatusSuccess(OrderPayStatusBean bean) {
        // TRADE_SUCCESS stops polling, tells the page success and hides the dialog.
        if (bean != null && TextUtils.equals(bean.getTradeStatus(), "TRADE_SUCCESS")) {
            refreshPayOrder(true);
            payingDisposable.dispose();
            if (payingDialog != null) payingDialog.getDialog().hide();
        } else {
            // Any other status waits for the polling to report disposed before hiding the dialog
            // and calling refreshPayOrder(true).
            if (payingDisposable != null) {
                if (payingDisposable.isDisposed()) {
                    if (payingDialog != null) payingDialog.getDialog().hide();
                    refreshPayOrder(true);
                }
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    /**
     * Calls the page's refresh with an object literal holding orderId, type 2, code "9000" when
     * mPayChannel is 2 or "0" otherwise, and result "success" or "fail".
     */
    private void refreshPayOrder(boolean isSuccess) {
        JSONObject object = new JSONObject();
        object.put("orderId", payOrderId);
        object.put("type", 2);
        object.put("code", mPayChannel == 2 ? "9000" : "0");
        object.put("result", isSuccess ? "success" : "fail");
        Log.e(TAG, "refreshPayOrder: " + isSuccess);
        mWebJinhua.loadUrl("javascript:refresh(" + object.toString() + ")");
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // The default city stays when there is no address. The page loads whatever rCode says, so
        // a failed lookup only loses the city.
        if (result != null && result.getRegeocodeAddress() != null) {
            mCity = result.getRegeocodeAddress().getCity();
        }
        mWebJinhua.loadUrl(mUrl);
    }

    @Override
    public void onSuccessCode(String AliOrderInfo) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onSuccessYj(LoginBean loginBean) {

    }

    @Override
    public void onFirstSuccess(String data) {

    }

    @Override
    public void getAliLoginDataSuccess(String data) {
        // Starts AuthTask with the sign string returned by the server.
        getAuthInfo(data);
    }

    private void queryPayStatus(int payChannel) {
        // Returns while a poll is already running or no order id is set, so repeated results
        // cannot start parallel polling.
        if (payingDisposable != null && !payingDisposable.isDisposed()) return;
        if (TextUtils.isEmpty(payOrderId)) return;
        // Emits ticks 0, 1 and 2 at 0, 2 and 4 seconds and queries the order each time. The paying
        // dialog appears at tick 1, two seconds in; onSubscribe stores the Disposable the result
        // callbacks check.
        Observable.intervalRange(0, 3, 0, 2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                payingDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                mPresenter.getOrderPayStatus(payOrderId);
                if (aLong == 1) {
                    payingDialog = new PayingDialog();
                    payingDialog.show(getSupportFragmentManager(), "pay");
                }
            }

            @Override
            public void onError(Throwable e) {
                refreshPayOrder(true);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Uploads one file at a time: the first goes now, and onUploadSingleImgSuccess starts each
     * next one. For example, three files finish when index 2 succeeds.
     */
    private void uploadMultiImg(List<File> fileList) {
        mImgIndex = 0;
        mImgUrl.clear();
        this.mImgFile = fileList;
        mPresenter.uploadSingleImg(mImgFile.get(mImgIndex));
        loadingDialog.show();
    }

    @Override
    public void onUploadSingleImgSuccess(String path) {
        mImgUrl.add("https://api.app.example/storage/storage/" + path);
        // Being the last file triggers a single backPhoto event carrying every collected URL in
        // order.
        if (mImgIndex == mImgFile.size() - 1) {
            loadingDialog.dismiss();
            Map<String, Object> map = new ArrayMap<>();
            map.put("imageUrl", mImgUrl);
            map.put("keyword", mKeyword);
            String jsonStr = new Gson().toJson(map);
            Log.e(TAG, "onUploadSingleImgSuccess:-- " + jsonStr);
            dispatchMessage("backPhoto", jsonStr);
        } else {
            mImgIndex++;
            mPresenter.uploadSingleImg(mImgFile.get(mImgIndex));
        }
    }

    @Override
    public void onUploadSingleImgFailed(String err) {
        // A failure stops the chain and discards earlier URLs, so the page gets no event for that
        // request.
        loadingDialog.dismiss();
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
        mImgIndex = 0;
        mImgUrl.clear();
    }

    @Override
    public void onFailed(int code, String err) {
        // Only code 500 makes the page refresh.
        if (code == 500) mWebJinhua.loadUrl("javascript:refresh()");
    }

    @Override
    public void onGetCodeFailed(String err) {
        Log.e(TAG, "onGetCodeFailed--" + err);
        if (err.equals("未登录") || err.equals("账号在别处登录")) {
            showToast(err);
            loginOut();
        } else {
            // Any other failure shows the error panel in place of the page, since the page was
            // never loaded.
            rlError.setVisibility(View.VISIBLE);
            mWebJinhua.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccessOrder(String orderInfo, String payCode) {
        // "12" is the code aliPay sends. PayTask.payV2 blocks, so it runs on a new thread and
        // posts its result map to mHandler as SDK_PAY_FLAG.
        if (payCode.equals("12")) {
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(CompositeWebActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = Message.obtain();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {

            PayReq request = new PayReq();

            // Any other code treats orderInfo as JSON with the listed lowercase keys, copies them
            // into a PayReq and sends it through MainApp.sIWXAPI when that exists.
            JSONObject object = JSONObject.parseObject(orderInfo);
            request.appId = object.getString("appid");
            request.partnerId = object.getString("partnerid");
            request.prepayId = object.getString("prepayid");
            request.packageValue = object.getString("package");
            request.nonceStr = object.getString("noncestr");
            request.timeStamp = object.getString("timestamp");
            request.sign = object.getString("sign");
            Log.d(TAG, "onSuccessOrder: " + request.partnerId);
            if (MainApp.sIWXAPI != null) {
                MainApp.sIWXAPI.sendReq(request);
            }
        }
    }

    /**
     * Photo menu. The first item (photo or video) asks for the camera and records the target file
     * path before launching, because the result handler reads that field. The second asks for
     * storage and opens the picker, passing num == 1 and num.
     */
    private void showPhotoMenuView(int num, String id, String name, boolean isVideo) {
        setTheme(R.style.ActionSheetStyle);
        photoMenuView = new ActionSheet(CompositeWebActivity.this);
        photoMenuView.setCancelButtonTitle("取消");
        String[] menuItems = {isVideo ? "拍摄" : "拍照", "从相册中选择"};
        photoMenuView.addItems(menuItems);
        photoMenuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                switch (itemPosition) {
                    case 0:
                        //拍照
                        String permissionTip = "申请相机权限,".concat("用于").concat(name).concat("是否允许？");
                        checkPermission(Arrays.asList(Permission.CAMERA), id, name, permissionTip, new IPermissionCallBack() {
                            @Override
                            public void isGranted() {
                                // 跳转相机
                                if (isVideo) {
                                    File file = FileUtil.createVideoFile(CompositeWebActivity.this);
                                    videoPath = file.getAbsolutePath();
                                    PhotoManager.openVideoWithCamera(CompositeWebActivity.this, file);
                                } else {
                                    File file = FileUtil.createCameraFile(CompositeWebActivity.this);
                                    imgPath = file.getAbsolutePath();
                                    PhotoManager.openSystemCamera(CompositeWebActivity.this, file);
                                }
                            }

                            @Override
                            public void isDenied() {

                            }
                        });
                        break;
                    case 1:
                        //相册
                        String permissionTip2 = "申请存储权限,".concat("用于").concat(name).concat("是否允许？");
                        checkPermission(Arrays.asList(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE), id, name, permissionTip2, new IPermissionCallBack() {
                            @Override
                            public void isGranted() {
                                List<LocalMedia> selectList = new ArrayList<>();
                                if (isVideo) {
                                    PhotoManager.openWithVideoLib(CompositeWebActivity.this, selectList,
                                            1);
                                } else {
                                    PhotoManager.openWithPhotoLib(CompositeWebActivity.this, selectList,
                                            num == 1, false, num);
                                }
                            }

                            @Override
                            public void isDenied() {

                            }
                        });
                        break;

                    default:
                        break;
                }

            }
        });
        photoMenuView.setCancelableOnTouchMenuOutside(true);
        photoMenuView.showMenu();
    }

    /**
     * Asks for camera and storage together. The shot returns to uploadImgWithCamera, routed by the
     * channel fields as they stand.
     */
    private void toCamera() {
        XXPermissions.with(CompositeWebActivity.this)
                .permission(Permission.CAMERA)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // 跳转相机
                        File file = FileUtil.createCameraFile(CompositeWebActivity.this);
                        imgPath = file.getAbsolutePath();
                        PhotoManager.openSystemCamera(CompositeWebActivity.this, file);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        Toast.makeText(CompositeWebActivity.this, "请先前往设置界面打开存储权限", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** 转义后可安全放入JS单引号字符串（javascript: 地址里的 % 也转义） */
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r").replace("%", "\\u0025");
    }

    /**
     * Bridge object behind window.Android. Its methods run on a WebView background thread, so the
     * ones that change views post the work with runOnUiThread.
     */
    private class AndroidtoJs {
        @JavascriptInterface
        public String getAccount() {
            // Only the app's pages, and pages on the host this screen was opened with, get the
            // stored token; a page opened from a scanned code elsewhere gets "".
            if (!isAppPage()) {
                return "";
            }
            return (String) PreferencesUtil.getInstance().getParam("token", "");
        }

        /**
         * WebView.getUrl must run on the UI thread, so it is wrapped in a FutureTask and the
         * bridge thread blocks on get. The page passes on the fixed https H5 host, or when its
         * scheme and host equal mUrl's; an error returns false.
         */
        private boolean isAppPage() {
            FutureTask<String> task = new FutureTask<>(new Callable<String>() {
                @Override
                public String call() {
                    return mWebJinhua.getUrl();
                }
            });
            CompositeWebActivity.this.runOnUiThread(task);
            try {
                Uri page = Uri.parse(task.get());
                if ("https".equals(page.getScheme()) && "h5.app.example".equals(page.getHost())) {
                    return true;
                }
                Uri opened = Uri.parse(mUrl);
                return TextUtils.equals(opened.getScheme(), page.getScheme()) && opened.getHost() != null
                        && opened.getHost().equals(page.getHost());
            } catch (Exception e) {
                return false;
            }
        }

        @JavascriptInterface
        public void cityPick() {
            Intent intent = new Intent(CompositeWebActivity.this, CityChooseActivity.class);
            intent.putExtra("lat", mLat);
            intent.putExtra("lng", mLng);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 1004);
        }

        // 隐藏键盘
        @JavascriptInterface
        public void hideKeyboard() {
            // Uses the focused view's window token to hide the soft keyboard.
            View view = getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        // 显示键盘
        @JavascriptInterface
        public void showKeyboard() {
            // Focuses the current view again before asking the input method to show the keyboard
            // for it.
            View view = getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                view.requestFocus();
                imm.showSoftInput(view, 0);
            }
        }

        @JavascriptInterface
        public String getId() {
            Log.e("getOrderId", String.valueOf(orderId));
            return orderId;
        }

        @JavascriptInterface
        public String getCode() {

            return mCode;
        }

        @JavascriptInterface
        public String navHead() {
            // Bar height for the page: 80 dp in pixels with a "px" suffix; on a density-3 screen
            // that is "240px".
            return String.valueOf(DensityUtil.dp2px(CompositeWebActivity.this, 80f)).concat("px");
        }

        @JavascriptInterface
        public void setTitle(String title, boolean isBold, boolean isShowTitleBar) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "setTitle:" + isBold + "--" + isShowTitleBar);
                    tvTitleH5.setText(title);
                    tvTitleH5.setTypeface(Typeface.defaultFromStyle(isBold ? Typeface.BOLD : Typeface.NORMAL));
                    ivTitleH5Back.setVisibility(isBold ? View.INVISIBLE : View.VISIBLE);
                    llTop.setVisibility(isShowTitleBar ? View.VISIBLE : View.GONE);
                    rlTitleH5.setAlpha(isShowTitleBar ? 1f : 0);
                    tvTitleH5.setAlpha(isShowTitleBar ? 1f : 0);
                }
            });
        }

        @JavascriptInterface
        public void setTitleBarColor(final String titleColor, final String bgColor) {
            Log.e(TAG, "setTitleBarColor:" + titleColor + "--" + bgColor);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "setTitleBarColor:" + titleColor + "--" + bgColor);
                    tvTitleH5.setTextColor(Color.parseColor(titleColor));
                    rlTitleH5.setBackgroundColor(Color.parseColor(bgColor));
                    ivTitleH5Back.setColorFilter(Color.parseColor(titleColor));
                }
            });
        }

        @JavascriptInterface
        public void startIntegralAnim() {
            IntegralAnimPop pop = new IntegralAnimPop(CompositeWebActivity.this);
            pop.showPopupWindow();
        }

        @JavascriptInterface
        public void aliPay(String id) {
            payOrderId = id;
            Log.d("AndroidtoJs", id);
            Map<String, Object> map = new ArrayMap<>();
            map.put("orderId", id);
            map.put("payCode", "12");
            mPresenter.createPay(map);
        }

        @JavascriptInterface
        public void toAuthFace(String id) {
            Log.e(TAG, "toAuthFace: id:" + id);
            if (TextUtils.isEmpty(id)) {
                ToastUtil.getInstance()._short(CompositeWebActivity.this, "数据异常");
                return;
            }
            mPresenter.getBiologyToken(id, ZIMFacade.getMetaInfos(CompositeWebActivity.this));
        }

        @JavascriptInterface
        public void takeIdCard(int type, String keyword) {
            mIdCardType = type;
            mKeyword = keyword;
            XXPermissions.with(CompositeWebActivity.this)
                    .permission(Permission.CAMERA)
                    .permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .permission(Permission.READ_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // 身份证识别
                            mIdCardPath = mIdCardType == 1 ? "front" : "back" + System.currentTimeMillis() / 1000;
                            Intent intent = new Intent(CompositeWebActivity.this, CameraActivity.class);
                            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                                    FileUtil.getSaveFile(getApplication(), mIdCardPath).getAbsolutePath());
                            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                                    (mIdCardType == 1 ? CameraActivity.CONTENT_TYPE_ID_CARD_FRONT : CameraActivity.CONTENT_TYPE_ID_CARD_BACK));

                            startActivityForResult(intent, REQUEST_IDCARD_CODE_CAMERA);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            Toast.makeText(CompositeWebActivity.this, "请打开相机、存储读取权限", Toast.LENGTH_SHORT).show();
                        }
                    });

        }

        @JavascriptInterface
        public void toAuth() {
            Intent intent = new Intent(CompositeWebActivity.this, RealNameActivity.class);
            intent.putExtra("fromType", 1);
            startActivity(intent);
        }

        @JavascriptInterface
        public String getQrId() {
            return mQrId;
        }

        @JavascriptInterface
        public void toUpdateName() {
            startActivity(new Intent(CompositeWebActivity.this, UpdateNameActivity.class));
        }

        @JavascriptInterface
        public void toAuthShipowner() {
            startActivity(new Intent(CompositeWebActivity.this, NewShipOwnerAuthActivity.class));
        }

        @JavascriptInterface
        public void downPdfFile(String downUrl) {
            Log.e(TAG, "downPdfFile: " + downUrl);
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downUrl));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(CompositeWebActivity.this, "下载异常", Toast.LENGTH_SHORT).show();
            }
        }


        @JavascriptInterface
        public String getCity() {
            Log.e(TAG, "getCity" + mCity);
            return mCity;
        }

        @JavascriptInterface
        public void openThirdPage(String url) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(CompositeWebActivity.this, "未找到可打开的应用", Toast.LENGTH_SHORT).show();
            }
        }

        @JavascriptInterface
        public void toDownloadFile(String url) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/docx");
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
        public String getUserId() {
            return (String) PreferencesUtil.getInstance().getParam("userId", "");
        }

        @JavascriptInterface
        public int getTags() {
            // Stored tag, defaulting to 1 when none is saved.
            return (int) PreferencesUtil.getInstance().getParam("tag", 1);
        }

        @JavascriptInterface
        public void finishWeb() {
            finish();
        }

        @JavascriptInterface
        public void intoEnterpriseGroup(String companyId, String name) {
            Intent intent = new Intent(CompositeWebActivity.this, EnterpriseFleetActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("companyId", companyId);
            startActivity(intent);
        }

        @JavascriptInterface
        public void toPreviewImage(String urls, int whichone) {
            Log.d(TAG, "toPreviewImage: " + urls);
            if (TextUtils.isEmpty(urls)) return;
            String[] strings = urls.split(",");
            List<ImageInfo> infoList = new ArrayList<>();
            for (int i = 0; i < strings.length; i++) {
                ImageInfo info = new ImageInfo();
                info.setOriginUrl(strings[i]);
                infoList.add(info);
            }
            ImagePreview.getInstance()
                    .setContext(CompositeWebActivity.this)
                    .setImageInfoList(infoList)
                    .setIndex(whichone)
                    .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                    .setZoomTransitionDuration(300)
                    .setShowDownButton(false)
                    .setShowIndicator(true)
                    .start();
        }

        @JavascriptInterface
        public void toBindPayAccount() {
            startActivity(new Intent(CompositeWebActivity.this, ReceiveAccountSetActivity.class));
        }

        @JavascriptInterface
        public void toMyShips() {
            startActivity(new Intent(CompositeWebActivity.this, MyShipsListActivity.class));
        }

        @JavascriptInterface
        public void checkShipsLocation(String data) {
            Log.e("shipData", data);
            Intent intent = new Intent(CompositeWebActivity.this, ShipsLocationActivity.class);
            intent.putExtra("data", data);
            startActivity(intent);
        }

        @JavascriptInterface
        public void queryShipTrack(String shipName, int type) {
            Intent intent = new Intent(CompositeWebActivity.this, ShipTrackActivity.class);
            intent.putExtra("shipName", shipName);
            intent.putExtra("type", type);
            startActivity(intent);
        }


        @JavascriptInterface
        public void wxPay(String id) {
            payOrderId = id;
            Log.d("AndroidtoJs", id);
            Map<String, Object> map = new ArrayMap<>();
            map.put("orderId", id);
            map.put("payCode", "3");
            mPresenter.createPay(map);
        }

        @JavascriptInterface
        public String toTargetPage() {
            return mUrl;
        }

        //签约
        @JavascriptInterface
        public void toSign() {

            Intent intent = new Intent(CompositeWebActivity.this, SignActivity.class);
            // Opens the signature screen; its path returns under 1005 and goes to the page's
            // signUrl.
            startActivityForResult(intent, 1005);
        }

        @JavascriptInterface
        public String getLat() {
            return (String) PreferencesUtil.getInstance().getParam("lat", "");
        }

        @JavascriptInterface
        public String getLatLng() {
            return mDoubles == null ? "" : Arrays.toString(mDoubles);
        }

        @JavascriptInterface
        public String getLng() {
            return (String) PreferencesUtil.getInstance().getParam("lng", "");
        }

        @JavascriptInterface
        public void setTopVisible(boolean visible) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    llTop.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            });
        }

        @JavascriptInterface
        public void uploadFile(String keyword, String funId, String funName) {
            Log.e(TAG, "uploadFile: " + keyword);
            mKeyword = keyword;
            String permissionTip = getResources().getString(R.string.tv_storage_permission_hint)
                    .concat(funName).concat("功能、是否允许？");

            checkPermission(Arrays.asList(Permission.READ_EXTERNAL_STORAGE), funId, funName, permissionTip, new IPermissionCallBack() {
                @Override
                public void isGranted() {
                    //选择文档
                    FilePickerManager.INSTANCE
                            .from(CompositeWebActivity.this)
                            .maxSelectable(1)
                            .forResult(10401);
                }

                @Override
                public void isDenied() {
                    Toast.makeText(CompositeWebActivity.this, "请前往设置打开读取存储权限", Toast.LENGTH_SHORT).show();
                }
            });
        }

        //vue统一分享
        @JavascriptInterface
        public void thirdShare(String title, String des, String imageUrl, String url, int type, String id) {
            // Type 0 opens a share popup whose options 1 and 2 call shareWXWeb with true and
            // false. Types 1 and 2 share directly, type 3 only shows a toast, and other values do
            // nothing.
            if (type == 0) {
                SharePop sharePop = new SharePop(CompositeWebActivity.this, new SharePop.OnShareClickListener() {
                    @Override
                    public void onShareClick(int type) {
                        switch (type) {
                            case 1:
                                ShareUtils.shareWXWeb(CompositeWebActivity.this, true, url, title, des, imageUrl);
                                break;
                            case 2:
                                ShareUtils.shareWXWeb(CompositeWebActivity.this, false, url, title, des, imageUrl);
                                break;
                            case 3:
                                Toast.makeText(CompositeWebActivity.this, "QQ资料审核中", Toast.LENGTH_SHORT).show();
                                break;
                            case 4:
                                break;
                        }
                    }
                });
                sharePop.setPopupWindowFullScreen(false);
                sharePop.setPopupGravity(Gravity.BOTTOM);
                sharePop.setBackgroundColor(getResources().getColor(R.color.color_black95));
                sharePop.setOutSideTouchable(true);
                sharePop.showPopupWindow();
            } else if (type == 1) {
                ShareUtils.shareWXWeb(CompositeWebActivity.this, true, url, title, des, imageUrl);
            } else if (type == 2) {
                ShareUtils.shareWXWeb(CompositeWebActivity.this, false, url, title, des, imageUrl);
            } else if (type == 3) {
                Toast.makeText(CompositeWebActivity.this, "QQ资料审核中", Toast.LENGTH_SHORT).show();
            }
        }

        @JavascriptInterface
        public void shareWXMini(String title, String bus_id, String pagePath, String webTitle, String webDes, String webImg) {
            ShareUtils.shareWXMini(CompositeWebActivity.this, title, bus_id, pagePath, webTitle, webDes, webImg);
        }

        @JavascriptInterface
        public void shareWXMini2(String title, String bus_id, String pagePath, String webTitle, String webDes, String webImg, String filePath) {
            ShareUtils.shareWXMini(CompositeWebActivity.this, title, bus_id, pagePath, webTitle, webDes, webImg, filePath);
        }

        @JavascriptInterface
        public void toAIService() {
            // Opens the assistant only when every requested permission was granted. No onDenied
            // override is given here.
            XXPermissions.with(CompositeWebActivity.this)
                    .permission(Permission.RECORD_AUDIO)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                Intent intent = new Intent(CompositeWebActivity.this, AiServiceActivity.class);
                                intent.putExtra("type", 1);
                                startActivity(intent);
                            } else {
                                Toast.makeText(CompositeWebActivity.this, "请打开麦克风权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }

        @JavascriptInterface
        public void toLogin() {
            // Opens login only when no token is stored; a logged-in user sees nothing.
            if (TextUtils.isEmpty(getToken())) {
                showToast("请登录");
                startActivity(new Intent(CompositeWebActivity.this, NewLoginActivity.class));
            }
        }

        @JavascriptInterface
        public void uploadShipTradeInfo(String shipTradeInfo) {
            Log.e(TAG, "uploadShipTradeInfo: " + shipTradeInfo);
            if (TextUtils.isEmpty(shipTradeInfo)) return;
            Gson gson = new Gson();
            ShipTradeInfoBean shipTradeInfoBean = gson.fromJson(shipTradeInfo, ShipTradeInfoBean.class);
            Intent intent;
            if (shipTradeInfoBean.getRank() == 1) {
                intent = new Intent(CompositeWebActivity.this, FirstStepUploadActivity.class);
            } else {
                intent = new Intent(CompositeWebActivity.this, FirstStepForSellerActivity.class);
                intent.putExtra("type", shipTradeInfoBean.getRank());
            }
            intent.putExtra("id", shipTradeInfoBean.getId());
            startActivity(intent);
        }

        @JavascriptInterface
        public void toBindReceiveAccount(int type) {
            if (type == 2) {
                loginPresenter.getAliLoginData();
            } else {
                toBindWx();
            }
        }

        @JavascriptInterface
        public void toCopy(String content) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", content);
            clipboard.setPrimaryClip(clipData);
            Toast.makeText(CompositeWebActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void channelUpload(String url, String token, String keyword, int totalNum, String content) {
            Log.d(TAG, "channelUpload: " + url);
            mSelectMediaChannel = 2;
            mUploadHDYHUrl = url;
            mUploadHDYHToken = token;
            mKeyword = keyword;
            mUploadHDYHCont = content;
            PreferencesUtil.getInstance().saveParam("X-Access-Token", token);
            showPhotoMenuView(totalNum, "hangdao", "航道养护", false);
        }

        @JavascriptInterface
        public void channelUploadBatch(String url, String token, String keyword, int totalNum, String content) {
            Log.d(TAG, "channelUploadBatch: " + url);
            mSelectMediaChannel = 2;
            mUploadHDYHUrl = url;
            mUploadHDYHToken = token;
            mKeyword = keyword;
            mUploadHDYHCont = content;
            channelImageList.clear();
            PreferencesUtil.getInstance().saveParam("X-Access-Token", token);
            toCamera();
        }

        @JavascriptInterface
        public void callPhone(String phoneNum) {
            XXPermissions.with(CompositeWebActivity.this)
                    .permission(Permission.CALL_PHONE)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            Intent mIntent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + phoneNum));
                            startActivity(mIntent);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {

                            Toast.makeText(CompositeWebActivity.this, "请前往设置打开拨打电话权限", Toast.LENGTH_SHORT).show();
                        }
                    });

        }

        @SuppressLint("MissingPermission")
        @JavascriptInterface
        public void callPhone(String phoneNum, String funId, String funName) {
            String permissionTip = getResources().getString(R.string.tv_call_permission_hint)
                    .concat(funName).concat("功能、是否允许？");
            checkPermission(Arrays.asList(Permission.CALL_PHONE), funId, funName, permissionTip, new IPermissionCallBack() {
                @Override
                public void isGranted() {
                    Intent mIntent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + phoneNum));
                    startActivity(mIntent);
                }

                @Override
                public void isDenied() {
                    Toast.makeText(CompositeWebActivity.this, "请前往设置打开拨打电话权限", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @JavascriptInterface
        public void toNavi(String shipLocation) {
            Gson gson = new Gson();
            NaviEvent naviEvent = gson.fromJson(shipLocation, NaviEvent.class);
            EventBus.getDefault().post(naviEvent);
            finish();
            ActivityCollector.removeActivity(HomeFunctionManageActivity.class);
        }

        @JavascriptInterface
        public void queryShipLocation(String shipid, String shipname) {
            ShipLocationEvent event = new ShipLocationEvent(shipid, shipname);
            EventBus.getDefault().post(event);
            finish();
            ActivityCollector.removeActivity(HomeFunctionManageActivity.class);
        }

        @JavascriptInterface
        public void goQr() {
            // Acts only from Android M on. Without camera permission it just requests it, so the
            // page must call again once permission is granted. The body-temperature page scans
            // under 2003 and the others under 2001.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                } else {
                    //扫描二维码按钮的点击事件
                    Intent intent = new Intent(CompositeWebActivity.this, QrcodeActivity.class);
                    if (TextUtils.equals("体温上报", typeName)) {
                        intent.putExtra("isFrom", 3);
                        startActivityForResult(intent, 2003);
                    } else if (TextUtils.equals("扫码加水", typeName) || TextUtils.equals("污水上岸", typeName)) {
                        intent.putExtra("isFrom", 1);
                        startActivityForResult(intent, 2001);
                    } else {
                        intent.putExtra("isFrom", 5);
                        startActivityForResult(intent, 2001);
                    }
                }
            }
        }

        //vue  获取二维码
        @JavascriptInterface
        public void goQr(int position) {
            Log.e(TAG, "goQr: " + position);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                } else {
                    //扫描二维码按钮的点击事件
                    Intent intent = new Intent(CompositeWebActivity.this, QrcodeActivity.class);
                    // Position maps to the scanner's isFrom: 101 or 104 give 1 under 2001, 102
                    // gives 3 under 2003, 100 gives 6 under 2004, and anything else gives 4 under
                    // 2001.
                    if (position == 101 || position == 104) {
                        intent.putExtra("isFrom", 1);
                        startActivityForResult(intent, 2001);
                    } else if (position == 102) {
                        intent.putExtra("isFrom", 3);
                        startActivityForResult(intent, 2003);
                    } else if (position == 100) {
                        intent.putExtra("isFrom", 6);
                        startActivityForResult(intent, 2004);
                    } else {
                        intent.putExtra("isFrom", 4);
                        startActivityForResult(intent, 2001);
                    }
                }
            }
        }

        @JavascriptInterface
        public void goQr(int position, String id, String name) {
            // Passes position as the scanner's "type" extra and always uses request 2001.
            checkPermission(Arrays.asList(Permission.CAMERA), id, name, "申请相机权限用于" + name + "、是否允许？", new IPermissionCallBack() {
                @Override
                public void isGranted() {
                    //扫描二维码按钮的点击事件
                    Intent intent = new Intent(CompositeWebActivity.this, QrcodeActivity.class);
                    intent.putExtra("type", position);
                    startActivityForResult(intent, 2001);
                }

                @Override
                public void isDenied() {
                    Toast.makeText(CompositeWebActivity.this, "请打开相机权限！", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @JavascriptInterface
        public void uploadImg(String id, String name, String keyword, int num, int action, String waterMarkContent, int waterMarkType) {
            Log.e(TAG, "uploadImg: " + id + "-" + name + "-" + waterMarkType + "-" + num + "-" + action + "-" + keyword);
            List<File> arrays = new ArrayList<>();
            mKeyword = keyword;
            mImgWaterMarkType = waterMarkType;
            mImgWaterMarkContent = waterMarkContent;
            mUploadImgChannel = 1;
            selectMediaType = 1;
            if (action == 1) {
                //拍照
                checkPermission(Arrays.asList(Permission.CAMERA), id, name, "申请相机权限,".concat("用于").concat(name).concat("是否允许？"), new IPermissionCallBack() {
                    @Override
                    public void isGranted() {
                        // 跳转相机
                        File file = FileUtil.createCameraFile(CompositeWebActivity.this);
                        imgPath = file.getAbsolutePath();
                        PhotoManager.openSystemCamera(CompositeWebActivity.this, file);
                    }

                    @Override
                    public void isDenied() {

                    }
                });

            } else {
                showPhotoMenuView(num, id, name, false);
            }

        }


        // source 1-拍摄 2-相册 其他-弹窗选择；type 0-oss上传 1-接口上传；limitSize 限制大小 单位mb
        @JavascriptInterface
        public void nativeUploadVideo(int source, int type, String hashCode, int limitSize, String id, String name) {
            Log.d(TAG, "nativeUploadVideo: " + source + "--" + type);
            // The page's hashCode becomes mKeyword. limitSize is in megabytes and only uploadVideo
            // reads it.
            mKeyword = hashCode;
            videoUploadType = type;
            selectMediaType = 2;
            videoLimitSize = limitSize;

            if (source == 1) {
                String permissionTip = "申请相机,存储权限,".concat("用于").concat(name).concat("是否允许？");
                checkPermission(Arrays.asList(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE
                        , Permission.READ_EXTERNAL_STORAGE), id, name, permissionTip, new IPermissionCallBack() {
                    @Override
                    public void isGranted() {
                        //相机
                        File file = FileUtil.createVideoFile(CompositeWebActivity.this);
                        videoPath = file.getAbsolutePath();
                        PhotoManager.openVideoWithCamera(CompositeWebActivity.this, file);
                    }

                    @Override
                    public void isDenied() {

                    }
                });
            } else if (source == 2) {
                String permissionTip = "申请存储权限,".concat("用于").concat(name).concat("是否允许？");
                checkPermission(Arrays.asList(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE), id, name, permissionTip, new IPermissionCallBack() {
                    @Override
                    public void isGranted() {
                        List<LocalMedia> selectList = new ArrayList<>();
                        PhotoManager.openWithVideoLib(CompositeWebActivity.this, selectList,
                                1);
                    }

                    @Override
                    public void isDenied() {

                    }
                });
            } else {
                showPhotoMenuView(1, id, name, true);
            }


        }

        @JavascriptInterface
        public void nativeUploadImage(String id, String funName, int num, String hashCode, int type) {
            Log.e(TAG, "nativeUploadImage: " + id + "-" + funName + "-" + num + "-" + hashCode);
            mSelectMediaChannel = 1;
            mUploadImgChannel = 2;
            selectMediaType = 1;
            mKeyword = hashCode;
            if (type == 1) {
                String permissionTip = "申请相机权限,".concat("用于").concat(funName).concat("是否允许？");
                checkPermission(Arrays.asList(Permission.CAMERA), id, funName, permissionTip, new IPermissionCallBack() {
                    @Override
                    public void isGranted() {
                        // 跳转相机
                        File file = FileUtil.createCameraFile(CompositeWebActivity.this);
                        imgPath = file.getAbsolutePath();
                        PhotoManager.openSystemCamera(CompositeWebActivity.this, file);
                    }

                    @Override
                    public void isDenied() {

                    }
                });
            } else if (type == 2) {
                String permissionTip = "申请存储权限,".concat("用于").concat(funName).concat("是否允许？");
                checkPermission(Arrays.asList(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE), id, funName, permissionTip, new IPermissionCallBack() {
                    @Override
                    public void isGranted() {
                        List<LocalMedia> selectList = new ArrayList<>();
                        PhotoManager.openWithPhotoLib(CompositeWebActivity.this, selectList,
                                num == 1, false, num);

                    }

                    @Override
                    public void isDenied() {

                    }
                });
            } else {
                showPhotoMenuView(num, id, funName, false);
            }
        }

        //多图上传到指定地址
        @JavascriptInterface
        public void uploadImgWithUrl(String downUrl, String id, String funName, String hashCode, int num, int type, String imgUrl, int watermarkType) {
            Log.e(TAG, "uploadImgWithUrl: " + downUrl + "-" + id + "-" + funName + "-" + num + "-" + hashCode);
            mSelectMediaChannel = 1;
            mUploadImgChannel = 3;
            selectMediaType = 1;
            mKeyword = hashCode;
            mImgWaterMarkType = watermarkType;
            uploadImgUrl = downUrl;
            mImgWaterMarkContent = imgUrl;
            if (type == 1) {
                String permissionTip = "申请相机权限,".concat("用于").concat(funName).concat("是否允许？");
                checkPermission(Arrays.asList(Permission.CAMERA), id, funName, permissionTip, new IPermissionCallBack() {
                    @Override
                    public void isGranted() {
                        // 跳转相机
                        File file = FileUtil.createCameraFile(CompositeWebActivity.this);
                        imgPath = file.getAbsolutePath();
                        PhotoManager.openSystemCamera(CompositeWebActivity.this, file);
                    }

                    @Override
                    public void isDenied() {

                    }
                });
            } else if (type == 2) {
                String permissionTip = "申请存储权限,".concat("用于").concat(funName).concat("是否允许？");
                checkPermission(Arrays.asList(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE), id, funName, permissionTip, new IPermissionCallBack() {
                    @Override
                    public void isGranted() {
                        List<LocalMedia> selectList = new ArrayList<>();
                        PhotoManager.openWithPhotoLib(CompositeWebActivity.this, selectList,
                                num == 1, false, num);

                    }

                    @Override
                    public void isDenied() {

                    }
                });
            } else {
                showPhotoMenuView(num, id, funName, false);
            }
        }
    }


    /**
     * AuthTask.authV2 blocks, so it runs on a new thread and posts its result map to mHandler as
     * SDK_AUTH_FLAG.
     */
    private void getAuthInfo(final String authInfo) {

        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(CompositeWebActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        new Thread(authRunnable).start();
    }

    @Override
    public void getAliLoginBindInfoSuccess(String loginName) {
        if (!TextUtils.isEmpty(loginName)) {
            Map<String, Object> map = new ArrayMap<>();
            map.put("loginName", loginName);
            map.put("zfbCode", aliCode);
            map.put("loginType", 8);
            map.put("loginSource", 2);
            loginPresenter.login(map);

        } else {
            Toast.makeText(this, "绑定失败", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void getBiologyTokenNewSuccess(String token) {
        XXPermissions.with(CompositeWebActivity.this)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        ZIMFacadeBuilder.create(CompositeWebActivity.this).verify(token, true, null, new ZIMCallback() {

                            @Override
                            public boolean response(ZIMResponse zimResponse) {
                                mWebJinhua.loadUrl("javascript:authResult(" + zimResponse.code + ")");
                                return true;
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        Toast.makeText(CompositeWebActivity.this, "请打开相机、存储读取权限", Toast.LENGTH_SHORT).show();
                    }
                });


    }

    @Override
    public void getBiologyTokenNewFail(String err) {
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
    }

    private void toBindWx() {
        // Returns with a toast when the client app is missing. Otherwise it requests the
        // "snsapi_userinfo" scope with a fixed state string.
        if (!MainApp.sIWXAPI.isWXAppInstalled()) {
            showToast("您还未安装微信客户端");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "cjb_wx";
        MainApp.sIWXAPI.sendReq(req);
    }

    @Override
    public void onSuccess(String data) {
        PreferencesUtil.getInstance().saveParam("token", data);
        mWebJinhua.loadUrl("javascript:refresh()");

    }

    @Subscribe
    public void getWx(String wxTag) {
        if (wxTag.equals("bindwx")) {
            mWebJinhua.loadUrl("javascript:refresh()");
        } else {
            mWebJinhua.loadUrl("javascript:failed()");
        }
    }


    @Override
    protected void onDestroy() {
        useRecordReport();
        super.onDestroy();
        mHandler.removeMessages(SDK_PAY_FLAG);
        EventBus.getDefault().unregister(this);
        if (mAnimation != null) mAnimation.stopAnimation();
        if (disposable != null) disposable.dispose();
        if (payingDisposable != null) payingDisposable.dispose();
        if (mWebJinhua != null) {
            flContent.removeView(mWebJinhua);
            mWebJinhua.destroy();
        }
    }

    /**
     * 日志上报
     */
    private void useRecordReport() {
        // Reports only when the stored visit status is 1. Duration is in milliseconds, so a
        // 90-second stay reports 90000.
        if ((Integer) PreferencesUtil.getInstance().getParam("key_visit_status", 0) == 1) {
            Long duration = System.currentTimeMillis() - openPageTime;

            PageRecordPostBean postBean = new PageRecordPostBean();
            postBean.setUuid(mFunId);
            postBean.setAppVersion(AppUtils.getVersionName(this));
            postBean.setClassName(getClass().getName());
            postBean.setDuration(duration);
            postBean.setUrl(mOriginalUrl);

            presenter.pageRecordReport(postBean);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // On key-down, back steps through page history and consumes the key. Otherwise it returns
        // false, letting the activity's own back handling run.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.e(TAG, "--" + mWebJinhua.canGoBack() + "--" + (keyCode == KeyEvent.KEYCODE_BACK));
            if (keyCode == KeyEvent.KEYCODE_BACK && mWebJinhua.canGoBack()) {
                mWebJinhua.goBack();
                return true;
            }
        }
        return false;
    }

}
