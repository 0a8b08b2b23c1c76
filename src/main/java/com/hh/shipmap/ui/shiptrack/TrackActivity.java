/*
 * Shows a ship's recent track on an AMap map with a speed line chart below it, and replays the
 * track with a moving marker. onCreate asks the track presenter for the share-button state and for
 * the track of the default time window. The presenter answers through getShareState and
 * getShipTrackSuccess; getShipTrackSuccess calls drawTrack and then setLineData. The play button,
 * chart taps and the overlay's move callback all share isMoving, mCurIndex, subList and list,
 * which keeps the marker, play label, time and speed in step. onDestroy reports the page dwell
 * time when the stored visit flag is 1, then releases the overlay and the map view.
 */
package com.hh.shipmap.ui.shiptrack;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.hh.shipmap.R;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.app.net.PageRecordPresenter;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.PageRecordPostBean;
import com.hh.shipmap.bean.ShipTrackBean;
import com.hh.shipmap.bean.SkinInfoBean;
import com.hh.shipmap.ui.shiptrack.net.IShipTrackContract;
import com.hh.shipmap.ui.shiptrack.net.ShipTrackPresenter;
import com.hh.shipmap.util.DateUtils;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.util.ShareUtils;
import com.hh.shipmap.weight.SharePop;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 轨迹
 */
public class TrackActivity extends BaseActivity implements IShipTrackContract.ShipTrackView, IPageRecordContract.IPageRecordView {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and set back to null by the
     * binding's unbind.
     */
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.tv_average_speed)
    TextView tvAverageSpeed;
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.iv_play_status)
    ImageView ivPlayStatus;
    @BindView(R.id.tv_play_status)
    TextView tvPlayStatus;
    @BindView(R.id.tv_cur_time)
    TextView tvCurTime;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    //所有航迹点
    private List<LatLng> latLngs;
    /**
     * 当前开始轨迹点
     */
    private int mCurIndex;
    /**
     * 所选时间
     */
    private int mSelectTime = 5;
    /**
     * Ship name from the launching intent's "shipName" extra; it goes into every track request and
     * into the share title and link.
     */
    private String shipName;
    private IShipTrackContract.ShipTrackPresenter mPresenter;
    /**
     * Replay overlay, null until the first non-empty track is drawn and replaced on every redraw;
     * play clicks and chart taps return early while it is null.
     */
    private MovingPointOverlay mOverlay;
    /**
     * Map controller taken from mapView in initMap; drawTrack draws all markers and lines through
     * it.
     */
    private AMap aMap;
    /**
     * 底部时间段选择器
     */
    private SinglePicker mPicker;

    /**
     * Mirrors the play button. It is flipped after each start or stop, and set to false when a
     * chart point is picked, a new track is drawn or a move callback reports 0.
     */
    private boolean isMoving = false;

    /**
     * Points of the last drawn track, index-aligned with latLngs; the move callback reads time and
     * speed from it at mCurIndex plus the overlay's index.
     */
    private List<ShipTrackBean> list = new ArrayList<>();
    /**
     * View of latLngs from the nearest-point index onward, sharing its storage; the overlay
     * replays it and chart taps index into it.
     */
    private List<LatLng> subList;

    //PV埋点参数
    private String mFunId = "";
    /**
     * Open time in milliseconds, taken at the end of onCreate; useRecordReport subtracts it from
     * the leave time.
     */
    private long openPageTime;
    /**
     * Page-visit presenter, kept apart from mPresenter, which fetches the track and the share
     * state.
     */
    private IPageRecordContract.IPageRecordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout must be set before ButterKnife.bind, otherwise the bound views cannot be
        // found.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track);
        ButterKnife.bind(this);
        //PV埋点
        presenter = new PageRecordPresenter(this);

        //判断来源
        shipName = getIntent().getStringExtra("shipName");
        //是否显示分享按钮接口调用
        mPresenter = new ShipTrackPresenter(this);
        // The answer arrives in getShareState, which shows or hides llShare.
        mPresenter.getShareState(8);
        Log.d(TAG, "onCreate: shipName" + shipName);
        tvShipName.setText(shipName);
        latLngs = new ArrayList<>();
        // The map view has to get the lifecycle onCreate with the saved state before initMap calls
        // getMap.
        mapView.onCreate(savedInstanceState);
        initLineChart();
        // First request for the default window mSelectTime = 5, passing the current date and
        // DateUtils.setEndDate(5).
        mPresenter.getShipTrack(DateUtils.getNowDate(), DateUtils.setEndDate(mSelectTime), shipName, mSelectTime);
        initMap();
        setSinglePicker();

        //初始化PV参数
        mFunId = UUID.randomUUID().toString();
        openPageTime = System.currentTimeMillis();

    }

    /**
     * 初始化航线图
     */
    private void initLineChart() {
        // An empty description hides the chart's default corner label.
        Description description = new Description();
        description.setText("");
        lineChart.setNoDataText("暂无航迹数据");
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        lineChart.setDescription(description);
        lineChart.setBackgroundColor(Color.parseColor("#CBEAFF"));
        //设置x轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);            //不显示网格线
        // X starts at 0, matching setLineData, whose entries number from 0.
        xAxis.setAxisMinimum(0);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(false);
        //设置x坐标轴显示的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置右侧y轴
        YAxis axisRight = lineChart.getAxisRight();
        axisRight.setDrawGridLines(false);
        axisRight.setDrawAxisLine(false);
        axisRight.setDrawLabels(false);
        axisRight.setAxisMinimum(0);
        // Both y axes are fixed to 0..20, so the vertical scale stays the same from one track to
        // the next.
        axisRight.setAxisMaximum(20);
        //设置左侧y轴
        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawLabels(false);
        axisLeft.setAxisMinimum(0);
        axisLeft.setAxisMaximum(20);


    }

    /**
     * One handler serves the time picker, the two back controls, the two play controls and the
     * share panel; the view binding wires each id to it.
     */
    @OnClick({R.id.tv_select_time, R.id.iv_out, R.id.tv_out, R.id.iv_play_status, R.id.tv_play_status, R.id.ll_share})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_select_time:
                mPicker.show();
                break;
            case R.id.tv_out:
            case R.id.iv_out:
                finish();
                break;
            case R.id.iv_play_status:
            case R.id.tv_play_status:
                //开始轨迹回放
                if (mOverlay == null) {
                    // There is nothing to play until drawTrack has created the overlay.
                    return;
                }


                // isMoving is read before it flips: true pauses the marker and shows the play
                // icon, false starts or resumes the smooth move and shows the pause icon.
                if (isMoving) {
                    mOverlay.stopMove();
                    Log.e(TAG, "move:调用stopMove()");
                    ivPlayStatus.setImageResource(R.mipmap.ic_track_play);
                    tvPlayStatus.setText("播放");
                } else {
                    mOverlay.startSmoothMove();
                    ivPlayStatus.setImageResource(R.mipmap.ic_track_stop);
                    tvPlayStatus.setText("暂停");
                }

                // Flipped once after either branch, so the flag matches the label just shown.
                isMoving = !isMoving;
                Log.e(TAG, "onClickView: " + isMoving);
                break;

            case R.id.ll_share:

                // A share type of 1 is passed to shareWXWeb as true and any other type as false;
                // the shared page address carries the ship name.
                SharePop pop = new SharePop(this, new SharePop.OnShareClickListener() {
                    @Override
                    public void onShareClick(int type) {
                        ShareUtils.shareWXWeb(TrackActivity.this, type == 1,
                                "https://h5.app.example/shipTrack?shipName=" + shipName,
                                shipName + "轨迹",
                                "点击查看最近6小时详细轨迹",
                                "https://oss.app.example/share_ship_track_icon.jpg");
                    }
                });

                // The popup is shown at the bottom, not full screen, and a touch outside it closes
                // it.
                pop.setPopupWindowFullScreen(false);//不设置全屏
                pop.setPopupGravity(Gravity.BOTTOM);//设置显示的位置
                pop.setBackgroundColor(getResources().getColor(R.color.color_black95));
                pop.setOutSideTouchable(true);//设置外部是否可以点击
                pop.showPopupWindow();
                break;
        }
    }

    /**
     * 高德地图初始化
     */
    private void initMap() {
        aMap = mapView.getMap();
    }


    @Override
    public void getShipTrackSuccess(final List<ShipTrackBean> list, int duration) {
        // A null or empty result only shows a toast; the earlier track and chart stay on screen.
        if (list == null || list.isEmpty()) {
            Toast.makeText(this, "未查询到轨迹数据", Toast.LENGTH_SHORT).show();
            return;
        }
        //画出轨迹
        drawTrack(list);
        //画出折现图
        setLineData(list);
    }

    /**
     * 设置折线数据
     *
     * @param dataList
     */
    private void setLineData(final List<ShipTrackBean> dataList) {
        // Consecutive points with equal speed collapse into one entry. x counts the entries, while
        // each entry's data keeps the original dataList index i. For example, speeds 3,3,5,5,4
        // give (x0,3,i0), (x1,5,i2), (x2,4,i4).
        ArrayList<Entry> yVals1 = new ArrayList<>();
        // Starting at -1 makes the first point differ from lastSpeed unless its own speed is -1.
        Double lastSpeed = -1.0d;
        int x = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getSpeed() != lastSpeed) {
                lastSpeed = dataList.get(i).getSpeed();
                yVals1.add(new Entry(x, (float) dataList.get(i).getSpeed(), i));
                x++;
            }
        }
        System.out.println("xxxxx------" + yVals1.size() + "--" + dataList.size());
        LineDataSet mDataSet = new LineDataSet(yVals1, "");
        mDataSet.setValues(yVals1);
        mDataSet.setColor(Color.parseColor("#3EC144"));
        mDataSet.setCircleColor(Color.parseColor("#3EC144"));
        mDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        mDataSet.setDrawFilled(false);
        mDataSet.setCircleRadius(1f);
        mDataSet.setDrawValues(false);
        final LineData mlineData = new LineData(mDataSet);
        // The old chart data is cleared before the new set is attached.
        lineChart.clear();       //清除之前的数据
        lineChart.setData(mlineData);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        // Tapping a chart point pauses playback and jumps the marker to that point.
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e == null) return;
                if (mOverlay == null) {
                    return;
                }
                if (subList == null) {
                    return;
                }
                // Playback stops before the jump so the move callback does not keep advancing from
                // the old position.
                isMoving = false;
                mOverlay.stopMove();
                tvPlayStatus.setText("播放");
                ivPlayStatus.setImageResource(R.mipmap.ic_track_play);
                // The entry's data is a dataList index and is used directly as an index into
                // subList; mCurIndex keeps it so the move callback can add the overlay's own index
                // to it.
                if (subList.size() > (int) e.getData()) {
                    mOverlay.setPosition(subList.get((int) e.getData()));
                    //重设当前的轨迹点
                    mCurIndex = (int) e.getData();
                    // The overlay gets only the remaining points, so its index restarts at 0
                    // counting from mCurIndex.
                    mOverlay.setPoints(subList.subList(mCurIndex, subList.size()));

                }
                if (dataList.size() > (int) e.getData()) {
                    // The time label drops the first ten characters of the receive time.
                    tvCurTime.setText(dataList.get((int) e.getData()).getReceiveTimeString().substring(10));
                    double k = dataList.get((int) e.getData()).getSpeed();
                    // The speed label shows round(speed * 1.872); for example, 10 gives 18.72,
                    // shown as 19.
                    tvSpeed.setText((Math.round(k * 1.872)) + "");
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * 画出轨迹
     *
     * @param list
     */
    private void drawTrack(List<ShipTrackBean> list) {
        // The previous replay overlay is released before the map is cleared and rebuilt.
        if (mOverlay != null) {
            mOverlay.destroy();
        }
        isMoving = false;
        aMap.clear();
        latLngs.clear();
        this.list = list;
        // A new track always replays from its first point.
        mCurIndex = 0;
        double speedSum = 0;
        for (ShipTrackBean bean : list) {
            latLngs.add(new LatLng(bean.getLatitude(), bean.getLongitude()));
            speedSum += bean.getSpeed();
        }
        String pattern = "0.00";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        // For example, speeds 4, 5 and 6 sum to 15, and 15/3 is shown as "5.00节"; the caller
        // guarantees the list is not empty, so the division has a size of at least 1.
        String averageSpeed = decimalFormat.format(speedSum / list.size());
        tvAverageSpeed.setText(averageSpeed + "节");
        // The start marker sits on the first point, with its receive time as the title and
        // "lat,lng" as the snippet.
        aMap.addMarker(new MarkerOptions()
                .position(latLngs.get(0))
                .title(list.get(0).getReceiveTimeString())
                .snippet(list.get(0).getLatitude() + "," + list.get(0).getLongitude())).setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_track_start));

        // The end marker uses the last point in the same way.
        aMap.addMarker(new MarkerOptions()
                .position(latLngs.get(latLngs.size() - 1))
                .title(list.get(list.size() - 1).getReceiveTimeString())
                .snippet(list.get(latLngs.size() - 1).getLatitude() + "," + list.get(latLngs.size() - 1).getLongitude())).setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_track_ico_end));

        //设置航迹线
        aMap.addPolyline(new PolylineOptions().setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.ic_ship_track))
                .addAll(latLngs)
                .width(40));

        // The camera moves to zoom 12 on the middle point, index size/2; for example, 7 points
        // centre on index 3.
        aMap.animateCamera(CameraUpdateFactory
                .newLatLngZoom(latLngs.get(list.size() / 2), 12));
        //获取轨迹坐标点
        LatLng drivePoint = latLngs.get(0);
        // pair.first is the index SpatialRelationUtil gives for the line's nearest spot to the
        // first point. That entry is replaced by the first point itself, and replay starts from
        // that index.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(latLngs, drivePoint);
        latLngs.set(pair.first, drivePoint);
        //轨迹重新赋值
        subList = latLngs.subList(pair.first, latLngs.size());
        Log.e(TAG, "move: --" + subList.size());
        // The moving marker is anchored at its centre, so the boat icon sits on the line.
        Marker m = aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.boat_move))
                .anchor(0.5f, 0.5f));
        mOverlay = new MovingPointOverlay(aMap, m);
        mOverlay.setPoints(subList);
        mOverlay.setMoveListener(new MovingPointOverlay.MoveListener() {
            @Override
            public void move(final double v) {
                // Every view update from the move callback runs inside runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A callback that arrives after a pause stops the overlay again.
                        if (!isMoving) {
                            mOverlay.stopMove();
                            Log.e(TAG, "move:调用stopMove()");
                        }

                        // A value of 0 is handled as the end of the replay: the flag is reset, the
                        // play label comes back and the speed shows 0.
                        if (v == 0) {
                            isMoving = false;
                            tvPlayStatus.setText("播放");
                            ivPlayStatus.setImageResource(R.mipmap.ic_track_play);
                            tvSpeed.setText("0");
                            mOverlay.stopMove();
                        }
                        // mCurIndex plus the overlay index maps the marker back to a list index,
                        // because after a chart tap the overlay's points start at mCurIndex; the
                        // size check skips indices past the end.
                        if (TrackActivity.this.list.size() > mCurIndex + mOverlay.getIndex()) {
                            // The time is shown only when it is longer than ten characters, which
                            // keeps substring(10) in range.
                            if (!TextUtils.isEmpty(TrackActivity.this.list.get(mCurIndex + mOverlay.getIndex()).getReceiveTimeString())
                                    && TrackActivity.this.list.get(mCurIndex + mOverlay.getIndex()).getReceiveTimeString().length() > 10) {
                                tvCurTime.setText(TrackActivity.this.list.get(mCurIndex + mOverlay.getIndex()).getReceiveTimeString().substring(10));
                            }
                            double k = TrackActivity.this.list.get(mCurIndex + mOverlay.getIndex()).getSpeed();
                            tvSpeed.setText((Math.round(k * 1.872)) + "");
                        }
                    }
                });
            }
        });
        // A new track starts paused with the play label; the user has to press play.
        mOverlay.stopMove();
        ivPlayStatus.setImageResource(R.mipmap.ic_track_play);
        tvPlayStatus.setText("播放");
    }

    /**
     * A failure leaves the current map and chart unchanged.
     */
    @Override
    public void getShipTrackFail() {

    }

    /**
     * 时间段选择器
     */
    private void setSinglePicker() {
        //设置弹出按钮的数据
        mPicker = new SinglePicker<>(this, getResources().getStringArray(R.array.time_content));
        //设置Item的数据
        mPicker.setTitleText("选择轨迹回放时间");
        // The first item is preselected.
        mPicker.setSelectedItem(0);
        mPicker.setSelectedIndex(0);
        mPicker.setCanceledOnTouchOutside(false);
        mPicker.setCycleDisable(true);
        // The picked index becomes mSelectTime, and a new request redraws the track through
        // getShipTrackSuccess; the label gets two trailing spaces.
        mPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                tvSelectTime.setText(item + "  ");
                //选择时间
                mSelectTime = index;
                //获取轨迹
                mPresenter.getShipTrack(DateUtils.getNowDate(), DateUtils.setEndDate(mSelectTime), shipName, mSelectTime);

            }
        });
    }

    @Override
    public void getShareState(SkinInfoBean bean) {
        // The share entry is visible only when enableOpen and enableTime are both 1; a null bean
        // or any other value hides it.
        if (bean == null) {
            llShare.setVisibility(View.GONE);
            return;
        }
        if (bean.getEnableOpen() == 1 && bean.getEnableTime() == 1) {
            llShare.setVisibility(View.VISIBLE);
        } else {
            llShare.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        // The visit is reported first, and the overlay is destroyed before the map view it draws
        // on.
        useRecordReport();
        if (mOverlay != null) {
            mOverlay.destroy();
        }
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Sends the dwell time only when the stored key_visit_status is 1 (default 0). For example,
     * opening at 1,000 ms and leaving at 61,000 ms gives a duration of 60,000.
     */
    private void useRecordReport() {
        //此判断 判断是否结束访问访问PV接口需要访问标识 默认为 0; 1 为开启
        int status = (int) PreferencesUtil.getInstance().getParam("key_visit_status", 0);
        if (status == 1) {
            //此处是计算用户停留页面的时间
            Long leaveTime = System.currentTimeMillis();
            Long duration = leaveTime - openPageTime;

            PageRecordPostBean bean = new PageRecordPostBean();
            bean.setUuid(mFunId);
            bean.setAppVersion(AppUtils.getVersionName(this));
            // The runtime class name identifies the page in the report; the url is sent empty.
            bean.setClassName(this.getClass().getName());
            bean.setDuration(duration);
            bean.setUrl("");
            presenter.pageRecordReport(bean);
        }

    }

}
