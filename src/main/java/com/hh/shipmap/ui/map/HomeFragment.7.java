package com.hh.shipmap.ui.map;
import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.TileOverlay;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.shipmap.R;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.base.IPermissionCallBack;
import com.hh.shipmap.bean.AliTTSBean;
import com.hh.shipmap.bean.AllAppBean;
import com.hh.shipmap.bean.HomeClassifyAppBean;
import com.hh.shipmap.bean.IntoEnterpriseBean;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.ui.login.change.NewLoginActivity;
import com.hh.shipmap.ui.map.adapter.HomeClassifyAppAdapter;
import com.hh.shipmap.ui.map.adapter.HomeModuleAdapter;
import com.hh.shipmap.ui.map.net.HomePagePresenter;
import com.hh.shipmap.ui.map.net.IHomePageContract;
import com.hh.shipmap.ui.map.pop.ElementDetailPop;
import com.hh.shipmap.ui.map.pop.OrbitPop;
import com.hh.shipmap.ui.map.pop.TideDetailPop;
import com.hh.shipmap.ui.sewage.QrcodeActivity;
import com.hh.shipmap.util.APPJumpUtils;
import com.hh.shipmap.util.DensityUtil;
import com.hh.shipmap.util.ShareUtils;
import com.hh.shipmap.util.TimeUtil;
import com.hh.shipmap.weight.MapBottomSheetBehavior;
import com.hh.shipmap.weight.SharePop;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragment extends BaseFragment implements IHomePageContract.HomePageView, DrawerLayout.DrawerListener, IPageRecordContract.IPageRecordView {
    @BindView(R.id.ll_search_top)
    LinearLayout llSearchTop;//搜索状态主页面
    @BindView(R.id.iv_app_bg)
    ImageView ivAppBg;
    @BindView(R.id.rv_classify_app)
    RecyclerView rvClassifyApp;
    @BindView(R.id.ll_top_advert)
    LinearLayoutCompat llTopAdvert;
    @BindView(R.id.iv_compass)
    ImageView ivCompass;
    @BindView(R.id.ll_others)
    LinearLayoutCompat llOthers;
    @BindView(R.id.iv_enterprise_entrance)
    ImageView ivEnterpriseEntrance;
    @BindView(R.id.rightActions)
    LinearLayoutCompat imgLocationBottom;
    @BindView(R.id.tv_route_end)
    TextView tvRouteEnd;
    @BindView(R.id.tv_route_start)
    TextView tvRouteStart;
    private IntoEnterpriseBean intoEnterpriseBean;
    private List<AllAppBean.DataListBean> newApps = new ArrayList<>();
    private String skinType;
    private AMap aMap;
    private HomeModuleAdapter homeModuleAdapter;
    private String mAliTtsAppKey;
    private String mAliTtsToken;
    private MapBottomSheetBehavior mBottomSheetBehavior;
    private ElementDetailPop mElementPop;
    private TileOverlay mHeritageScopeProvider;
    private LatLng mLatLngS;
    private AMapLocationClientOption mLocationOption;
    Marker mNaviEndMarker;
    Marker mNaviStartMarker;
    private HomePagePresenter mPresenter;
    private SearchBean mSearchBean;
    private String mSearchName;
    private String mSelectShipName;
    private TideDetailPop mTidePop;
    private MyLocationStyle myLocationStyle;
    Polyline naviPolyline;
    private OrbitPop orbitPop;
    private RotateAnimation rotateAnimation;
    private double routeEndLat;
    private double routeEndLng;
    private double routeStartLat;
    private double routeStartLng;
    private AMapLocationClient mLocationClient = null;
    private float mMapZoom = 0.0f;
    private List<Marker> shipMarkers = new ArrayList<>();
    private boolean showTopAdvert = false;
    private boolean isShowMyShipTeam = false;
    private List<Marker> shipTeamMarkers = new ArrayList<>();
    private boolean isSearch = false;
    private boolean isPlanRoute = false;
    private boolean isNaving = false;
    private boolean showLocPerDialog = false;
    private boolean isGetActiveData = false;
    private int rvAPPSize = 0;
    boolean findSearchShip = false;
    private boolean isShowUpdateView = false;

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

    /**
     * The end angle of the previous compass animation. The next rotation starts from it, so the
     * needle does not jump back to 0.
     */
    float lastBearing;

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
    private void setMapMyLocationEnabled(boolean clickLocationBtn) {
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        if (clickLocationBtn) {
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
            mHeritageScopeProvider.setVisible(true);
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
        sharePop.setBackgroundColor(R.color.color_black95);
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
}
