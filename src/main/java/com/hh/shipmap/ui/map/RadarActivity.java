/*
 * Runs a navigation radar screen: an AMap view that follows location fixes (requested every 2000
 * ms), draws waterway features and nearby ships, and speaks warnings. Point features are read from
 * the local FactorBean table by type letter in getOfflineResource, turned into overlays by
 * initElement, and shown only above zoom 14 through setElementVisible. Each fix, live or replayed
 * by startBack, goes to startRadar. startRadar moves the own-ship pin, checks channel deviation in
 * yawingReport against the bank lines and regions built in initJsonData, and sorts features
 * through radar into the disList and disListH queues that drive the popup and the speech. When the
 * camera settles above zoom 14, the presenter is asked for nearby ships, and its reply replaces
 * the ship markers.
 */
package com.hh.shipmap.ui.map;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.baidu.tts.client.TtsMode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.base.TestMapBean;
import com.hh.shipmap.bean.NearShipBean;
import com.hh.shipmap.bean.PolynBean;
import com.hh.shipmap.bean.QJRegionBean;
import com.hh.shipmap.bean.RadarSpeakBean;
import com.hh.shipmap.dao.DaoManager;
import com.hh.shipmap.dao.FactorBean;
import com.hh.shipmap.gen.FactorBeanDao;
import com.hh.shipmap.ui.map.net.IRadarContract;
import com.hh.shipmap.ui.map.net.RadarPresenter;
import com.hh.shipmap.ui.map.tileprovider.HeritageScopeTileProvider;
import com.hh.shipmap.ui.map.tileprovider.ShipTileProvider;
import com.hh.shipmap.util.JsonResolutionUtils;
import com.hh.shipmap.util.OfflineResource;
import com.hh.shipmap.util.Radar;
import com.hh.shipmap.util.ToastPop;
import com.hh.shipmap.util.control.MySyntherizer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the view side of IRadarContract: the RadarPresenter created in onCreate reports back
 * through getNearShipListSuccess or onFailed.
 */
public class RadarActivity extends BaseActivity implements IRadarContract.RadarView {

    /**
     * Bound by ButterKnife in onCreate; initMap reads it, so binding has to happen first.
     */
    @BindView(R.id.mapView)
    TextureMapView mapView;
    /**
     * Kept so that initMap can pass the saved state to both mapView.onCreate and MapUtils.initMap.
     */
    private Bundle savedInstanceState;
    private AMap aMap;
    private UiSettings mUiSettings;

    /**
     * Subscription of the ship-marker stream now running, so a newer ship list or onDestroy can
     * stop markers from an older list from still being added.
     */
    private Disposable addShipDisposable;

    /**
     * Replay fixes loaded by initLocationData; it stays null until the asset has been parsed, and
     * after that the load is skipped and startBack reuses the list.
     */
    private List<Location> locationList;

    /**
     * Written by startRadar from each fix and read by radar as the heading passed to
     * Radar.pointFeaturePositon.
     */
    private double mAngle;//罗盘角度
    /**
     * Own position from the latest fix, used by radar as the origin for classifying features.
     */
    private double mQxLat, mQxLng;//我的经纬度

    /**
     * Region outline from jq_region.json; yawingReport only warns while the position is inside it.
     */
    private Polygon mPolygon;
    /**
     * Hidden lock area; positions inside it or inside mPolygonLock2 get no yaw warnings.
     */
    private Polygon mPolygonLock;
    private Polygon mPolygonLock2;
    /**
     * Left and right bank lines; yawingReport measures distance to the nearest point on each.
     */
    private Polyline mPolylineLeft;
    private Polyline mPolylineRight;

    /**
     * Views inside mToastPop: mBuildTv holds the feature name and mRadiusTv the distance phrase.
     */
    private TextView mBuildTv, mRadiusTv;                        //Toast

    /**
     * Own-ship pin, created on the first startRadar call and only moved and rotated afterwards.
     */
    private Marker mMarker;
    private MarkerOptions mMarkerOptions;


    private LatLng mLatLngS;


    private OfflineResource mOfflineResource;

    private IRadarContract.RadarPresenter presenter;
    @BindView(R.id.ll_quit_radar)
    LinearLayout llQuitRadar;
    private MultiPointOverlay mMultiPointOverlayAnchor;
    /**
     * Kept so getNearShipListSuccess can add the same ship tile provider again after removing the
     * old overlay.
     */
    private TileOverlayOptions mShipTileOptions;
    /**
     * Handle of the ship tile overlay now on the map; it is replaced on every successful ship
     * request.
     */
    private TileOverlay shipTileProvider;

    //TODO 声明变量---------------------------------
    AMapLocationClient mLocationClient = null;//定位发起端
    public AMapLocationClientOption mLocationOption = null;// 定位参数
    private ArrayMap<String, List<MultiPointItem>> mElementMultiPointMap = new ArrayMap<>();//元素集合
    /**
     * Keyed by MapConstants list names; initElement fills it and setElementVisible walks it to
     * apply the zoom rule.
     */
    private ArrayMap<String, MultiPointOverlay> mElementOverlayMap = new ArrayMap<>();//要素集合
    private ArrayMap<String, Boolean> mElementVisible = new ArrayMap<>();//要素是否显示

    //几大元素数据
    private List<MultiPointItem> mListBridge = new ArrayList<>();//桥梁
    private List<MultiPointItem> mListAnhchorage = new ArrayList<>();//锚地
    private List<MultiPointItem> mListNavi = new ArrayList<>();//航道
    private List<MultiPointItem> mListStation = new ArrayList<>();//海事站
    private List<MultiPointItem> mListLock = new ArrayList<>();//船闸

    private List<MultiPointItem> mListCross = new ArrayList<>();//过河分界线|形象立
    private List<MultiPointItem> mListShipYard = new ArrayList<>();//船舶修造厂|形象立
    private List<MultiPointItem> mListService = new ArrayList<>();//航道服务区|形象立

    private List<MultiPointItem> mListPier = new ArrayList<>();//码头
    private List<MultiPointItem> mListJianGuan = new ArrayList<>();//监管点
    /**
     * Last zoom reported by onCameraChangeFinish. It starts at 0, so every overlay created in
     * onCreate starts disabled; after the first fix animates to zoom 16 and the camera settles,
     * the value becomes 16 and everything is enabled.
     */
    private float mMapZoom = 0;

    /**
     * Scratch list reused by initJsonData for each bank polyline and cleared before each bank is
     * read.
     */
    List<LatLng> mLatLngs = new ArrayList<>();
    /**
     * Closed channel ring: the left bank in file order, then the right bank in reverse. For left
     * A, B, C and right D, E, F it holds A, B, C, F, E, D, so it runs up one bank and back down
     * the other; MapUtils.containPoint tests the position against it.
     */
    private List<LatLng> mSailingPoints = new ArrayList<>();

    private MyLocationStyle myLocationStyle;

    /**
     * Holds the region polygon and both lock polygons created in initJsonData.
     */
    List<Polygon> localPolygonList = new ArrayList<>();

    /**
     * Pier outlines from pier1 to pier12; Radar.isInsidePier checks them so that positions at a
     * pier skip yaw warnings.
     */
    List<Polygon> pierList = new ArrayList<>();
    //保留2位小数
    private DecimalFormat decimalFormat = new DecimalFormat(".00", new DecimalFormatSymbols(Locale.US));

    /**
     * One builder shared by every anchorage label; each addText call uses whatever position and
     * text were last set on it.
     */
    TextOptions textOptions = new TextOptions();
    /**
     * Anchorage name labels, shown or hidden with the same zoom rule as the outlines.
     */
    List<Text> AnhchorageTexts = new ArrayList<>();

    //语音播报
    protected Handler mainHandler;


    // 设置apikey
    protected String appId = "YOUR_APP_ID";
    protected String appKey = "YOUR_API_KEY";
    protected String secretKey = "YOUR_SECRET_KEY";

    private TtsMode ttsMode = TtsMode.MIX;

    //语音初始化
    protected MySyntherizer mSpeechSynthesizer;

    protected String offlineVoice = "F";

    /**
     * speak returns without speaking while this is false.
     */
    private boolean isSpeaking = true;

    /**
     * Set by the map touch listener: true only right after a finger lifts, false for any other
     * touch action.
     */
    private boolean isTouch = false;
    /**
     * Replay ticker created by startBack and disposed by stopBack.
     */
    Disposable subscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar);
        ButterKnife.bind(this);
        this.savedInstanceState = savedInstanceState;
        // Created before the presenter can answer, because getNearShipListSuccess adds markers
        // into this list.
        shipMarkers = new ArrayList<>();
        presenter = new RadarPresenter(this);
        // The popup and its two text views must exist before any fix reaches startRadar, which
        // writes to them; a transparent background leaves only the layout visible.
        mToastPop = new ToastPop(this);
        mToastPop.setBackgroundColor(Color.parseColor("#00000000"));
        mBuildTv = (TextView) mToastPop.findViewById(R.id.tv_toast_pop_building);
        mRadiusTv = (TextView) mToastPop.findViewById(R.id.tv_toast_pop_radar);

        // The closing announcement is queued before finish, and onDestroy then stops location and
        // replay.
        llQuitRadar.setOnClickListener((view) -> {
            speak("航行雷达已关闭", "", 2);
            finish();

        });

        // Any exception from map setup is printed and swallowed, and the activity goes on with
        // whatever was set up.
        try {
            initMap();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Needs the aMap reference that initMap assigns.
        initMapListener();

        // Feature lists are loaded before the bank data; yawingReport reads the polylines and
        // polygons from initJsonData and fails while they are still null.
        getOfflineResource();
        initJsonData();
        speak("航行雷达已开启", "", 2);

    }

    /**
     * 初始化高德地图
     *
     * @throws Exception 初始化异常
     */
    private void initMap() throws Exception {
        mMarkerOptions = new MarkerOptions();
        mLatLngS = new LatLng(30.245853, 120.209947);
        aMap = mapView.getMap();
        // The AMap view needs its lifecycle onCreate before the map is configured further.
        mapView.onCreate(savedInstanceState);
        mLocationClient = new AMapLocationClient(this);
        MapUtils.initMap(savedInstanceState, this, aMap, mUiSettings);
        // The built-in location layer stays off because startRadar draws its own rotating pin.
        aMap. setMyLocationEnabled(false);

        // The heritage overlay is added once and never replaced; only the ship overlay handle is
        // kept for later swapping.
        aMap.addTileOverlay(new TileOverlayOptions().tileProvider(new HeritageScopeTileProvider(this)));
        mShipTileOptions = new TileOverlayOptions().tileProvider(new ShipTileProvider(this));
        shipTileProvider = aMap.addTileOverlay(mShipTileOptions);

        MultiPointOverlayOptions multiPointOverlayOptions = new MultiPointOverlayOptions();
        multiPointOverlayOptions.anchor(0.5f, 0.5f);

        // 设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔
        mLocationOption.setInterval(2000);

        //是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();

        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Only the lift event marks a touch; down and move events reset the flag.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    isTouch = true;
                } else {
                    isTouch = false;
                }
            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * @param factorBeans 要素数据
     * @param type        要素类型
     */
    private void initElement(List<FactorBean> factorBeans, String type) {
        MultiPointOverlayOptions multiPointOverlayOptions = new MultiPointOverlayOptions();
        switch (type) {
            case "k"://形象立 过河分界线
                mListCross.clear();
                multiPointOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.kakou));
                MultiPointOverlay crossOverlay = aMap.addMultiPointOverlay(multiPointOverlayOptions);
                for (FactorBean factorBean : factorBeans) {
                    // The position goes through the LatLng(this, …) helper, the same as every
                    // other coordinate drawn in this activity.
                    MultiPointItem multiPointItem = new MultiPointItem(
                            LatLng(this, new LatLng(factorBean.getLatitude(), factorBean.getLongitude())));
                    multiPointItem.setTitle(factorBean.getName());
                    multiPointItem.setCustomerId(factorBean.getID());
                    multiPointItem.setObject("k");
                    mListCross.add(multiPointItem);
                }

                crossOverlay.setItems(mListCross);
                // Compares against the current zoom with a strict greater-than, so exactly zoom 14
                // counts as hidden.
                crossOverlay.setEnable(mMapZoom > 14f);//TODO 设置默认是否显示
                // Stored under its MapConstants key so setElementVisible can switch it on and off
                // when the zoom changes.
                mElementOverlayMap.put(MapConstants.CHECK_POINT_LIST, crossOverlay);
                break;
            case "h"://形象立 船舶修造厂
                mListShipYard.clear();
                multiPointOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.shipyard));
                MultiPointOverlay shipYardOverlay = aMap.addMultiPointOverlay(multiPointOverlayOptions);
                for (FactorBean factorBean : factorBeans) {
                    MultiPointItem multiPointItem = new MultiPointItem(
                            LatLng(this, new LatLng(factorBean.getLatitude(), factorBean.getLongitude())));
                    multiPointItem.setTitle(factorBean.getName());
                    multiPointItem.setCustomerId(factorBean.getID());
                    multiPointItem.setObject("h");
                    mListShipYard.add(multiPointItem);
                }

                shipYardOverlay.setItems(mListShipYard);
                shipYardOverlay.setEnable(mMapZoom > 14f);//TODO 设置默认是否显示
                mElementOverlayMap.put(MapConstants.SHIP_YARD_LIST, shipYardOverlay);

                break;
            case "f"://形象立 航道服务区
                mListService.clear();
                multiPointOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.service));
                MultiPointOverlay serviceOverlay = aMap.addMultiPointOverlay(multiPointOverlayOptions);
                for (FactorBean factorBean : factorBeans) {
                    MultiPointItem multiPointItem = new MultiPointItem(
                            LatLng(this, new LatLng(factorBean.getLatitude(), factorBean.getLongitude())));
                    multiPointItem.setTitle(factorBean.getName());
                    multiPointItem.setCustomerId(factorBean.getID());
                    multiPointItem.setObject("f");
                    mListService.add(multiPointItem);
                }

                serviceOverlay.setItems(mListService);
                serviceOverlay.setEnable(mMapZoom > 14f);//TODO 设置默认是否显示
                mElementOverlayMap.put(MapConstants.SERVICE_LIST, serviceOverlay);
                break;
            case "m"://锚地
                mListAnhchorage.clear();
                AnhchorageTexts.clear();
                multiPointOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.maodi));
                for (FactorBean factorBean : factorBeans) {
                    // The PointList column holds JSON; each point's Y is taken as latitude and X
                    // as longitude.
                    PolynBean polynBean = new Gson().fromJson(factorBean.getPointList(), PolynBean.class);
                    List<LatLng> latLngs = new ArrayList<>();
                    for (int i = 0; i < polynBean.getPointList().size(); i++) {
                        latLngs.add(LatLng(this,
                                new LatLng(polynBean.getPointList().get(i).getY(), polynBean.getPointList().get(i).getX())));
                    }
                    // Anchorage outlines are always created; drawPolygon hides them at zoom 14
                    // or below.
                    drawPolygon(latLngs);

                    // Only anchorages with a positive latitude get a point icon and a name label,
                    // while the outline above is drawn for every anchorage.
                    if (factorBean.getLatitude() > 0) {
                        MultiPointItem multiPointItem = new MultiPointItem(
                                LatLng(this, new LatLng(factorBean.getLatitude(), factorBean.getLongitude())));
                        multiPointItem.setTitle(factorBean.getName());
                        multiPointItem.setCustomerId(factorBean.getID());
                        multiPointItem.setObject("m");
                        mListAnhchorage.add(multiPointItem);
                        // Label at zIndex 1, bold black text on a transparent background, with
                        // visibility set right after it is added.
                        textOptions
                                .position(LatLng(this, new LatLng(factorBean.getLatitude(), factorBean.getLongitude())))
                                .text(factorBean.getName())
                                .backgroundColor(Color.TRANSPARENT)
                                .fontSize(20)
                                .align(16, 8)
                                .fontColor(Color.BLACK)
                                .zIndex(1.f).typeface(Typeface.DEFAULT_BOLD);
                        Text text = aMap.addText(textOptions);
                        AnhchorageTexts.add(text);
                        text.setVisible(mMapZoom > 14f);
                    }
                }
                // The anchorage overlay is held in mMultiPointOverlayAnchor, not in
                // mElementOverlayMap, so setElementVisible changes it separately.
                mMultiPointOverlayAnchor = aMap.addMultiPointOverlay(multiPointOverlayOptions);
                mMultiPointOverlayAnchor.setItems(mListAnhchorage);
                mMultiPointOverlayAnchor.setEnable(mMapZoom > 14f);//TODO 设置默认是否显示
                break;
            case "j"://监管点
                // No overlay or icon is made for this type; the items are only kept in
                // mListJianGuan together with their spoken text.
                mListJianGuan.clear();
                for (FactorBean factorBean : factorBeans) {
                    MultiPointItem multiPointItem = new MultiPointItem(
                            LatLng(this, new LatLng(factorBean.getLatitude(), factorBean.getLongitude())));
                    multiPointItem.setTitle(factorBean.getName());
                    multiPointItem.setCustomerId(factorBean.getID());
                    multiPointItem.setObject("j");
                    // The snippet is set only when the bean has speak text.
                    if (factorBean.getSpeak() != null) {
                        multiPointItem.setSnippet(factorBean.getSpeak());
                    }

                    mListJianGuan.add(multiPointItem);
                }

                break;
            case "e"://船闸点
                mListLock.clear();
                multiPointOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.chuanzha));
                MultiPointOverlay lockOverlay = aMap.addMultiPointOverlay(multiPointOverlayOptions);
                for (FactorBean factorBean : factorBeans) {
                    MultiPointItem multiPointItem = new MultiPointItem(
                            LatLng(this, new LatLng(factorBean.getLatitude(), factorBean.getLongitude())));
                    multiPointItem.setTitle(factorBean.getName());
                    multiPointItem.setCustomerId(factorBean.getID());
                    multiPointItem.setObject("e");
                    mListLock.add(multiPointItem);
                }
                lockOverlay.setItems(mListLock);
                lockOverlay.setEnable(mMapZoom > 14f);//TODO 设置默认是否显示
                mElementOverlayMap.put(MapConstants.SHIP_LOCK_LIST, lockOverlay);
                break;

            case "a"://海事处气泡点
                mListStation.clear();
                multiPointOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.hszs));
                MultiPointOverlay stationOverlay = aMap.addMultiPointOverlay(multiPointOverlayOptions);
                for (FactorBean factorBean : factorBeans) {
                    MultiPointItem multiPointItem = new MultiPointItem(
                            LatLng(this, new LatLng(factorBean.getLatitude(), factorBean.getLongitude())));
                    multiPointItem.setTitle(factorBean.getName());
                    multiPointItem.setCustomerId(factorBean.getID());
                    multiPointItem.setObject("a");
                    mListStation.add(multiPointItem);
                }

                stationOverlay.setItems(mListStation);
                stationOverlay.setEnable(mMapZoom > 14f);//TODO 设置默认是否显示
                mElementOverlayMap.put(MapConstants.STATION_LIST, stationOverlay);
                break;
            case "b": //码头点
                mListPier.clear();
                multiPointOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.matou));
                MultiPointOverlay pierOverlay = aMap.addMultiPointOverlay(multiPointOverlayOptions);
                for (FactorBean factorBean : factorBeans) {
                    MultiPointItem multiPointItem = new MultiPointItem(
                            LatLng(this, new LatLng(factorBean.getLatitude(), factorBean.getLongitude())));
                    multiPointItem.setTitle(factorBean.getName());
                    multiPointItem.setCustomerId(factorBean.getID());
                    multiPointItem.setObject("b");
                    mListPier.add(multiPointItem);
                }
                pierOverlay.setItems(mListPier);
                pierOverlay.setEnable(mMapZoom > 14f);//TODO 设置默认是否显示
                mElementOverlayMap.put(MapConstants.PIER_LIST, pierOverlay);
                break;
            case "c"://桥梁点
                mListBridge.clear();
                multiPointOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.bridge));
                MultiPointOverlay bridgeOverlay = aMap.addMultiPointOverlay(multiPointOverlayOptions);
                for (FactorBean factorBean : factorBeans) {
                    MultiPointItem multiPointItem = new MultiPointItem(
                            LatLng(this, new LatLng(factorBean.getLatitude(), factorBean.getLongitude())));
                    multiPointItem.setTitle(factorBean.getName());
                    multiPointItem.setCustomerId(factorBean.getID());
                    multiPointItem.setObject("c");
                    // Bridges also carry their speak text as snippet when one is present.
                    if (factorBean.getSpeak() != null) {
                        multiPointItem.setSnippet(factorBean.getSpeak());
                    }
                    mListBridge.add(multiPointItem);
                }
                bridgeOverlay.setItems(mListBridge);
                bridgeOverlay.setEnable(mMapZoom > 14f);//TODO 设置默认是否显示
                mElementOverlayMap.put(MapConstants.BRIDGE_LIST, bridgeOverlay);
                break;
            default:
                break;
        }
    }

    //绘制面
    private void drawPolygon(List<LatLng> latLngs) {
        PolygonOptions polygonOptionsGreen = new PolygonOptions();
        polygonOptionsGreen.addAll(latLngs);
        polygonOptionsGreen.strokeWidth(3)
                .strokeColor(Color.parseColor("#87e8de"))
                .fillColor(Color.argb(50, 255, 255, 255));
        Polygon polygon = aMap.addPolygon(polygonOptionsGreen);
        polygon.setVisible(mMapZoom > 14f);
        polygonList.add(polygon);
    }

    private void initMapListener() {
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition camera) {
                mMapZoom = camera.zoom;
                if (camera.zoom > 14.f) {
                    getNearShipData(camera);
                } else {
                    clearShips();
                }
                setElementVisible();
            }
        });
    }

    /**
     * Applies the zoom > 14 rule to each stored overlay whose key is present, then to anchorage
     * outlines, labels and the anchorage point overlay, so zooming out to 14 or below hides all
     * features together.
     */
    private void setElementVisible() {
        if (mElementOverlayMap.get(MapConstants.SERVICE_LIST) != null) {//航道服务区
            MultiPointOverlay multiPointOverlay = mElementOverlayMap.get(MapConstants.SERVICE_LIST);
            Objects.requireNonNull(multiPointOverlay).setEnable(mMapZoom > 14f);
        }
        if (mElementOverlayMap.get(MapConstants.BRIDGE_LIST) != null) {//桥梁
            MultiPointOverlay multiPointOverlay = mElementOverlayMap.get(MapConstants.BRIDGE_LIST);
            Objects.requireNonNull(multiPointOverlay).setEnable(mMapZoom > 14f);
        }

        if (mElementOverlayMap.get(MapConstants.SHIP_YARD_LIST) != null) {//船舶修造厂
            MultiPointOverlay multiPointOverlay = mElementOverlayMap.get(MapConstants.SHIP_YARD_LIST);
            Objects.requireNonNull(multiPointOverlay).setEnable(mMapZoom > 14f);
        }
        if (mElementOverlayMap.get(MapConstants.SHIP_LOCK_LIST) != null) {//船闸
            MultiPointOverlay multiPointOverlay = mElementOverlayMap.get(MapConstants.SHIP_LOCK_LIST);
            Objects.requireNonNull(multiPointOverlay).setEnable(mMapZoom > 14f);
        }
        if (mElementOverlayMap.get(MapConstants.STATION_LIST) != null) {//海事站
            MultiPointOverlay multiPointOverlay = mElementOverlayMap.get(MapConstants.STATION_LIST);
            Objects.requireNonNull(multiPointOverlay).setEnable(mMapZoom > 14f);
        }

        if (mElementOverlayMap.get(MapConstants.CHECK_POINT_LIST) != null) {//过河分界线
            MultiPointOverlay multiPointOverlay = mElementOverlayMap.get(MapConstants.CHECK_POINT_LIST);
            Objects.requireNonNull(multiPointOverlay).setEnable(mMapZoom > 14f);
        }

        if (mElementOverlayMap.get(MapConstants.PIER_LIST) != null) {//码头
            MultiPointOverlay multiPointOverlay = mElementOverlayMap.get(MapConstants.PIER_LIST);
            Objects.requireNonNull(multiPointOverlay).setEnable(mMapZoom > 14f);
        }

        for (Polygon polygon : polygonList) {//锚地
            polygon.setVisible(mMapZoom > 14f);
        }
        for (Text text : AnhchorageTexts) {
            text.setVisible(mMapZoom > 14f);
        }
        if (mMultiPointOverlayAnchor != null) {
            mMultiPointOverlayAnchor.setEnable(mMapZoom > 14f);
        }

    }


    /**
     * Returns null when the resource cannot be opened, so callers must handle a null result.
     */
    protected OfflineResource createOfflineResource(String templateName) {
        OfflineResource resource = null;
        try {
            resource = new OfflineResource(this, templateName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resource;
    }

    /**
     * 获取该界面内的船只数据
     *
     * @param camera 当前地图视角
     */
    private void getNearShipData(CameraPosition camera) {
        //获取中心点
        LatLng target = camera.target;

        // Request parameters: map centre, a radius derived from zoom by MapUtils.getRadiusByZoom,
        // scopeSecond of 60*60*2 = 7200 seconds, and type 0; the presenter answers through
        // getNearShipListSuccess or onFailed.
        Map<String, Object> map = new ArrayMap<>();
        map.put("longitude", target.longitude);
        map.put("latitude", target.latitude);
        //获取半径
        map.put("radius", MapUtils.getRadiusByZoom(camera.zoom));
        map.put("scopeSecond", 60 * 60 * 2);
        map.put("type", 0);

        presenter.getNearShipList(map);
    }

    /**
     * Replaces the ship display: the tile overlay is removed and added again with the same
     * options, current markers are removed, and any stream still adding an older list is disposed
     * before the new list starts, so markers from two replies never mix.
     */
    @Override
    public void getNearShipListSuccess(List<NearShipBean> list) {
        shipTileProvider.remove();
        shipTileProvider = aMap.addTileOverlay(mShipTileOptions);
        clearShips();
        if (addShipDisposable != null) {
            addShipDisposable.dispose();
        }
        addShipMarkerOnMap(list);
    }

    /**
     * Runs one table query per type letter and hands each result to initElement, in this fixed
     * order; overlays added later are drawn over earlier ones where the map orders by insertion.
     */
    private void getOfflineResource() {
        //船舶修造厂
        List<FactorBean> shipYardFactorBeans = DaoManager.getInstance().getDaoSession().getFactorBeanDao().queryBuilder().where(FactorBeanDao.Properties.Type.eq("h")).list();
        initElement(shipYardFactorBeans, "h");
        //航道服务区
        List<FactorBean> serviceFactorBeans = DaoManager.getInstance().getDaoSession().getFactorBeanDao().queryBuilder().where(FactorBeanDao.Properties.Type.eq("f")).list();
        initElement(serviceFactorBeans, "f");

        //过河分界线
        List<FactorBean> crossFactorBeans = DaoManager.getInstance().getDaoSession().getFactorBeanDao().queryBuilder().where(FactorBeanDao.Properties.Type.eq("k")).list();
        initElement(crossFactorBeans, "k");

        //桥梁
        List<FactorBean> BridgeFactorBeans = DaoManager.getInstance().getDaoSession().getFactorBeanDao().queryBuilder().where(FactorBeanDao.Properties.Type.eq("c")).list();
        initElement(BridgeFactorBeans, "c");
        //码头
        List<FactorBean> pierFactorBeans = DaoManager.getInstance().getDaoSession().getFactorBeanDao().queryBuilder().where(FactorBeanDao.Properties.Type.eq("b")).list();
        initElement(pierFactorBeans, "b");
        //海事处
        List<FactorBean> stationFactorBeans = DaoManager.getInstance().getDaoSession().getFactorBeanDao().queryBuilder().where(FactorBeanDao.Properties.Type.eq("a")).list();
        initElement(stationFactorBeans, "a");
        //监管点
        List<FactorBean> jianGuanFactorBeans = DaoManager.getInstance().getDaoSession().getFactorBeanDao().queryBuilder().where(FactorBeanDao.Properties.Type.eq("j")).list();
        initElement(jianGuanFactorBeans, "j");
        //锚地
        List<FactorBean> anchorangeFactorBeans = DaoManager.getInstance().getDaoSession().getFactorBeanDao().queryBuilder().where(FactorBeanDao.Properties.Type.eq("m")).list();
        initElement(anchorangeFactorBeans, "m");

        //船闸
        List<FactorBean> shipLockBeans = DaoManager.getInstance().getDaoSession().getFactorBeanDao().queryBuilder().where(FactorBeanDao.Properties.Type.eq("e")).list();
        initElement(shipLockBeans, "e");
    }

    /**
     * Marker options are built on the io scheduler and added to the map on the main thread, one
     * emission per ship, so a large list is added marker by marker.
     */
    private void addShipMarkerOnMap(List<NearShipBean> nearShipBeans) {
        Observable.create(new ObservableOnSubscribe<MarkerOptions>() {
            @Override
            public void subscribe(ObservableEmitter<MarkerOptions> emitter) throws Exception {
                for (int i = 0; i < nearShipBeans.size(); i++) {
                    NearShipBean nearShipBean = nearShipBeans.get(i);
                    // Online value 1 picks the live-ship icon; any other value shows the offline
                    // icon.
                    int shipIcon = nearShipBean.getOnline() == 1 ? R.mipmap.near_ship : R.mipmap.ic_offline_ship;
                    MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory
                            .fromResource(shipIcon))
                            .setFlat(true)
                            .infoWindowEnable(true)
                            .title(nearShipBean.getShipName())
                            .autoOverturnInfoWindow(true)
                            .snippet(nearShipBean.getShipName())
                            .draggable(false)
                            .rotateAngle(360 - nearShipBean.getDirection());
                    // Rotation is 360 minus the ship's direction, so direction 90 gives 270.
                    emitter.onNext(markerOptions
                            .position(LatLng(RadarActivity.this,
                                    new LatLng(nearShipBean.getLatitude(), nearShipBean.getLongitude()))));
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarkerOptions>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so the next reply or onDestroy can stop this stream.
                        addShipDisposable = d;
                    }

                    @Override
                    public void onNext(MarkerOptions item) {
                        Marker marker = aMap.addMarker(item);
                        // The "g" tag sets ship markers apart from feature items, which carry
                        // their type letter.
                        marker.setObject("g");
                        marker.setTitle(item.getTitle());
                        shipMarkers.add(marker);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Markers now on the map from the latest ship reply; clearShips empties it.
     */
    private List<Marker> shipMarkers;

    /**
     * Removes every ship marker from the map and empties the list; it does nothing if the list was
     * never created.
     */
    private void clearShips() {
        if (shipMarkers != null) {
            for (Marker marker : shipMarkers) {
                marker.remove();
            }
            shipMarkers.clear();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle to the map view so it resumes rendering.
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Stops marker additions still running for the last ship list.
        if (addShipDisposable != null) {
            addShipDisposable.dispose();
        }
        // Location updates are stopped before the client is destroyed.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Also ends a running replay so its ticker stops calling startRadar.
        stopBack();
    }

    /**
     * Popup that shows the nearest queued feature and its distance phrase.
     */
    private ToastPop mToastPop;                       //Toast

    /**
     * Anchorage outlines added by drawPolygon, toggled by setElementVisible.
     */
    List<Polygon> polygonList = new ArrayList<>();

    /**
     * Builds the channel geometry. The left bank takes every path of the first feature of
     * qj_left.json, the right bank only the first path of qj_right.json in reverse, and both feed
     * mSailingPoints as one ring. It then adds twelve pier outlines, the visible jq_region outline
     * and two hidden lock areas, which all feed yawingReport.
     */
    private void initJsonData() {//解析数据

        mLatLngs.clear();
        TestMapBean leftBankBean = JsonResolutionUtils.getJson(this, "qj_left.json");
        for (int i = 0; i < leftBankBean.getFeatures().get(0).getGeometry().getPaths().size(); i++) {
            for (int j = 0; j < leftBankBean.getFeatures().get(0).getGeometry().getPaths().get(i).size(); j++) {
                // Coordinates are stored as [longitude, latitude], so index 1 becomes latitude;
                // each value is turned into a string and parsed, and the point goes into both the
                // ring and this bank's polyline.
                mSailingPoints.add(LatLng(this, new LatLng(Double.valueOf("" + leftBankBean.getFeatures().get(0).getGeometry().getPaths().get(i).get(j).get(1)), Double.valueOf("" + leftBankBean.getFeatures().get(0).getGeometry().getPaths().get(i).get(j).get(0)))));
                mLatLngs.add(LatLng(this, new LatLng(
                        Double.valueOf("" + leftBankBean.getFeatures().get(0).getGeometry().getPaths().get(i).get(j).get(1)),
                        Double.valueOf("" + leftBankBean.getFeatures().get(0).getGeometry().getPaths().get(i).get(j).get(0)))));
            }
        }

        mPolylineLeft = aMap.addPolyline(new PolylineOptions().
                addAll(mLatLngs).width(2).color(Color.parseColor("#F5A623")));

        mLatLngs.clear();
        TestMapBean rightBankBean = JsonResolutionUtils.getJson(this, "qj_right.json");
        // Walking the right bank backwards makes the ring continue from the end of the left bank,
        // so it closes as a single outline.
        List<List<Double>> rightBankPath = rightBankBean.getFeatures().get(0).getGeometry().getPaths().get(0);
        for (int i = rightBankPath.size() - 1; i >= 0; i--) {
            mSailingPoints.add(LatLng(this, new LatLng(Double.valueOf("" + rightBankPath.get(i).get(1)), Double.valueOf("" + rightBankPath.get(i).get(0)))));
            mLatLngs.add(LatLng(this, new LatLng(Double.valueOf("" + rightBankPath.get(i).get(1)), Double.valueOf("" + rightBankPath.get(i).get(0)))));
        }
        mPolylineRight = aMap.addPolyline(new PolylineOptions().
                addAll(mLatLngs).width(2).color(Color.parseColor("#F5A623")));

        List<LatLng> latLngs = new ArrayList<>();

        QJRegionBean qjRegion = JsonResolutionUtils.getJsonQ(this, "jq_region.json");
        // Each Radar.addPier call turns one JSON outline into a map polygon, and pierList keeps
        // all twelve for Radar.isInsidePier.
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(this, "pier1.json"), aMap, this));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(this, "pier2.json"), aMap, this));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(this, "pier3.json"), aMap, this));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(this, "pier4.json"), aMap, this));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(this, "pier5.json"), aMap, this));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(this, "pier6.json"), aMap, this));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(this, "pier7.json"), aMap, this));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(this, "pier8.json"), aMap, this));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(this, "pier9.json"), aMap, this));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(this, "pier10.json"), aMap, this));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(this, "pier11.json"), aMap, this));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(this, "pier12.json"), aMap, this));


        // The region outline stays visible; yawingReport only acts while the position is inside
        // it.
        mPolygon = Radar.addPier(qjRegion, aMap, this);
        mPolygon.setVisible(true);
        localPolygonList.add(mPolygon);

        latLngs.clear();
        // Five points with the last equal to the first close the first lock area.
        latLngs.add(LatLng(this, new LatLng(29.107434996846752, 119.33254792416996)));
        latLngs.add(LatLng(this, new LatLng(29.116737876113053, 119.34198380935626)));
        latLngs.add(LatLng(this, new LatLng(29.113311690303053, 119.34695131566352)));
        latLngs.add(LatLng(this, new LatLng(29.10394897336826, 119.33773516832656)));
        latLngs.add(LatLng(this, new LatLng(29.107434996846752, 119.33254792416996)));
        mPolygonLock = aMap.addPolygon(new PolygonOptions().addAll(latLngs)
                .strokeWidth(3)
                .strokeColor(Color.parseColor("#87e8de"))
                .fillColor(Color.argb(50, 255, 255, 255)));
        // Hidden on screen, but yawingReport still tests it with contains.
        mPolygonLock.setVisible(false);
        localPolygonList.add(mPolygonLock);

        latLngs.clear();
        latLngs.add(LatLng(this, new LatLng(29.1598752838416, 119.39915799199994)));
        latLngs.add(LatLng(this, new LatLng(29.169567739851672, 119.40669243936536)));
        latLngs.add(LatLng(this, new LatLng(29.165624452741632, 119.41358515146617)));
        latLngs.add(LatLng(this, new LatLng(29.156201458616707, 119.40621707991012)));
        latLngs.add(LatLng(this, new LatLng(29.1598752838416, 119.39915799199994)));
        mPolygonLock2 = aMap.addPolygon(new PolygonOptions().addAll(latLngs)
                .strokeWidth(3)
                .strokeColor(Color.parseColor("#87e8de"))
                .fillColor(Color.argb(50, 255, 255, 255)));
        mPolygonLock2.setVisible(false);
        localPolygonList.add(mPolygonLock2);
    }

    /**
     * Counts fixes that meet either warning condition. Both warning kinds share it, and it returns
     * to 0 only when a warning is spoken.
     */
    int yawCount = 0;
    /**
     * Time of the last out-of-channel warning; a new one needs more than 5000 ms since then.
     */
    private long lastYawFiveTipTime = 0;
    /**
     * Time of the last near-edge warning; a new one needs more than 15000 ms since then.
     */
    private long lastYawTenTipTime = 0;

    /**
     * Features that radar classed as code 1, announced with the 200 m phrase.
     */
    List<RadarSpeakBean> disList = new ArrayList<>();
    /**
     * Features that radar classed as code 2, announced with the 500 m phrase.
     */
    List<RadarSpeakBean> disListH = new ArrayList<>();
    /**
     * Rebuilt on each scan as disList then disListH, reversed; it is only checked for emptiness
     * and pruned in radar.
     */
    List<RadarSpeakBean> disListAll = new ArrayList<>();

    /*
     * 偏航汇报
     * */
    private void yawingReport(Location location) {
        // Location speed is in metres per second, so fixes under 1 m/s never warn and leave
        // yawCount unchanged.
        if (location.getSpeed() < 1) {
            return;
        }
        LatLng locationLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        //计算当前位置点与航道两侧点的最短距离
        LatLng lineL = SpatialRelationUtil.calShortestDistancePoint(mPolylineLeft.getPoints(), locationLatLng).second;
        LatLng lineR = SpatialRelationUtil.calShortestDistancePoint(mPolylineRight.getPoints(), locationLatLng).second;
        float distanceL = Float.parseFloat(decimalFormat.format(AMapUtils.calculateLineDistance(lineL, locationLatLng)));
        float distanceR = Float.parseFloat(decimalFormat.format(AMapUtils.calculateLineDistance(lineR, locationLatLng)));
        // True when the position lies inside the ring formed by both banks, meaning it is within
        // the channel.
        boolean isPointInPolygon = MapUtils.containPoint(locationLatLng, mSailingPoints);
        float minDistance = Math.min(distanceL, distanceR);
        // Warnings apply only inside the region outline, outside both lock areas and outside every
        // pier.
        if (mPolygon.contains(locationLatLng) && !mPolygonLock.contains(locationLatLng) && !mPolygonLock2.contains(locationLatLng)
                && !Radar.isInsidePier(this, new LatLng(location.getLatitude(), location.getLongitude()), pierList)) {
            // Choosing the case: outside the channel at 6.2 m counts toward the out-of-channel
            // warning; inside at 8.5 m counts toward the near-edge warning; inside at 12 m or
            // outside at 4 m matches neither and leaves yawCount as it is.
            if (!isPointInPolygon && minDistance > 5) {
                yawCount += 1;
                // After three counted fixes, the warning is spoken only if more than 5 s have
                // passed since the last one; otherwise counting goes on.
                if (yawCount >= 3 && System.currentTimeMillis() - lastYawFiveTipTime > 5000) {
                    speak("您已超出航行安全边线，请尽快驶回航道。", "",2);
                    yawCount = 0;
                    lastYawFiveTipTime = System.currentTimeMillis();
                }
            } else {
                if (isPointInPolygon && minDistance < 10) {
                    yawCount += 1;
                    if (yawCount >= 3 && System.currentTimeMillis() - lastYawTenTipTime > 15000) {
                        // The rounded distance is spoken as float text, for example 8.5 gives
                        // "8.5".
                        speak("距离航道边线接近" + minDistance + "米，请注意航行安全。", "",2);
                        yawCount = 0;
                        lastYawTenTipTime = System.currentTimeMillis();
                    }
                }
            }
        }
    }


    /**
     * Request errors are ignored, so the last drawn ships stay until the next successful reply.
     */
    @Override
    public void onFailed(String msg) {

    }

    /**
     * Type 1 speaks the message followed by the suffix, for example "前方200米" plus the feature
     * name; any other type speaks the message alone. Without a synthesizer it only logs, and while
     * isSpeaking is false it stays silent.
     */
    private void speak(String message, String suffix, int type) {
        if (mSpeechSynthesizer == null) {
            Log.w("MainActivity", "[ERROR], " + "初始化失败");
            return;
        }

        if (!isSpeaking) {
            return;
        }

        if (type == 1) {
            mSpeechSynthesizer.speak(message + suffix);
        } else {
            mSpeechSynthesizer.speak(message);
        }

    }


    /**
     * Set by startBack and cleared by stopBack.
     */
    private boolean isStartBack = false;
    /**
     * Set on a successful fix or when replay starts; startRadar runs the yaw check and feature
     * scan only while it is true, and otherwise hides the popup.
     */
    private boolean isOpenRadar = false;

    /**
     * On error code 0 it centres the camera on the fix at zoom 16, tilt 0 and the fix's bearing,
     * then passes the fix to startRadar. Failures are logged and null fixes are ignored.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    isOpenRadar = true;
                    //以当前位置为地图中心点
                    CameraUpdate cameraUpdate = CameraUpdateFactory
                            .newCameraPosition(new CameraPosition(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()), 16, 0, amapLocation.getBearing())); //改变角度
                    // The settled camera then triggers onCameraChangeFinish, which at zoom 16
                    // requests ships and shows the feature layers.
                    aMap.animateCamera(cameraUpdate);

                    startRadar(amapLocation);
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };


    //暂停回放
    private void stopBack() {
        // Clears the replay flag and disposes the ticker if it is still active; a second call
        // changes nothing more.
        isStartBack = false;

        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    /**
     * Parses the replay file from assets once, on the io scheduler, then starts replay on the main
     * thread; when the list is already loaded it starts at once. Parse errors reach onError and
     * replay does not start.
     */
    private void initLocationData(String simulatorFileName, String testDataFileName) {

        if (locationList == null) {
            Observable.create(new ObservableOnSubscribe<List<Location>>() {
                @Override
                public void subscribe(ObservableEmitter<List<Location>> emitter) throws Exception {

                    InputStream openFile = getAssets().open(simulatorFileName);
                    InputStreamReader isr = new InputStreamReader(openFile);
                    BufferedReader br = new BufferedReader(isr);

                    Gson gson = new Gson();
                    List<Location> locations;
                    // The TypeToken keeps the generic List<Location> type so Gson can build
                    // Location objects.
                    locations = gson.fromJson(br, new TypeToken<List<Location>>() {
                    }.getType());
                    emitter.onNext(locations);

                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Location>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<Location> item) {
                            locationList = item;
                            startBack();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            startBack();
        }


    }

    /**
     * Starts replay by marking both flags and then scheduling one recorded fix per second through
     * the same path as live fixes.
     */
    private void startBack() {

        isStartBack = true;
        isOpenRadar = true;
        // intervalRange(1330, 3000, 0, 1000 ms) emits 1330 to 4329, the first at once and then one
        // each second, so locationList needs at least 4330 entries.
        subscribe = Observable.intervalRange(0 + 1330, 0 + 3000, 0, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        Location location = locationList.get(Integer.parseInt(aLong.toString()));
                        LatLng latLng = LatLng(RadarActivity.this, new LatLng(location.getLatitude(), location.getLongitude()));
                        // The converted coordinates are written back into the Location so that
                        // startRadar and yawingReport see the same values as the camera.
                        location.setLatitude(latLng.latitude);
                        location.setLongitude(latLng.longitude);
                        CameraUpdate cameraUpdate = CameraUpdateFactory
                                .newCameraPosition(new CameraPosition(latLng, 17, 0, location.getBearing())); //改变角度
                        aMap.animateCamera(cameraUpdate);
                        startRadar(location);
                    }
                });
    }

    private void startRadar(Location location) {
        // Heading and position are stored before the scan because radar reads them through these
        // fields.
        mAngle = location.getBearing();
        mQxLat = location.getLatitude();
        mQxLng = location.getLongitude();
        if (aMap != null) {
            // The first call creates the pin at zIndex 40, above the other overlays. Later calls
            // move it and rotate it by 360 minus the bearing, so bearing 30 gives 330.
            if (mMarker == null) {
                mMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.pin_loca)))
                        .setFlat(true)
                        .draggable(false)
                        .zIndex(40.f)
                        .position(new LatLng(location.getLatitude(), location.getLongitude()));
                mMarker = aMap.addMarker(mMarkerOptions);
            } else {
                mMarker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
                mMarker.setRotateAngle(360 - location.getBearing());
            }
        }

        if (isOpenRadar) {
            yawingReport(location);
            try {
                // The scan needs speed above 1 m/s while the yaw check only needs at least 1, so
                // at exactly 1.0 the yaw check runs and the scan is skipped.
                if (location.getSpeed() > 1) {
                    //锚地
                    for (MultiPointItem item : mListAnhchorage) {
                        radar(item.getLatLng().longitude, item.getLatLng().latitude, item.getTitle());
                    }
                    //海事处
                    for (MultiPointItem item : mListStation) {
                        radar(item.getLatLng().longitude, item.getLatLng().latitude, item.getTitle());
                    }
                    //船闸
                    for (MultiPointItem item : mListLock) {
                        radar(item.getLatLng().longitude, item.getLatLng().latitude, item.getTitle());
                    }
                    //码头
                    for (MultiPointItem item : mListPier) {
                        radar(item.getLatLng().longitude, item.getLatLng().latitude, item.getTitle());
                    }

                    for (MultiPointItem item : mListCross) {
                        radar(item.getLatLng().longitude, item.getLatLng().latitude, item.getTitle());
                    }

                    for (MultiPointItem item : mListBridge) {
                        radar(item.getLatLng().longitude, item.getLatLng().latitude, item.getTitle());
                    }
                    disListAll.clear();
                    disListAll.addAll(disList);
                    disListAll.addAll(disListH);
                    Collections.reverse(disListAll);
                    // With nothing queued, the popup is hidden.
                    if (disListAll.size() == 0) {
                        if (mToastPop.isShowing()) {
                            mToastPop.dismiss();
                        }
                    }
                    // Each far entry is spoken once, because its flag is cleared, and fills the
                    // popup only when no near entry is queued.
                    if (disListH.size() > 0) {
                        for (int i = 0; i < disListH.size(); i++) {
                            if (disListH.get(i).isSpeak()) {
                                disListH.get(i).setSpeak(false);
                                speak("前方500米", disListH.get(i).getName(),1);
                                if (disList.size() == 0) {
                                    if (mToastPop.isShowing()) {
                                        mRadiusTv.setText("前方500米");
                                        mBuildTv.setText(disListH.get(i).getName());
                                    } else {
                                        mRadiusTv.setText("前方500米");
                                        mBuildTv.setText(disListH.get(i).getName());
                                        mToastPop.showPopupWindow();
                                    }
                                }
                            }
                        }
                    }
                    // Near entries are spoken once and always take over the popup text, showing it
                    // if it is hidden.
                    if (disList.size() > 0) {
                        for (int i = 0; i < disList.size(); i++) {
                            if (disList.get(i).isSpeak()) {
                                disList.get(i).setSpeak(false);
                                speak("前方200米", disList.get(i).getName(),1);
                                if (mToastPop.isShowing()) {
                                    mRadiusTv.setText("前方200米");
                                    mBuildTv.setText(disList.get(i).getName());
                                } else {
                                    mRadiusTv.setText("前方200米");
                                    mBuildTv.setText(disList.get(i).getName());
                                    mToastPop.showPopupWindow();
                                }
                            }
                        }
                    }
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        } else {
            // While the radar is off, the popup is hidden.
            if (mToastPop.isShowing()) {
                mToastPop.dismiss();
            }
        }

    }

    /**
     * Puts one feature into a queue by its position relative to the stored heading and own
     * position. Codes 1 and 2 add the name once with its speak flag set, so startRadar announces
     * it a single time. Code 0 removes the name from all three lists, so it can be announced again
     * when it comes back into range.
     */
    private void radar(double longitude, double latitude, String name) {
        // 0：范围外，1：近距离，2：远距离
        switch (Radar.pointFeaturePositon(mAngle, mQxLng, mQxLat, new double[]{longitude, latitude})) {
            case 1:
                // Features without a name, or named with the text "null", are not queued.
                if (name != null) {
                    if (!name.equals("null")) {
                        if (disList.size() > 0) {
                            // contains compares with RadarSpeakBean.equals, so whether the second
                            // and third arguments affect the match depends on that method.
                            if (disList.contains(new RadarSpeakBean(name, 500, true))) {
                                break;
                            } else {
                                disList.add(new RadarSpeakBean(name, 500, true));
                                break;
                            }
                        } else {
                            disList.add(new RadarSpeakBean(name, 500, true));
                            break;
                        }
                    }
                }
                break;
            case 0:
                // Entries whose name matches are removed by index from the combined list and both
                // queues.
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
            case 2:
                if (name != null) {
                    if (!name.equals("null")) {
                        if (disListH.size() > 0) {
                            // Code 2 entries go to disListH, with the same duplicate check as the
                            // near list.
                            if (disListH.contains(new RadarSpeakBean(name, 1000, true))) {
                                break;
                            } else {
                                disListH.add(new RadarSpeakBean(name, 1000, true));
                                break;
                            }
                        } else {
                            disListH.add(new RadarSpeakBean(name, 1000, true));
                            break;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

}
