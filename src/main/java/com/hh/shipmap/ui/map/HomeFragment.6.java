package com.hh.shipmap.ui.map;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.bean.HomeAdvertBean;
import com.hh.shipmap.bean.IntoEnterpriseBean;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.ui.ai.AiServiceActivity;
import com.hh.shipmap.ui.login.change.NewLoginActivity;
import com.hh.shipmap.ui.map.net.IHomePageContract;
import com.hh.shipmap.ui.map.pop.RadarPop;
import com.hh.shipmap.ui.map.tileprovider.CustomScopeTileProvider;
import com.hh.shipmap.ui.map.tileprovider.CustomServiceScopeTileProvider;
import com.hh.shipmap.ui.nearby.HotNewsActivity;
import com.hh.shipmap.ui.other.CompositeWebActivity;
import com.hh.shipmap.ui.personal.order.AllOrderActivity;
import com.hh.shipmap.ui.search.newsearch.NewSearchActivity;
import com.hh.shipmap.ui.shipteam.ShipTeamsActivity;
import com.hh.shipmap.util.APPJumpUtils;
import com.hh.shipmap.util.PreferencesUtil;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Home map screen. It switches base map type and tile layers, plans and starts routes, opens the
 * radar and links to web and native pages.
 */
public class HomeFragment extends BaseFragment implements IHomePageContract.HomePageView, DrawerLayout.DrawerListener, IPageRecordContract.IPageRecordView {
    @BindView(R.id.ll_others)
    LinearLayoutCompat llOthers;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.img_test)
    ImageView imgTest;
    @BindView(R.id.tv_route_end)
    TextView tvRouteEnd;
    @BindView(R.id.ll_search_top)
    LinearLayout llSearchTop;
    @BindView(R.id.cl_no_pay_order)
    ConstraintLayout clNoPayOrder;
    @BindView(R.id.rl_route_top)
    RelativeLayout rlRouteTop;
    @BindView(R.id.tv_route_start)
    TextView tvRouteStart;
    @BindView(R.id.rl_route_bottom)
    RelativeLayout rlRouteBottom;
    @BindView(R.id.iv_layer_depth)
    ImageView ivlayerDepth;
    @BindView(R.id.iv_layer_area)
    ImageView ivLayerArea;
    @BindView(R.id.iv_layer_hangdao)
    ImageView ivLayerHangDao;
    @BindView(R.id.iv_layer_tide)
    ImageView ivLayerTide;
    @BindView(R.id.iv_layer_draw_map)
    ImageView ivLayerDrawMap;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_through_bridge)
    TextView tvThroughBridge;
    @BindView(R.id.right_drawer)
    DrawerLayout rightDrawer;
    @BindView(R.id.iv_back_web)
    ImageView ivBackWeb;
    @BindView(R.id.ll_top_advert)
    LinearLayoutCompat llTopAdvert;
    private boolean showTopAdvert = false;
    /**
     * Set once text-to-speech is ready. The radar and navigation clicks call initTTs only while it
     * is false.
     */
    boolean initialized = false;
    private boolean isShowMyShipTeam = false;

    private boolean isSearch = false;
    private String backPath;
    /**
     * isPlanRoute and isNaving are both cleared when leaving the route. Starting navigation sets
     * isNaving and clears isPlanRoute.
     */
    private boolean isPlanRoute = false;
    private String curAddress = "";
    private IntoEnterpriseBean intoEnterpriseBean;
    /**
     * Route endpoints in degrees, used for the start-distance check, the route detail screen and
     * the share link.
     */
    private double routeStartLat;
    private double routeStartLng;
    private double routeEndLat;
    private double routeEndLng;
    private boolean isNaving = false;
    SearchBean mCurrentCLickBean;
    private int selectRouteType = 0;
    private HomeAdvertBean mHomeAdvertBean;
    private AMap aMap;
    private TileOverlay mAreaTileProvider;
    private TileOverlayOptions mCustomSeviceTileOptions;
    private TileOverlay mCustomSeviceTileProvider;
    private TileOverlayOptions mDepthTileOverlayOptions;
    private TileOverlay mDepthTitleProvider;
    private String mFunId;
    private TileOverlay mHeritageScopeProvider;
    private TileOverlayOptions mHeritageScopeTileOptions;
    private LatLng mLatLngS;
    private SearchBean mSearchBean;
    private long openPageTime;
    private RadarPop radarPop;
    private TileOverlay tideTileProvider;
    private boolean isOpenRadar = false;
    /**
     * Gates every feature that needs the current position in mLatLngS.
     */
    private boolean locationSuccess = false;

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
                startActivityForResult(intent3, 1002);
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
                startActivityForResult(intentEnd, 1002);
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
                startActivityForResult(intent1, 1002);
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
                startActivityForResult(intentTeam, 1000);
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
                    startActivityForResult(intent4, 1000);
                } else {
                    Intent intentSearch = new Intent(getActivity(), NewSearchActivity.class);
                    if (mLatLngS != null) {
                        intentSearch.putExtra("lat", mLatLngS.latitude);
                        intentSearch.putExtra("lng", mLatLngS.longitude);
                    }
                    startActivityForResult(intentSearch, 1002);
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
                // While the radar is open the map's own location display is turned off. back_route
                // turns it back on.
                setMapMyLocationEnabled(false);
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
                setMapMyLocationEnabled(true);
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

}
