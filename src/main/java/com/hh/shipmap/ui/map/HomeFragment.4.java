package com.hh.shipmap.ui.map;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hh.shipmap.R;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.bean.ElementSetBean;
import com.hh.shipmap.bean.ShipExampleBean;
import com.hh.shipmap.ui.map.adapter.ElementSetAdapter;
import com.hh.shipmap.ui.map.adapter.ShipExampleAdapter;
import com.hh.shipmap.ui.map.net.HomePagePresenter;
import com.hh.shipmap.ui.map.net.IHomePageContract;
import com.hh.shipmap.ui.map.tileprovider.AreaTileProvider;
import com.hh.shipmap.ui.map.tileprovider.CustomServiceScopeTileProvider;
import com.hh.shipmap.ui.map.tileprovider.DepthOfWaterTiltProvider;
import com.hh.shipmap.ui.map.tileprovider.HeritageScopeTileProvider;
import com.hh.shipmap.ui.map.tileprovider.ShipTileProvider;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.weight.MapBottomSheetBehavior;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Map home screen: tile layers, element point overlays toggled from the right drawer, a bottom
 * sheet with a banner, and location updates.
 */
public class HomeFragment extends BaseFragment implements IHomePageContract.HomePageView, DrawerLayout.DrawerListener, IPageRecordContract.IPageRecordView {

    @BindView(R.id.iv_layer_hangdao)
    ImageView ivLayerHangDao;
    @BindView(R.id.iv_layer_area)
    ImageView ivLayerArea;
    @BindView(R.id.iv_layer_draw_map)
    ImageView ivLayerDrawMap;
    @BindView(R.id.iv_layer_depth)
    ImageView ivlayerDepth;


    @BindView(R.id.iv_layer_tide)
    ImageView ivLayerTide;
    @BindView(R.id.active_banner)
    ConvenientBanner activeBanner;

    private AMap aMap;
    /**
     * 标记位置
     */
    private MyLocationStyle myLocationStyle;
    /**
     * 底部视图行为
     */
    private MapBottomSheetBehavior mBottomSheetBehavior;
    /**
     * 默认底部视图行为状态
     */
    private int mBottomSheetState = 0;
    private HomePagePresenter mPresenter;
    private LatLng mLatLngS; // 定位坐标点
    private AMapLocationClient mLocationClient = null;                  // 声明AMapLocationClient类对象

    private AMapLocationClientOption mLocationOption;                   // 声明AMapLocationClientOption对象
    private TileOverlay shipTileProvider;      //船图层
    private TileOverlay mHeritageScopeProvider; //世界遗产
    private TileOverlayOptions mShipTileOptions; //船图层
    private TileOverlayOptions mHeritageScopeTileOptions;   //世界遗产图层
    private TileOverlay mCustomSeviceTileProvider;
    private TileOverlayOptions mCustomSeviceTileOptions;
    private TileOverlay mAreaTileProvider;
    private TileOverlayOptions mAreaTileOptions;
    private TileOverlay mDepthTitleProvider; // 水深图层
    private TileOverlayOptions mDepthTileOverlayOptions;
    private TileOverlay tideTileProvider; // 潮汐


    private MultiPointOverlayOptions mOverlayOptions;
    /**
     * Starts at 0, so until a real zoom value is stored every threshold check yields false and
     * toggles hide their layers.
     */
    private float mMapZoom = 0;

    private List<Text> AnhchorageTexts = new ArrayList<>();
    /**
     * Both maps are keyed by the element type string from R.array.element_type.
     */
    private Map<String, MultiPointOverlay> mMultiPoint = new ArrayMap<>();
    private Map<String, Boolean> mMultiPointEnable = new ArrayMap<>();
    List<Polygon> polygonList = new ArrayList<>();

    @BindView(R.id.right_drawer)
    DrawerLayout rightDrawer;
    @BindView(R.id.rv_main_drawer)
    RecyclerView rvMainDrawer;
    @BindView(R.id.rv_ship_example)
    RecyclerView rvShipExample;
    @BindView(R.id.rv_shipping_lane)
    RecyclerView rvShippingLane;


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
                // together, and unlike other types it does not record the result in
                // mMultiPointEnable.
                if (TextUtils.equals(bean.getType(), "f")) {
                    if (mMultiPoint.get(bean.getType()) != null) {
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
                        // The stored flag is the computed state, not the raw selection, and it is
                        // written only when an overlay already exists for this type.
                        mMultiPointEnable.put(bean.getType(), mMapZoom >= 14 && bean.isSelected);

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
        myLocationStyle.myLocationType(5);//设置定位蓝点的Style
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
}
