package com.hh.shipmap.ui.map;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.hh.shipmap.R;
import com.hh.shipmap.app.MainApp;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.app.net.PageRecordPresenter;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.bean.RadarSpeakBean;
import com.hh.shipmap.ui.map.adapter.HomeModuleAdapter;
import com.hh.shipmap.ui.map.net.HomePagePresenter;
import com.hh.shipmap.ui.map.net.IHomePageContract;
import com.hh.shipmap.util.DensityUtil;
import com.hh.shipmap.util.PermissionHintPop;
import com.hh.shipmap.util.PreferencesUtil;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 *
 */
public class HomeFragment extends BaseFragment implements IHomePageContract.HomePageView, DrawerLayout.DrawerListener, IPageRecordContract.IPageRecordView {
    static CameraPosition LUJIAZUI;
    Unbinder unbinder;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ic_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_app_bg)
    FrameLayout rlAppBg;
    @BindView(R.id.rv_app)
    RecyclerView rvApp;
    @BindView(R.id.iv_banner_top)
    ImageView ivBannerTop;
    @BindView(R.id.iv_news_label)
    ImageView ivNewsLabel;
    @BindView(R.id.iv_article_label)
    ImageView ivArticleLabel;

    @BindView(R.id.ll_others)
    LinearLayoutCompat llOthers;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_radar)
    TextView tvRadar;
    @BindView(R.id.tv_ship_team)
    TextView tvShipTeam;
    @BindView(R.id.tv_set_map)
    TextView tvSetMap;
    @BindView(R.id.tv_search_map)
    TextView tvSearchMap;
    @BindView(R.id.iv_set_map)
    ImageView ivSetMap;
    @BindView(R.id.iv_ship_team)
    ImageView ivShipTeam;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.iv_main_search)
    ImageView ivMainSearch;
    @BindView(R.id.iv_radar)
    ImageView ivRadar;
    @BindView(R.id.iv_scan)
    ImageView ivScan;

    private HomePagePresenter mPresenter;
    private IPageRecordContract.IPageRecordPresenter pageRecordPresenter;
    //地图控件
    @BindView(R.id.mapView)
    TextureMapView mapView;
    private AMap aMap;
    private LatLng mLatLngS;

    private AMapLocationClient mLocationClient = null;

    private boolean isNaving = false;
    private PermissionHintPop permissionHintPop;

    private String skinType;
    private HomeModuleAdapter homeModuleAdapter;
    private int rvAPPSize = 0;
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
        EventBus.getDefault().register(this);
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


}
