package com.hh.shipmap.ui.map;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlay;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.hh.shipmap.R;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.bean.PlayBackBean;
import com.hh.shipmap.bean.RouteBean;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.bean.ShipDetailBean;
import com.hh.shipmap.bean.ShipInfoEvent;
import com.hh.shipmap.bean.ShipTrackBean;
import com.hh.shipmap.bean.VersionBean;
import com.hh.shipmap.bean.event.NaviEvent;
import com.hh.shipmap.bean.event.ShipLocationEvent;
import com.hh.shipmap.ui.map.net.HomePagePresenter;
import com.hh.shipmap.ui.map.net.IHomePageContract;
import com.hh.shipmap.ui.map.pop.ElementDetailPop;
import com.hh.shipmap.ui.map.pop.NaviPop;
import com.hh.shipmap.ui.map.pop.OrbitPop;
import com.hh.shipmap.ui.map.pop.TideDetailPop;
import com.hh.shipmap.util.DateUtils;
import com.hh.shipmap.util.DeviceUtils;
import com.hh.shipmap.util.FilePath;
import com.hh.shipmap.util.LatLngUtil;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.util.ZipUtils;
import com.hh.shipmap.weight.MapBottomSheetBehavior;
import com.hh.shipmap.weight.PlayBackSetDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.Subscribe;

import static com.amap.api.maps.model.BitmapDescriptorFactory.fromResource;

public class HomeFragment extends BaseFragment implements IHomePageContract.HomePageView, DrawerLayout.DrawerListener, IPageRecordContract.IPageRecordView {
    private AMap aMap;
    Marker curMarker;
    /**
     * 起点marker
     */
    Marker mNaviStartMarker;
    /**
     * 终点marker
     */
    Marker mNaviEndMarker;
    private AMapLocation mapLocation;
    private LatLng mLatLngS;

    private double mAngle;
    @BindView(R.id.ll_search_top)
    LinearLayout llSearchTop;
    @BindView(R.id.ll_speed)
    LinearLayout llSpeed;
    @BindView(R.id.iv_back_web)
    ImageView ivBackWeb;
    @BindView(R.id.iv_compass)
    ImageView ivCompass;
    @BindView(R.id.tv_search_name)
    TextView tvSearchName;
    private MapBottomSheetBehavior mBottomSheetBehavior;
    SearchBean mCurrentCLickBean;
    private ElementDetailPop mElementPop;
    private TileOverlay mHeritageScopeProvider;
    private NaviPop mNaviPop;
    private HomePagePresenter mPresenter;
    private ShipDetailBean mSelectShipDetailBean;
    private TideDetailPop mTidePop;
    private OrbitPop orbitPop;
    private PlayBackSetDialog playBackSetDialog;
    private TileOverlay shipTileProvider;

    private boolean isSearch = false;

    private boolean isPlanRoute = false;
    private String curAddress = "";
    private boolean isNaving = false;
    private int selectRouteType = 0;
    private boolean isTest = false;
    private int index = 0;
    boolean isFirstNavi = true;
    List<LatLng> naviLatLngs = new ArrayList<>();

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
                setMapMyLocationEnabled(false);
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
                setMapMyLocationEnabled(true);
                if (mNaviPop != null) mNaviPop.dismiss();
            }

        }

    }


    @BindView(R.id.rl_route_top)
    RelativeLayout rlRouteTop;
    @BindView(R.id.tv_route_start)
    TextView tvRouteStart;
    @BindView(R.id.tv_route_end)
    TextView tvRouteEnd;
    @BindView(R.id.rl_route_bottom)
    RelativeLayout rlRouteBottom;
    @BindView(R.id.tv_need_time)
    TextView tvNeedTime;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_max_height)
    TextView tvMaxHeight;
    @BindView(R.id.tv_through_bridge)
    TextView tvThroughBridge;
    @BindView(R.id.tv_through_lock)
    TextView tvThroughLock;

    private double routeStartLat;
    private double routeStartLng;
    private double routeEndLat;
    private double routeEndLng;
    Polyline naviPolyline;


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

    private SearchBean mSearchBean;

    private String backPath;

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

    private String mSelectShipName;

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

    private List<PlayBackBean.DataListBean> testList = new ArrayList<>();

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

    /**
     * 回放下标
     */
    private int mIndex = 0;

    @Override
    public void getHangDaoJsonSuccess(VersionBean versionBean) {
        String versionInfo = (String) PreferencesUtil.getInstance().getParam("HangDaoJsonVersion", "");
        Log.e("HomeFragment", "getHangDaoJsonSuccess: " + versionBean.getUrl() + versionInfo);
        if (TextUtils.isEmpty(versionInfo) || TextUtils.equals(versionInfo, versionBean.getName())) {
            PreferencesUtil.getInstance().saveParam("HangDaoJsonVersion", versionBean.getCode());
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

}
