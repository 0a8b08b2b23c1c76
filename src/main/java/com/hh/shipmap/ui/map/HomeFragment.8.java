package com.hh.shipmap.ui.map;

import android.app.AlertDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.google.gson.Gson;
import com.hh.shipmap.R;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.bean.AllAppBean;
import com.hh.shipmap.bean.ChangeControlZoneBean;
import com.hh.shipmap.bean.ControlZoneBean;
import com.hh.shipmap.bean.GisAreaBean;
import com.hh.shipmap.bean.HtmlVersionBean;
import com.hh.shipmap.bean.NearShipBean;
import com.hh.shipmap.bean.PlayBackBean;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.bean.ShipInZoneBean;
import com.hh.shipmap.bean.ShipLocationBean;
import com.hh.shipmap.bean.SkinInfoBean;
import com.hh.shipmap.bean.TideTimeBean;
import com.hh.shipmap.dao.DaoManager;
import com.hh.shipmap.dao.FactorBean;
import com.hh.shipmap.ui.map.adapter.NewAppAdapter;
import com.hh.shipmap.ui.map.net.HomePagePresenter;
import com.hh.shipmap.ui.map.net.IHomePageContract;
import com.hh.shipmap.ui.map.tileprovider.TideTileProvider;
import com.hh.shipmap.util.FilePath;
import com.hh.shipmap.util.JsonResolutionUtils;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.util.ZipUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment implements IHomePageContract.HomePageView, DrawerLayout.DrawerListener, IPageRecordContract.IPageRecordView {
    private List<AllAppBean.DataListBean> newApps = new ArrayList<>();
    private HomePagePresenter mPresenter;
    private double routeStartLat;
    private double routeStartLng;
    private double routeEndLat;
    private double routeEndLng;
    private AMap aMap;
    private float mMapZoom = 0;
    private List<Marker> shipMarkers = new ArrayList<>();
    List<ShipLocationBean> myShipTeamList = new ArrayList<>();
    private boolean isSearch = false;
    private String mSearchName;
    private SearchBean mSearchBean;
    private int mTideIndex = 0;
    private TileOverlayOptions tideOverlayOptions;
    private TileOverlay tideTileProvider;
    private String mSelectShipName;
    private boolean isTest = false;
    private int index = 0;
    private List<PlayBackBean.DataListBean> testList = new ArrayList<>();
    List<ChangeControlZoneBean> controlZoneList = new ArrayList<>();
    private List<Double> distanceList = new ArrayList<>();
    List<NearShipBean> nearShipList = new ArrayList<>();
    boolean findSearchShip = false;
    private NaviToastPop mNaviToastPop;

    @BindView(R.id.ll_navi_share)
    LinearLayout llNaviShare;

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

                int i = (int) Math.ceil(currentMs / tideMs);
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

            List<LatLng> latLngList = new ArrayList<>();
            for (int j = 0; j < controlZoneList.get(1).getArea().getPointList().size(); j++) {
                latLngList.add(new LatLng(controlZoneList.get(1).getArea().getPointList().get(j).getY(), controlZoneList.get(1).getArea().getPointList().get(j).getX()));

            }
            PolygonOptions options = new PolygonOptions();
            options.addAll(latLngList);
            options.strokeWidth(2).strokeColor(Color.parseColor("#00000000")).fillColor(Color.argb(50, 255, 255, 255));
            Polygon polygon = aMap.addPolygon(options);
            polygon.setVisible(true);
            polygon.setZIndex(0.8f);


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
                        int iconId = MyMapUtils.setNearShipIcon(nearShipBean, myShipTeamList);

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
                PreferencesUtil.getInstance().saveParam("H5VersionName", htmlVersionBean.getVersionName());
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        try {
                            ZipUtils.UnZipFolder(FilePath.saveH5FilePath + "/dist.zip", FilePath.unH5ZipPath);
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


}
