package com.hh.shipmap.ui.map;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import butterknife.Unbinder;
import com.alibaba.idst.nui.NativeNui;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hh.shipmap.R;
import com.hh.shipmap.app.AudioPlayer;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.bean.AllAppBean;
import com.hh.shipmap.bean.ChangeControlZoneBean;
import com.hh.shipmap.bean.HomeAdvertBean;
import com.hh.shipmap.bean.IntoEnterpriseBean;
import com.hh.shipmap.bean.NearShipBean;
import com.hh.shipmap.bean.PlayBackBean;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.bean.ShipDetailBean;
import com.hh.shipmap.bean.ShipLocationBean;
import com.hh.shipmap.boatpay.util.CustomDialog;
import com.hh.shipmap.dao.FactorBean;
import com.hh.shipmap.ui.map.adapter.ArticleAdapter;
import com.hh.shipmap.ui.map.adapter.HomeModuleAdapter;
import com.hh.shipmap.ui.map.net.HomePagePresenter;
import com.hh.shipmap.ui.map.net.IHomePageContract;
import com.hh.shipmap.ui.map.pop.ElementDetailPop;
import com.hh.shipmap.ui.map.pop.NaviPop;
import com.hh.shipmap.ui.map.pop.OrbitPop;
import com.hh.shipmap.ui.map.pop.RadarPop;
import com.hh.shipmap.ui.map.pop.ShipInfoPop;
import com.hh.shipmap.ui.map.pop.TideDetailPop;
import com.hh.shipmap.ui.shipteam.JoinShipTeamPop;
import com.hh.shipmap.util.LatLngUtil;
import com.hh.shipmap.util.PermissionHintPop;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.weight.MapBottomSheetBehavior;
import com.hh.shipmap.weight.PlayBackSetDialog;
import io.reactivex.disposables.Disposable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.recyclerview.widget.GridLayoutManager;
import butterknife.ButterKnife;
import com.hh.shipmap.app.MainApp;
import com.hh.shipmap.app.net.PageRecordPresenter;
import com.hh.shipmap.bean.RadarSpeakBean;
import com.hh.shipmap.util.DensityUtil;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import org.greenrobot.eventbus.EventBus;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.hh.shipmap.app.AudioPlayerCallback;
import com.hh.shipmap.base.IPermissionCallBack;
import com.hh.shipmap.ui.other.CompositeWebActivity;
import com.hh.shipmap.ui.shipteam.RemoveShipPop;
import com.hh.shipmap.ui.shiptrack.TrackActivity;
import com.hh.shipmap.util.APKUtils;
import com.hh.shipmap.util.DeviceUtils;
import com.hh.shipmap.util.KeyboardUtils;
import java.util.Arrays;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.amap.api.maps.UiSettings;
import com.hh.shipmap.bean.ElementSetBean;
import com.hh.shipmap.bean.ShipExampleBean;
import com.hh.shipmap.ui.map.adapter.ElementSetAdapter;
import com.hh.shipmap.ui.map.adapter.ShipExampleAdapter;
import com.hh.shipmap.ui.map.tileprovider.AreaTileProvider;
import com.hh.shipmap.ui.map.tileprovider.CustomServiceScopeTileProvider;
import com.hh.shipmap.ui.map.tileprovider.DepthOfWaterTiltProvider;
import com.hh.shipmap.ui.map.tileprovider.HeritageScopeTileProvider;
import com.hh.shipmap.ui.map.tileprovider.ShipTileProvider;
import com.hh.shipmap.util.TimeUtil;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import java.util.concurrent.TimeUnit;
import butterknife.OnClick;
import com.amap.api.maps.AMapUtils;
import com.hh.shipmap.ui.ai.AiServiceActivity;
import com.hh.shipmap.ui.login.change.NewLoginActivity;
import com.hh.shipmap.ui.map.tileprovider.CustomScopeTileProvider;
import com.hh.shipmap.ui.nearby.HotNewsActivity;
import com.hh.shipmap.ui.personal.order.AllOrderActivity;
import com.hh.shipmap.ui.search.newsearch.NewSearchActivity;
import com.hh.shipmap.ui.shipteam.ShipTeamsActivity;
import com.hh.shipmap.util.APPJumpUtils;
import com.umeng.analytics.MobclickAgent;
import java.util.HashMap;
import java.util.UUID;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.bean.AliTTSBean;
import com.hh.shipmap.bean.HomeClassifyAppBean;
import com.hh.shipmap.ui.map.adapter.HomeClassifyAppAdapter;
import com.hh.shipmap.ui.sewage.QrcodeActivity;
import com.hh.shipmap.util.ShareUtils;
import com.hh.shipmap.weight.SharePop;
import java.math.BigDecimal;
import android.app.AlertDialog;
import com.amap.api.maps.model.PolygonOptions;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.google.gson.Gson;
import com.hh.shipmap.bean.ControlZoneBean;
import com.hh.shipmap.bean.GisAreaBean;
import com.hh.shipmap.bean.HtmlVersionBean;
import com.hh.shipmap.bean.ShipInZoneBean;
import com.hh.shipmap.bean.SkinInfoBean;
import com.hh.shipmap.bean.TideTimeBean;
import com.hh.shipmap.dao.DaoManager;
import com.hh.shipmap.ui.map.adapter.NewAppAdapter;
import com.hh.shipmap.ui.map.tileprovider.TideTileProvider;
import com.hh.shipmap.util.FilePath;
import com.hh.shipmap.util.JsonResolutionUtils;
import com.hh.shipmap.util.ZipUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.PolylineOptions;
import com.hh.shipmap.bean.RouteBean;
import com.hh.shipmap.bean.ShipInfoEvent;
import com.hh.shipmap.bean.ShipTrackBean;
import com.hh.shipmap.bean.VersionBean;
import com.hh.shipmap.bean.event.NaviEvent;
import com.hh.shipmap.bean.event.ShipLocationEvent;
import com.hh.shipmap.util.DateUtils;
import org.greenrobot.eventbus.Subscribe;
import static com.amap.api.maps.model.BitmapDescriptorFactory.fromResource;
import com.hh.shipmap.gen.FactorBeanDao;
import android.graphics.Typeface;
import android.util.Pair;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.cretin.www.cretinautoupdatelibrary.interfaces.AppDownloadListener;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.hh.shipmap.bean.AnhchorageBean;
import com.hh.shipmap.bean.DangerousZoneBean;
import com.hh.shipmap.bean.HomeDialogActiveBean;
import com.hh.shipmap.bean.MapElementBean;
import com.hh.shipmap.bean.ShipLastPosBean;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.hh.shipmap.bean.ArticleBean;
import com.hh.shipmap.bean.ElementDetailBean;
import com.hh.shipmap.bean.HomeNoPayBean;
import com.hh.shipmap.bean.NewActiveBean;
import com.hh.shipmap.bean.ShipTeamListBean;
import com.hh.shipmap.bean.TideElementBean;
import com.hh.shipmap.weight.LocalImageHolderView;
import android.location.Location;
import com.hh.shipmap.bean.HangDaoBean;
import java.util.Collections;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.hh.shipmap.base.TestMapBean;
import com.hh.shipmap.bean.PageRecordPostBean;
import com.hh.shipmap.bean.QJRegionBean;
import com.hh.shipmap.bean.ShipTeamBean;
import com.hh.shipmap.util.OfflineResource;
import com.hh.shipmap.util.Radar;
import java.io.IOException;

public class HomeFragment extends BaseFragment implements IHomePageContract.HomePageView, DrawerLayout.DrawerListener,
        IPageRecordContract.IPageRecordView {

    private static final String TAG = "HomeFragment";
    private static final int CODE_MY_SHIP_TEAM = 1000;
    private static final int CODE_SEARCH_ELEMENT = 1002;
    static CameraPosition LUJIAZUI;
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ic_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_my_msg)
    TextView tvMyMsg;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.ll_speed)
    LinearLayout llSpeed;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.tv_advert)
    TextView tvAdvert;
    @BindView(R.id.ll_search_top)
    LinearLayout llSearchTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_main_search)
    ImageView ivMainSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.back_route)
    ImageView backRoute;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_compass)
    ImageView ivCompass;
    @BindView(R.id.rightActions)
    LinearLayoutCompat imgLocationBottom;
    @BindView(R.id.ll_others)
    LinearLayoutCompat llOthers;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.img_test)
    ImageView imgTest;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.iv_ai)
    ImageView ivAi;
    @BindView(R.id.ll_navi_detail)
    LinearLayout llNaviDetail;
    @BindView(R.id.ll_navi_share)
    LinearLayout llNaviShare;
    @BindView(R.id.ll_top_advert)
    LinearLayoutCompat llTopAdvert;
    @BindView(R.id.iv_layer_tide)
    ImageView ivLayerTide;
    @BindView(R.id.iv_set_map)
    ImageView ivSetMap;
    @BindView(R.id.tv_set_map)
    TextView tvSetMap;
    @BindView(R.id.iv_layer_hangdao)
    ImageView ivLayerHangDao;
    @BindView(R.id.iv_layer_area)
    ImageView ivLayerArea;
    @BindView(R.id.rv_shipping_lane)
    RecyclerView rvShippingLane;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_search_name)
    TextView tvSearchName;
    @BindView(R.id.tv_through_bridge)
    TextView tvThroughBridge;
    @BindView(R.id.tv_through_lock)
    TextView tvThroughLock;
    @BindView(R.id.tv_need_time)
    TextView tvNeedTime;
    @BindView(R.id.rl_route_top)
    RelativeLayout rlRouteTop;
    @BindView(R.id.tv_radar)
    TextView tvRadar;
    @BindView(R.id.iv_radar)
    ImageView ivRadar;
    @BindView(R.id.tv_search_map)
    TextView tvSearchMap;
    @BindView(R.id.tv_route_end)
    TextView tvRouteEnd;
    @BindView(R.id.tv_route_start)
    TextView tvRouteStart;
    @BindView(R.id.rl_route_bottom)
    RelativeLayout rlRouteBottom;
    @BindView(R.id.tv_max_height)
    TextView tvMaxHeight;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.ll_map_dec)
    LinearLayout llMapDec;
    @BindView(R.id.iv_layer_depth)
    ImageView ivlayerDepth;
    @BindView(R.id.iv_layer_draw_map)
    ImageView ivLayerDrawMap;
    @BindView(R.id.tv_no_pay_order)
    TextView tvNoPayOrder;
    @BindView(R.id.cl_no_pay_order)
    ConstraintLayout clNoPayOrder;
    @BindView(R.id.rl_app_bg)
    FrameLayout rlAppBg;
    @BindView(R.id.iv_enterprise_entrance)
    ImageView ivEnterpriseEntrance;
    @BindView(R.id.iv_article_label)
    ImageView ivArticleLabel;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.iv_news_label)
    ImageView ivNewsLabel;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.iv_ship_team)
    ImageView ivShipTeam;
    @BindView(R.id.rv_classify_app)
    RecyclerView rvClassifyApp;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.rv_app)
    RecyclerView rvApp;
    @BindView(R.id.rv_ship_example)
    RecyclerView rvShipExample;
    @BindView(R.id.rv_main_drawer)
    RecyclerView rvMainDrawer;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_active_banner)
    LinearLayout llActiveBanner;
    @BindView(R.id.active_banner)
    ConvenientBanner activeBanner;
    @BindView(R.id.tv_ship_team)
    TextView tvShipTeam;
    @BindView(R.id.iv_app_bg)
    ImageView ivAppBg;
    @BindView(R.id.right_drawer)
    DrawerLayout rightDrawer;
    @BindView(R.id.iv_back_web)
    ImageView ivBackWeb;
    @BindView(R.id.iv_banner_top)
    ImageView ivBannerTop;
    Unbinder unbinder;
    Disposable disposable;
    private Disposable updateDisposable;
    private HomePagePresenter mPresenter;
    Polyline naviPolyline;
    Marker mNaviStartMarker;
    Marker mNaviEndMarker;
    private CustomDialog mCustomDialog;
    private IPageRecordContract.IPageRecordPresenter pageRecordPresenter;
    NativeNui nui_tts_instance;
    private String mAliTtsAppKey;
    private String mAliTtsToken;
    private String skinType;
    private String backPath;
    private AudioPlayer mAudioTrack;
    private AMap aMap;
    private TileOverlay shipTileProvider;
    private TileOverlayOptions mShipTileOptions;
    private String mFunId;
    private TileOverlayOptions tideOverlayOptions;
    private TileOverlay tideTileProvider;
    private TileOverlayOptions mAreaTileOptions;
    private TileOverlay mAreaTileProvider;
    private TileOverlayOptions mDepthTileOverlayOptions;
    private TileOverlay mDepthTitleProvider;
    private TileOverlay mHeritageScopeProvider;
    private TileOverlayOptions mHeritageScopeTileOptions;
    private TileOverlayOptions mCustomSeviceTileOptions;
    private TileOverlay mCustomSeviceTileProvider;
    private long openPageTime;
    private HomeModuleAdapter homeModuleAdapter;
    private ArticleAdapter newsAdapter;
    private ArticleAdapter articleAdapter;
    private List<AllAppBean.DataListBean> newApps = new ArrayList<>();
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption;
    private LatLng mLatLngS;
    private double mQxLat;
    private double mQxLng;
    private double mAngle;
    /**
     * Stays true until the first fix is handled outside navigation; it gates the one-time camera
     * move and data loading.
     */
    private boolean isFirstLocation = true;
    private float mMapZoom = 0;
    private MapBottomSheetBehavior mBottomSheetBehavior;
    private int mBottomSheetState = 0;
    /**
     * Keeps the ship markers added to the map, so they can be removed later as a group.
     */
    private List<Marker> shipMarkers = new ArrayList<>();
    private List<Text> AnhchorageTexts = new ArrayList<>();
    private boolean showTopAdvert = false;
    private IntoEnterpriseBean intoEnterpriseBean;
    /**
     * Point overlays keyed by a string name. mMultiPointEnable holds the on/off flag under the
     * same key.
     */
    private Map<String, MultiPointOverlay> mMultiPoint = new ArrayMap<>();
    private Map<String, Boolean> mMultiPointEnable = new ArrayMap<>();
    boolean initialized = false;
    private List<Marker> shipTeamMarkers = new ArrayList<>();
    List<ShipLocationBean> myShipTeamList = new ArrayList<>();
    private boolean isShowMyShipTeam = false;
    private SearchBean mSearchBean;
    private boolean isSearch = false;
    private boolean isPlanRoute = false;
    private double routeEndLat, routeEndLng;
    /**
     * Starts empty rather than null, but the location listener can set it to null.
     */
    private String curAddress = "";
    private boolean isFromCurLocation = true;
    private ShipInfoPop mShipInfoPop;
    /**
     * 定位图标旋转动画
     */
    private RotateAnimation rotateAnimation;
    /**
     * 动画转向
     */
    float lastBearing;
    private String mSearchName;
    /**
     * While true, location fixes drive re-routing, danger-zone checks, radar and speed instead of
     * the first-fix set-up.
     */
    private boolean isNaving = false;
    private TideDetailPop mTidePop;
    private int selectRouteType = 0;
    private Marker searchMarker;
    private MarkerOptions searchMarkers;
    private Marker mStartMarker;
    private Marker mEndMarker;
    private RadarPop radarPop;
    private OrbitPop orbitPop;
    private boolean isOpenRadar = false;
    /**
     * The pattern gives exactly two decimals and no leading zero below 1, for example 0.5 becomes
     * ".50" and 3.456 becomes "3.46".
     */
    private DecimalFormat decimalFormat = new DecimalFormat(".00", new DecimalFormatSymbols(Locale.US));
    private NaviPop mNaviPop;
    private double routeStartLat;
    private double routeStartLng;
    private ShipDetailBean mSelectShipDetailBean;
    private String mSelectShipName;
    private JoinShipTeamPop joinShipTeamPop;
    /**
     * Points of the sailing history track.
     */
    private List<LatLng> mSailingPoints = new ArrayList<>();//历史轨迹
    private MyLocationStyle myLocationStyle;
    List<Polygon> pierList = new ArrayList<>();
    SearchBean mCurrentCLickBean;
    List<LatLng> mRadarLatLngs = new ArrayList<>();
    List<Polygon> localPolygonList = new ArrayList<>();
    private boolean showLocPerDialog = false;
    private PermissionHintPop permissionHintPop;
    private boolean isGetActiveData = false;
    private NaviToastPop mNaviToastPop;
    private int mTideIndex = 0;
    private List<FactorBean> mAllElement;
    private List<FactorBean> mMaoDi;
    private Polyline mPolyline;
    private boolean locationSuccess = false;
    Marker curMarker;
    private String mOriginalUrl = "";
    private boolean canOpenAi = true;
    private PlayBackSetDialog playBackSetDialog;
    private Polygon mPolygon;
    private Polygon mPolygonLock;

    private ElementDetailPop mElementPop;
    private int rvAPPSize = 0;
    /**
     * Only matters together with isNaving: when both are true, each fix runs only the danger-zone
     * test.
     */
    private boolean isTest = false;

    /**
     * Acts only on a successful fix; any other error code is just logged with its info, and no
     * field changes.
     */
    public AMapLocationListener mLocationListener = amapLocation -> {
        if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            //可在其中解析amapLocation获取相应内容。
            int type = amapLocation.getLocationType();
            mLatLngS = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
            // Takes the address as returned, so it may be null or empty even though the stored
            // "address" parameter keeps its last non-empty value.
            curAddress = amapLocation.getAddress();
            mapLocation = amapLocation;
            locationSuccess = true;
            // City and address are stored only when non-empty, so a blank fix does not overwrite
            // an earlier good value; province and city code are always overwritten.
            if (!TextUtils.isEmpty(amapLocation.getCity())) {
                //字段有可能为null或""
                PreferencesUtil.getInstance().saveParam("city", amapLocation.getCity());
            }
            PreferencesUtil.getInstance().saveParam("province", amapLocation.getProvince());
            PreferencesUtil.getInstance().saveParam("cityCode", amapLocation.getCityCode());
            if (!TextUtils.isEmpty(amapLocation.getAddress())) {
                //字段有可能为null或""
                PreferencesUtil.getInstance().saveParam("address", amapLocation.getAddress());
            }
            // Coordinates are stored as strings from String.valueOf, so readers must parse them
            // back to double.
            PreferencesUtil.getInstance().saveParam("lat", String.valueOf(amapLocation.getLatitude()));
            PreferencesUtil.getInstance().saveParam("lng", String.valueOf(amapLocation.getLongitude()));
            if (!isNaving) {
                // One-time start-up for the first fix outside navigation: centre the map at zoom
                // 13.9, upload the location, load the nearby lane and ship-team data, then stop
                // updates. If navigation is already on at the first fix, this is deferred because
                // isFirstLocation stays true.
                if (isFirstLocation) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLngS, 13.9f));
                    Map<String, Object> map = new ArrayMap<>();
                    map.put("longitude", amapLocation.getLongitude());
                    map.put("latitude", amapLocation.getLatitude());
                    map.put("province", amapLocation.getProvince());
                    map.put("city", amapLocation.getCity());
                    map.put("district", amapLocation.getDistrict());
                    map.put("address", amapLocation.getAddress());
                    mPresenter.uploadLocationInfo(map);
                    Set<String> cityCodes = new HashSet<>();
                    cityCodes.add(amapLocation.getCity());
                    mPresenter.getSingleHangDao(amapLocation.getLongitude(), amapLocation.getLatitude());

                    getShipTeamData();

                    isFirstLocation = false;
                    // After this stop, later fixes arrive only if location is started again
                    // elsewhere.
                    mLocationClient.stopLocation();
                }
            }
            // In test mode during navigation the fix is used only for the danger-zone test, and
            // the method returns before re-routing, radar, speed display and logging.
            if (isNaving && isTest) {
                testDangerZone();
                return;
            }
            if (isNaving && !isPlanRoute) {
                // The map fix is GCJ-02. It is converted to WGS-84 for the route request and the
                // danger-zone check; result[0] is latitude and result[1] is longitude.
                double[] result = LatLngUtil.gcj02_To_Gps84(mLatLngS.latitude, mLatLngS.longitude);
                Map<String, Object> map = new ArrayMap<>();
                // x carries longitude and y carries latitude, for both source and target.
                map.put("source_x", result[1]);
                map.put("source_y", result[0]);
                map.put("target_x", routeEndLng);
                map.put("target_y", routeEndLat);
                // The route is requested again on every fix while navigating without a planned
                // route.
                mPresenter.getRouteData(map, 2);
                //判断危险区域
                judgeDangerousZone(result[1], result[0]);
                // Hides the built-in location dot while navigating, so the radar drawing shows the
                // position instead.
                aMap.setMyLocationEnabled(false);
                //开始扫描
                startRadar(amapLocation);
                if (llSpeed.getVisibility() == View.VISIBLE) {
                    // getSpeed is in metres per second; multiplying by 3.6 and rounding gives
                    // whole km/h, for example 5 m/s shows as 18. It is updated only while the
                    // speed panel is visible.
                    tvSpeed.setText(String.valueOf(Math.round(amapLocation.getSpeed() * 3.6)));
                }
            }
            // Radar mode re-centres at zoom 15 on every fix. While navigating without a planned
            // route, startRadar therefore runs twice for the same fix.
            if (isOpenRadar) {
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLngS, 15f));
                startRadar(amapLocation);
            }

            Log.d(TAG, "amapLocation: " + amapLocation.getSpeed() + "---角度：" +
                    amapLocation.getBearing() + amapLocation.getLongitude() + "---" + amapLocation.getLatitude() + amapLocation.getAddress());
        } else {
            Log.e(TAG, "ErrCode:" + amapLocation.getErrorCode() + ", errInfo:"
                    + amapLocation.getErrorInfo());
        }
    };

    private int index = 0;
    private List<PlayBackBean.DataListBean> testList = new ArrayList<>();
    List<ChangeControlZoneBean> controlZoneList = new ArrayList<>();
    private List<Double> distanceList = new ArrayList<>();

    /**
     * 附近船只
     */
    List<NearShipBean> nearShipList = new ArrayList<>();
    boolean findSearchShip = false;
    boolean isFirstNavi = true;
    List<LatLng> naviLatLngs = new ArrayList<>();
    private int mIndex = 0;


    /**
     * Each overlay here is matched by the mList list of the same category below, which holds that
     * overlay's items.
     */
    private MultiPointOverlay mMultiPointOverlayBridge,//桥区域
            mMultiPointOverlayAnchor,//锚地区域
            mMultiPointOverlayStation,//航标区域
            mMultiPointOverlayLock,//锁闸区域
            mMultiPointOverlayCross,//枢纽区域
            mMultiPointOverlayShipYard,//船厂区域
            mMultiPointOverlayService,//服务区域
            mMultiPointOverlayTide,//潮汐区域
            mMultiPointOverlayPier,//码头区域
            mMultiPointOverlayWater,//加油加水区域
            mMultiPointOverlayCanteen,//餐厅区域
            mMultiPointOverlayShop,//商店区域
            mMultiPointOverlayStopShip,//停止区域
            mMultiPointOverlayMaintain,//维修区域
            mMultiPointOverlaySewage,//污水处理区域
            mMultiPointOverlayHangBiao,//航标灯
            mMultiPointOverlayOther;//其他区域
    private MultiPointOverlayOptions mOverlayOptions;
    /**
     * Item lists per map category. Each feeds the point overlay of the same category declared
     * above.
     */
    List<MultiPointItem> mListBridge = new ArrayList<>(),
            mListAnhchorage = new ArrayList<>(),
            mListStation = new ArrayList<>(),
            mListLock = new ArrayList<>(),
            mListCross = new ArrayList<>(),
            mListShipYard = new ArrayList<>(),
            mListService = new ArrayList<>(),
            mListTide = new ArrayList<>(),
            mListPier = new ArrayList<>(),
            mListWater = new ArrayList<>(),
            mListCanteen = new ArrayList<>(),
            mListShop = new ArrayList<>(),
            mListStopShip = new ArrayList<>(),
            mListMaintain = new ArrayList<>(),
            mListSewage = new ArrayList<>(),
            mListHangBiao = new ArrayList<>(),
            mListOther = new ArrayList<>();


    private boolean isPlayBack = false;
    private HomeAdvertBean mHomeAdvertBean;
    private SmoothMoveMarker mSmoothMarker;

    /**
     * Last successful fix, replaced on each success and left unchanged on failure.
     */
    private AMapLocation mapLocation;

    private boolean isShowUpdateView = false;
    private String mHangDaoJson;
    private Polyline mPolylineLeft, mPolylineRight;

    boolean isShowCurrentMarker = false;
    private boolean normalFreshPointVisible = false, specialFreshPointVisible = false;
    List<Polygon> polygonList = new ArrayList<>();
    private Polygon mPolygonLock2;
    //实时更新的雷达播报信息
    List<RadarSpeakBean> disList = new ArrayList<>();
    //实时更新的雷达播报信息
    List<RadarSpeakBean> disListH = new ArrayList<>();
    //实时更新的雷达播报信息，为disList和disListH的汇总
    List<RadarSpeakBean> disListAll = new ArrayList<>();
    int reportIndex = 0;
    private long lastYawFiveTipTime = 0L;
    private long lastYawTenTipTime = 0L;
    protected String offlineVoice = "F";

    public static HomeFragment newInstance() {
        // The arguments bundle is empty; it is set only so getArguments() does not return null.
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the presenters and bound views already exist when data is
        // loaded.
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_map, container, false);
        // Binding has to happen first, since setSkin and the init calls below use the bound views.
        unbinder = ButterKnife.bind(this, view);
        mPresenter = new HomePagePresenter(this, getActivity());
        pageRecordPresenter = new PageRecordPresenter(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Default point, used both for the first camera move and when location permission is
        // denied.
        mLatLngS = new LatLng(30.245853, 120.209947);
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(mLatLngS)
                .zoom(18.f)
                .bearing(0)
                .tilt(30)
                .build();
        // Static, so it is shared by every instance and rebuilt with the same values on each
        // onCreateView.
        LUJIAZUI = cameraPosition;

        // Must run before initAdapter, because the adapter is built with skinType, which this call
        // reads from preferences.
        setSkin();
        mPresenter.getAIEnter();
        initBottomSheetBehavior(view);
        initDrawer();
        initAdapter();
        initPop();

        //---------------------------------------------------------------
        Log.e("HomeFragment", "onCreateView:isAgreeProtocol " + isAgreeProtocol());
        //高德地图隐私合规
        AMapLocationClient.updatePrivacyShow(getActivity(), isAgreeProtocol(), isAgreeProtocol());
        // Both privacy calls must come before the map view or any location client is created,
        // since the AMap SDK refuses to create them until privacy consent has been reported.
        AMapLocationClient.updatePrivacyAgree(getActivity(), isAgreeProtocol());
        //---------------------------------------------------------------

        if (isAgreeProtocol()) {
            //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
            mapView.onCreate(savedInstanceState);
            //初始化地图
            aMap = mapView.getMap();
            //更新镜头位置
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLngS, 15f));
            initMapListener();
            initMap();

            ((MainApp) getActivity().getApplication()).initSDK();
            //有定位权限就直接开启定位功能
            if (XXPermissions.isGranted(getActivity(), "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION")) {
                initLocationListener();
            }
        }
        mPresenter.getIntoEnterprise();
        mPresenter.getMapDec();
        return view;
    }

    //申请定位权限
    private void requestLocationPermission() {
        // Re-checks first so an already granted permission skips both the prompt and the hint
        // popup.
        if (XXPermissions.isGranted(getActivity(), "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION")) {
            initLocationListener();

        } else {
            XXPermissions.with(getActivity()).permission("android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION").interceptor(new IPermissionInterceptor() {

                @Override
                public void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> permissions) {
                    // The super call sends the real system request. The hint popup is posted to
                    // the UI thread to show while the dialog is open.
                    IPermissionInterceptor.super.requestPermissions(activity, callback, permissions);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (permissionHintPop != null) {
                                    permissionHintPop.setData("船佳宝申请"
                                            .concat("定位权限"), "用于"
                                            .concat("提供精确的定位、导航功能"));
                                    permissionHintPop.showPopupWindow();
                                }
                            }
                        });
                    }

                }
            }).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean allGranted) {
                    // Location also starts on a partial grant, when allGranted is false, e.g.
                    // coarse without fine.
                    initLocationListener();
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            if (permissionHintPop != null) {
                                permissionHintPop.getPopupWindow().dismiss();
                            }
                        });
                    }

                }

                @Override
                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            if (permissionHintPop != null) {
                                permissionHintPop.getPopupWindow().dismiss();
                            }
                        });
                    }
                    Log.e("homeFragment", "拒绝权限");
                    //拒绝后地图移到默认位置
                    PreferencesUtil.getInstance().saveParam("key_location_permission", "2");
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLngS, 15f));
                    Toast.makeText(getActivity(), "请打开前往设置开启位置权限", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，保存地图当前的状态
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // While navigating, location keeps running in the background. It is stopped here only
        // outside navigation.
        if (!isNaving) {
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
            }
        }
    }

    private void setSkin() {
        // The skin is stored as a string and defaults to "0". Empty counts as 0, while a
        // non-numeric value makes Integer.parseInt throw.
        skinType = (String) PreferencesUtil.getInstance().getParam("skin_type", "0");
        int type = 0;
        if (!TextUtils.isEmpty(skinType)) {
            type = Integer.parseInt(skinType);
        }
        Log.e("Skin", "homeSetSkin: " + type);

        // Only types above 1 are restyled. Types 2 to 5 also pick a banner, and any other value
        // keeps the layout's banner.
        if (type > 1) {
            ivScan.setImageResource(R.mipmap.skin_ic_home_scan);
            llSearch.setBackgroundResource(R.mipmap.skin_ic_home_search_bg);
            ivMainSearch.setImageResource(R.mipmap.skin_ic_home_search);
            tvSearchMap.setTextColor(getResources().getColor(R.color.skin_main_color));
            rlSearch.setBackground(getResources().getDrawable(R.drawable.skin_shape_top_radius_12));
            rlAppBg.setBackground(getResources().getDrawable(R.drawable.skin_shape_bottom_radius_12));
            ivArticleLabel.setImageResource(R.mipmap.skin_ic_red_label);
            ivNewsLabel.setImageResource(R.mipmap.skin_ic_red_label);
            switch (type) {
                case 2:
                    ivBannerTop.setImageResource(R.mipmap.skin_home_banner_top1);
                    break;
                case 3:
                    ivBannerTop.setImageResource(R.mipmap.skin_home_banner_top2);
                    break;
                case 4:
                    ivBannerTop.setImageResource(R.mipmap.skin_home_banner_top3);
                    break;
                case 5:
                    ivBannerTop.setImageResource(R.mipmap.skin_home_banner_top4);
                    break;
            }
            llOthers.setBackgroundResource(R.drawable.shape_set_map_skin);
            tvMsg.setTextColor(getResources().getColor(R.color.white));
            tvService.setTextColor(getResources().getColor(R.color.white));
            tvRadar.setTextColor(getResources().getColor(R.color.white));
            tvShipTeam.setTextColor(getResources().getColor(R.color.white));
            tvSetMap.setTextColor(getResources().getColor(R.color.white));
            ivMsg.setImageResource(R.mipmap.skin_ic_msg_home);
            ivRadar.setImageResource(R.mipmap.skin_ic_radar);
            ivSetMap.setImageResource(R.mipmap.skin_ic_coverage);
            ivShipTeam.setImageResource(R.mipmap.skin_ic_my_ship);
            ivService.setImageResource(R.mipmap.skin_ic_customer_service);
            ivLocation.setImageResource(R.mipmap.skin_btn_location);
            //滚过应用列表高度后切换搜索栏背景
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    Log.e("HomeFragment", "onScrollChange: " + scrollY);
                    // Switches the search bar background once the scroll passes the app grid. Rows
                    // are estimated as rvAPPSize / 5 + 1 with integer division, each 84.5dp high;
                    // e.g. 7 apps give 7 / 5 + 1 = 2 rows, so the switch happens past 169dp. The
                    // divisor must match the 5-column span in initAdapter.
                    if (scrollY > (rvAPPSize / 5 + 1) * DensityUtil.dp2px(getContext(), 84.5f)) {
                        rlSearch.setBackground(getResources().getDrawable(R.drawable.skin_shape_main_radius_12));
                    } else {
                        rlSearch.setBackground(getResources().getDrawable(R.drawable.skin_shape_top_radius_12));
                    }
                }
            });
        }


    }


    private void initAdapter() {//设置布局管理器
        homeModuleAdapter = new HomeModuleAdapter(R.layout.item_home_app, getContext(), skinType);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rvApp.setHasFixedSize(true);
        // Nested scrolling is off so the grid scrolls with the outer NestedScrollView instead of
        // on its own.
        rvApp.setNestedScrollingEnabled(false);
        rvApp.setLayoutManager(layoutManager);
        rvApp.setAdapter(homeModuleAdapter);

    }

    private void initPop() {
        permissionHintPop = new PermissionHintPop(getActivity());
        mShipInfoPop = new ShipInfoPop(getActivity(), new ShipInfoPop.OnShipInfoPOpDismissListener() {
            @Override
            public void onDismiss(int type) {
                // Dismissing the ship pop always clears the selected name. Only type 3 also
                // reloads the ship team.
                mSelectShipName="";
                if(type==3){
                    getShipTeamData();
                }
                // Zooming to mMapZoom plus 0.01 is a real camera change even when the map already
                // sits at mMapZoom, where zooming to mMapZoom itself would change nothing.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(mMapZoom+0.01f));
            }

            @Override
            public void toNear(String elementType, String lat, String lng) {
                Intent intent = new Intent(getActivity(), NearElementActivity.class);
                intent.putExtra("elementName",elementType);
                intent.putExtra("lat",lat);
                intent.putExtra("lng",lng);
                startActivityForResult(intent,CODE_SEARCH_ELEMENT);
            }

            @Override
            public void toTrack(String name) {
                Intent intent = new Intent(getActivity(), TrackActivity.class);
                // Uses mSelectShipDetailBean, not the name argument, so the bean must be set
                // before the pop offers the track action.
                intent.putExtra("shipName",mSelectShipDetailBean.getZwcm());
                startActivity(intent);
            }

            @Override
            public void joinTeam(String shipName) {
                joinShipTeamPop.show(shipName);
            }

            @Override
            public void removeTeam(String shipName) {
                RemoveShipPop removeShipPop = new RemoveShipPop(getContext(),shipName, new RemoveShipPop.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        getShipTeamData();
                        if(mShipInfoPop!=null){
                            // setIsInFleet takes 2 after a ship is removed from the team and 1
                            // after it joins.
                            mShipInfoPop.setIsInFleet(2);
                        }
                    }
                });
                removeShipPop.setPopupGravity(Gravity.CENTER);
                removeShipPop.showPopupWindow();
            }

            @Override
            public void shareShip(String name) {
                share("https://h5.shipmap.example/shipCurrentLocation?shipName="+name,name,"点击查看详细位置","https://oss.shipmap.example/share_ship_location_icon.jpg");
            }
        });
        mShipInfoPop.setPopupWindowFullScreen(false);
        mShipInfoPop.setPopupGravity(Gravity.BOTTOM);
        // One Animation instance is shared as the show animation of the ship, element and tide
        // pops.
        Animation showAnimation = AnimationUtils.loadAnimation(getActivity(),R.anim.view_bottom_in);
        mShipInfoPop.setShowAnimation(showAnimation);
        mShipInfoPop.setBackground(0);
        mShipInfoPop.setOutSideTouchable(true);
        // The ship pop closes on an outside touch. The element, tide, orbit, navi and radar pops
        // keep outSideDismiss false.
        mShipInfoPop.setOutSideDismiss(true);

        joinShipTeamPop = new JoinShipTeamPop(getActivity(), new JoinShipTeamPop.OnClickListener() {
            @Override
            public void onJoinSuccess(String name) {
                getShipTeamData();
                if(mShipInfoPop!=null){
                    mShipInfoPop.setIsInFleet(1);
                }
            }
        });
        joinShipTeamPop.setPopupGravity(Gravity.CENTER);

        mElementPop = new ElementDetailPop(getActivity(), new ElementDetailPop.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Both detail pops destroy the search marker when they close, but they do not null
                // the field.
                if(searchMarker!=null){
                    searchMarker.destroy();
                }
            }

            @Override
            public void toShare(String shareType, String id, String name, double lat, double lng) {
                share("https://h5.shipmap.example/mapKeyPoint?id="+id+"&type="+
                        shareType+"&lat="+lat+"&lng="+lng,name,"点击查看详情",
                        "https://oss.shipmap.example/share_map_key_point_icon.jpg");
            }

            @Override
            public void toRoute(String end, double lat, double lng) {
                Log.e("HomeFragment", "toRoute: --"+curAddress );
                // When no address has been captured yet, the route start label falls back to the
                // "address" preference, which defaults to an empty string.
                if(TextUtils.isEmpty(curAddress)){
                    curAddress = (String) PreferencesUtil.getInstance().getParam("address","");
                }
                Log.e("HomeFragment", "toRoute: -------"+curAddress );
                tvRouteStart.setText(curAddress);
                tvRouteEnd.setText(end);
                routeEndLat = lat;
                routeEndLng = lng;
                // mLatLngS must be set before any route request. The start point is converted from
                // GCJ-02, the AMap system, to WGS-84, while the end coordinates are stored as the
                // pop passes them.
                double[] doubles = LatLngUtil.gcj02_To_Gps84(mLatLngS.latitude,mLatLngS.longitude);
                routeStartLat = doubles[0];
                routeStartLng = doubles[1];
                isPlanRoute = true;
                getRouteData(1);
            }
            @Override
            public void call(String phoneNum, String name) {
                checkPermission(Arrays.asList(new String[]{Manifest.permission.CALL_PHONE}), "elementCall", "联系"+name, "申请电话权限用于联系"+name+"功能", new IPermissionCallBack() {
                    @Override
                    public void isGranted() {
                        // ACTION_DIAL only opens the dialer with the number filled in, and the
                        // user still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                        startActivity(intent);
                    }

                    @Override
                    public void isDenied() {
                        Toast.makeText(getActivity(),"请前往设置打开拨打电话权限",Toast.LENGTH_SHORT).show();
                    }
                });
            }
            @Override
            public void toNear(String elementType, double lat, double lng) {
                // The double variant passes coordinates through String.valueOf, so both toNear
                // paths put String extras and use request code 1002.
                Intent intent = new Intent(getActivity(), NearElementActivity.class);
                intent.putExtra("elementName",elementType);
                intent.putExtra("lat",String.valueOf(lat));
                intent.putExtra("lng",String.valueOf(lng));
                startActivityForResult(intent,CODE_SEARCH_ELEMENT);
            }
        });
        mElementPop.setBackground(0);
        mElementPop.setShowAnimation(showAnimation);
        mElementPop.setOutSideTouchable(true);
        mElementPop.setOutSideDismiss(false);


        mTidePop = new TideDetailPop(getActivity(), new TideDetailPop.OnClickListener() {
            @Override
            public void onDismiss() {
                if(searchMarker!=null){
                    searchMarker.destroy();
                }
            }

            @Override
            public void toRoute(String end, double lat, double lng) {
                // Unlike the element pop, this path uses curAddress as it stands, so the start
                // label can be empty.
                tvRouteStart.setText(curAddress);
                tvRouteEnd.setText(end);
                routeEndLat = lat;
                routeEndLng = lng;
                double[] doubles = LatLngUtil.gcj02_To_Gps84(mLatLngS.latitude,mLatLngS.longitude);
                routeStartLat = doubles[0];
                routeStartLng = doubles[1];
                isPlanRoute = true;
                getRouteData(1);
            }

            @Override
            public void toDetail() {
                Intent intent = new Intent(getActivity(), CompositeWebActivity.class);
                intent.putExtra("url","https://h5.shipmap.example/waterTide");
                startActivity(intent);
            }

            @Override
            public void getTideData(String date, String id, String type) {
                // Tide requests take longitude before latitude and use the current location, not
                // the tide point.
                mPresenter.getTideDetail(id,type,String.valueOf(mLatLngS.longitude),String.valueOf(mLatLngS.latitude),date);
            }
        });
        mTidePop.setBackground(0);
        mTidePop.setShowAnimation(showAnimation);
        mTidePop.setOutSideTouchable(true);
        mTidePop.setOutSideDismiss(false);

        orbitPop = new OrbitPop(getActivity());
        orbitPop.setPopupGravity(Gravity.BOTTOM);
        orbitPop.setBackground(0);
        orbitPop.setOutSideTouchable(true);
        orbitPop.setOutSideDismiss(false);

        playBackSetDialog = PlayBackSetDialog.newInstance();
        // Type 1 pauses playback and type 2 resumes it, both on the same smooth marker, so
        // mSmoothMarker must exist before the dialog is used. Type 3 ends playback and then asks
        // for the selected ship's last position, which needs mSelectShipDetailBean.
        playBackSetDialog.setClickListener(type -> {
            switch (type) {
                case 1:
                    mSmoothMarker.stopMove();
                    break;
                case 2:
                    mSmoothMarker.startSmoothMove();
                    break;
                case 3:
                    stopPlayBack(true);
                    mPresenter.getShipLastPos(mSelectShipDetailBean.getZwcm());
                    break;
            }
        });

        mNaviPop = new NaviPop(getActivity(), new NaviPop.OnViewClickListener() {
            @Override
            public void onViewClick(int viewId) {
                // View 1 leaves navigation and returns to route planning, 3 requests mode 3 with
                // the route bars hidden, and 4 starts navigation. Each one sets isNaving and
                // isPlanRoute first, because onResume checks both flags.
                switch (viewId) {
                    case 1:
                        isNaving =false;
                        isPlanRoute = true;
                        rlRouteBottom.setVisibility(View.VISIBLE);
                        rlRouteTop.setVisibility(View.VISIBLE);
                        getRouteData(1);
                        // Stops continuous location updates, turns off TTS and keep-screen-on, and
                        // sets the location style back to plain locate, so the map is no longer in
                        // navigation mode.
                        setLocationUpdatesStopped(true);
                        isFirstNavi = true;
                        // Route mode 1 starts again with isFirstNavi true, and the old position
                        // marker is destroyed.
                        if(curMarker!=null){
                            curMarker.destroy();
                        }
                        cancelTTs();
                        DeviceUtils.setKeepScreenOn(getActivity(),false);
                        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
                        llSpeed.setVisibility(View.GONE);
                        // mOriginalUrl is assigned right before useRecordReport(), here and when
                        // the radar closes.
                        mOriginalUrl = "导航";
                        useRecordReport();
                        break;
                    case 3:
                        isNaving =false;
                        isPlanRoute = true;
                        rlRouteBottom.setVisibility(View.GONE);
                        rlRouteTop.setVisibility(View.GONE);
                        getRouteData(3);
                        break;
                    case 4:
                        isNaving =true;
                        isPlanRoute = false;
                        rlRouteBottom.setVisibility(View.GONE);
                        rlRouteTop.setVisibility(View.GONE);
                        getRouteData(2);
                        if(mNaviPop!=null){
                            mNaviPop.setCheckRoute(false);
                        }
                        // Entering navigation disposes any running subscription, which only
                        // happens if one was stored in disposable.
                        if(disposable!=null){
                            disposable.dispose();
                        }
                        break;
                }
            }
        });
        mNaviPop.setBackground(0);
        mNaviPop.setOutSideTouchable(true);
        mNaviPop.setOutSideDismiss(false);

        mNaviToastPop = new NaviToastPop(getActivity());
        mNaviToastPop.setBackground(0);
        mNaviToastPop.setOutSideTouchable(true);
        mNaviToastPop.setOutSideDismiss(false);

        radarPop = new RadarPop(getActivity(), new RadarPop.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the radar announces it, shows the other controls again and resets the
                // radar and keep-screen-on state.
                speak("航行雷达已关闭","",2);
                llOthers.setVisibility(View.VISIBLE);
                setNormalState();
                isOpenRadar = false;
                DeviceUtils.setKeepScreenOn(getActivity(),false);
                setLocationUpdatesStopped(true);
                mOriginalUrl = "雷达";
                useRecordReport();
            }
        });
        radarPop.setBackground(0);
        radarPop.setOutSideTouchable(true);
        radarPop.setOutSideDismiss(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            Log.e("HomeFragment", "onResume: mapView" );
            mapView.onResume();
        }
        // 5: bottom sheet hidden
        if (!isSearch&&!isPlayBack&&!isNaving&&!isPlanRoute&&mBottomSheetBehavior.getState()!=5&&
                TextUtils.isEmpty(backPath)&&!KeyboardUtils.isSoftInputShow(getActivity())) {
            // Home content reloads only when no search, playback, navigation or route plan is
            // active, the sheet is not hidden, backPath is empty and the keyboard is closed. The
            // unread count also needs a token.
            mPresenter.getHomeApps();
            mPresenter.getHomeClassifyApps();
            mPresenter.getHomeArticles();
            mPresenter.getHomeNews();
            mPresenter.getHomeActive();
            if(!TextUtils.isEmpty(getToken())){
                mPresenter.getUnReadCount();
            }
            if(mLocationClient != null){
                if(isNaving&&!isOpenRadar){
                    mLocationClient.stopLocation();
                }
            }
        }
    }

    private void initTTs(){
        // The engine is created before the player. initialized becomes true only when initAliTTs
        // returns 0, and a failure is only logged.
        nui_tts_instance = new NativeNui(Constants.ModeType.MODE_TTS);
        mAudioTrack = new AudioPlayer(new AudioPlayerCallback() {
            @Override
            public void playStart() {
                Log.i("HomeFragment", "start play");
            }

            @Override
            public void playOver() {
                Log.i("HomeFragment", "play over");
            }
        });

        int ret = initAliTTs();
        if(ret == 0){
            initialized = true;
        } else {
            Log.e("HomeFragment", "init failed");
        }
    }

    private int initAliTTs(){
        // The player follows engine events: it plays on start and resume and pauses on pause.
        // Audio bytes reach it through the data callback.
        int ret = nui_tts_instance.tts_initialize(new INativeTtsCallback(){
            @Override
            public void onTtsEventCallback(INativeTtsCallback.TtsEvent ttsEvent, String task_id, int ret) {
                Log.e("HomeFragment", "tts event:" + ttsEvent + " task id " + task_id + " ret " + ret);
                if(ttsEvent == TtsEvent.TTS_EVENT_START){
                    mAudioTrack.play();
                    Log.i("HomeFragment", "start play");
                } else if(ttsEvent == TtsEvent.TTS_EVENT_END){
                    Log.i("HomeFragment", "play end");
                } else if(ttsEvent == TtsEvent.TTS_EVENT_PAUSE){
                    mAudioTrack.pause();
                    Log.i("HomeFragment", "play pause");
                } else if(ttsEvent == TtsEvent.TTS_EVENT_RESUME){
                    mAudioTrack.play();
                } else if(ttsEvent == TtsEvent.TTS_EVENT_ERROR){

                }
            }

            @Override
            public void onTtsDataCallback(String info, int info_len, byte[] data) {
                // info and data are dereferenced without null checks, so the engine must pass
                // non-null values, which can be empty.
                if(info.length() > 0){
                    Log.e("HomeFragment", "tts info: " + info);
                }
                if(info.length() > 0){
                    Log.i("HomeFragment", "info: " + info);
                }
                if(data.length > 0){
                    mAudioTrack.setAudioData(data);
                    Log.i("HomeFragment", "write:" + data.length);
                }
            }

            @Override
            public void onTtsVolCallback(int volume) {

                Log.e("HomeFragment", "tts vol " + volume);
            }
        },genTicket(getModelPath(getActivity())), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        // These parameters are set after tts_initialize whatever it returned. The sample rate is
        // 16000 Hz, and volume is given as a string of 100.
        nui_tts_instance.setparamTts("sample_rate", "16000");
        nui_tts_instance.setparamTts("font_name", "aijia");
        nui_tts_instance.setparamTts("enable_subtitle", "1");
        nui_tts_instance.setparamTts("volume", "100");
        return ret;
    }

    public static String getModelPath(Context context)
    {
        // The TTS workspace is the "asr_my" folder inside the app's private files directory.
        String modelPath = context.getApplicationContext().getFilesDir().toString() + "/asr_my";
        return modelPath;
    }

    /**
     * Builds the TTS ticket as a JSON string. If a JSONException occurs, the ticket is an empty
     * string.
     */
    private String genTicket(String modelPath)
    {
        String ticket = "";
        try {
            JSONObject object = new JSONObject();
            // org.json removes a key when put gets a null value. If the app key or token has not
            // been loaded yet, the ticket leaves those keys out.
            object.put("app_key", mAliTtsAppKey);
            object.put("token", mAliTtsToken);
            object.put("device_id", "aaa");
            object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            object.put("workspace", modelPath);
            object.put("mode_type", "2");

            ticket = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ticket;
    }

    private void getData() {
        // Version and unpaid-order checks always run. The data loads below, including the TTS
        // token, wait for protocol agreement.
        mPresenter.getAPPVersionInfo(APKUtils.getVersionCode(getContext()));
        mPresenter.getNoPayOrder();
        if(isAgreeProtocol()){
            mPresenter.getHtmlVersion();
            mPresenter.getHangDaoJson(11);
            mPresenter.getControlZoneList();
            mPresenter.getAliTtsToken();
        }
        mPresenter.getNaviShareState(9);
    }


    /**
     * Builds the element list, the ship and lane legends, and sets the layer button icons from
     * saved preferences.
     */
    private void initDrawer() {
        rightDrawer.addDrawerListener(this);
        List<ElementSetBean> data = new ArrayList<>();
        List<Drawable> contents = new ArrayList<>();
        contents.add(ContextCompat.getDrawable(getContext(), R.mipmap.map_layer_station_on));
        contents.add(ContextCompat.getDrawable(getContext(), R.mipmap.map_layer_bridge_on));
        contents.add(ContextCompat.getDrawable(getContext(), R.mipmap.service_selec));
        contents.add(ContextCompat.getDrawable(getContext(), R.mipmap.map_layer_anchorage_on));
        contents.add(ContextCompat.getDrawable(getContext(), R.mipmap.map_layer_terminal_on));
        contents.add(ContextCompat.getDrawable(getContext(), R.mipmap.map_layer_lock_on));
        contents.add(ContextCompat.getDrawable(getContext(), R.mipmap.cross_on));
        contents.add(ContextCompat.getDrawable(getContext(), R.mipmap.ic_map_hangbiao));
        contents.add(ContextCompat.getDrawable(getContext(), R.mipmap.shipyard_selec));
        contents.add(ContextCompat.getDrawable(getContext(), R.mipmap.may_layer_tide_on));
        contents.add(ContextCompat.getDrawable(getContext(), R.mipmap.ic_map_water));
        contents.add(ContextCompat.getDrawable(getContext(), R.mipmap.ic_map_stop_ship));
        contents.add(ContextCompat.getDrawable(getContext(), R.mipmap.ic_map_shop));
        contents.add(ContextCompat.getDrawable(getContext(), R.mipmap.ic_map_canteen));
        contents.add(ContextCompat.getDrawable(getContext(), R.mipmap.ic_map_maintain));

        contents.add(ContextCompat.getDrawable(getContext(), R.mipmap.ic_map_sewage));
        String[] type = getResources().getStringArray(R.array.element_type);
        String[] titles = getResources().getStringArray(R.array.drawer_array);
        // The loop length comes from the 16 drawables, so R.array.element_type and
        // R.array.drawer_array need at least 16 entries each, in the same order as the icons
        // above; a shorter array throws ArrayIndexOutOfBoundsException, and extra entries are
        // ignored.
        for (int i = 0; i < contents.size(); i++) {
            data.add(new ElementSetBean(titles[i], type[i], contents.get(i)));
        }
        ElementSetAdapter elementSetAdapter = new ElementSetAdapter(data, new ElementSetAdapter.OnSBClickListener() {
            @Override
            public void onClick(boolean isSelect, ElementSetBean bean) {
                // Type "f" switches its point overlay, the anchorage texts and the polygons
                // together. Every type records the selection in mMultiPointEnable, which the zoom
                // handling reads.
                if (TextUtils.equals(bean.getType(), "f")) {
                    if (mMultiPoint.get(bean.getType()) != null) {
                        mMultiPointEnable.put("f", bean.isSelected);
                        // Shown only when zoom is at least 14 and the item is selected; selecting
                        // at zoom 13 leaves it hidden.
                        mMultiPoint.get(bean.getType()).setEnable(mMapZoom >= 14 && bean.isSelected);
                    }
                    if (AnhchorageTexts.size() > 0) {
                        for (int i = 0; i < AnhchorageTexts.size(); i++) {
                            AnhchorageTexts.get(i).setVisible(mMapZoom >= 14 && bean.isSelected);
                        }
                    }
                    if (polygonList.size() > 0) {
                        for (int i = 0; i < polygonList.size(); i++) {
                            polygonList.get(i).setVisible(mMapZoom >= 14 && bean.isSelected);
                        }
                    }
                } else {
                    if (mMultiPoint.get(bean.getType()) != null) {
                        mMultiPoint.get(bean.getType()).setEnable(mMapZoom >= 14 && bean.isSelected);
                        // The stored flag is the selection, written only when an overlay already
                        // exists for this type.
                        mMultiPointEnable.put(bean.getType(), bean.isSelected);

                    }
                    if (TextUtils.equals(bean.getType(), "l") && tideTileProvider != null) {
                        // The tide threshold is strict: at zoom 9 the layer stays hidden, and it
                        // shows from any zoom above 9 when selected.
                        tideTileProvider.setVisible(mMapZoom > 9 && bean.isSelected);
                    }
                }
            }
        });
        rvMainDrawer.setAdapter(elementSetAdapter);
        rvMainDrawer.setLayoutManager(new LinearLayoutManager(getContext()));

        List<ShipExampleBean> exampleBeans = new ArrayList<>();
        exampleBeans.add(new ShipExampleBean(R.mipmap.ic_example_cargo_ship, "货船"));
        exampleBeans.add(new ShipExampleBean(R.mipmap.ic_example_danger_ship, "危险品船"));
        exampleBeans.add(new ShipExampleBean(R.mipmap.ic_example_custmer_ship, "客船"));
        exampleBeans.add(new ShipExampleBean(R.mipmap.ic_exampleships_team, "船队"));
        exampleBeans.add(new ShipExampleBean(R.mipmap.ic_example_offlion_ship, "离线"));
        exampleBeans.add(new ShipExampleBean(R.mipmap.ic_example_other_ship, "其他"));
        ShipExampleAdapter shipExampleAdapter = new ShipExampleAdapter(exampleBeans);
        rvShipExample.setAdapter(shipExampleAdapter);
        rvShipExample.setLayoutManager(new GridLayoutManager(getContext(), 3));

        List<ShipExampleBean> exampleBeans2 = new ArrayList<>();
        exampleBeans2.add(new ShipExampleBean(R.mipmap.ic_shipping_lane1, "一级航道"));
        exampleBeans2.add(new ShipExampleBean(R.mipmap.ic_shipping_lane2, "二级航道"));
        exampleBeans2.add(new ShipExampleBean(R.mipmap.ic_shipping_lane3, "三级航道"));
        exampleBeans2.add(new ShipExampleBean(R.mipmap.ic_shipping_lane4, "四级航道"));
        exampleBeans2.add(new ShipExampleBean(R.mipmap.ic_shipping_lane5, "五级航道"));
        exampleBeans2.add(new ShipExampleBean(R.mipmap.ic_shipping_lane6, "六级以下"));
        ShipExampleAdapter shipExampleAdapter2 = new ShipExampleAdapter(exampleBeans2);
        rvShippingLane.setAdapter(shipExampleAdapter2);
        rvShippingLane.setLayoutManager(new GridLayoutManager(getContext(), 3));


        //图层
        ivLayerHangDao.setImageResource(((boolean) PreferencesUtil.getInstance().getParam("key_map_layer_hangdao", true)) ? R.mipmap.ic_layer_hangdao_on : R.mipmap.ic_layer_hangdao_off);
        ivLayerArea.setImageResource(((boolean) PreferencesUtil.getInstance().getParam("key_map_layer_area", true)) ? R.mipmap.ic_layer_area_on : R.mipmap.ic_layer_area_off);
        ivLayerDrawMap.setImageResource(((boolean) PreferencesUtil.getInstance().getParam("key_map_layer_drew_map", true)) ? R.mipmap.ic_layer_drawmap_on : R.mipmap.ic_layer_drawmap_off);
        ivLayerTide.setImageResource(((boolean) PreferencesUtil.getInstance().getParam("key_map_layer_tide", true)) ? R.mipmap.ic_layer_tide_on : R.mipmap.ic_layer_tide_off);
        ivlayerDepth.setImageResource(((boolean) PreferencesUtil.getInstance().getParam("key_map_layer_depth", false)) ? R.mipmap.ic_layer_depth_on : R.mipmap.ic_layer_depth_off);
    }

    /**
     * The bottom sheet state is tracked in mBottomSheetState and drives the banner.
     */
    private void initBottomSheetBehavior(View root) {
        LinearLayoutCompat bottomSheet = root.findViewById(R.id.bottom_sheet);
        mBottomSheetBehavior = MapBottomSheetBehavior.from(bottomSheet);
        // Opens half expanded; with hideable false the sheet cannot be dragged off screen.
        mBottomSheetBehavior.setState(6); // 半展开
        mBottomSheetBehavior.setHideable(false);
        mBottomSheetBehavior.setBottomSheetCallback(new MapBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                mBottomSheetState = newState;
                // 1: 拖动中
                if (mBottomSheetState == 1) {
                    // Hideable is set to false again each time dragging starts.
                    mBottomSheetBehavior.setHideable(false);
                }
                // 3: 完全展开
                if (mBottomSheetState == 3 && activeBanner != null) {
                    activeBanner.startTurning();
                } else if (activeBanner != null) {
                    activeBanner.stopTurning();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }


    /**
     * 初始化Amap对象
     */
    private void initMap() {
        Log.e("HomeFragment", "initMap: mapView");

        // If construction throws, the exception is only printed and mLocationClient stays null.
        try {
            mLocationClient = new AMapLocationClient(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        myLocationStyle = new MyLocationStyle();
        aMap.setMyLocationEnabled(false);
        // Fully transparent stroke and fill hide the accuracy circle around the location point.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);//设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.showMapText(true); // 显示路名
        // mLatLngS must be set before initMap runs. The start zoom of 9 is below the threshold of
        // 14 used for element points, and is not above the tide threshold of 9 (a strict >), so
        // both stay hidden until the user zooms in.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLngS, 9)); //设置地图层级
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setTiltGesturesEnabled(false); //禁用地图俯仰角手势。
        uiSettings.setRotateGesturesEnabled(true); //启用旋转手势

        //聚合图集合
        mOverlayOptions = new MultiPointOverlayOptions();
        // Centers each point icon on its coordinate.
        mOverlayOptions.anchor(0.5f, 0.5f);

        /**
         * 世界遗产
         */
        HeritageScopeTileProvider tileProvider = new HeritageScopeTileProvider(getContext());
        // Higher zIndex draws on top: ship 0.3, heritage 0.5, custom service 0.6, area 0.7, depth
        // 0.8, so ships sit beneath every other tile layer.
        mHeritageScopeTileOptions = new TileOverlayOptions().tileProvider(tileProvider).zIndex(0.5f);
        mHeritageScopeProvider = aMap.addTileOverlay(mHeritageScopeTileOptions);
        // The heritage overlay reads the key_map_layer_hangdao preference, the same key that sets
        // the hangdao icon in initDrawer.
        mHeritageScopeProvider.setVisible((Boolean) PreferencesUtil.getInstance().getParam("key_map_layer_hangdao", true));

        /**
         * 船图层
         */
        mShipTileOptions = new TileOverlayOptions().tileProvider(new ShipTileProvider(getContext())).zIndex(0.3f);
        // The ship layer has no preference check and is always visible once added.
        shipTileProvider = aMap.addTileOverlay(mShipTileOptions);

        mCustomSeviceTileOptions = new TileOverlayOptions().tileProvider(new CustomServiceScopeTileProvider(getContext())).zIndex(0.6f);
        mCustomSeviceTileProvider = aMap.addTileOverlay(mCustomSeviceTileOptions);
        mCustomSeviceTileProvider.setVisible((Boolean) PreferencesUtil.getInstance().getParam("key_map_layer_drew_map", true));

        mAreaTileOptions = new TileOverlayOptions().tileProvider(new AreaTileProvider(getContext())).zIndex(0.7f);
        mAreaTileProvider = aMap.addTileOverlay(mAreaTileOptions);
        mAreaTileProvider.setVisible((Boolean) PreferencesUtil.getInstance().getParam("key_map_layer_area", true));


        /**
         * 水深
         */
        mDepthTileOverlayOptions = new TileOverlayOptions().tileProvider(new DepthOfWaterTiltProvider(getContext())).zIndex(0.8f);
        // The depth overlay is added only when its preference is true, so mDepthTitleProvider
        // stays null otherwise; the options are still built so the layer can be added later.
        if ((Boolean) PreferencesUtil.getInstance().getParam("key_map_layer_depth", false)) {
            mDepthTitleProvider = aMap.addTileOverlay(mDepthTileOverlayOptions);
            mDepthTitleProvider.setVisible(true);
        }


    }

    /**
     * 初始化定位
     */
    private void initLocationListener() {
        // 设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        // 设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // A new location request every 10000 ms, which is every 10 seconds.
        mLocationOption.setInterval(10000L);
        // 设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        mLocationOption.setNoLocReqCgiEnable(false);
        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
        // Element data is requested right after location starts; mPresenter must already be set.
        mPresenter.getElementUpdate();
    }

    private void initMapListener() {

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // The compass shows while the map is rotated and is hidden once a move ends with
                // bearing 0.
                if (cameraPosition.bearing != 0) {
                    ivCompass.setVisibility(View.VISIBLE);
                    startIvCompass(cameraPosition.bearing);
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                Log.e("HomeFragment", "cameraPosition--" + cameraPosition.zoom);
                if (cameraPosition.bearing == 0) {
                    ivCompass.clearAnimation();
                    ivCompass.setVisibility(View.GONE);
                }

                mMapZoom = cameraPosition.zoom;
                setMultiPointEnable();

                // While navigating, finishing a camera move at any zoom above 14 other than
                // exactly 17 pauses navigation in route-check mode and starts the 30 second
                // countdown. A zoom of exactly 17 leaves navigation running.
                if (isNaving && cameraPosition.zoom != 17 && cameraPosition.zoom > 14) {
                    isPlanRoute = true;
                    isNaving = false;
                    startCountDown();
                } else {
                    // Tide times are requested only in plain browsing, with no team, playback,
                    // navigation, radar or route mode active.
                    if (!isShowMyShipTeam && !isPlayBack && !isNaving && !isOpenRadar && !isPlanRoute) {
                        mPresenter.getTideTime(TimeUtil.getDateYMD());
                    }
                    // Nearby ships are loaded only above zoom 14 and outside team and playback
                    // modes. Otherwise the ship markers are cleared. The last argument is true
                    // while radar or navigation is on.
                    if (mMapZoom > 14 && !isShowMyShipTeam && !isPlayBack) {
                        mPresenter.getNearShipList(cameraPosition.target.latitude, cameraPosition.target.longitude, mMapZoom, isOpenRadar || isNaving);
                        if (!isNaving && !isOpenRadar) {
                            if (!isPlanRoute)
                                upDateShipTileProvider();
                        }
                    } else {
                        clearShipMarkers();
                    }
                }


            }


        });

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (!isNaving && !isOpenRadar && !isPlayBack && !isPlanRoute)
                    if (TextUtils.equals(String.valueOf(marker.getObject()), "g")) {
                        if (TextUtils.isEmpty(marker.getTitle())) {
                            return true;
                        }
                        if (isShowMyShipTeam) {
                            mSelectShipName = marker.getTitle();
                            tvSearchName.setText(mSelectShipName);
                            MyMapUtils.addShipTeam(getContext(), aMap, myShipTeamList, shipTeamMarkers, mSelectShipName);
                            // This stays -1 when the title is not in the team list, and then the
                            // camera does not move.
                            int index = -1;
                            for (int i = 0; i < myShipTeamList.size(); i++) {
                                if (TextUtils.equals(mSelectShipName, myShipTeamList.get(i).getShipName())) {
                                    index = i;
                                    break;
                                }
                            }
                            if (index >= 0) {
                                LatLng moveLat = new LatLng(myShipTeamList.get(index).getLatitude(), myShipTeamList.get(index).getLongitude());
                                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(moveLat, 16));
                            }
                        }
                        // In search mode the title goes to the search box. Otherwise it becomes
                        // the selected ship.
                        if (isSearch) {
                            mSearchName = marker.getTitle();
                            tvSearchName.setText(mSearchName);
                        } else {
                            mSelectShipName = marker.getTitle();
                        }
                        mPresenter.getShipLastPos(marker.getTitle());
                    }
                // Returning true consumes every marker click, so the map's default marker handling
                // never runs.
                return true;
            }
        });

        aMap.setOnMultiPointClickListener(new AMap.OnMultiPointClickListener() {
            @Override
            public boolean onPointClick(MultiPointItem multiPointItem) {
                Log.d("HomeFragment", "onPointClick--" + multiPointItem.getObject());
                if (!isNaving && !isPlanRoute && !isOpenRadar && !isPlayBack) {
                    getElementData(multiPointItem);
                    if (isSearch) {
                        mSearchName = multiPointItem.getTitle();
                        tvSearchName.setText(multiPointItem.getTitle());
                    }
                }
                return true;
            }
        });

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (isPlayBack || isShowMyShipTeam || isSearch || isPlanRoute || isNaving || isOpenRadar)
                    return;
                // Map taps do nothing in any special mode. A tap in state 4 or 6 hides the bottom
                // view, and a tap in state 5 restores the normal state.
                if (mBottomSheetBehavior.getState() == 4 || mBottomSheetBehavior.getState() == 6) {
                    Toast.makeText(getContext(), "再次点击地图退出全屏模式", Toast.LENGTH_SHORT).show();
                    hideBottomView();
                } else if (mBottomSheetBehavior.getState() == 5) {
                    setNormalState();
                }
            }
        });
    }

    /**
     * Each call restarts the 30 second window, because the previous countdown is disposed first.
     * When it fires, navigation resumes and route data is requested again with 2.
     */
    private void startCountDown() {
        if (mNaviPop != null) mNaviPop.setCheckRoute(true);
        if (disposable != null) disposable.dispose();
        disposable = Observable.timer(30, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                isNaving = true;
                isPlanRoute = false;
                mNaviPop.setCheckRoute(false);
                getRouteData(2);
            }
        });

    }


    /**
     * 绘制船舶瓦片图层
     */
    private void upDateShipTileProvider() {

        // This debounces the refresh. Every camera stop cancels the pending timer, so the tile
        // layer is rebuilt only one second after the last stop.
        if (updateDisposable != null) updateDisposable.dispose();

        Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The handle is stored at subscription time, so a call made before the timer fires
                // can cancel it.
                updateDisposable = d;

            }

            @Override
            public void onNext(Long aLong) {

            }

            @Override
            public void onError(Throwable e) {


            }

            @Override
            public void onComplete() {
                Log.d("HomeFragment", "onComplete: 刷新船舶图层");
                // The previous overlay is removed before the new one is added, so only one ship
                // tile layer is on the map.
                shipTileProvider.remove();
                shipTileProvider = aMap.addTileOverlay(mShipTileOptions);// 添加瓦片图层
                shipTileProvider.setVisible(true);
                Log.d("HomeFragment", "onComplete: 刷新船舶图层成功");
            }
        });


    }

    /**
     * One handler serves every clickable view. Most cases return early on a failed login, protocol
     * or location check, so nothing after a failed check runs.
     */
    @OnClick({R.id.tv_search_name, R.id.tv_route_start, R.id.iv_ai, R.id.iv_enterprise_entrance, R.id.iv_change_route_direction,
            R.id.iv_check_all_news, R.id.iv_check_all, R.id.tv_check_all_news, R.id.tv_check_all, R.id.cl_no_pay_order, R.id.img_wx,
            R.id.img_test, R.id.iv_close_search, R.id.ll_search, R.id.iv_scan,
            R.id.iv_compass, R.id.iv_location, R.id.tv_route_end,R.id.ll_ship_team,
            R.id.iv_layer_depth, R.id.iv_layer_area, R.id.iv_layer_hangdao, R.id.iv_layer_tide,
            R.id.iv_layer_draw_map, R.id.ll_set_map, R.id.ll_to_pay,
           R.id.btn_start_navi, R.id.back_route,R.id.ll_advert,R.id.ll_navi_detail,R.id.ll_navi_share,
          R.id.iv_back_web, R.id.rl_msg, R.id.iv_close_no_pay_order, R.id.iv_close_advert, R.id.ll_radar,R.id.ll_service})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.rl_msg:
                // An empty token shows the login toast and calls loginOut instead of opening the
                // page.
                if (TextUtils.isEmpty(getToken())) {
                    showToast("请登录");
                    loginOut();
                    return;
                }
                Intent intent = new Intent(getActivity(), CompositeWebActivity.class);
                intent.putExtra("url", "https://h5.ship-portal.example/" + "personMessage");
                startActivity(intent);
                break;
            case R.id.iv_change_route_direction:
                changRoute();
                break;
            case R.id.iv_enterprise_entrance:
                if (TextUtils.isEmpty(getToken())) {
                    showToast("请登录");
                    loginOut();
                    return;
                }
                // Nothing opens when the enterprise bean or its page path is missing, even after
                // the login check passes.
                if (intoEnterpriseBean != null && !TextUtils.isEmpty(intoEnterpriseBean.getPagePath())) {
                    Intent intent2 = new Intent(getActivity(), CompositeWebActivity.class);
                    intent2.putExtra("url", "https://h5.ship-portal.example/" + intoEnterpriseBean.getPagePath());
                    startActivity(intent2);
                }
                break;
            // backPath is used once: after opening the page it is cleared and the back button
            // hidden.
            case R.id.iv_back_web:
                Intent intent2 = new Intent(getActivity(), CompositeWebActivity.class);
                intent2.putExtra("url", "https://h5.ship-portal.example/" + backPath);
                startActivity(intent2);
                setNormalState();
                ivBackWeb.setVisibility(View.GONE);
                backPath = "";
                break;
            case R.id.cl_no_pay_order:
            // The unpaid-order banner and the pay button both open the order list with status 1.
            case R.id.ll_to_pay:
                Intent intentPay = new Intent(getActivity(), AllOrderActivity.class);
                intentPay.putExtra("status", 1);
                startActivity(intentPay);
                break;
            case R.id.img_wx:
                // Acts only when the map is actually switching type. The scope overlay is removed
                // before its replacement is added so only one exists. Satellite uses
                // CustomScopeTileProvider, normal uses CustomServiceScopeTileProvider, both at
                // zIndex 0.6.
                if (aMap.getMapType() == AMap.MAP_TYPE_NORMAL) {
                    imgWx.setImageResource(R.mipmap.ic_select_winxing_map);
                    imgTest.setImageResource(R.mipmap.ic_normal_map);
                    aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                    if (mCustomSeviceTileProvider != null) {
                        mCustomSeviceTileProvider.remove();
                    }
                    mCustomSeviceTileOptions = new TileOverlayOptions().tileProvider(new CustomScopeTileProvider(getContext())).zIndex(0.6f);
                    mCustomSeviceTileProvider = aMap.addTileOverlay(mCustomSeviceTileOptions);

                }
                break;
            case R.id.img_test:
                if (aMap.getMapType() == AMap.MAP_TYPE_SATELLITE) {
                    imgTest.setImageResource(R.mipmap.ic_select_normal_map);
                    imgWx.setImageResource(R.mipmap.ic_weixing_map);
                    aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                    if (mCustomSeviceTileProvider != null) {
                        mCustomSeviceTileProvider.remove();
                    }
                    mCustomSeviceTileOptions = new TileOverlayOptions().tileProvider(new CustomServiceScopeTileProvider(getContext())).zIndex(0.6f);
                    mCustomSeviceTileProvider = aMap.addTileOverlay(mCustomSeviceTileOptions);

                }
                break;
            case R.id.iv_ai:
                if (TextUtils.isEmpty(getToken())) {
                    showToast("请登录");
                    loginOut();
                    return;
                }
                Intent intentAi = new Intent(getActivity(), AiServiceActivity.class);
                intentAi.putExtra("type", 2);
                startActivity(intentAi);
                break;
            case R.id.ll_advert:
                // With no advert bean loaded, the click does nothing.
                if (mHomeAdvertBean != null) {
                    // Login is demanded only when the advert sets loginFlag to 1. Otherwise it
                    // opens with or without a token.
                    if (mHomeAdvertBean.getLoginFlag() == 1 && TextUtils.isEmpty(getToken())) {
                        showToast("请登录");
                        Intent intent1 = new Intent(getActivity(), NewLoginActivity.class);
                        startActivity(intent1);
                        return;
                    }
                    APPJumpUtils.toThirdAppDetailPage(getContext(), mHomeAdvertBean.getAppChooseType(), mHomeAdvertBean.getAppChoosePar(), "", mHomeAdvertBean.getLoudspeakerUrl(), "");
                }
                break;

            case R.id.iv_close_no_pay_order:
                // Closing the banner only hides it for now; nothing is stored.
                clNoPayOrder.setVisibility(View.GONE);
                break;
            case R.id.iv_compass:
                if (!isAgreeProtocol()) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.tv_refuse_protocol_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Resets the bearing to 0 (north-up) while keeping target, zoom and tilt, so only
                // the rotation animates.
                CameraPosition cameraPosition = aMap.getCameraPosition();
                aMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                        new CameraPosition(cameraPosition.target, cameraPosition.zoom, cameraPosition.tilt, 0)));
                break;
            case R.id.iv_location:
                if (!isAgreeProtocol()) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.tv_refuse_protocol_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                // With coarse-location permission the camera centres on mLatLngS at zoom 16.
                // Without it, permission is requested and the camera does not move.
                if (XXPermissions.isGranted(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLngS, 16));
                } else {
                    requestLocationPermission();
                }
                break;
            case R.id.iv_check_all_news:
            case R.id.tv_check_all_news:
                Intent intentNew = new Intent(getActivity(), HotNewsActivity.class);
                intentNew.putExtra("type", "hotNews");
                startActivity(intentNew);
                break;
            case R.id.iv_check_all:
            case R.id.tv_check_all:
                Intent intentPublicHot = new Intent(getActivity(), HotNewsActivity.class);
                intentPublicHot.putExtra("type", "publicHot");
                startActivity(intentPublicHot);
                break;
            case R.id.tv_route_start:
                if (!locationSuccess) {
                    showToast(getString(R.string.tv_home_location_failed));
                    return;
                }
                // selectRouteType 1 means the search result fills the start, 2 the end. The
                // opposite endpoint's text goes along as anotherLocation. back_route resets the
                // value to 0.
                selectRouteType = 1;
                Intent intent3 = new Intent(getActivity(), NewSearchActivity.class);
                intent3.putExtra("lat", mLatLngS.latitude);
                intent3.putExtra("lng", mLatLngS.longitude);
                intent3.putExtra("selectRouteType", selectRouteType);
                intent3.putExtra("anotherLocation", tvRouteEnd.getText().toString());
                // Request code 1002 is shared by route-endpoint and plain searches;
                // selectRouteType is what tells the two apart.
                startActivityForResult(intent3, CODE_SEARCH_ELEMENT);
                break;
            case R.id.tv_route_end:
                if (!locationSuccess) {
                    showToast(getString(R.string.tv_home_location_failed));
                    return;
                }
                selectRouteType = 2;
                Intent intentEnd = new Intent(getActivity(), NewSearchActivity.class);
                intentEnd.putExtra("lat", mLatLngS.latitude);
                intentEnd.putExtra("lng", mLatLngS.longitude);
                intentEnd.putExtra("selectRouteType", selectRouteType);
                intentEnd.putExtra("anotherLocation", tvRouteStart.getText().toString());
                startActivityForResult(intentEnd, CODE_SEARCH_ELEMENT);
                break;
            case R.id.ll_search:
                // Gates run in a fixed order here: protocol, login, permission, location. Each
                // failure shows its own message and stops.
                if (!isAgreeProtocol()) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.tv_refuse_protocol_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(getToken())) {
                    showToast("请登录");
                    loginOut();
                    return;
                }
                if (!XXPermissions.isGranted(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    requestLocationPermission();
                    return;
                }
                // locationSuccess is checked after permission, but mLatLngS is still null-checked
                // before use.
                if (!locationSuccess) {
                    showToast(getString(R.string.tv_home_location_failed));
                    return;
                }
                Intent intent1 = new Intent(getActivity(), NewSearchActivity.class);
                if (mLatLngS != null) {
                    intent1.putExtra("lat", mLatLngS.latitude);
                    intent1.putExtra("lng", mLatLngS.longitude);
                }
                startActivityForResult(intent1, CODE_SEARCH_ELEMENT);
                break;
            case R.id.ll_ship_team:
                if (TextUtils.isEmpty(getToken())) {
                    showToast("请登录");
                    loginOut();
                    return;
                }
                if (!isAgreeProtocol()) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.tv_refuse_protocol_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!locationSuccess) {
                    showToast(getString(R.string.tv_home_location_failed));
                    return;
                }
                Intent intentTeam = new Intent(getContext(), ShipTeamsActivity.class);
                if (mLatLngS != null) {
                    // Ship teams receive the coordinates returned by LatLng(getContext(),
                    // mLatLngS), while the search screens receive mLatLngS as it is.
                    intentTeam.putExtra("lat", LatLng(getContext(), mLatLngS).latitude);
                    intentTeam.putExtra("lng", LatLng(getContext(), mLatLngS).longitude);
                }
                // Request code 1000 is used for every ShipTeamsActivity launch, whether from
                // ll_ship_team or tv_search_name.
                startActivityForResult(intentTeam, CODE_MY_SHIP_TEAM);
                break;


            case R.id.tv_search_name:
                if (!locationSuccess) {
                    showToast(getString(R.string.tv_home_location_failed));
                    return;
                }
                // isShowMyShipTeam decides whether the search bar opens ship teams or the general
                // search. Both paths then reset the home view.
                if (isShowMyShipTeam) {
                    Intent intent4 = new Intent(getContext(), ShipTeamsActivity.class);
                    if (mLatLngS != null) {
                        intent4.putExtra("lat", LatLng(getContext(), mLatLngS).latitude);
                        intent4.putExtra("lng", LatLng(getContext(), mLatLngS).longitude);
                    }
                    startActivityForResult(intent4, CODE_MY_SHIP_TEAM);
                } else {
                    Intent intentSearch = new Intent(getActivity(), NewSearchActivity.class);
                    if (mLatLngS != null) {
                        intentSearch.putExtra("lat", mLatLngS.latitude);
                        intentSearch.putExtra("lng", mLatLngS.longitude);
                    }
                    startActivityForResult(intentSearch, CODE_SEARCH_ELEMENT);
                }
                setNormalState();
                break;
            case R.id.ll_radar:
                if (!isAgreeProtocol()) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.tv_refuse_protocol_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(getToken())) {
                    showToast("请登录");
                    loginOut();
                    return;
                }
                if (!locationSuccess) {
                    showToast(getString(R.string.tv_home_location_failed));
                    return;
                }
                // The speech engine must be set up before speak announces that the radar is on.
                if (!initialized) {
                    initTTs();
                }

                isOpenRadar = true;
                radarPop.showPopupWindow();
                hideBottomView();
                llOthers.setVisibility(View.GONE);
                speak("航行雷达已开启", "", 2);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLngS, 16));
                // While the radar is open, location updates run every 2000 ms. Closing the radar
                // stops them again.
                setLocationUpdatesStopped(false);
                Map<String, Object> map = new HashMap<>();
                map.put("user_name", PreferencesUtil.getInstance().getParam("userName", ""));
                MobclickAgent.onEventObject(getActivity(), "radar_id", map);

                // Each radar session gets a new mFunId and a start time in epoch milliseconds.
                // btn_start_navi does the same for a navigation session.
                mFunId = UUID.randomUUID().toString();
                openPageTime = System.currentTimeMillis();
                break;
            case R.id.ll_set_map:
                if (!isAgreeProtocol()) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.tv_refuse_protocol_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The layer switches live in the right-hand drawer, opened only after the protocol
                // check.
                rightDrawer.openDrawer(Gravity.RIGHT);
                break;
            case R.id.iv_layer_depth:
                if ((boolean) PreferencesUtil.getInstance().getParam("key_map_layer_depth", false)) {
                    ivlayerDepth.setImageResource(R.mipmap.ic_layer_depth_off);
                    PreferencesUtil.getInstance().saveParam("key_map_layer_depth", false);
                    if (mDepthTitleProvider != null) {
                        mDepthTitleProvider.setVisible(false);

                    }
                } else {
                    ivlayerDepth.setImageResource(R.mipmap.ic_layer_depth_on);
                    PreferencesUtil.getInstance().saveParam("key_map_layer_depth", true);

                    // Turning depth on adds an overlay from mDepthTileOverlayOptions, but turning
                    // it off only hides the existing one. When the options are still null, only
                    // the icon and flag change.
                    if (mDepthTileOverlayOptions != null) {
                        mDepthTitleProvider = aMap.addTileOverlay(mDepthTileOverlayOptions);

                    }
                }
                break;
            case R.id.iv_layer_area:
                // The area, hangdao, tide and drawn-map switches default to true when no
                // preference is stored, but depth defaults to false. Changing one default flips
                // what the first tap does.
                if ((boolean) PreferencesUtil.getInstance().getParam("key_map_layer_area", true)) {
                    ivLayerArea.setImageResource(R.mipmap.ic_layer_area_off);
                    PreferencesUtil.getInstance().saveParam("key_map_layer_area", false);
                } else {
                    ivLayerArea.setImageResource(R.mipmap.ic_layer_area_on);
                    PreferencesUtil.getInstance().saveParam("key_map_layer_area", true);

                }
                // The overlay visibility is re-read from the preference just saved, so the icon,
                // the stored flag and the overlay always end in the same state.
                if (mAreaTileProvider != null) {
                    mAreaTileProvider.setVisible((boolean) PreferencesUtil.getInstance().getParam("key_map_layer_area", true));

                }
                break;
            case R.id.iv_layer_hangdao:
                if ((boolean) PreferencesUtil.getInstance().getParam("key_map_layer_hangdao", true)) {
                    ivLayerHangDao.setImageResource(R.mipmap.ic_layer_hangdao_off);
                    PreferencesUtil.getInstance().saveParam("key_map_layer_hangdao", false);
                    // Unlike the other layers, hangdao is removed on off and re-added from
                    // mHeritageScopeTileOptions on on. Those options must be non-null before this
                    // branch runs, because the returned overlay is used at once.
                    if (mHeritageScopeProvider != null) {
                        mHeritageScopeProvider.remove();
                    }
                } else {
                    ivLayerHangDao.setImageResource(R.mipmap.ic_layer_hangdao_on);
                    PreferencesUtil.getInstance().saveParam("key_map_layer_hangdao", true);
                    mHeritageScopeProvider = aMap.addTileOverlay(mHeritageScopeTileOptions);
                    mHeritageScopeProvider.setVisible(true);


                }
                break;
            case R.id.iv_layer_tide:
                if ((boolean) PreferencesUtil.getInstance().getParam("key_map_layer_tide", true)) {
                    ivLayerTide.setImageResource(R.mipmap.ic_layer_tide_off);
                    PreferencesUtil.getInstance().saveParam("key_map_layer_tide", false);
                } else {
                    ivLayerTide.setImageResource(R.mipmap.ic_layer_tide_on);
                    PreferencesUtil.getInstance().saveParam("key_map_layer_tide", true);
                }
                if (tideTileProvider != null) {
                    tideTileProvider.setVisible((boolean) PreferencesUtil.getInstance().getParam("key_map_layer_tide", true));
                }
                break;
            case R.id.iv_layer_draw_map:
                if ((boolean) PreferencesUtil.getInstance().getParam("key_map_layer_drew_map", true)) {
                    ivLayerDrawMap.setImageResource(R.mipmap.ic_layer_drawmap_off);
                    PreferencesUtil.getInstance().saveParam("key_map_layer_drew_map", false);
                } else {
                    ivLayerDrawMap.setImageResource(R.mipmap.ic_layer_drawmap_on);
                    PreferencesUtil.getInstance().saveParam("key_map_layer_drew_map", true);

                }

                // mCustomSeviceTileProvider is replaced whenever the map type changes, so this
                // visibility applies only to the overlay current at the time of the tap.
                if (mCustomSeviceTileProvider != null) {
                    mCustomSeviceTileProvider.setVisible((boolean) PreferencesUtil.getInstance().getParam("key_map_layer_drew_map", true));

                }
                //服务专属区域
                break;
            // Scanning requires a token before the camera permission is asked for.
            case R.id.iv_scan:
                if (TextUtils.isEmpty(getToken())) {
                    showToast("请登录");
                    loginOut();
                    return;
                }
                getCameraPermission();
                break;

            // initTTs runs before the location check, so the speech engine is prepared even when
            // this click then stops on a failed fix.
            case R.id.btn_start_navi:
                if (!initialized) {
                    initTTs();
                }
                if (!locationSuccess) {
                    showToast(getString(R.string.tv_home_location_failed));
                    return;
                }
                // Navigation starts only when the current fix is within 2000 m of the route start.
                // calculateLineDistance returns metres, so a ship 2.5 km away gets the toast and
                // no navigation state changes.
                if (AMapUtils.calculateLineDistance(mLatLngS, new LatLng(routeStartLat, routeStartLng)) > 2000) {
                    Toast.makeText(getActivity(), "请先前往航道起点位置", Toast.LENGTH_SHORT).show();
                } else {
                    isNaving = true;
                    isPlanRoute = false;
                    getRouteData(2);
                    mFunId = UUID.randomUUID().toString();
                    openPageTime = System.currentTimeMillis();
                }
                break;
            case R.id.back_route:
                isPlanRoute = false;
                selectRouteType = 0;
                isNaving = false;
                rlRouteTop.setVisibility(View.GONE);
                rlRouteBottom.setVisibility(View.GONE);
                setLocationUpdatesStopped(true);
                clearNaviMarker();
                // A pending backPath takes priority, so leaving the route returns to that web page
                // once and clears it. Otherwise the earlier search or clicked item is shown again.
                if (!TextUtils.isEmpty(backPath)) {
                    Intent intentBack = new Intent(getActivity(), CompositeWebActivity.class);
                    intentBack.putExtra("url", "https://h5.ship-portal.example/" + backPath);
                    startActivity(intentBack);
                    backPath = "";
                    setNormalState();
                } else {
                    // The search bar is restored only when a search was active and its bean still
                    // exists. Otherwise mCurrentCLickBean is re-queried.
                    if (isSearch && mSearchBean != null) {
                        llSearchTop.setVisibility(View.VISIBLE);
                        querySearchInfo(mSearchBean);
                    } else {
                        querySearchInfo(mCurrentCLickBean);
                    }
                }
                break;
            case R.id.iv_close_search:
                setNormalState();
                break;
            case R.id.iv_close_advert:
                // showTopAdvert is cleared together with hiding the advert so the two stay in
                // step.
                llTopAdvert.setVisibility(View.GONE);
                showTopAdvert = false;
                break;
            case R.id.ll_navi_detail:
                Intent intentNavi = new Intent(getActivity(), RouteDetailActivity.class);
                intentNavi.putExtra("startLat", routeStartLat);
                intentNavi.putExtra("startLng", routeStartLng);
                intentNavi.putExtra("endLat", routeEndLat);
                intentNavi.putExtra("endLng", routeEndLng);
                intentNavi.putExtra("startAddress", tvRouteStart.getText().toString());
                intentNavi.putExtra("endAddress", tvRouteEnd.getText().toString());
                startActivity(intentNavi);
                break;
            case R.id.ll_navi_share:
                // The share link sends longitude as source_x/target_x and latitude as
                // source_y/target_y. For example, a start at lat 31.2, lng 121.5 gives
                // source_x=121.5&source_y=31.2. curAddress is prepended to the start text.
                String url = "https://h5.ship-portal.example/" + "shipNavPath?startAddress=" + curAddress + tvRouteStart.getText().toString() + "&endAddress=" + tvRouteEnd.getText().toString() + "&source_x=" + routeStartLng + "&source_y=" + routeStartLat + "&target_x=" + routeEndLng + "&target_y=" + routeEndLat;
                share(url, "路线:" + tvRouteStart.getText() + "--" + tvRouteEnd.getText(), "全长" + tvDistance.getText() + "    经过" + tvThroughBridge.getText() + "座桥梁", "https://oss.ship-portal.example/share_ship_nav_icon.jpg");
                break;
            case R.id.ll_service:
                Intent intentServer = new Intent(getActivity(), CompositeWebActivity.class);
                intentServer.putExtra("url", "https://h5.ship-portal.example/" + "commonQuestion");
                startActivity(intentServer);
                break;

        }
    }

    @Override
    public void getAliTtsTokenSuccess(AliTTSBean bean) {
        // A null bean keeps the previous key and token.
        if (bean != null) {
            mAliTtsAppKey = bean.getAppKey();
            mAliTtsToken = bean.getToken();
        }
    }

    @Override
    public void getHomeApps(List<AllAppBean.DataListBean> list) {
        // 底部面板隐藏时不刷新
        if (mBottomSheetBehavior.getState() == 5) {
            return;
        }

        List<AllAppBean.DataListBean> apps = new ArrayList<>();
        if (list != null && list.size() > 0) {
            apps.addAll(list);
        }
        // newApps holds only entries with remind == 1 and is rebuilt on every call. judgeDialog
        // reads it to decide whether to show the new-apps dialog.
        newApps.clear();
        for (int i = 0; i < apps.size(); i++) {
            if (apps.get(i).getRemind() == 1) {
                newApps.add(apps.get(i));
            }
        }
        // The version check mostly answers before this list, so judgeDialog found no new apps:
        // show them now, once.
        if (isGetActiveData && newApps.size() > 0) {
            isGetActiveData = false;
            showNewsAppsDialog();
        }
        // The "更多工具" entry is appended after newApps is built, so it is never treated as a new
        // app. It must stay the last item, because the click handler treats position size - 1 as
        // this entry.
        AllAppBean.DataListBean dataListBean = new AllAppBean.DataListBean();
        dataListBean.setName("更多工具");
        dataListBean.setResIcon(R.mipmap.ic_home_more1);
        dataListBean.setBgPic("1");
        apps.add(dataListBean);

        // Filtering keeps the original order, so the appended "更多工具" entry is still last
        // afterwards.
        List<AllAppBean.DataListBean> newAppsList = new ArrayList<>();
        for (int i = 0; i < apps.size(); i++) {
            if (!TextUtils.equals(apps.get(i).getName(), "船员招聘")) {
                newAppsList.add(apps.get(i));
            } else {
                // The 船员招聘 entry is dropped until more than 432000 seconds (5 days) have passed
                // since the fixed epoch-second value; every other entry passes through. The same
                // rule is repeated in getHomeClassifyApps, so the two must be changed together.
                if (((System.currentTimeMillis() / 1000) - 1707031511) > 432000) {
                    newAppsList.add(apps.get(i));
                }
            }
        }

        apps.clear();
        apps.addAll(newAppsList);

        // This count includes the appended "更多工具" entry.
        rvAPPSize = apps.size();

        homeModuleAdapter.setNewData(apps);
        // The listener is replaced on every refresh, so only one is ever active.
        homeModuleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isAgreeProtocol()) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.tv_refuse_protocol_hint), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The last position is always the "更多工具" entry. Without a token this opens login;
                // otherwise it opens the function manager with request code 1003.
                if (position == adapter.getData().size() - 1) {
                    if (TextUtils.isEmpty(getToken())) {
                        showToast("请登录");
                        startActivity(new Intent(getContext(), NewLoginActivity.class));
                    } else {
                        startActivityForResult(new Intent(getActivity(), HomeFunctionManageActivity.class), 1003);
                    }

                } else {
                    // 跳转第三方应用
                    if (homeModuleAdapter.getData().get(position).getLoginFlag() == 1) {
                        if (TextUtils.isEmpty(getToken())) {
                            showToast("请登录");
                            startActivity(new Intent(getContext(), NewLoginActivity.class));
                            return;
                        }
                    }

                    APPJumpUtils.toThirdAppDetailPage(getActivity(), homeModuleAdapter.getData().get(position).getAppChooseType(), homeModuleAdapter.getData().get(position).getAppChoosePar(),
                            homeModuleAdapter.getData().get(position).getName(), homeModuleAdapter.getData().get(position).getUrl(), homeModuleAdapter.getData().get(position).getId());
                }
            }
        });

        if (apps.size() > 0) {
            // Skin "0" keeps the default background. Any other value must parse as an integer
            // below. Values other than 2 to 5 resize the view but keep its current image.
            if (!TextUtils.equals(skinType, "0")) {
                ViewGroup.LayoutParams layoutParams = ivAppBg.getLayoutParams();
                int apPperLineNum = 5;
                // Rounds up to whole rows of 5. For example, 11 apps give 2 + 1 = 3 rows, so the
                // height is 3 × 80dp + 20dp.
                int lineNums = apps.size() / apPperLineNum + (apps.size() % apPperLineNum != 0 ? 1 : 0);
                layoutParams.height = DensityUtil.dp2px(getContext(), 80) * lineNums + DensityUtil.dp2px(getContext(), 20);
                layoutParams.width = DensityUtil.getScreenWidth(getContext());
                ivAppBg.setLayoutParams(layoutParams);
                ivAppBg.setScaleType(ImageView.ScaleType.MATRIX);

                switch (Integer.parseInt(skinType)) {
                    case 2:
                        ivAppBg.setImageResource(R.mipmap.skin_iv_home_bg1);
                        break;
                    case 3:
                        ivAppBg.setImageResource(R.mipmap.skin_iv_home_bg2);
                        break;
                    case 4:
                        ivAppBg.setImageResource(R.mipmap.skin_iv_home_bg3);
                        break;
                    case 5:
                        ivAppBg.setImageResource(R.mipmap.skin_iv_home_bg4);
                        break;
                }
            }
        }

    }

    @Override
    public void getHomeClassifyApps(List<HomeClassifyAppBean> list) {
        if (list != null && list.size() > 0) {
            List<HomeClassifyAppBean> newHomeClassifyAppList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {//一级分类
                List<HomeClassifyAppBean.SnsListBean> snsListBeans = new ArrayList<>();
                HomeClassifyAppBean.FaceBean faceBean = list.get(i).getFace();
                // Each first-level item must have a non-null sub-list.
                for (int j = 0; j < list.get(i).getSnsList().size(); j++) {//二级分类
                    if (!TextUtils.equals(list.get(i).getSnsList().get(j).getName(), "船员招聘")) {
                        snsListBeans.add(list.get(i).getSnsList().get(j));
                    } else {
                        // Same time gate as in getHomeApps: 船员招聘 stays out of the category until
                        // 432000 seconds after the fixed epoch-second value.
                        if (((System.currentTimeMillis() / 1000) - 1707031511) > 432000) {
                            snsListBeans.add(list.get(i).getSnsList().get(j));
                        }
                    }
                }

                // The rebuilt item carries only the face and the filtered sub-list.
                HomeClassifyAppBean homeClassifyAppBean = new HomeClassifyAppBean();
                homeClassifyAppBean.setFace(faceBean);
                homeClassifyAppBean.setSnsList(snsListBeans);

                newHomeClassifyAppList.add(homeClassifyAppBean);
            }

            // The caller's list is refilled in place. The adapter and the child-click listener
            // both read this same instance, so positions index the filtered items.
            list.clear();
            list.addAll(newHomeClassifyAppList);

            HomeClassifyAppAdapter homeClassifyAppAdapter = new HomeClassifyAppAdapter(list, skinType, new HomeClassifyAppAdapter.OnClickHomeClassifyItemListener() {
                @Override
                public void onClick(HomeClassifyAppBean.SnsListBean item) {
                    if (item.getLoginFlag() == 1) {
                        if (TextUtils.isEmpty(getToken())) {
                            showToast("请登录");
                            startActivity(new Intent(getActivity(), NewLoginActivity.class));
                            return;
                        }
                    }

                    APPJumpUtils.toThirdAppDetailPage(getActivity(), item.getAppChooseType(), item.getAppChoosePar(), item.getName(),
                            item.getUrl(), item.getId());
                }
            });
            rvClassifyApp.setLayoutManager(new LinearLayoutManager(getContext()));
            rvClassifyApp.setAdapter(homeClassifyAppAdapter);

            homeClassifyAppAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), ClassifyAppsListActivity.class);
                    // Position indexes the filtered list, which is the same list held by the
                    // adapter.
                    intent.putExtra("id", list.get(position).getFace().getId());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void getIntoEnterpriseSuccess(IntoEnterpriseBean bean) {
        if (bean != null) {
            intoEnterpriseBean = bean;
            // The entrance is shown only when showFlag is 1. Otherwise its visibility is left as
            // it was.
            if (intoEnterpriseBean.getShowFlag() == 1) {
                ivEnterpriseEntrance.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(bean.getPic()).into(ivEnterpriseEntrance);
                ViewGroup.LayoutParams layoutParams = ivEnterpriseEntrance.getLayoutParams();
                layoutParams.width = DensityUtil.getScreenWidth(getContext()) - 10;
                // The height is 0.307 of the width. For example, a 1080 px screen gives a 1070 px
                // width and a height of (int)(1070 × 0.307) = 328 px.
                layoutParams.height = (int) ((DensityUtil.getScreenWidth(getContext()) - 10) * 0.307);
                ivEnterpriseEntrance.setLayoutParams(layoutParams);
            }
        }
    }

    private void getCameraPermission() {
        checkPermission(Arrays.asList(Manifest.permission.CAMERA), "homeScan", "扫一扫",
                getResources().getString(R.string.tv_scan_permission_hint), new IPermissionCallBack() {
                    @Override
                    public void isGranted() {
                        toScan();
                    }

                    @Override
                    public void isDenied() {
                        Toast.makeText(getActivity(), "请打开相机权限！", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    public void toScan() {
        Intent intent = new Intent(getActivity(), QrcodeActivity.class);
        intent.putExtra("type", 105);
        startActivity(intent);
    }

    private void changRoute() {
        String start = tvRouteStart.getText().toString();
        tvRouteStart.setText(tvRouteEnd.getText().toString());
        tvRouteEnd.setText(start);

        // Swaps the coordinates through temporaries, to match the label swap above, before the
        // route is requested again.
        double oldRouteEndLat = this.routeEndLat;
        double oldRouteEndLng = this.routeEndLng;
        this.routeEndLat = routeStartLat;
        this.routeEndLng = routeStartLng;
        routeStartLat = oldRouteEndLat;
        routeStartLng = oldRouteEndLng;
        getRouteData(1);
    }

    /**
     * A true argument stops continuous updates. A false argument restarts them at 2000 ms
     * intervals.
     */
    private void setLocationUpdatesStopped(boolean stopped) {
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        if (stopped) {
            mLocationClient.stopLocation();
        } else {
            mLocationOption.setInterval(2000);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    private void startIvCompass(float bearing) {
        // Counter-rotates the compass against the map bearing. For example, a bearing of 90 gives
        // a rotation of 270.
        float rotation = 360 - bearing;
        rotateAnimation = new RotateAnimation(
                lastBearing, rotation,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Keeps the compass at its end angle after the animation finishes.
        rotateAnimation.setFillAfter(true);
        ivCompass.startAnimation(rotateAnimation);
        lastBearing = rotation;
    }

    /*查询输入信息，定位到该要素*/
    private void querySearchInfo(SearchBean searchBean) {
        // Nothing happens until the current position is known, even for "s", because the other
        // types send that position.
        if (searchBean == null || mLatLngS == null) {
            return;
        }
        // Type "s" is handled locally. Type "l" requests tide detail with longitude before
        // latitude as strings. All other types request element detail with latitude before
        // longitude as BigDecimal.
        if (TextUtils.equals(searchBean.getType(), "s")) {
            LatLng location = new LatLng(searchBean.getLatitude(), searchBean.getLongitude());
            // When the zoom is already 15, 15.01 is used, so the target zoom always differs from
            // the current one.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, mMapZoom == 15 ? mMapZoom + 0.01f : 15f));
            hideBottomView();
            addCurrentMarker(searchBean, true);
            mElementPop.setOtherLocation(searchBean, getActivity());
            mElementPop.showPopupWindow();
        } else if (TextUtils.equals(searchBean.getType(), "l")) {
            mPresenter.getTideDetail(searchBean.getId(), searchBean.getType(), String.valueOf(mLatLngS.longitude), String.valueOf(mLatLngS.latitude), TimeUtil.getDateYMD());
        } else {
            mPresenter.getElementDetail(searchBean.getId(), searchBean.getType(), BigDecimal.valueOf(mLatLngS.latitude), BigDecimal.valueOf(mLatLngS.longitude));
        }
    }

    /**
     * Undoes hideBottomView and resets search, team, playback and navigation state.
     */
    private void setNormalState() {
        llSearchTop.setVisibility(View.GONE);
        llOthers.setVisibility(View.VISIBLE);
        mSearchName = "";
        mSelectShipName = "";
        isSearch = false;
        mSearchBean = null;
        if (mElementPop.getPopupWindow().isShowing()) {
            mElementPop.getPopupWindow().dismiss();
        }
        if (mTidePop.getPopupWindow().isShowing()) {
            mTidePop.getPopupWindow().dismiss();
        }
        if (isShowMyShipTeam) {
            isShowMyShipTeam = false;
            // Team markers are hidden before the list is cleared, because clearing alone leaves
            // them on the map.
            for (int j = 0; j < shipTeamMarkers.size(); j++) {
                shipTeamMarkers.get(j).setVisible(false);
            }
            shipTeamMarkers.clear();
            isShowMyShipTeam = false;
        }
        stopPlayBack(true);

        if (orbitPop.getPopupWindow().isShowing()) {
            orbitPop.getPopupWindow().dismiss();
        }
        isNaving = false;
        isPlanRoute = false;
        imgLocationBottom.setVisibility(View.VISIBLE);
        llOthers.setVisibility(View.VISIBLE);
        // 底部面板半展开
        mBottomSheetBehavior.setState(6);

        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showNavigation();
        }
        if (mHeritageScopeProvider != null) {
            mHeritageScopeProvider.setVisible((Boolean) PreferencesUtil.getInstance().getParam("key_map_layer_hangdao", true));
        }

        // The top advert comes back only if it was enabled. hideBottomView hides it
        // unconditionally.
        if (showTopAdvert) {
            llTopAdvert.setVisibility(View.VISIBLE);
        }
    }

    private void clearNaviMarker() {
        // Each navigation overlay is checked for null, because it only exists after a route was
        // drawn.
        if (mNaviStartMarker != null) {
            mNaviStartMarker.setVisible(false);
            mNaviStartMarker.destroy();
        }
        if (mNaviEndMarker != null) {
            mNaviEndMarker.setVisible(false);
            mNaviEndMarker.destroy();
        }
        if (naviPolyline != null) {
            naviPolyline.setVisible(false);
            naviPolyline.remove();
        }
    }

    public void hideBottomView() {
        mBottomSheetBehavior.setHideable(true);
        // 隐藏底部面板
        mBottomSheetBehavior.setState(5);
        // setNormalState restores these views and the navigation bar.
        imgLocationBottom.setVisibility(View.GONE);
        llOthers.setVisibility(View.GONE);
        if (llTopAdvert.getVisibility() == View.VISIBLE) {
            llTopAdvert.setVisibility(View.GONE);
        }
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideNavigation();
        }
    }

    private void share(String webUrl, String title, String content, String imgUrl) {
        SharePop sharePop = new SharePop(getActivity(), new SharePop.OnShareClickListener() {
            @Override
            public void onShareClick(int type) {
                // Only type 1 passes true. Every other type passes false.
                boolean isWeChat = type == 1;
                ShareUtils.shareWXWeb(getActivity(), isWeChat, webUrl, title, content, imgUrl);
            }
        });
        sharePop.setPopupWindowFullScreen(false);
        sharePop.setPopupGravity(Gravity.BOTTOM);
        sharePop.setBackgroundColor(getResources().getColor(R.color.color_black95));
        sharePop.setOutSideTouchable(true);
        sharePop.showPopupWindow();
    }

    public void clearShipMarkers() {
        if (shipMarkers != null && shipMarkers.size() > 0) {
            for (Marker marker : shipMarkers) {
                marker.remove();
            }
            shipMarkers.clear();
        }
        // Reset even when there were no markers to remove.
        findSearchShip = false;
    }

    /*查询被点击要素的详情*/
    private void getElementData(MultiPointItem multiPointItem) {
        Log.d("HomeFragment", "getElementData: " + multiPointItem.getCustomerId() + multiPointItem.getTitle() + multiPointItem.getObject().toString());
        // The point's object string is its type code. An empty code cannot be queried.
        if (TextUtils.isEmpty(multiPointItem.getObject().toString())) {
            Toast.makeText(getContext(), "查询失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Same split as querySearchInfo: "l" goes to the tide query, and every other code goes to
        // the element query.
        if (TextUtils.equals("l", multiPointItem.getObject().toString())) {
            mPresenter.getTideDetail(multiPointItem.getCustomerId(), "l", String.valueOf(mLatLngS.longitude), String.valueOf(mLatLngS.latitude), TimeUtil.getDateYMD());
        } else {
            mPresenter.getElementDetail(multiPointItem.getCustomerId(), multiPointItem.getObject().toString(), BigDecimal.valueOf(mLatLngS.latitude), BigDecimal.valueOf(mLatLngS.longitude));
        }
    }

    /*依次弹出新应用对话框或活动对话框*/
    private void judgeDialog() {
        // No dialog is shown while the update view or the location-permission dialog is up.
        if (isShowUpdateView || showLocPerDialog) {
            return;
        }

        // New apps take priority. The activity dialog data is requested at most once per fragment
        // instance, because the flag is set and never cleared here.
        if (newApps.size() > 0) {
            showNewsAppsDialog();
        } else {
            if (!isGetActiveData) {
                getHomeDialogActive();
                isGetActiveData = true;
            }
        }
    }

    private void showNewsAppsDialog() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_new_apps, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.dialogNoBg);
        builder.setView(inflate);
        builder.setCancelable(false);

        final AlertDialog alertDialog = builder.show();
        RecyclerView rvApps = inflate.findViewById(R.id.rv_apps);
        NewAppAdapter mNewAppAdapter = new NewAppAdapter(newApps);
        rvApps.setAdapter(mNewAppAdapter);
        rvApps.setLayoutManager(new LinearLayoutManager(getActivity()));
        inflate.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                //保存新应用查看标识
                mPresenter.confirmNewApps(1);
                //检测是否有对话框
                getHomeDialogActive();
            }
        });

    }


    private void getRouteData(int type) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("source_x", routeStartLng);
        params.put("source_y", routeStartLat);
        params.put("target_x", routeEndLng);
        params.put("target_y", routeEndLat);
        mPresenter.getRouteData(params, type);
    }

    /**
     * 公司船舶信息
     */
    private void getShipTeamData() {
        mPresenter.getShipTeamList();
    }

    @Override
    public void getNaviShareState(SkinInfoBean infoBean) {
        if (infoBean == null) return;
        if (infoBean.getEnableOpen() == 1 && infoBean.getEnableTime() == 1) {
            llNaviShare.setVisibility(View.VISIBLE);
        } else {
            llNaviShare.setVisibility(View.GONE);
        }
    }

    /**
     * 获取潮汐信息
     */
    @Override
    public void getTideTimeSuccess(List<TideTimeBean> list) {
        if (!(boolean) PreferencesUtil.getInstance().getParam("key_map_layer_tide", true)) {
            return;
        }
        if (list != null) {
            long currentTime = System.currentTimeMillis();
            int index = -1;
            //计算当前时间所在的潮汐区间下标
            for (int i = 0; i < list.size() - 1; i++) {
                if (list.get(i).getTime() < currentTime && list.get(i + 1).getTime() > currentTime) {
                    index = i;
                    break;
                }
            }

            //潮高为空或不大于0时移除潮汐图层
            if (index == -1 || TextUtils.isEmpty(list.get(index).getHeight()) || Double.parseDouble(list.get(index).getHeight()) <= 0) {
                if (tideTileProvider != null) {
                    tideTileProvider.remove();
                }
                mTideIndex = 0;
                return;
            }

            int tideIndex = -1;
            if (list.get(index + 1).getTime() - list.get(index).getTime() > 2 * 60 * 60 * 1000) {
                //间隔超过2小时：30分钟内使用第16张图，否则不显示
                if (currentTime - list.get(index).getTime() < 30 * 60 * 1000) {
                    tideIndex = 16;
                } else {
                    tideIndex = -1;
                }

            } else {
                //计算当前时间和间隔时间
                long tideMs = (list.get(index + 1).getTime() - list.get(index).getTime()) / 5;

                long currentMs = currentTime - list.get(index).getTime();

                int i = (int) Math.ceil((double) currentMs / tideMs);
                tideIndex = i + 1;
                tideIndex = tideIndex + getBigIndex(list.get(index).getName());
            }

            Log.d("HomeFragment", "tideIndex: " + tideIndex);

            if (tideIndex > 0 && mTideIndex != tideIndex) {
                if (tideTileProvider != null) {
                    tideTileProvider.remove();
                }
                TileOverlayOptions tileOptionsSpeed = tideOverlayOptions = new TileOverlayOptions()
                        .tileProvider(new TideTileProvider(getContext(), tideIndex))
                        .zIndex(0.7f);
                //在地图上显示瓦片图层
                tideTileProvider = aMap.addTileOverlay(tileOptionsSpeed);
                tideTileProvider.setVisible(mMapZoom > 9);
                mTideIndex = tideIndex;
            }
            if (tideIndex == -1 && tideTileProvider != null) {
                tideTileProvider.remove();
                mTideIndex = 0;
            }

        }
    }

    private int getBigIndex(String name) {
        int bigIndex = 0;
        switch (name) {
            case "LhA53":
                break;
            case "LhA52":
                bigIndex = 5;
                break;
            case "KPA29":
                bigIndex = 10;
                break;
            case "KPA34":
                bigIndex = 15;
                break;
        }
        return bigIndex;
    }

    private void testDangerZone() {
        AMapLocation loc = new AMapLocation("");
        LatLng latLng = LatLng(getActivity(), new LatLng(testList.get(index).getLatitude(), testList.get(index).getLongitude()));
        loc.setLatitude(latLng.latitude);
        loc.setLongitude(latLng.longitude);
        loc.setSpeed(4);

        startRadar(loc);
        Map<String, Object> params = new ArrayMap<>();
        params.put("source_x", testList.get(index).getLongitude());
        params.put("source_y", testList.get(index).getLatitude());
        params.put("target_x", testList.get(testList.size() - 1).getLongitude());
        params.put("target_y", testList.get(testList.size() - 1).getLatitude());
        //危险区域路线视图
        mPresenter.getRouteData(params, 2);

        //要素详情
        mPresenter.getSingleHangDao(testList.get(index).getLongitude(), testList.get(index).getLatitude());

        index++;
        if (index > testList.size()) {
            isTest = false;
        }
    }

    private void initTestData() {
        PlayBackBean wuLinJson = JsonResolutionUtils.getWuLinJson(getActivity(), "wulin_test.json");
        testList.clear();
        testList = wuLinJson.getDataList();
    }

    @Override
    public void getControlZoneListSuccess(List<ControlZoneBean> controlZoneBeans) {

        if (controlZoneBeans != null && controlZoneBeans.size() > 0) {

            controlZoneList.clear();
            for (int i = 0; i < controlZoneBeans.size(); i++) {
                ChangeControlZoneBean changeControlZoneBean = new ChangeControlZoneBean();
                changeControlZoneBean.setId(controlZoneBeans.get(i).getId());
                changeControlZoneBean.setLatitude(controlZoneBeans.get(i).getLatitude());
                changeControlZoneBean.setLongitude(controlZoneBeans.get(i).getLongitude());
                changeControlZoneBean.setName(controlZoneBeans.get(i).getName());
                if (!TextUtils.isEmpty(controlZoneBeans.get(i).getArea()))
                    changeControlZoneBean.setArea(new Gson().fromJson(controlZoneBeans.get(i).getArea(), GisAreaBean.class));
                controlZoneList.add(changeControlZoneBean);
            }

            for (ChangeControlZoneBean zone : controlZoneList) {
                if (zone.getArea() == null) continue;
                List<LatLng> latLngList = new ArrayList<>();
                for (int j = 0; j < zone.getArea().getPointList().size(); j++) {
                    latLngList.add(new LatLng(zone.getArea().getPointList().get(j).getY(), zone.getArea().getPointList().get(j).getX()));

                }
                PolygonOptions options = new PolygonOptions();
                options.addAll(latLngList);
                options.strokeWidth(2).strokeColor(Color.parseColor("#00000000")).fillColor(Color.argb(50, 255, 255, 255));
                Polygon polygon = aMap.addPolygon(options);
                polygon.setVisible(true);
                polygon.setZIndex(0.8f);
            }


        }
    }

    private void judgeDangerousZone(double x, double y) {
        double distance = MyMapUtils.GetDistance(x,y,120.145280,30.469610);
        if(distance < 1000){
            distanceList.add(distance);
        }else{
            if(distanceList.size()!=0)
            distanceList.clear();
        }
        ShipInZoneBean locationByDis = MyMapUtils.getLocationByDis(distanceList);
        if (locationByDis.isFirst()&&locationByDis.isClose&&locationByDis.distance!=0) {
            if(distance>120) {
                speak("前方" + locationByDis.distance + "米即将经过武林头事故多发地段", "", 2);
                mNaviToastPop.setData("前方" + locationByDis.distance + "米即将经过武林头事故多发地段");
            }else{
                speak("你已进入武林头事故多发地段", "", 2);
            }
        } else if (locationByDis.isFirst() && !locationByDis.isClose) {
            speak("你已离开武林头事故多发地段,注意航行安全", "", 2);
            mNaviToastPop.setData("你已离开武林头事故多发地段,注意航行安全");
        }

        if(distance<200&&distance>50) {
            mPresenter.getDangerousZoneInfo(MyMapUtils.getDirection(y, x, 30.469610, 120.145280),(int) distance);
        }
    }

    @Override
    public void getNearShipListSuccess(List<NearShipBean> nearShips) {
        //缓存附近船信息
        nearShipList = nearShips;
        if (mMapZoom < 14f) return;

        if (nearShips == null || nearShips.size() == 0) {
            clearShipMarkers();
            if (!isSearch || TextUtils.isEmpty(mSearchName)) {

                return;
            }

            //搜索定位离线渲染
            addOffLineShip();
            return;
        }

        clearShipMarkers();
        //渐进处理，逐个添加
        Observable.fromIterable(nearShips)
                .map(new Function<NearShipBean, Object>() {
                    @Override
                    public Object apply(NearShipBean nearShipBean) throws Exception {
                        //设置红色绿色 公司船舶
                        int iconId = MyMapUtils.getNearShipIcon(nearShipBean, myShipTeamList);

                        //搜索定位到的船舶
                        boolean isSearchShip = false;
                        if (isSearch && TextUtils.equals(nearShipBean.getShipName(), mSearchName)) {
                            isSearchShip = true;
                            findSearchShip = true;
                        } else if (TextUtils.equals(nearShipBean.getShipName(), mSelectShipName)) {
                            isSearchShip = true;
                            findSearchShip = true;
                        }

                        //是否属于公司船队
                        boolean isCompanyShip = MyMapUtils.isInShipTeam(nearShipBean, myShipTeamList);
                        List<MarkerOptions> markerOptionsList = new ArrayList<>(3);
                        //添加船舶标号
                        markerOptionsList.add(MyMapUtils.buildMarker(getContext(), iconId, nearShipBean.getLatitude(), nearShipBean.getLongitude(), nearShipBean.getShipName(), nearShipBean.getDirection()));
                        //添加船队星标专用图标
                        if (isCompanyShip) {
                            markerOptionsList.add(MyMapUtils.buildMarker(getContext(), R.mipmap.ic_ship_in_team, nearShipBean.getLatitude(), nearShipBean.getLongitude(), nearShipBean.getShipName(), nearShipBean.getDirection()));
                        }

                        //添加选中光点
                        if (isSearchShip) {
                            markerOptionsList.add(MyMapUtils.buildMarker(getContext(), R.mipmap.ic_ship_select_bg, nearShipBean.getLatitude(), nearShipBean.getLongitude(), nearShipBean.getShipName(), nearShipBean.getDirection()));
                        }
                        return markerOptionsList;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof List) {
                            List<MarkerOptions> optionsList = (List<MarkerOptions>) o;
                            for (int i = 0; i < optionsList.size(); i++) {
                                Marker marker = aMap.addMarker(optionsList.get(i));
                                marker.setObject("g");
                                marker.setTitle(optionsList.get(i).getTitle());
                                shipMarkers.add(marker);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        addOffLineShip();

                    }
                });
    }

    private void addOffLineShip() {
        if (!isSearch || findSearchShip || mSearchBean == null || !TextUtils.equals(mSearchBean.getType(), "g"))
            return;

        MarkerOptions markerOptions = MyMapUtils.buildMarker(getContext(), R.mipmap.ic_select_offline_ship, mSearchBean.getLatitude(), mSearchBean.getLongitude(), mSearchName, 0);
        Marker marker = aMap.addMarker(markerOptions);
        marker.setObject("g");
        marker.setTitle(markerOptions.getTitle());
        shipMarkers.add(marker);
    }

    @Override
    public void getHtmlVersionSuccess(HtmlVersionBean htmlVersionBean) {
        String versionName = (String) PreferencesUtil.getInstance().getParam("H5VersionName", "");

        if (htmlVersionBean.getStatus() == 2) return;

        if (TextUtils.equals(versionName, htmlVersionBean.getVersionName())) return;
        PreferencesUtil.getInstance().saveParam("needRefresh", true);
        //删除原先缓存数据
        File f = new File(FilePath.saveH5FilePath);
        if (f.exists()) {
            f.delete();
        }
        PRDownloader.download(htmlVersionBean.getUrl(), FilePath.saveH5FilePath,
                "dist.zip").build().start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        try {
                            ZipUtils.UnZipFolder(FilePath.saveH5FilePath + "/dist.zip", FilePath.unH5ZipPath);
                            PreferencesUtil.getInstance().saveParam("H5VersionName", htmlVersionBean.getVersionName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {

                            }
                        });
            }

            @Override
            public void onError(com.downloader.Error error) {

            }
        });
    }

    @Override
    public void onElementUpdateSuccess(double time) {
        String historyData = (String) PreferencesUtil.getInstance().getParam("eUpdateData", "");
        //如果存在之前历史数据，和目前获取的历史时间做对比，并处理。
        if (!TextUtils.isEmpty(historyData) && TextUtils.equals(historyData, String.valueOf(time))) {
            //如果存在历史值，且无变化，切换地图 重新渲染要素
            addOfflineElement();
        } else {
            mPresenter.getAllElement();
            PreferencesUtil.getInstance().saveParam("eUpdateData", String.valueOf(time));
        }
    }

    private void addOfflineElement() {
        Observable.create(new ObservableOnSubscribe<List<FactorBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FactorBean>> e) throws Exception {
                List<FactorBean> list = DaoManager.getInstance().getDaoSession().getFactorBeanDao().queryBuilder()
                        .list();
                e.onNext(list);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FactorBean>>() {
                    @Override
                    public void accept(List<FactorBean> factorBeans) throws Exception {
                        Log.e("addOfflineElement--", "" + factorBeans.size());
                        addOfflineElement(factorBeans);
                    }
                });
    }

    @Override
    public void getRouteDataSuccess(RouteBean data, int planType) {
        if (!(data.getCoordinates().size() > 0 && data.getLength() > 0.1)) {
            isPlanRoute = false;
            Toast.makeText(getActivity(), "距离过近", Toast.LENGTH_SHORT).show();
            return;
        }

        if (isPlanRoute && (planType == 1 || planType == 3)) {

            planRoute(data, planType);
            hideBottomView();
        } else if (isNaving && planType == 2) {
            if (isFirstNavi) {
                speak("导航开始，请注意航行安全", "", 2);
                DeviceUtils.setKeepScreenOn(getActivity(), true);
                rlRouteTop.setVisibility(View.GONE);
                rlRouteBottom.setVisibility(View.GONE);
                llSpeed.setVisibility(View.VISIBLE);
                mNaviPop.setData(data);
                mNaviPop.showPopupWindow();
                setLocationUpdatesStopped(false);
                isFirstNavi = false;

                Map<String, Object> map = new HashMap<>();
                map.put("user_name", PreferencesUtil.getInstance().getParam("userName", ""));
                MobclickAgent.onEventObject(getActivity(), "navi_id", map);
            }

            if (mNaviStartMarker != null)
                mNaviStartMarker.destroy();


            if (mNaviEndMarker != null)
                mNaviEndMarker.destroy();

            if (curMarker != null)
                curMarker.destroy();

            if (naviPolyline != null) {
                naviPolyline.remove();
            }
            naviLatLngs.clear();
            for (List<Double> doubles : data.getCoordinates()) {
                naviLatLngs.add(LatLng(getContext(), new LatLng(doubles.get(1), doubles.get(0))));
            }

            LatLng latLngS = mLatLngS;

            naviPolyline = aMap.addPolyline(new PolylineOptions()
                    .setUseTexture(true)
                    .visible(true)
                    .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.amap_navi_lbs_custtexture_green))
                    .addAll(naviLatLngs)
                    .width(80).color(Color.argb(255, 90, 195, 76)));


//在地图上添加新的marker
            double angle = MyMapUtils.getAngle(
                    data.getCoordinates().get(1).get(1),
                    data.getCoordinates().get(1).get(0),
                    data.getCoordinates().get(0).get(1),
                    data.getCoordinates().get(0).get(0)

            );
            Log.e("HomeFragment", "getRouteDataSuccess: " + mapLocation.getBearing() + "----" + angle);
            curMarker = aMap.addMarker(new MarkerOptions().position(latLngS).rotateAngle(0f));
            curMarker.setIcon(fromResource(R.mipmap.pin_loca));
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngS, 16));

            CameraPosition cameraPosition = aMap.getCameraPosition();

            if (isTest)
                mLatLngS = LatLng(getContext(), new LatLng(testList.get(index).getLatitude(), testList.get(index).getLongitude()));

            CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLngS, 17, cameraPosition.tilt, (float) mAngle));

            aMap.animateCamera(mCameraUpdate);
            ivCompass.setVisibility(View.GONE);
            mNaviPop.setData(data);
            if (data.getLength() < 0.15) {
                isNaving = false;
                naviPolyline.remove();
                DeviceUtils.setKeepScreenOn(getActivity(), false);
                speak("导航结束", "", 2);
                isPlanRoute = false;
                selectRouteType = 0;
                isFirstNavi = true;
                rlRouteTop.setVisibility(View.GONE);
                rlRouteBottom.setVisibility(View.GONE);
                llSpeed.setVisibility(View.GONE);
                if (isSearch && mSearchBean != null) {
                    llSearchTop.setVisibility(View.VISIBLE);
                    querySearchInfo(mSearchBean);
                } else {
                    querySearchInfo(mCurrentCLickBean);
                }
                setLocationUpdatesStopped(true);
                if (mNaviPop != null) mNaviPop.dismiss();
            }

        }

    }


    private void planRoute(RouteBean data, int planType) {

        clearNaviMarker();
        shipTileProvider.remove();
        mHeritageScopeProvider.setVisible(false);

        rlRouteTop.setVisibility(View.VISIBLE);

        List<LatLng> latLngList = new ArrayList<>();
        double startDistance = AMapUtils.calculateLineDistance(new LatLng(routeStartLat, routeStartLng), LatLng(getContext(), new LatLng(data.getCoordinates().get(0).get(1), data.getCoordinates().get(0).get(0))));
        double endDistance = AMapUtils.calculateLineDistance(new LatLng(routeStartLat, routeStartLng), LatLng(getContext(), new LatLng(data.getCoordinates().get(data.getCoordinates().size() - 1).get(1),
                data.getCoordinates().get(data.getCoordinates().size() - 1).get(0))));
        Log.d("route--", startDistance + "--" + endDistance);
        if (startDistance < endDistance) {

            for (List<Double> doubles : data.getCoordinates()) {
                latLngList.add(LatLng(getContext(), new LatLng(doubles.get(1), doubles.get(0))));
            }

            mNaviStartMarker = aMap.addMarker(new MarkerOptions().position(LatLng(getContext(), new LatLng(data.getCoordinates().get(0).get(1),
                    data.getCoordinates().get(0).get(0)))));
            mNaviStartMarker.setIcon(fromResource(R.mipmap.ic_start_location));

            mNaviEndMarker = aMap.addMarker(new MarkerOptions().position(LatLng(getContext(), new LatLng(
                    data.getCoordinates().get(data.getCoordinates().size() - 1).get(1),
                    data.getCoordinates().get(data.getCoordinates().size() - 1).get(0)))));
            mNaviEndMarker.setIcon(fromResource(R.mipmap.ic_target_location));
        } else {
            for (int i = data.getCoordinates().size() - 1; i >= 0; i--) {
                latLngList.add(LatLng(getContext(), new LatLng(data.getCoordinates().get(i).get(1), data.getCoordinates().get(i).get(0))));
            }
            mNaviStartMarker = aMap.addMarker(new MarkerOptions().position(LatLng(getContext(), new LatLng(data.getCoordinates().get(
                    data.getCoordinates().size() - 1).get(1),
                    data.getCoordinates().get(data.getCoordinates().size() - 1).get(0)))));
            mNaviStartMarker.setIcon(fromResource(R.mipmap.ic_start_location));

            mNaviEndMarker = aMap.addMarker(new MarkerOptions().position(LatLng(getContext(), new LatLng(
                    data.getCoordinates().get(0).get(1),
                    data.getCoordinates().get(0).get(0)))));
            mNaviEndMarker.setIcon(fromResource(R.mipmap.ic_target_location));
        }

        float endP = AMapUtils.calculateLineDistance(new LatLng(data.getCoordinates().get(data.getCoordinates().size() - 1).get(1),
                data.getCoordinates().get(data.getCoordinates().size() - 1).get(0)),
                new LatLng(routeEndLat, routeEndLng));

        if (endP > 2000) {
            mNaviEndMarker = aMap.addMarker(new MarkerOptions().position(LatLng(getContext(), new LatLng(routeEndLat, routeEndLng))));
            mNaviEndMarker.setIcon(fromResource(R.mipmap.map_track_ico_end));
        }

        float endPoint = AMapUtils.calculateLineDistance(new LatLng(data.getCoordinates().get(data.getCoordinates().size() - 1).get(1),
                data.getCoordinates().get(data.getCoordinates().size() - 1).get(0)),
                new LatLng(routeEndLat, routeEndLng));

        if (endPoint > 10000)
            Toast.makeText(getActivity(), "注意：当前导航终点距离目的地较远", Toast.LENGTH_SHORT).show();


        naviPolyline = aMap.addPolyline(new PolylineOptions()
                .setUseTexture(true)
                .visible(true)
                .zIndex(1.3f)
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.amap_navi_lbs_custtexture_green))
                .addAll(latLngList)
                .width(60).color(Color.argb(255, 90, 195, 76)));


        LatLng lb = LatLng(getContext(), new LatLng(data.getCoordinates().get(data.getCoordinates().size() / 2).get(1),
                data.getCoordinates().get(data.getCoordinates().size() / 2).get(0)));
        if (data.getLength() > 50) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(lb, 9.8f));
        } else if (data.getLength() > 20) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(lb, 11f));
        } else if (data.getLength() > 10) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(lb, 12f));
        } else if (data.getLength() > 5) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(lb, 13f));
        } else {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(lb, 15f));
        }

        if (llSearchTop.getVisibility() == View.VISIBLE) {
            llSearchTop.setVisibility(View.GONE);
        }
        if (mElementPop.getPopupWindow().isShowing()) {
            mElementPop.getPopupWindow().dismiss();
        }
        if (mTidePop.getPopupWindow().isShowing()) {
            mTidePop.getPopupWindow().dismiss();
        }
        if (planType == 1) {
            rlRouteBottom.setVisibility(View.VISIBLE);
        } else if (planType == 3) {
            rlRouteBottom.setVisibility(View.GONE);
            rlRouteTop.setVisibility(View.GONE);
        }

        String dis = String.format("%.2f",data.getLength());
        tvDistance.setText(dis + "km");
        tvNeedTime.setText(data.getSpendtime());
        if (!TextUtils.isEmpty(data.getMixsailheight()))
            tvMaxHeight.setText(data.getMixsailheight());
        if (TextUtils.equals(data.getNearfeature().get(0).getKey(), "桥梁")) {
            tvThroughBridge.setText(String.valueOf(data.getNearfeature().get(0).getValue()));
            if (data.getNearfeature().size() > 1)
                tvThroughLock.setText(String.valueOf(data.getNearfeature().get(1).getValue()));
        } else {
            tvThroughLock.setText(String.valueOf(data.getNearfeature().get(0).getValue()));
            if (data.getNearfeature().size() > 1)
                tvThroughBridge.setText(String.valueOf(data.getNearfeature().get(1).getValue()));
        }


    }

    /**
     * 船舶轨迹回放的开始与关闭
     */
    @Subscribe
    public void playBack(ShipInfoEvent shipInfoEvent) {
        if (shipInfoEvent.getMsg().equals("start")) {
            mIndex = shipInfoEvent.getIndex();
            if (mSelectShipDetailBean != null) {
                mPresenter.getPlayBack(DateUtils.getNowDate(), DateUtils.setEndDate(mIndex), mSelectShipDetailBean.getZwcm(), mIndex + 1);
            }
        } else if (shipInfoEvent.getMsg().equals("close")) {
            if (orbitPop.getPopupWindow().isShowing()) {
                orbitPop.getPopupWindow().dismiss();
            }
            if (mSelectShipDetailBean != null) {
                mPresenter.getShipDetail(mSelectShipDetailBean.getZwcm());
            }
        }
    }

    @Subscribe
    public void getNaviData(NaviEvent naviEvent) {

        if (naviEvent != null) {
            backPath = naviEvent.getPath();
            tvRouteStart.setText(curAddress);
            tvRouteEnd.setText(naviEvent.getTargetAddress());
            routeEndLat = Double.parseDouble(naviEvent.getTargetLat());
            routeEndLng = Double.parseDouble(naviEvent.getTargetLng());
            double[] gpsPoint = LatLngUtil.gcj02_To_Gps84(mLatLngS.latitude, mLatLngS.longitude);
            routeStartLat = gpsPoint[0];
            routeStartLng = gpsPoint[1];

            isPlanRoute = true;
            getRouteData(1);
            mBottomSheetBehavior.setHideable(true);
            mBottomSheetBehavior.setState(5);
        }

    }

    /**
     * 查询船舶最后位置
     */
    @Subscribe
    public void queryShipLocation(ShipLocationEvent shipLocationEvent) {

        mSelectShipName = shipLocationEvent.getShipName();
        tvSearchName.setText(mSelectShipName);
        backPath = shipLocationEvent.path;
        mPresenter.getShipLastPos(shipLocationEvent.getShipName());
        ivBackWeb.setVisibility(View.VISIBLE);

    }

    @Override
    public void getPlayBackSuccess(List<ShipTrackBean> shipTrackBeans, int type) {

        Log.e("HomeFragment", "getPlayBackSuccess" + shipTrackBeans.size());
        if (!shipTrackBeans.isEmpty()) {
            hideBottomView();
            clearShipMarkers();
            if (orbitPop.getPopupWindow().isShowing()) {
                orbitPop.getPopupWindow().dismiss();
            }
            mHeritageScopeProvider.setVisible(false);
            shipTileProvider.setVisible(false);
            startPlayBack(shipTrackBeans, type);
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (playBackSetDialog != null)
                    playBackSetDialog.show(getActivity().getSupportFragmentManager(), "playBackSetDialog");
            }
        } else {
            Toast.makeText(getActivity(), "暂无船舶轨迹数据", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getHangDaoJsonSuccess(VersionBean versionBean) {
        String versionInfo = (String) PreferencesUtil.getInstance().getParam("HangDaoJsonVersion", "");
        Log.e("HomeFragment", "getHangDaoJsonSuccess: " + versionBean.getUrl() + versionInfo);
        if (TextUtils.isEmpty(versionInfo) || !TextUtils.equals(versionInfo, versionBean.getName())) {
            File file = new File(FilePath.saveJsonFilePath);
            if (file.exists())
                file.delete();
            File file1 = new File(FilePath.unJsonZipPath);
            if (file1.exists())
                file1.delete();
            PRDownloader.download(versionBean.getUrl(), FilePath.saveH5FilePath, "json.zip").build().start(new OnDownloadListener() {
                @Override
                public void onDownloadComplete() {
                    Observable.create(new ObservableOnSubscribe<Object>() {
                        @Override
                        public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                            try {
                                ZipUtils.UnZipFolder(FilePath.saveH5FilePath + "/json.zip", FilePath.unJsonZipPath);
                                PreferencesUtil.getInstance().saveParam("HangDaoJsonVersion", versionBean.getName());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {

                                }
                            });
                }

                @Override
                public void onError(com.downloader.Error error) {

                }
            });

        }
    }
// Sorts offline map elements by type into per-type overlays and item lists
private void addOfflineElement(List<FactorBean> factorBeanList){
        aMap.addMultiPointOverlay(mOverlayOptions);
        // The chain is asynchronous. Mapping runs on an io thread and results arrive later on the
        // main thread, so the code after subscribe (anchor query, flags, setMultiPointEnable) runs
        // before any element has been sorted. An empty list goes straight to onComplete with every
        // overlay still null. A null list makes fromIterable throw at once.
        Observable.fromIterable(factorBeanList)//遍历结果放在observable里进行观察
                .map(new Function<FactorBean, Object>() {//子线程将图元放进图集
                    @Override
                    public Object apply(FactorBean factorBean) throws Exception {
                        // Runs on the io thread. Each element becomes one item: its id is kept as
                        // a String, and its type is stored as the item object so onNext can route
                        // it.
                        MultiPointItem multiPointItem = new MultiPointItem(MyMapUtils.LatLng(getActivity(),new LatLng(factorBean.getLatitude(), factorBean.getLongitude())));
                        multiPointItem.setTitle(factorBean.getName());
                        multiPointItem.setCustomerId(String.valueOf(factorBean.getID()));
                        multiPointItem.setObject(factorBean.getType());
                        return multiPointItem;
                    }
                })
                .subscribeOn(Schedulers.io())//放在子线程执行
                //在主线程接收
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {//观察者
                    //观察到图元放入图集后进入
                    @Override
                    public void onNext(Object obj) {
                        // This cast holds because the map step above only ever returns
                        // MultiPointItem.
                        MultiPointItem multiPointItem = (MultiPointItem) obj;
                        // A null type becomes "null" through String.valueOf and falls into the
                        // default branch.
                        switch (String.valueOf(multiPointItem.getObject())){
                            case "cjb_04":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_shop));
                                // The overlay is created only for the first item of this type;
                                // later items of the same type only go into the list.
                                if (mMultiPointOverlayShop == null){
                                    mMultiPointOverlayShop = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("cjb_04",mMultiPointOverlayShop);
                                    mMultiPointEnable.put("cjb_04", true);
                                }
                                mListShop.add(multiPointItem);
                                break;
                            case "cjb_07":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_water));
                                if (mMultiPointOverlayWater == null){
                                    mMultiPointOverlayWater = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("cjb_07", mMultiPointOverlayWater);
                                    mMultiPointEnable.put("cjb_07", true);
                                }
                                mListWater.add(multiPointItem);
                                break;
                            case "cjb_08":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_stop_ship));
                                if (mMultiPointOverlayStopShip == null){
                                    mMultiPointOverlayStopShip = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("cjb_08", mMultiPointOverlayStopShip);
                                    mMultiPointEnable.put("cjb_08", true);
                                }
                                mListStopShip.add(multiPointItem);
                                break;
                            case "cjb_10":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_canteen));
                                if (mMultiPointOverlayCanteen == null){
                                    mMultiPointOverlayCanteen = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("cjb_10", mMultiPointOverlayCanteen);
                                    mMultiPointEnable.put("cjb_10", true);
                                }
                                mListCanteen.add(multiPointItem);
                                break;
                            case "cjb_15":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_maintain));
                                if (mMultiPointOverlayMaintain == null){
                                    mMultiPointOverlayMaintain = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("cjb_15", mMultiPointOverlayMaintain);
                                    mMultiPointEnable.put("cjb_15", true);
                                }
                                mListMaintain.add(multiPointItem);
                                break;
                            case "cjb_60":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_sewage));
                                if (mMultiPointOverlaySewage == null){
                                    mMultiPointOverlaySewage = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("cjb_60", mMultiPointOverlaySewage);
                                    mMultiPointEnable.put("cjb_60", true);
                                }
                                mListSewage.add(multiPointItem);
                                break;
                            case "a":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.hszs));
                                if (mMultiPointOverlayStation == null) {
                                    mMultiPointOverlayStation = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("a", mMultiPointOverlayStation);
                                    mMultiPointEnable.put("a", true);
                                }
                                mListStation.add(multiPointItem);
                                break;
                            case "b":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.matou));
                                if (mMultiPointOverlayPier == null) {
                                    mMultiPointOverlayPier = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("b", mMultiPointOverlayPier);
                                    mMultiPointEnable.put("b", true);
                                }
                                mListPier.add(multiPointItem);
                                break;
                            case "c":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.bridge));
                                if (mMultiPointOverlayBridge == null){
                                    mMultiPointOverlayBridge = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("c", mMultiPointOverlayBridge);
                                    mMultiPointEnable.put("c", true);
                                }
                                mListBridge.add(multiPointItem);
                                break;
                            case "d":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_hangbiao));
                                if (mMultiPointOverlayHangBiao == null){
                                    mMultiPointOverlayHangBiao = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("d", mMultiPointOverlayHangBiao);
                                    mMultiPointEnable.put("d", true);
                                }
                                mListHangBiao.add(multiPointItem);
                                break;
                            case "e"://船闸
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.chuanzha));
                                if (mMultiPointOverlayLock == null){
                                    mMultiPointOverlayLock = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("e", mMultiPointOverlayLock);
                                    mMultiPointEnable.put("e", true);
                                }
                                mListLock.add(multiPointItem);
                                break;
                            case "f":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.maodi));
                                if (mMultiPointOverlayAnchor == null) {
                                    mMultiPointOverlayAnchor = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("f", mMultiPointOverlayAnchor);
                                    mMultiPointEnable.put("f", true);
                                }
                                if (mMaoDi == null || mMaoDi.isEmpty()) {
                                    mListAnhchorage.add(multiPointItem);
                                }
                                break;
                            case "h":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.shipyard));
                                if (mMultiPointOverlayShipYard == null){
                                    mMultiPointOverlayShipYard = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("h", mMultiPointOverlayShipYard);
                                    mMultiPointEnable.put("h", true);
                                }
                                mListShipYard.add(multiPointItem);
                                break;
                            case "i":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.service));
                                if (mMultiPointOverlayService == null){
                                    mMultiPointOverlayService = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("i", mMultiPointOverlayService);
                                    mMultiPointEnable.put("i", true);
                                }
                                mListService.add(multiPointItem);
                                break;
                            case "j":
                            // "j" and "k" items share one overlay and one list. Only "k" is
                            // registered in the maps, so looking up "j" there finds nothing.
                            case "k":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.kakou));
                                if (mMultiPointOverlayCross == null){
                                    mMultiPointOverlayCross = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("k", mMultiPointOverlayCross);
                                    mMultiPointEnable.put("k", true);
                                }
                                mListCross.add(multiPointItem);
                                break;
                            case "l":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_tide));
                                if (mMultiPointOverlayTide == null){
                                    mMultiPointOverlayTide = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("l", mMultiPointOverlayTide);
                                    mMultiPointEnable.put("l", true);
                                }
                                mListTide.add(multiPointItem);
                                break;
                            default:
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_other_element));
                                if (mMultiPointOverlayOther == null){
                                    mMultiPointOverlayOther = aMap.addMultiPointOverlay(mOverlayOptions);
                                    // The key is the type of the first unmatched item. Later
                                    // unmatched types go into the same overlay and list but get no
                                    // map entry of their own.
                                    mMultiPoint.put(String.valueOf(multiPointItem.getObject()), mMultiPointOverlayOther);
                                    mMultiPointEnable.put(String.valueOf(multiPointItem.getObject()), true);
                                }
                                mListOther.add(multiPointItem);
                                break;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    //观察完毕后进入，完成整理工作
                    @Override
                    public void onComplete() {
                        // Runs only when every element was mapped without error; an error ends the
                        // stream in onError and no overlay receives its items. Each existing
                        // overlay gets its full list in one call and is then hidden with
                        // setEnable(false), even though its mMultiPointEnable entry was set to
                        // true.
                        if (mMultiPointOverlayBridge != null){
                            mMultiPointOverlayBridge.setItems(mListBridge);
                            mMultiPointOverlayBridge.setEnable(false);
                        }
                        if (mMultiPointOverlayCross != null){
                            mMultiPointOverlayCross.setItems(mListCross);
                            mMultiPointOverlayCross.setEnable(false);
                        }
                        if (mMultiPointOverlayService != null){
                            mMultiPointOverlayService.setItems(mListService);
                            mMultiPointOverlayService.setEnable(false);
                        }
                        if (mMultiPointOverlayLock != null){
                            mMultiPointOverlayLock.setItems(mListLock);
                            mMultiPointOverlayLock.setEnable(false);
                        }
                        if (mMultiPointOverlayShipYard != null){
                            mMultiPointOverlayShipYard.setItems(mListShipYard);
                            mMultiPointOverlayShipYard.setEnable(false);
                        }
                        if (mMultiPointOverlayPier != null){
                            mMultiPointOverlayPier.setItems(mListPier);
                            mMultiPointOverlayPier.setEnable(false);
                        }
                        if (mMultiPointOverlayStation != null){
                            mMultiPointOverlayStation.setItems(mListStation);
                            mMultiPointOverlayStation.setEnable(false);
                        }
                        if (mMultiPointOverlayTide != null){
                            mMultiPointOverlayTide.setItems(mListTide);
                            mMultiPointOverlayTide.setEnable(false);
                        }
                        if (mMultiPointOverlayCanteen != null){
                            mMultiPointOverlayCanteen.setItems(mListCanteen);
                            mMultiPointOverlayCanteen.setEnable(false);
                        }
                        if (mMultiPointOverlayWater != null){
                            mMultiPointOverlayWater.setItems(mListWater);
                            mMultiPointOverlayWater.setEnable(false);
                        }
                        if (mMultiPointOverlayShop != null){
                            mMultiPointOverlayShop.setItems(mListShop);
                            mMultiPointOverlayShop.setEnable(false);
                        }
                        if (mMultiPointOverlayStopShip != null){
                            mMultiPointOverlayStopShip.setItems(mListStopShip);
                            mMultiPointOverlayStopShip.setEnable(false);
                        }
                        if (mMultiPointOverlayMaintain != null){
                            mMultiPointOverlayMaintain.setItems(mListMaintain);
                            mMultiPointOverlayMaintain.setEnable(false);
                        }
                        if (mMultiPointOverlaySewage != null){
                            mMultiPointOverlaySewage.setItems(mListSewage);
                            mMultiPointOverlaySewage.setEnable(false);
                        }
                        if (mMultiPointOverlayAnchor != null){
                            mMultiPointOverlayAnchor.setItems(mListAnhchorage);
                            mMultiPointOverlayAnchor.setEnable(false);
                        }
                        if (mMultiPointOverlayHangBiao != null){
                            mMultiPointOverlayHangBiao.setItems(mListHangBiao);
                            mMultiPointOverlayHangBiao.setEnable(false);
                        }
                        if (mMultiPointOverlayOther != null){
                            mMultiPointOverlayOther.setItems(mListOther);
                            mMultiPointOverlayOther.setEnable(false);
                        }
                        Log.e("HomeFragment", "要素加载完成");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
        //加载锚地
        mMaoDi = DaoManager.getInstance().getDaoSession().getFactorBeanDao().queryBuilder().where(FactorBeanDao.Properties.Type.eq("f")).list();
        addMaoDi();
        //显示淡水使用点
        normalFreshPointVisible = true;
        specialFreshPointVisible = true;
        setMultiPointEnable();
    }

    //添加锚地
    private void addMaoDi() {
        if (mMaoDi == null || mMaoDi.size() == 0) {
            return;
        }
        if (!isAdded()) {
            return;
        }

        //设置锚地名字等配置参数
        TextOptions textOptions = new TextOptions();
        for (FactorBean obj : mMaoDi) {
            if (obj.getLatitude() > 0) {
                MultiPointItem multiPointItem = new MultiPointItem(LatLng(getContext(), new LatLng(obj.getLatitude(), obj.getLongitude())));
                multiPointItem.setTitle(obj.getName());
                multiPointItem.setCustomerId(obj.getID());
                multiPointItem.setObject("f");
                mListAnhchorage.add(multiPointItem);

                textOptions.position(LatLng(getContext(), new LatLng(obj.getLatitude(), obj.getLongitude()))).
                        text(obj.getName()).backgroundColor(Color.TRANSPARENT).fontSize(35).align(16, 8).fontColor(ContextCompat.getColor(getContext(), R.color.color_666666)).
                        zIndex(1.f).typeface(Typeface.DEFAULT_BOLD);
                Text text = aMap.addText(textOptions);
                AnhchorageTexts.add(text);
                //设置MultiPointOverlayOption参数
                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.maodi));
                if (mMultiPointOverlayAnchor == null) {
                    //创建点聚合叠加图层
                    mMultiPointOverlayAnchor = aMap.addMultiPointOverlay(mOverlayOptions);
                    //设置图层中的锚地数据
                    mMultiPointOverlayAnchor.setItems(mListAnhchorage);
                    //将图层保存起来
                    mMultiPoint.put("f", mMultiPointOverlayAnchor);
                }
                mMultiPointEnable.put("f", true);
            }
        }
        if (mMultiPointOverlayAnchor != null) {
            mMultiPointOverlayAnchor.setItems(mListAnhchorage);
        }
    }

    //开启轨迹回放
    private void startPlayBack(List<ShipTrackBean> list, int hour) {
        isPlayBack = true;
        List<LatLng> latLngs = new ArrayList<>();
        for (ShipTrackBean obj : list) {
            latLngs.add(LatLng(getContext(), new LatLng(obj.getLatitude(), obj.getLongitude())));
        }
        mStartMarker = aMap.addMarker(new MarkerOptions().position(latLngs.get(0))
                .title(list.get(0).getReceiveTimeString())
                .snippet(list.get(0).getLatitude()+","+list.get(0).getLongitude()));
        mStartMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_track_start));
        mEndMarker = aMap.addMarker(new MarkerOptions().position(latLngs.get(latLngs.size() - 1))
                .title(list.get(latLngs.size() - 1).getReceiveTimeString())
                .snippet(list.get(latLngs.size() - 1).getLatitude()+","+list.get(latLngs.size() - 1).getLongitude()));
        mEndMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_track_ico_end));


        //点集合
        mPolyline = aMap.addPolyline(new PolylineOptions().addAll(latLngs).
                width(10).color(Color.parseColor("#E03321")));
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(0), 17));
        mSmoothMarker = new SmoothMoveMarker(aMap);
        // 设置滑动的图标
        mSmoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.boat_move));

        LatLng drivePoint = latLngs.get(0);


        // 取轨迹点的第一个点 测量获取
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(latLngs, drivePoint);
        latLngs.set(pair.first, drivePoint);
        List<LatLng> subList = latLngs.subList(pair.first, latLngs.size());
        // 设置移动的轨迹点;
        mSmoothMarker.setPoints(subList);
        // 设置移动的总时间
        mSmoothMarker.setTotalDuration(hour * 30);
        // 开始移动
        mSmoothMarker.startSmoothMove();
        mSmoothMarker.setMoveListener(new SmoothMoveMarker.MoveListener() {
            @Override
            public void move(double v) {
                if (mSmoothMarker.getIndex() > 0) {
                    //移动的同时实时更新时间
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(mSmoothMarker.getIndex()), 16f));
                    mSmoothMarker.getMarker().setTitle("时间: "+list.get(mSmoothMarker.getIndex()).getReceiveTimeString());
                    mSmoothMarker.getMarker().setSnippet("位置: "+list.get(mSmoothMarker.getIndex()).getLatitude()+","+list.get(mSmoothMarker.getIndex()).getLongitude());
                    mSmoothMarker.getMarker().showInfoWindow();
                }
            }
        });

    }

    @Override
    public void getAllElementSuccess(List<MapElementBean> bean) {
        mPresenter.insertAllElement(bean);
    }
    @Override
    public void insertAllElementSuccess(List<FactorBean> bean) {
        Log.e("insertAllElement--", bean.size() + "");
        mAllElement = new ArrayList<>();
        mAllElement.addAll(bean);
            //再请求锚地
        mPresenter.getAnchorage();
    }

    @Override
    public void getAnchorageSuccess(List<AnhchorageBean> bean) {
        mPresenter.insertAnchorageElement(bean);
    }
    @Override
    public void insertAnchorageSuccess(List<FactorBean> bean) {
        if(mAllElement!=null) {
            mAllElement.addAll(bean);
            addOfflineElement(mAllElement);
        }
    }

    @Override
    public void getShipLastPosSuccess(ShipLastPosBean bean) {

        //获取最后的经纬度的时候
        if (bean == null) {
            showToast("未找到该船舶");
        } else {

            //显示船队时不进行最后定位
            if (!isShowMyShipTeam) {
                if (mSearchBean != null) {
                    mSearchBean.setLongitude(bean.getLongitude());
                    mSearchBean.setLatitude(bean.getLatitude());
                }
                LatLng latlng = new LatLng(bean.getLatitude(), bean.getLongitude());
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(getContext(), latlng), 17));
            }
        }
    }

    @Override
    public void getShipDetailSuccess(ShipDetailBean bean, String shipName) {
        mSelectShipDetailBean = bean;
        mSelectShipDetailBean.setZwcm(shipName);
        if (myShipTeamList.size() > 0) {
            for (int i = 0; i < myShipTeamList.size(); i++) {
                if (TextUtils.equals(myShipTeamList.get(i).getShipName(), shipName)) {
                    mSelectShipDetailBean.setInFleet("1");
                    break;
                }
            }
        }
        if (mElementPop.getPopupWindow().isShowing()) {
            mElementPop.getPopupWindow().dismiss();
        }
        if (mSelectShipDetailBean.getZwcm() == null) {
            mShipInfoPop.setEmptyShipData(shipName);
        } else {
            mShipInfoPop.setShipData(mSelectShipDetailBean);
        }

        hideBottomView();
        mShipInfoPop.setOutSideDismiss(true);
        mShipInfoPop.showPopupWindow();
        if (isSearch) {
            llOthers.setVisibility(View.GONE);
            llSearchTop.setVisibility(View.VISIBLE);
            tvSearchName.setText(mSearchName);
        }
    }

    //消息未读数量
    @Override
    public void getUnReadCountSuccess(int count) {
        if (tvMyMsg == null)
            return;
        if (count == 0) {
            tvMyMsg.setVisibility(View.GONE);
        } else {
            tvMyMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccessAppUpdate(VersionBean bean) {

        Log.d("HomeFragment", "onSuccessAppUpdate: " + (bean != null ? bean.getCode() : null));
        String lastShowTime = "";

        if (bean != null && bean.getCode() > getversionCode()) {
            // 非强制更新
            if (bean.getForceUpdate() == 2) {
                //获取上次更新弹框时间
                lastShowTime = (String) PreferencesUtil.getInstance().getParam("lastShowTime", "0");
                long oldTimes = Long.parseLong(lastShowTime);

                if ((System.currentTimeMillis() / 1000 - oldTimes) > 24 * 60 * 60) {
                    showUpdateView(bean);
                }
            } else {
                showUpdateView(bean);
                //下载更新
            }
        } else {
            judgeDialog();
        }
    }

    @Override
    public void getAPPVersionInfoSuccess(VersionBean bean) {

        if (bean != null && bean.getCode() > getversionCode()) {
            // 非强制更新
            if (bean.getForceUpdate() == 2) {
                //获取上次更新弹框时间
                String lastShowTime = (String) PreferencesUtil.getInstance().getParam("lastShowTime", "0");
                long oldTimes = Long.parseLong(lastShowTime);

                if ((System.currentTimeMillis() / 1000 - oldTimes) > 24 * 60 * 60) {
                    showUpdateView(bean);
                }
            } else {
                showUpdateView(bean);
                //下载更新
            }
        } else {
            judgeDialog();
        }
    }


    //获取弹屏
    private void getHomeDialogActive() {
        String id = (String) PreferencesUtil.getInstance().getParam("Uuid", "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            PreferencesUtil.getInstance().saveParam("Uuid", id);
        }
        mPresenter.getHomeAdvert(id);
        //获取上次弹框时间
        String lastShowTimeStr = (String) PreferencesUtil.getInstance().getParam("key_home_dialog_time", "0");
        long lastShowTime = Long.parseLong(lastShowTimeStr);
        String lastShowDate = (String) PreferencesUtil.getInstance().getParam("key_home_dialog_date", "");
        String date = DateUtils.getUpdateDay();//当前日期

        //超过1天，或者日期不同且超过6小时
        if ((System.currentTimeMillis() / 1000 - lastShowTime) > 24 * 60 * 60 || (!TextUtils.equals(lastShowDate, date) && (System.currentTimeMillis() / 1000 - lastShowTime) > 6 * 60 * 60)) {
            mPresenter.getHomeDialogActive(id);
            PreferencesUtil.getInstance().saveParam("key_home_dialog_date", date);
            PreferencesUtil.getInstance().saveParam("key_home_dialog_time", String.valueOf(System.currentTimeMillis() / 1000));
        }
    }

    //显示更新
    private void showUpdateView(VersionBean bean) {
        //保存本次更新弹框的时间
        PreferencesUtil.getInstance().saveParam("lastShowTime", String.valueOf(System.currentTimeMillis() / 1000));

        DownloadInfo downloadInfo = new DownloadInfo()
                .setApkUrl(bean.getUrl())       //下载链接
                .setProdVersionCode(bean.getCode())        //新版本号
                .setProdVersionName(bean.getName())// 新版本的名称
                .setUpdateLog(bean.getContent())// 更新日志
                // 0 不强制更新 ，1 强制更新
                .setForceUpdateFlag(bean.getForceUpdate() == 1 ? 1 : 0);
        AppUpdateUtils.getInstance().getUpdateConfig().setShowNotification(false);
        AppUpdateUtils.getInstance().getUpdateConfig().setNeedFileMD5Check(false);
        AppUpdateUtils.getInstance().addAppDownloadListener(new AppDownloadListener() {
            @Override
            public void downloadFail(String msg) {
                mPresenter.errorReport(APKUtils.getVersionCode(getContext()), msg);
            }

            @Override
            public void downloadComplete(String path) {
                mPresenter.finishDownApp(APKUtils.getVersionCode(getContext()));
            }

            @Override
            public void downloadStart() {
                PreferencesUtil.getInstance().saveParam("key_location_permission", "1");
                mPresenter.startDownApp(APKUtils.getVersionCode(getContext()));
            }

            @Override
            public void reDownload() {

            }

            @Override
            public void pause() {

            }

            @Override
            public void downloading(int progress) {

            }
        });

        AppUpdateUtils.getInstance().checkUpdate(downloadInfo);
    }

    @Override
    public void getDialogActiveSuccess(HomeDialogActiveBean bean) {

        if (mCustomDialog != null && mCustomDialog.isShowing()) {
            return;
        }

        mCustomDialog = new CustomDialog(getContext(), R.style.customDialog, R.layout.dialog_hd);
        mCustomDialog.setCanceledOnTouchOutside(false);
        mCustomDialog.show();
        //点击关闭按钮
        ImageView iv_close = mCustomDialog.findViewById(R.id.iv_dialog_close);
        //LOGO
        ImageView iv_logo = mCustomDialog.findViewById(R.id.iv_dialog_logo);
        ViewGroup.LayoutParams layoutParams = iv_logo.getLayoutParams();
        layoutParams.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.8);
        layoutParams.height = (int) ((DensityUtil.getScreenWidth(getContext()) * 0.8) * 1.13);
        iv_logo.setLayoutParams(layoutParams);


        Glide.with(getContext()).load(bean.getDialogPicture()).into(iv_logo);
        iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.addActiveVisit(bean.getId(), "android");

                //判断是否需要登录
                if (bean.getLoginFlag() == 1 && TextUtils.isEmpty(getToken())) {
                    showToast("请登录");
                    startActivity(new Intent(getContext(), NewLoginActivity.class));
                    return;
                }

                String url = "";
                if (bean.getAppChooseType() == 1 || bean.getAppChooseType() == 6) {
                    if (!TextUtils.isEmpty(bean.getLoudspeakerUrl())) {
                        if (bean.getLoudspeakerUrl().startsWith("http") || bean.getLoudspeakerUrl().startsWith("https")) {
                            url = bean.getLoudspeakerUrl();
                        } else {
                            if (bean.getLoudspeakerUrl().contains("?")) {
                                //有?
                                url = "https://h5.shipmap.example/" + bean.getLoudspeakerUrl() + "&platform=android";
                            } else {
                                //没有？
                                url = "https://h5.shipmap.example/" + bean.getLoudspeakerUrl() + "?platform=android";
                            }

                        }
                    }
                }


                APPJumpUtils.toThirdAppDetailPage(getContext(), bean.getAppChooseType(),
                        bean.getAppChoosePar(), "", bean.getAppChooseType() == 1 ? url : bean.getLoudspeakerUrl(), "");
                mCustomDialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomDialog.dismiss();
            }
        });
    }

    @Override
    public void getHomeAdvertSuccess(HomeAdvertBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getLoudspeakerDesc())) {
            llTopAdvert.setVisibility(View.VISIBLE);
            tvAdvert.setText(bean.getLoudspeakerDesc());
            tvAdvert.setSelected(true);
            mHomeAdvertBean = bean;
            showTopAdvert = true;
        } else {
            llTopAdvert.setVisibility(View.GONE);
            showTopAdvert = false;
        }
    }

    @Override
    public void getDangerousZoneInfo(DangerousZoneBean bean) {
        mNaviToastPop.setShipData(bean);
    }


    @Override
    public void getHomeArticles(ArticleBean articleBean) {
        // While the bottom sheet reports state 5, the response is dropped, not deferred.
        if (mBottomSheetBehavior.getState() == 5) {
            return;
        }
        // Each item's type comes from its comma-separated image field: empty gives 0, one image
        // gives 1, two give 2, three or more give 3. "a.jpg,b.jpg" gives 2, while "a.jpg," gives 1
        // because split drops trailing empty strings.
        if (articleBean != null && articleBean.getDataList().size() > 0) {
            for (int i = 0; i < articleBean.getDataList().size(); i++) {
                if (TextUtils.isEmpty(articleBean.getDataList().get(i).getImage())) {
                    articleBean.getDataList().get(i).setType(0);
                } else {
                    String[] imgs = articleBean.getDataList().get(i).getImage().split(",");
                    if (imgs.length == 1) {
                        articleBean.getDataList().get(i).setType(1);
                    } else if (imgs.length == 2) {
                        articleBean.getDataList().get(i).setType(2);
                    } else {
                        articleBean.getDataList().get(i).setType(3);
                    }
                }
            }
            // Each response builds a fresh adapter. The click listener reads articleAdapter at
            // click time, so positions resolve against the latest list.
            articleAdapter = new ArticleAdapter(articleBean.getDataList());
            rvArticle.setLayoutManager(new LinearLayoutManager(getContext()));
            rvArticle.setAdapter(articleAdapter);
            articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), CompositeWebActivity.class);
                    // The code parameter "publicHot" marks this list; the news list uses "hotNews"
                    // with the same detail page.
                    intent.putExtra("url", "https://h5.app.example/commonNewsDetail?id=" + articleAdapter.getData().get(position).getId()+"&code=publicHot");
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void getNewsList(ArticleBean articleBean) {
        // Same state-5 guard and image-count typing as getHomeArticles.
        if (mBottomSheetBehavior.getState() == 5) {
            return;
        }
        if (articleBean != null && articleBean.getDataList().size() > 0) {
            for (int i = 0; i < articleBean.getDataList().size(); i++) {
                if (TextUtils.isEmpty(articleBean.getDataList().get(i).getImage())) {
                    articleBean.getDataList().get(i).setType(0);
                } else {
                    String[] imgs = articleBean.getDataList().get(i).getImage().split(",");
                    if (imgs.length == 1) {
                        articleBean.getDataList().get(i).setType(1);
                    } else if (imgs.length == 2) {
                        articleBean.getDataList().get(i).setType(2);
                    } else {
                        articleBean.getDataList().get(i).setType(3);
                    }
                }
            }
            newsAdapter = new ArticleAdapter(articleBean.getDataList());
            rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
            rvNews.setAdapter(newsAdapter);
            newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), CompositeWebActivity.class);
                    intent.putExtra("url", "https://h5.app.example/commonNewsDetail?id=" + newsAdapter.getData().get(position).getId()+"&code=hotNews");
                    startActivity(intent);
                }
            });
        }
    }


    @Override
    public void getHomeActivesSuccess(List<NewActiveBean> newBannerList) {
        if (mBottomSheetBehavior.getState() == 5) {
            return;
        }
        if (newBannerList.size() > 0) {
            llActiveBanner.setVisibility(View.VISIBLE);
            newBannerList = removeAI(newBannerList);
            //设置图片集合
            activeBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View itemView) {
                    return new LocalImageHolderView(getContext(),itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.layout_banner;
                }
            },newBannerList).setPageIndicator(new int[]{R.mipmap.ic_home_banner_select, R.mipmap.ic_home_banner_noemal});
            // The anonymous listener can only capture an effectively final variable, and
            // newBannerList was reassigned by removeAI, so a final copy is captured instead.
            final List<NewActiveBean> finalNewBannerList = newBannerList;
            activeBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    // Banners with loginFlag 1 need a token. Without one the user is sent to login
                    // and no visit is recorded.
                    if (finalNewBannerList.get(position).getLoginFlag() == 1 && TextUtils.isEmpty(getToken())){
                        showToast("请登录");
                        startActivity(new Intent(getContext(), NewLoginActivity.class));
                        return;
                    }
                    /**
                     * 区分类型
                     * 如果appChooseType 为1 或者6 则loudspeakerUrl为网页（有点特殊）
                     * */
                    String url = "";
                    if ((finalNewBannerList.get(position).getAppChooseType() == 1
                            || finalNewBannerList.get(position).getAppChooseType() == 6) && !TextUtils.isEmpty(finalNewBannerList.get(position).getLoudspeakerUrl())) {
                        // Anything starting with "http", which includes "https", is used
                        // unchanged.
                        if (finalNewBannerList.get(position).getLoudspeakerUrl().startsWith("http")
                                || finalNewBannerList.get(position).getLoudspeakerUrl().startsWith("https")) {
                            //如果本身是网址
                            url = finalNewBannerList.get(position).getLoudspeakerUrl();
                        } else {
                            //不是网址 则需要拼接一部分
                            if (finalNewBannerList.get(position).getLoudspeakerUrl().contains("?")) {
                                // A relative path is joined to the H5 host and tagged with
                                // platform=android, using "&" when it already has a query.
                                // "page/a?id=3" becomes ".../page/a?id=3&platform=android", and
                                // "page/a" becomes ".../page/a?platform=android".
                                url = "https://h5.app.example/" + finalNewBannerList.get(position).getLoudspeakerUrl() + "&platform=android";
                            } else {
                                url = "https://h5.app.example/" + finalNewBannerList.get(position).getLoudspeakerUrl() + "?platform=android";
                            }
                        }
                    }

                    // Only type 1 receives the built url. Type 6 and every other type get the raw
                    // loudspeakerUrl, even though the url is also built for type 6.
                    APPJumpUtils.toThirdAppDetailPage(getContext(),
                            finalNewBannerList.get(position).getAppChooseType(),
                            finalNewBannerList.get(position).getAppChoosePar(),
                            "", finalNewBannerList.get(position).getAppChooseType() == 1 ? url : finalNewBannerList.get(position).getLoudspeakerUrl(), "");
                    // The visit is recorded after the jump is started, tagged with the android
                    // platform.
                    mPresenter.addActiveVisit(finalNewBannerList.get(position).getId(),"android");

                }
            });
        }
    }

    /**
     * Returns a new list in the original order and leaves the input list unchanged. When canOpenAi
     * is false, items whose title equals "AI助手" exactly are dropped; otherwise every item is
     * copied.
     */
    private List<NewActiveBean> removeAI(List<NewActiveBean> newBannerList) {
        List<NewActiveBean> newDadList=new ArrayList<>();
        //不能打开AI时过滤掉AI助手
        for (int i = 0; i < newBannerList.size(); i++) {
            if (!canOpenAi){
                if (!TextUtils.equals("AI助手",newBannerList.get(i).getTitle())){
                    newDadList.add(newBannerList.get(i));
                }
            }else {
                newDadList.add(newBannerList.get(i));
            }
        }
        return newDadList;
    }

    @Override
    public void getNoPayOrderSuccess(HomeNoPayBean homeNoPayBean) {
        // Shown only when at least one order is unpaid. A null bean or a zero count leaves the
        // view as it was.
        if (homeNoPayBean != null && homeNoPayBean.getWaitPay()>0){
            clNoPayOrder.setVisibility(View.VISIBLE);
            tvNoPayOrder.setText("您有"+homeNoPayBean.getWaitPay()+"个订单未支付，请尽快处理");
            //改变字体颜色
            SpannableStringBuilder builder = new SpannableStringBuilder(tvNoPayOrder.getText().toString());
            ForegroundColorSpan foregroundColorSpan= new ForegroundColorSpan(getContext().getResources().getColor(R.color.blue));
            if (homeNoPayBean.getWaitPay()>9){
                // The colored range starts at index 2, just past the two-character prefix "您有",
                // and covers the count's digits: 5 colors [2,3) and 12 colors [2,4).
                builder.setSpan(foregroundColorSpan,2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                builder.setSpan(foregroundColorSpan,2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvNoPayOrder.setText(builder);
        }
    }

    @Override
    public void getShipTeamListSuccess(List<ShipTeamListBean> shipTeamListBeans) {
        if (shipTeamListBeans != null) {
            myShipTeamList.clear();
            for (int i = 0; i < shipTeamListBeans.size(); i++) {
                for (int j = 0; j < shipTeamListBeans.get(i).getChildList().size(); j++) {
                    // Ships without a position are skipped, so the list can be shorter than the
                    // number of ships.
                    if (shipTeamListBeans.get(i).getChildList().get(j).getShipPosition() != null) {
                        ShipLocationBean bean = new ShipLocationBean();
                        bean.setDirection(shipTeamListBeans.get(i).getChildList().get(j).getShipPosition().getDirection());
                        bean.setLatitude(shipTeamListBeans.get(i).getChildList().get(j).getShipPosition().getLatitude());
                        bean.setLongitude(shipTeamListBeans.get(i).getChildList().get(j).getShipPosition().getLongitude());
                        bean.setId(shipTeamListBeans.get(i).getChildList().get(j).getShipPosition().getId());
                        bean.setShipName(shipTeamListBeans.get(i).getChildList().get(j).getShipPosition().getShipName());
                        bean.setOnline(shipTeamListBeans.get(i).getChildList().get(j).getShipPosition().getOnline());
                        bean.setShipType(shipTeamListBeans.get(i).getChildList().get(j).getShipPosition().getShipType());
                        myShipTeamList.add(bean);
                    }

                }
            }
        }
    }

    @Override
    public void getElementDetailSuccess(ElementDetailBean elementDetailBean) {
        if (elementDetailBean != null) {
            // The ship info popup is closed first so it does not stay open under the element
            // popup.
            if(mShipInfoPop.getPopupWindow().isShowing()){
                mShipInfoPop.getPopupWindow().dismiss();
            }
            mElementPop.setData(elementDetailBean);
            mElementPop.showPopupWindow();
            hideBottomView();
            LatLng mMarkerPositon = new LatLng(elementDetailBean.getLatitude(), elementDetailBean.getLongitud());
            // The target zoom is 17, or 17.01 when the map already sits at exactly 17, so the
            // requested zoom always differs from the recorded one. Starting from mMapZoom 0, this
            // gives 17.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(getContext(),mMarkerPositon), mMapZoom == 17 ? mMapZoom + 0.01f : 17));

            SearchBean extraBean = new SearchBean();
            extraBean.setLongitude(elementDetailBean.getLongitud());
            extraBean.setLatitude(elementDetailBean.getLatitude());
            extraBean.setType(elementDetailBean.getType());
            extraBean.setId(elementDetailBean.getId());
            addCurrentMarker(extraBean,isSearch);

            // During a search, the search bar shows the search name and mCurrentCLickBean keeps
            // its earlier value. Otherwise the tapped element becomes the current click bean.
            if (isSearch) {
                llOthers.setVisibility(View.GONE);
                llSearchTop.setVisibility(View.VISIBLE);
                tvSearchName.setText(mSearchName);
            } else {
                mCurrentCLickBean = extraBean;
            }
        }
    }

    @Override
    public void getTideDetailSuccess(TideElementBean tideElementBean, String date) {
        if (tideElementBean != null) {
            mTidePop.setData(tideElementBean, date);
            mTidePop.showPopupWindow();
            hideBottomView();

            // Coordinates arrive as strings. A null or non-numeric value makes parseDouble throw
            // after the popup is shown but before the camera move and marker.
            LatLng mMarkerPositon = new LatLng(Double.parseDouble(tideElementBean.getLatitude()), Double.parseDouble(tideElementBean.getLongitud()));
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(getContext(),mMarkerPositon), mMapZoom == 17 ? mMapZoom + 0.01f : 17));

            SearchBean extraBean = new SearchBean();
            extraBean.setLongitude(Double.parseDouble(tideElementBean.getLongitud()));
            extraBean.setLatitude(Double.parseDouble(tideElementBean.getLatitude()));
            extraBean.setType(tideElementBean.getType());
            extraBean.setId(tideElementBean.getId());
            addCurrentMarker(extraBean,isSearch);

            if (isSearch) {
                llOthers.setVisibility(View.GONE);
                llSearchTop.setVisibility(View.VISIBLE);
                tvSearchName.setText(mSearchName);
            } else {
                mCurrentCLickBean = extraBean;
            }
        }
    }

    /**
     * The previous selection marker is destroyed first, so at most one selection marker is on the
     * map at a time.
     */
    private void addCurrentMarker(SearchBean bean,boolean isSeach) {
        if(searchMarker!=null){
            searchMarker.destroy();
        }
        MarkerOptions markerOption = new MarkerOptions();
        // Type "s" uses the raw coordinates; every other type goes through LatLng(Context, LatLng)
        // first.
        if (TextUtils.equals(bean.getType(),"s")){
            markerOption.position(new LatLng(bean.getLatitude(), bean.getLongitude()));
        }else {
            markerOption.position(LatLng(getActivity(),new LatLng(bean.getLatitude(), bean.getLongitude())));
        }
        switch (bean.getType()) {
            case "d": // 航标
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_select_hangbiao));
                break;
            case "c": // 桥梁
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_bridge_selected));
                break;
            case "b": // 码头
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_pier_selected));
                break;
            case "f": // 锚地
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_anchorage_selected));
                break;
            case "a": // 水文站
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_station_selected));
                break;
            case "e": // 船闸
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_lock_selected));
                break;
            case "l": // 潮位站
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_select_tide));
                break;
            case "j":
            case "k":
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_cross_selected));
                break;
            case "i": // 服务区
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_service_selected));
                break;
            case "cjb_08": // 停航信息
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_stop_ship_selected));
                break;
            case "cjb_15": // 维护维修
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_maintain_selected));
                break;
            case "h": // 船厂
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_shipyard_selected));
                break;
            case "cjb_60": // 污水
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_sewage_selected));
                break;
            case "cjb_07": // 接水
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_water_selected));
                break;
            case "cjb_10": // 食堂
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_canteen_selected));
                break;
            case "cjb_04": // 物资商店
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_shop_selected));
                break;
            case "s": //其他
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_others_selected));
                break;
            // Unknown types get the same icon as "s".
            default:
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_others_selected));
                break;
        }
        searchMarker = aMap.addMarker(markerOption);
        isShowCurrentMarker = true;
    }

    /**************************聚合点设置隐藏************************************************/
    private void setMultiPointEnable() {
        // Normal cluster points show from zoom 14 up and special ones from 16 up, and each setter
        // runs only when visibility must change. At zoom 15, normal points are shown and special
        // points are hidden.
        if (mMapZoom < 14 && normalFreshPointVisible) {
            setNormalFreshPointVisible(false);
        } else if (mMapZoom >= 14 && !normalFreshPointVisible) {
            setNormalFreshPointVisible(true);
        }
        if (mMapZoom < 16 && specialFreshPointVisible) {
            setSpecialFreshPointVisible(false);
        } else if (mMapZoom >= 16 && !specialFreshPointVisible) {
            setSpecialFreshPointVisible(true);
        }
    }//商业服务地点是否可见

    private void setSpecialFreshPointVisible(boolean visible){
        if(null!=mMultiPointOverlayCanteen){
            // Unboxing the map value throws NullPointerException when a key is missing. With
            // visible false the && stops before get, so hiding never reads the map.
            mMultiPointOverlayCanteen.setEnable(visible&&mMultiPointEnable.get("cjb_10"));//食堂
        }
        if(null!=mMultiPointOverlayShop){
            mMultiPointOverlayShop.setEnable(visible&&mMultiPointEnable.get("cjb_04"));//商店
        }
        if(null!=mMultiPointOverlayWater){
            mMultiPointOverlayWater.setEnable(visible&&mMultiPointEnable.get("cjb_07"));//加油站
        }
        if(null!=mMultiPointOverlayMaintain){
            mMultiPointOverlayMaintain.setEnable(visible&&mMultiPointEnable.get("cjb_15"));//维保
        }
        if(null!=mMultiPointOverlaySewage){
            mMultiPointOverlaySewage.setEnable(visible&&mMultiPointEnable.get("cjb_60"));//污水
        }
        if(null!=mMultiPointOverlayStopShip){
            mMultiPointOverlayStopShip.setEnable(visible&&mMultiPointEnable.get("cjb_08"));//停泊船舶
        }
        // The flag keeps the requested state even when some overlays have not been created yet.
        specialFreshPointVisible = visible;
    }
    private void setNormalFreshPointVisible(boolean visible){
        if(null!=mMultiPointOverlayBridge){
            mMultiPointOverlayBridge.setEnable(visible&&mMultiPointEnable.get("c"));//桥梁
        }
        if(null!=mMultiPointOverlayAnchor){
            mMultiPointOverlayAnchor.setEnable(visible&&mMultiPointEnable.get("f"));//锚地
        }
        if(null!=mMultiPointOverlayCross){
            mMultiPointOverlayCross.setEnable(visible&&mMultiPointEnable.get("k"));//航道
        }
        if(null!=mMultiPointOverlayService){
            mMultiPointOverlayService.setEnable(visible&&mMultiPointEnable.get("i"));//保障船地点
        }
        if(null!=mMultiPointOverlayLock){
            mMultiPointOverlayLock.setEnable(visible&&mMultiPointEnable.get("e"));//船闸
        }
        if(null!=mMultiPointOverlayShipYard){
            mMultiPointOverlayShipYard.setEnable(visible&&mMultiPointEnable.get("h"));//船厂
        }
        if(null!=mMultiPointOverlayPier){
            mMultiPointOverlayPier.setEnable(visible&&mMultiPointEnable.get("b"));//码头
        }
        if(null!=mMultiPointOverlayStation){
            mMultiPointOverlayStation.setEnable(visible&&mMultiPointEnable.get("a"));//航站
        }
        if(null!=mMultiPointOverlayTide){
            mMultiPointOverlayTide.setEnable(visible&&mMultiPointEnable.get("l"));//潮位站
        }
        if(null!=mMultiPointOverlayHangBiao){
            mMultiPointOverlayHangBiao.setEnable(visible&&mMultiPointEnable.get("d"));//航标
        }
        // This layer follows the visible flag alone, with no entry in the enable map. The
        // anchorage labels below also follow the anchorage switch.
        if(null!=mMultiPointOverlayOther){
            mMultiPointOverlayOther.setEnable(visible);//其他
        }
        if(AnhchorageTexts!=null&&AnhchorageTexts.size()>0){
            for(int i=0;i<AnhchorageTexts.size();i++){
                AnhchorageTexts.get(i).setVisible(visible&&mMultiPointEnable.get("f"));
            }
        }
        normalFreshPointVisible = visible;
    }
    private void drawPolygon(List<LatLng> points){
        PolygonOptions graphOption = new PolygonOptions();
        graphOption.addAll(points);
        graphOption.strokeWidth(10) // 多边形的边框
                .strokeColor(Color.parseColor("#87e8de")) // 边框颜色
                .fillColor(Color.argb(50, 255, 255, 255));// 多边形的填充色
        Polygon polygon = aMap.addPolygon(graphOption);
        // Polygons show only above zoom 14. mMapZoom starts at 0, so polygons drawn before any
        // zoom is recorded start hidden.
        polygon.setVisible(mMapZoom > 14f);
        polygon.setZIndex(1f);
        polygonList.add(polygon);
    }
    private void stopPlayBack(boolean isEnd){
        isPlayBack = false;
        // The smooth marker is assumed to exist whenever the polyline does. The same holds for the
        // start marker and the end marker below.
        if(mPolyline!=null) {
            mPolyline.remove();
            mSmoothMarker.stopMove();
            mSmoothMarker.removeMarker();
        }
        if(mEndMarker!=null){
            mEndMarker.remove();
            mStartMarker.remove();
        }
        // Dismisses only while the dialog is attached.
        if(playBackSetDialog!=null&&playBackSetDialog.isAdded()){
            playBackSetDialog.dismiss();
        }
        // Layers hidden for playback or the fleet view are shown again here.
        if(mHeritageScopeProvider!=null){
            mHeritageScopeProvider.setVisible((Boolean) PreferencesUtil.getInstance().getParam("key_map_layer_hangdao", true));
        }
        if(shipTileProvider!=null){
            shipTileProvider.setVisible(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no data, only request 1003 reloads the home apps. The 1000/1002 check below sits
        // outside this branch, so it runs even when data is null.
        if(data!=null) {
            if (requestCode == CODE_SEARCH_ELEMENT) {//搜索界面返回结果
                if (resultCode == 123) {
                    // Set before the null check, so it stays true when the result carries no bean.
                    isSearch = true;
                    mSearchBean = (SearchBean) data.getSerializableExtra("data");
                    if(mSearchBean==null) return;
                    mSearchName=mSearchBean.getName();
                    // selectRouteType 1 fills the start and 2 the end, and both then request the
                    // route again. Any other value is a plain search.
                    if (selectRouteType == 1) {
                        tvRouteStart.setText(mSearchBean.getName());
                        tvSearchName.setText(mSearchBean.getName());
                        routeStartLat = mSearchBean.getLatitude();
                        routeStartLng = mSearchBean.getLongitude();
                        getRouteData(1);
                    } else if(selectRouteType==2){
                        tvRouteEnd.setText(mSearchBean.getName());
                        tvSearchName.setText(mSearchBean.getName());
                        routeEndLat = mSearchBean.getLatitude();
                        routeEndLng = mSearchBean.getLongitude();
                        getRouteData(1);
                    }else {
                        // A result with no type returns here, before the search bar is shown.
                        if(TextUtils.isEmpty(mSearchBean.getType())){
                            return;
                        }
                        // Type "g" is looked up by name through the latest ship position. Every
                        // other type goes to querySearchInfo.
                        if(!mSearchBean.getType().equals("g")){
                            querySearchInfo(mSearchBean);
                        }else {
                            mPresenter.getShipLastPos(mSearchBean.getName());
                        }
                        llSearchTop.setVisibility(View.VISIBLE);
                        llOthers.setVisibility(View.GONE);
                        tvSearchName.setText(mSearchBean.getName());
                    }
                }else{
                    isSearch = false;
                }
            } else if (requestCode == CODE_MY_SHIP_TEAM && resultCode == 1001) {//查看船队返回结果
                isShowMyShipTeam = true;
                myShipTeamList = (List<ShipLocationBean>) data.getSerializableExtra("data");
                // This is -1 when the position extra is absent, which skips the whole block.
                int position = data.getIntExtra("position", -1);
                if(position>-1&&myShipTeamList.size()>0){
                    ShipLocationBean shipLocationBean = myShipTeamList.get(position);
                    llSearchTop.setVisibility(View.VISIBLE);
                    tvSearchName.setText(shipLocationBean.getShipName());
                    mSelectShipName = shipLocationBean.getShipName();
                    llOthers.setVisibility(View.GONE);
                    // The marker list, the map's ship markers and the tile layer are all cleared
                    // before the fleet is drawn. This leaves only fleet markers, with the selected
                    // ship named.
                    shipTeamMarkers.clear();
                    mPresenter.getShipLastPos(mSelectShipName);
                    LatLng latLng = new LatLng(shipLocationBean.getLatitude().doubleValue(),
                            shipLocationBean.getLongitude().doubleValue());
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));//转移到查看的船位置
                    clearShipMarkers();
                    shipTileProvider.setVisible(false);
                    MyMapUtils.addShipTeam(getContext(),aMap,myShipTeamList,shipTeamMarkers,mSelectShipName);
                }
            }
        }else if(requestCode == 1003){//添加应用返回
            mPresenter.getHomeApps();
        }
        if(requestCode == CODE_MY_SHIP_TEAM && resultCode == 1002){//不再显示船队
            isShowMyShipTeam = false;
        }
    }
    private void speak(String before,String afterStr,int flag){
        if(nui_tts_instance!=null) {
            // Flag 1 speaks both parts joined. Any other flag speaks only the first part and
            // ignores afterStr. Nothing is spoken while the TTS instance is null.
            if (flag == 1) {
                nui_tts_instance.startTts("2", "", before + afterStr);
            } else {
                nui_tts_instance.startTts("2", "", before);
            }
        }
    }
    private void startRadar(Location location) {
        // Keeps the screen on while the radar runs.
        DeviceUtils.setKeepScreenOn(getActivity(), true);
        mAngle = location.getBearing();
        mQxLat =  location.getLatitude();
        mQxLng =  location.getLongitude();
        mPresenter.getSingleHangDao(location.getLongitude(),location.getLatitude());
        judgeControlZone(location);
        try {
            // Location speed is in metres per second. At 1 m/s or less no points are scanned and
            // nothing is announced.
            if (location.getSpeed() > 1) {
                for(MultiPointItem pointItem : mListAnhchorage){
                    radar(pointItem.getLatLng().longitude, pointItem.getLatLng().latitude, pointItem.getTitle());
                }
                for(MultiPointItem pointItem : mListStation){
                    radar(pointItem.getLatLng().longitude, pointItem.getLatLng().latitude, pointItem.getTitle());
                }
                for(MultiPointItem pointItem : mListLock){
                    radar(pointItem.getLatLng().longitude, pointItem.getLatLng().latitude, pointItem.getTitle());
                }
                for(MultiPointItem pointItem : mListPier){
                    radar(pointItem.getLatLng().longitude, pointItem.getLatLng().latitude, pointItem.getTitle());
                }
                for(MultiPointItem pointItem : mListCross){
                    radar(pointItem.getLatLng().longitude, pointItem.getLatLng().latitude, pointItem.getTitle());
                }
                for(MultiPointItem pointItem : mListBridge){
                    radar(pointItem.getLatLng().longitude, pointItem.getLatLng().latitude, pointItem.getTitle());
                }

                // Rebuilt on every fix from both lists and then reversed, so the 500 m entries
                // come first, in reverse order.
                disListAll.clear();
                disListAll.addAll(disList);
                disListAll.addAll(disListH);
                Collections.reverse(disListAll);
                // 500 m entries are handled before 200 m ones, so a 200 m toast replaces a 500 m
                // one. A 500 m toast is shown only when no 200 m entry exists.
                if(disListH.size()>0) {
                    for (int i = 0; i < disListH.size(); i++) {
                        if (disListH.get(i).isSpeak()) {
                            // The speak flag is cleared once used, so each entry is spoken at most
                            // once until the flag is set again.
                            disListH.get(i).setSpeak(false);
                            speak("前方500米", disListH.get(i).getName(),1);
                            if (disList.size() == 0) {
                                mNaviToastPop.setData("前方500米" + disListH.get(i).getName());
                            }
                        }
                    }
                }
                if(disList.size()>0){
                    for (int i = 0; i < disList.size(); i++) {
                        if (disList.get(i).isSpeak()) {
                            disList.get(i).setSpeak(false);
                            speak("前方200米", disList.get(i).getName(),1);
                            mNaviToastPop.setData("前方200米" + disList.get(i).getName());
                        }
                    }
                }
            }
        }catch (OutOfMemoryError e){
            e.printStackTrace();
        }
    }
    private void judgeControlZone(Location location){
        LatLng latLng2 = new LatLng(location.getLatitude(),location.getLongitude());
        // Search radius in metres. It shrinks to each nearer distance found, so the loop ends on
        // the closest zone within 2 km, keeping the earlier one on a tie.
        Float offS = 2000f;
        int controlPosition = -1;
        for(int i=0;i<controlZoneList.size();i++) {
            LatLng latLng1 = new LatLng(controlZoneList.get(i).getLatitude().doubleValue(),
                    controlZoneList.get(i).getLongitude().doubleValue());
            Float distance = AMapUtils.calculateLineDistance(latLng2, latLng1);
            if (distance < offS) {
                controlPosition = i;
                offS = distance;
            }
        }
        // With no zone inside 2 km nothing happens here, and the distance history is left as it
        // is.
        if(controlPosition>=0){
            LatLng latLng1 = new LatLng(controlZoneList.get(controlPosition).getLatitude().doubleValue(),
                    controlZoneList.get(controlPosition).getLongitude().doubleValue());
            double distance = AMapUtils.calculateLineDistance(latLng2, latLng1);
            // Only fixes within 1 km feed the history that getLocationByDis reads. A nearest zone
            // between 1 km and 2 km resets it: 1500 m clears the history, 800 m appends 800.
            if(distance<1000){
                distanceList.add(distance);
                // Ships inside the zone are queried only under 200 m. The result comes back
                // through getShipsInControlZoneSuccess.
                if(distance<200){
                    setShipView(controlPosition,location);
                }
            }else{
                if(distanceList.size()!=0){
                    distanceList.clear();
                }
            }
            ShipInZoneBean shipInZoneBean = MyMapUtils.getLocationByDis(distanceList);
            if(shipInZoneBean.isFirst()&&shipInZoneBean.isClose&&shipInZoneBean.distance!=0){
                // Above 120 m the approach is announced with the distance taken from the history.
                // At 120 m or less the ship is told it has entered.
                if(distance>120){
                    speak("前方"+shipInZoneBean.distance+"米即将经过"+controlZoneList.get(controlPosition).getName(),"",2);
                    mNaviToastPop.setData("前方"+shipInZoneBean.distance+"米即将经过"+controlZoneList.get(controlPosition).getName());
                }else {
                    speak("你已进入"+controlZoneList.get(controlPosition).getName(),"",2);
                }
            }else if(shipInZoneBean.isFirst()&&!shipInZoneBean.isClose){
                speak("你已离开"+controlZoneList.get(controlPosition).getName()+",注意航行安全","",2);
                mNaviToastPop.setData("你已离开"+controlZoneList.get(controlPosition).getName()+",注意航行安全");
            }
        }
    }
    private void setShipView(int controlPosition,Location location){
        List<ShipInZoneBean> shipInZoneBeanList = new ArrayList<>();
        List<double[]> doubleList = new ArrayList<>();
        List<GisAreaBean.PointListBean> list = controlZoneList.get(controlPosition).getArea().getPointList();
        for(int j=0;j<list.size();j++) {
            // Each point becomes an [x, y] pair in that order.
            double[] doubles = new double[]{list.get(j).getX().doubleValue(), list.get(j).getY().doubleValue()};
            doubleList.add(doubles);
        }
        mPresenter.getShipsInControlZone(getContext(),nearShipList,doubleList,location);
        Log.d("HomeFragment", "setShipView: 在区域内的船舶数量" + shipInZoneBeanList.size());
    }

    @Override
    public void getShipsInControlZoneSuccess(DangerousZoneBean bean) {
        mNaviToastPop.setShipData(bean);
    }

    @Override
    public void getSingleHangDaoSuccess(HangDaoBean bean) {
        // When the channel name matches the last one, only the yaw check runs. A new or first name
        // reloads the channel lines.
        if(!TextUtils.isEmpty(mHangDaoJson)&&TextUtils.equals(mHangDaoJson, bean.getLnam())){
            yawingReport(mapLocation);
        }else{
            mHangDaoJson = bean.getLnam();
            initHangDaoJson(mHangDaoJson);
        }
    }
    private void initHangDaoJson(String name) {
        // Clears the old route points and removes both side lines before loading, so the previous
        // channel's lines never stay on the map. A side whose file is missing is simply left
        // blank.
        mSailingPoints.clear();
        if(mPolylineLeft!=null)mPolylineLeft.remove();
        if(mPolylineRight!=null) mPolylineRight.remove();
        // Swaps the last character of the channel name for R or L, so "A12M" gives "A12R" and
        // "A12L". The name must be non-null and at least one character long, or substring throws.
        String nameR = name.substring(0,name.length()-1)+"R";
        String nameL = name.substring(0,name.length()-1)+"L";
        File json = new File(FilePath.HangDaoRPath+nameR+".json");
        if(json.exists()){
            // The boolean tells the presenter which side the file holds: false for the right line,
            // true for the left.
            mPresenter.getHangDaoBean(json,false);
        }
        json = new File(FilePath.HangDaoLPath+nameL+".json");
        if(json.exists()) {
            mPresenter.getHangDaoBean(json,true);
        }
    }

    @Override
    public void getPlayBackFailed() {

    }

    @Override
    public void getShipTeamSuccess(ShipTeamBean data) {

    }

    @Override
    public void getAIEnterSuccess(SkinInfoBean data) {
        // The AI entry shows only when both flags equal 1. Once hidden, canOpenAi is false, and
        // nothing here sets it back to true.
        if (data.getEnableOpen() == 1 && data.getEnableTime() == 1) {
            ivAi.setVisibility(View.VISIBLE);
        } else {
            ivAi.setVisibility(View.GONE);
            canOpenAi = false;
        }
    }

    @Override
    public void getMapDecEnterSuccess(SkinInfoBean data) {
        if (data.getEnableOpen() == 1 && data.getEnableTime() == 1) {
            llMapDec.setVisibility(View.VISIBLE);
        } else {
            llMapDec.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void getHangDaoBeanSuccess(TestMapBean testMapBean, boolean isLeft) {
        mRadarLatLngs.clear();
        for (int j = 0; j < testMapBean.getFeatures().get(0).getGeometry().getPaths().size(); j++) {
            for (int l = 0; l < testMapBean.getFeatures().get(0).getGeometry().getPaths().get(j).size(); l++) {
                // Each path point is stored as [longitude, latitude], so index 1 becomes the
                // latitude and index 0 the longitude.
                mSailingPoints.add(new LatLng(Double.parseDouble("" + testMapBean.getFeatures().get(0).getGeometry().getPaths().get(j).get(l).get(1)),
                        Double.parseDouble("" + testMapBean.getFeatures().get(0).getGeometry().getPaths().get(j).get(l).get(0))));
                mRadarLatLngs.add(new LatLng(Double.parseDouble("" + testMapBean.getFeatures().get(0).getGeometry().getPaths().get(j).get(l).get(1)),
                        Double.parseDouble("" + testMapBean.getFeatures().get(0).getGeometry().getPaths().get(j).get(l).get(0))));
            }
        }
        // 航道展示
        Polyline polyline = aMap.addPolyline(new PolylineOptions().addAll(mRadarLatLngs).width(1).color(Color.parseColor("#00000000")));
        // The line is fully transparent, so it is never seen but still supplies the points that
        // yawingReport measures against. The flag decides which bank it replaces.
        if (isLeft) {
            mPolylineLeft = polyline;
        } else {
            mPolylineRight = polyline;
        }
    }

    private void radar(double longitude, double latitude, String name) {
        //根据角度截取区域
        int value = Radar.pointFeaturePositon(mAngle, mQxLng, mQxLat, new double[]{longitude, latitude});
        switch (value) {
            case 0:
                if (disListAll.size() > 0) {
                    for (int i = 0; i < disListAll.size(); i++) {
                        if (disListAll.get(i).getName().equals(name)) {
                            disListAll.remove(i);
                        }
                    }
                }
                if (disList.size() > 0) {
                    for (int i = 0; i < disList.size(); i++) {
                        if (disList.get(i).getName().equals(name)) {
                            disList.remove(i);
                        }
                    }
                }
                if (disListH.size() > 0) {
                    for (int i = 0; i < disListH.size(); i++) {
                        if (disListH.get(i).getName().equals(name)) {
                            disListH.remove(i);
                        }
                    }
                }
                break;
            case 1:
                //500 在区域内
                if (name == null || name.equals("null")) break;
                if (disList.size() > 0) {
                    // The contains check relies on RadarSpeakBean equality, so a name, distance
                    // and flag that compare equal are stored once.
                    if (!disList.contains(new RadarSpeakBean(name, 500, true))) {
                        disList.add(new RadarSpeakBean(name, 500, true));
                    }
                } else {
                    disList.add(new RadarSpeakBean(name, 500, true));
                }
                break;
            case 2:
                //1000 在区域内
                if (name == null || name.equals("null")) break;
                if (disListH.size() > 0) {
                    if (!disListH.contains(new RadarSpeakBean(name, 1000, true))) {
                        disListH.add(new RadarSpeakBean(name, 1000, true));
                    }
                } else {
                    disListH.add(new RadarSpeakBean(name, 1000, true));
                }
                break;
        }
    }

    private void initJsonData() {
        mRadarLatLngs.clear();
        TestMapBean json = JsonResolutionUtils.getJson(getContext(), "qj_left.json");
        for (int j = 0; j < json.getFeatures().get(0).getGeometry().getPaths().size(); j++) {
            for (int l = 0; l < json.getFeatures().get(0).getGeometry().getPaths().get(j).size(); l++) {
                mSailingPoints.add(LatLng(getContext(), new LatLng(Double.valueOf("" + json.getFeatures().get(0).getGeometry().getPaths().get(j).get(l).get(1)), Double.valueOf("" + json.getFeatures().get(0).getGeometry().getPaths().get(j).get(l).get(0)))));
                mRadarLatLngs.add(LatLng(getContext(), new LatLng(Double.valueOf("" + json.getFeatures().get(0).getGeometry().getPaths().get(j).get(l).get(1)), Double.valueOf("" + json.getFeatures().get(0).getGeometry().getPaths().get(j).get(l).get(0)))));
            }
        }
        mPolylineLeft = aMap.addPolyline(new PolylineOptions().addAll(mRadarLatLngs).width(2).color(Color.parseColor("#F5A623")));
        // The buffer is emptied so the right bank line gets only its own points.
        mRadarLatLngs.clear();
        List<List<Double>> list = JsonResolutionUtils.getJson(getContext(), "qj_right.json").getFeatures().get(0).getGeometry().getPaths().get(0);
        // The right bank is read from its last point backwards, so the combined outline runs down
        // one bank and back up the other without crossing. Only its first path is used.
        for (int i1 = list.size() - 1; i1 >= 0; i1--) {
            mSailingPoints.add(LatLng(getContext(), new LatLng(Double.valueOf("" + list.get(i1).get(1)), Double.valueOf("" + list.get(i1).get(0)))));
            mRadarLatLngs.add(LatLng(getContext(), new LatLng(Double.valueOf("" + list.get(i1).get(1)), Double.valueOf("" + list.get(i1).get(0)))));
        }
        mPolylineRight = aMap.addPolyline(new PolylineOptions().addAll(mRadarLatLngs).width(2).color(Color.parseColor("#F5A623")));
        //初始禁区
        List<LatLng> polylineLockPoints = new ArrayList<>();
        // The berth polygons go into pierList in file order, pier1 to pier12.
        QJRegionBean jq_region = JsonResolutionUtils.getJsonQ(getContext(), "jq_region.json");
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(getContext(), "pier1.json"), aMap, getContext()));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(getContext(), "pier2.json"), aMap, getContext()));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(getContext(), "pier3.json"), aMap, getContext()));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(getContext(), "pier4.json"), aMap, getContext()));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(getContext(), "pier5.json"), aMap, getContext()));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(getContext(), "pier6.json"), aMap, getContext()));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(getContext(), "pier7.json"), aMap, getContext()));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(getContext(), "pier8.json"), aMap, getContext()));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(getContext(), "pier9.json"), aMap, getContext()));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(getContext(), "pier10.json"), aMap, getContext()));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(getContext(), "pier11.json"), aMap, getContext()));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(getContext(), "pier12.json"), aMap, getContext()));
        mPolygon = Radar.addPier(jq_region, aMap, getContext());
        mPolygon.setVisible(true);
        localPolygonList.add(mPolygon);
        polylineLockPoints.clear();
        // The first and last points are equal, so the four corners form a closed ring.
        polylineLockPoints.add(LatLng(getContext(), new LatLng(29.107434996846752, 119.33254792416996)));
        polylineLockPoints.add(LatLng(getContext(), new LatLng(29.116737876113053, 119.34198380935626)));
        polylineLockPoints.add(LatLng(getContext(), new LatLng(29.113311690303053, 119.34695131566352)));
        polylineLockPoints.add(LatLng(getContext(), new LatLng(29.10394897336826, 119.33773516832656)));
        polylineLockPoints.add(LatLng(getContext(), new LatLng(29.107434996846752, 119.33254792416996)));
        mPolygonLock = aMap.addPolygon(new PolygonOptions()
                .addAll(polylineLockPoints)
                .strokeWidth(3L).strokeColor(Color.parseColor("#87e8de"))
                .fillColor(Color.argb(50, 255, 255, 255)));
        // The lock zones start hidden. Only the region from jq_region.json is shown at first.
        mPolygonLock.setVisible(false);
        localPolygonList.add(mPolygonLock);
        polylineLockPoints.clear();
        polylineLockPoints.add(LatLng(getContext(), new LatLng(29.1598752838416, 119.39915799199994)));
        polylineLockPoints.add(LatLng(getContext(), new LatLng(29.169567739851672, 119.40669243936536)));
        polylineLockPoints.add(LatLng(getContext(), new LatLng(29.165624452741632, 119.41358515146617)));
        polylineLockPoints.add(LatLng(getContext(), new LatLng(29.156201458616707, 119.40621707991012)));
        polylineLockPoints.add(LatLng(getContext(), new LatLng(29.1598752838416, 119.39915799199994)));
        mPolygonLock2 = aMap.addPolygon(new PolygonOptions().addAll(polylineLockPoints)
                .strokeWidth(3L).strokeColor(Color.parseColor("#87e8de"))
                .fillColor(Color.argb(50, 255, 255, 255)));
        mPolygonLock2.setVisible(false);
        localPolygonList.add(mPolygonLock2);
    }

    //偏航报警
    private void yawingReport(Location aMapLocation) {
        // There is no check until both banks exist, whether they came from initJsonData or
        // getHangDaoBeanSuccess.
        if (mPolylineRight == null || mPolylineLeft == null) {
            return;
        }
        LatLng myLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        LatLng pointLeft = SpatialRelationUtil.calShortestDistancePoint(mPolylineLeft.getPoints(), myLatLng).second;
        LatLng pointRight = SpatialRelationUtil.calShortestDistancePoint(mPolylineRight.getPoints(), myLatLng).second;
        // The distance is rounded to two decimals before it is compared and spoken. For example,
        // 7.456 m is formatted as "7.46" and becomes 7.46.
        float disPointLeft = Float.parseFloat(decimalFormat.format(AMapUtils.calculateLineDistance(pointLeft, myLatLng)));
        float disPointRight = Float.parseFloat(decimalFormat.format(AMapUtils.calculateLineDistance(pointRight, myLatLng)));
        boolean contains = MapUtils.containPoint(myLatLng, mSailingPoints);
        float min = Math.min(disPointLeft, disPointRight);
        // This branch is for a fix outside the channel that is more than 5 m and less than 1000 m
        // from the nearer bank. Beyond 1000 m there is no warning.
        if (!contains && min > 5 && min < 1000) {
            reportIndex++;
            // reportIndex is shared by both branches and is reset only when a warning is spoken,
            // so the third qualifying fix can trigger one. Out-of-channel warnings are at least 5
            // s apart.
            if (reportIndex >= 3 && System.currentTimeMillis() - lastYawFiveTipTime > 5000) {
                speak("您已超出航行安全边线，请尽快驶回航道。", "", 2);
                reportIndex = 0;
                lastYawFiveTipTime = System.currentTimeMillis();
            }
        } else if (contains && min < 10) {
            reportIndex++;
            if (reportIndex >= 3 && System.currentTimeMillis() - lastYawTenTipTime > 1000 * 15) {
                speak("距离航道边线接近" + min + "米，请注意航行安全。", "", 2);
                reportIndex = 0;
                lastYawTenTipTime = System.currentTimeMillis();
            }
        }
    }

    private void useRecordReport() {
        // The visit is reported only when the stored status is 1. The duration is the number of
        // milliseconds since openPageTime.
        int visitStatus = (Integer) PreferencesUtil.getInstance().getParam("key_visit_status", 0);
        if (visitStatus == 1) {
            Long diff = System.currentTimeMillis() - openPageTime;
            PageRecordPostBean bean = new PageRecordPostBean();
            bean.setUuid(mFunId);
            bean.setAppVersion(AppUtils.getVersionName(getContext()));
            bean.setClassName(HomeFragment.this.getClass().getName());
            bean.setDuration(diff);
            bean.setUrl(mOriginalUrl);
            pageRecordPresenter.pageRecordReport(bean);
        }
    }

    @Override
    public void onElementFailed(String errMsg) {

    }

    @Override
    public void onFailed(String errMsg) {

    }

    /**
     * This returns null when the resource cannot be opened, so callers must check for null.
     */
    protected OfflineResource createOfflineResource(String voiceName) {
        OfflineResource offlineResource = null;
        try {
            offlineResource = new OfflineResource(getContext(), voiceName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return offlineResource;
    }

    @Override //最后销毁
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
        if (updateDisposable != null) {
            updateDisposable.dispose();
        }
        if (null != mapView) {
            mapView.onDestroy();
        }
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        // The fragment unregisters from EventBus before the speech engine is released.
        EventBus.getDefault().unregister(this);
        removeTTS();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
    /**
     * This stops the current speech but keeps the engine, so speech can be started again.
     */
    private void cancelTTs() {
        if (nui_tts_instance!=null){
            nui_tts_instance.cancelTts("");
        }
        if (mAudioTrack != null) {
            mAudioTrack.stop();
        }
    }

    private void removeTTS() {
        if (mAudioTrack != null) {
            mAudioTrack.stop();
            mAudioTrack.release();
        }
        if (nui_tts_instance != null) {
            nui_tts_instance.tts_release();
        }
        // The engine has been released, so the flag is cleared and the engine must be set up again
        // before the next use.
        initialized = false;
    }
}
