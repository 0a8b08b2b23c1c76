package com.hh.shipmap.ui.map;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.bean.ShipLocationBean;
import com.hh.shipmap.ui.map.net.HomePagePresenter;
import com.hh.shipmap.ui.map.net.IHomePageContract;
import com.hh.shipmap.ui.map.pop.NaviPop;
import com.hh.shipmap.util.TimeUtil;
import com.hh.shipmap.weight.MapBottomSheetBehavior;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeFragment extends BaseFragment implements IHomePageContract.HomePageView, DrawerLayout.DrawerListener, IPageRecordContract.IPageRecordView {
    @BindView(R.id.iv_compass)
    ImageView ivCompass;
    @BindView(R.id.tv_search_name)
    TextView tvSearchName;

    private AMap aMap;

    /**
     * This stays 0 until the first camera move finishes.
     */
    private float mMapZoom = 0;


    private TileOverlay shipTileProvider;
    private TileOverlayOptions mShipTileOptions;
    private String mSearchName;

    private HomePagePresenter mPresenter;

    private boolean isShowMyShipTeam = false;

    private List<Marker> shipTeamMarkers = new ArrayList<>();
    List<ShipLocationBean> myShipTeamList = new ArrayList<>();
    private boolean isSearch = false;
    private MapBottomSheetBehavior mBottomSheetBehavior;
    private boolean isPlanRoute = false;
    private NaviPop mNaviPop;
    private boolean isNaving = false;
    Disposable disposable;
    private boolean isOpenRadar = false;
    private boolean isPlayBack = false;

    private String mSelectShipName;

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

        Observable.timer(1, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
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

    private Disposable updateDisposable;

}
