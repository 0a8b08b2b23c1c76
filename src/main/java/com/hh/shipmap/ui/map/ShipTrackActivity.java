/*
 * Shows a ship's recent track on an AMap map. onCreate binds the views, gives the map view its
 * saved state and reads the ship name and a day count from the intent. It then asks the presenter
 * for track points between now and that many days back. The presenter answers through
 * getShipTrackSuccess, which either shows a toast when there is no data or hands the points to
 * startPlayBack. startPlayBack draws start and end markers and a red polyline. The activity
 * forwards its lifecycle calls to the map view.
 */
package com.hh.shipmap.ui.map;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.ShipTrackBean;
import com.hh.shipmap.ui.map.net.IShipTrackContract;
import com.hh.shipmap.ui.map.net.ShipTrackPresenter;
import com.hh.shipmap.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询船轨迹
 */
public class ShipTrackActivity extends BaseActivity implements IShipTrackContract.IShipTrackView {

    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.back_title)
    ImageView backTitle;

    /**
     * Taken from mapView in onCreate; every drawing call in startPlayBack goes through it.
     */
    private AMap aMap;

    private UiSettings mUiSettings;
    private SmoothMoveMarker mSmoothMarker;

    private IShipTrackContract.getShipTrackPresenter mPresenter;
    private String shipName = "";
    /**
     * Read from the "type" extra with 7 as the default, then turned by setEndDate into the earlier
     * bound of the query; setEndDate computes a bound for 7 or 15.
     */
    private int mType = 7; // 天数(默认为最近七天)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_track);
        ButterKnife.bind(this);
        backTitle.setOnClickListener(v -> finish());
        tvTitle.setText("轨迹查询");
        aMap = mapView.getMap();
        // mapView gets onCreate with the saved state here, before setMap configures the map.
        mapView.onCreate(savedInstanceState);
        setMap(savedInstanceState);
        mPresenter = new ShipTrackPresenter(this, this);

        shipName = getIntent().getStringExtra("shipName");
        mType = getIntent().getIntExtra("type", 7);
        // The query runs from the current date to the time setEndDate returns, mType days earlier;
        // the result comes back through getShipTrackSuccess or onFailed.
        mPresenter.getShipTrack(DateUtils.getNowDate(), setEndDate(mType), shipName);
    }

    private void setMap(Bundle savedInstanceState) {
        MapUtils.initMap(savedInstanceState, this, aMap, mUiSettings);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is torn down before super.onDestroy, while the activity is still alive.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void getShipTrackSuccess(List<ShipTrackBean> data) {
        // startPlayBack reads the first and last elements, so it is only reached with at least one
        // point.
        if (data != null && data.size() > 0) {
            startPlayBack(data);
        } else {
            Toast.makeText(this, "暂无船舶轨迹数据", Toast.LENGTH_SHORT).show();
        }
    }

    private void startPlayBack(List<ShipTrackBean> data) {
        List<LatLng> traceData = new ArrayList<>();// 运动轨迹
        // One LatLng is added per bean, in the same order, so an index into traceData also indexes
        // data; the end marker relies on this when it reads data at traceData.size() - 1.
        for (ShipTrackBean bean : data) {
            traceData.add(LatLng(this, new LatLng(bean.getLatitude(), bean.getLongitude())));
        }

        //标记轨迹起点
        aMap.addMarker(new MarkerOptions().position(traceData.get(0)).title(data.get(0).getReceiveTimeString())
                .snippet(data.get(0).getLatitude() + "," + data.get(0).getLongitude())).setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_track_start));
        //标记轨迹终点
        aMap.addMarker(new MarkerOptions().position(traceData.get(traceData.size() - 1)).title(data.get(traceData.size() - 1).getReceiveTimeString())
                .snippet(data.get(traceData.size() - 1).getLatitude() + "," + data.get(traceData.size() - 1).getLongitude())).setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_track_ico_end));

        // The polyline joins every point in list order, with width 15 and a fixed red colour.
        PolylineOptions options = new PolylineOptions();
        options.addAll(traceData).width(15f).color(Color.parseColor("#E03321"));
        aMap.addPolyline(options);

        //加载一次轨迹
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(traceData.get(traceData.size() - 1), 9f));
        // 用起点替换轨迹上离它最近的点
        LatLng drivePoint = traceData.get(0);
        // The library returns the index of the trace point nearest to drivePoint together with
        // that point; that index is overwritten with the start point, and subList is a view over
        // traceData from that index to the end.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(traceData, drivePoint);
        traceData.set(pair.first, drivePoint);
        List<LatLng> subList = traceData.subList(pair.first, traceData.size());
    }

    /**
     * 获取轨迹查询的结束日期
     */
    public static String setEndDate(int type) {
        String endTime = "";
        // Seconds since the epoch; dividing by 1000 drops the milliseconds, which come back as
        // zeros when the value is multiplied again for formatting.
        Long nowTime = System.currentTimeMillis() / 1000;
        Long endTimeLong = null;
        // Example: with nowTime 1700000000 and type 7, 604800 seconds are subtracted to give
        // 1699395200; type 15 subtracts 1296000 instead.
        switch (type) {
            case 7:
                endTimeLong = nowTime - (7 * 24 * 60 * 60);
                break;
            case 15:
                endTimeLong = nowTime - (15 * 24 * 60 * 60);
                break;
        }
        // Converted back to milliseconds and formatted by DateUtils with the pattern "yyyy-MM-dd
        // HH:mm:ss".
        endTime = DateUtils.getDate2String(endTimeLong * 1000, "yyyy-MM-dd HH:mm:ss");
        return endTime;
    }

}
