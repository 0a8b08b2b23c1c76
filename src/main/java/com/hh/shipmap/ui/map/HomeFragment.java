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
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
    private DecimalFormat decimalFormat = new DecimalFormat(".00");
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



}
