package com.hh.shipmap.ui.map;
import android.graphics.Color;
import android.location.Location;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import com.alibaba.idst.nui.NativeNui;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.hh.shipmap.R;
import com.hh.shipmap.app.AudioPlayer;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.base.TestMapBean;
import com.hh.shipmap.bean.PageRecordPostBean;
import com.hh.shipmap.bean.QJRegionBean;
import com.hh.shipmap.bean.RadarSpeakBean;
import com.hh.shipmap.bean.ShipTeamBean;
import com.hh.shipmap.bean.SkinInfoBean;
import com.hh.shipmap.ui.map.net.IHomePageContract;
import com.hh.shipmap.util.JsonResolutionUtils;
import com.hh.shipmap.util.OfflineResource;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.util.Radar;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Map screen that draws the channel banks, berths and restricted zones, warns by voice when the
 * vessel leaves or nears a bank, and reports time spent on the page.
 */
public class HomeFragment extends BaseFragment implements IHomePageContract.HomePageView, DrawerLayout.DrawerListener, IPageRecordContract.IPageRecordView {
    @BindView(R.id.ll_map_dec)
    LinearLayout llMapDec;
    @BindView(R.id.iv_ai)
    ImageView ivAi;
    @BindView(R.id.mapView)
    TextureMapView mapView;
    private AMap aMap;
    private AMapLocationClient mLocationClient = null;
    private AudioPlayer mAudioTrack;
    boolean initialized = false;
    private DecimalFormat decimalFormat = new DecimalFormat(".00");
    /**
     * Both banks are appended here and nothing in this class clears it, so every load of bank data
     * adds to the outline used for the inside test.
     */
    private List<LatLng> mSailingPoints = new ArrayList<>();
    List<Polygon> pierList = new ArrayList<>();

    List<LatLng> mRadarLatLngs = new ArrayList<>();
    List<Polygon> localPolygonList = new ArrayList<>();
    private Polygon mPolygon;
    private Polygon mPolygonLock;
    private Polygon mPolygonLock2;
    private Polyline mPolylineLeft;
    private Polyline mPolylineRight;
    private String mFunId;
    private String mOriginalUrl = "";
    private IPageRecordContract.IPageRecordPresenter pageRecordPresenter;
    private double mQxLat;
    private double mQxLng;
    private double mAngle;
    private long openPageTime;
    private boolean canOpenAi = true;

    @Override
    public void getPlayBackFailed() {

    }

    @Override
    public void getShipTeamSuccess(ShipTeamBean data) {

    }

    @Override
    public void getAIEnterSuccess(SkinInfoBean data) {
        // The AI entry shows only when both flags equal 1. Once hidden, canOpenAi is false, and
        // nothing here sets it back to true.
        if (data.getEnableOpen() == 1 && data.getEnableTime() == 1) {
            ivAi.setVisibility(View.VISIBLE);
        } else {
            ivAi.setVisibility(View.GONE);
            canOpenAi = false;
        }
    }

    @Override
    public void getMapDecEnterSuccess(SkinInfoBean data) {
        if (data.getEnableOpen() == 1 && data.getEnableTime() == 1) {
            llMapDec.setVisibility(View.VISIBLE);
        } else {
            llMapDec.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void getHangDaoBeanSuccess(TestMapBean testMapBean, boolean isLeft) {
        mRadarLatLngs.clear();
        for (int j = 0; j < testMapBean.getFeatures().get(0).getGeometry().getPaths().size(); j++) {
            for (int l = 0; l < testMapBean.getFeatures().get(0).getGeometry().getPaths().get(j).size(); l++) {
                // Each path point is stored as [longitude, latitude], so index 1 becomes the
                // latitude and index 0 the longitude.
                mSailingPoints.add(new LatLng(Double.parseDouble("" + testMapBean.getFeatures().get(0).getGeometry().getPaths().get(j).get(l).get(1)),
                        Double.parseDouble("" + testMapBean.getFeatures().get(0).getGeometry().getPaths().get(j).get(l).get(0))));
                mRadarLatLngs.add(new LatLng(Double.parseDouble("" + testMapBean.getFeatures().get(0).getGeometry().getPaths().get(j).get(l).get(1)),
                        Double.parseDouble("" + testMapBean.getFeatures().get(0).getGeometry().getPaths().get(j).get(l).get(0))));
            }
        }
        // 航道展示
        Polyline polyline = aMap.addPolyline(new PolylineOptions().addAll(mRadarLatLngs).width(1).color(Color.parseColor("#00000000")));
        // The line is fully transparent, so it is never seen but still supplies the points that
        // yawingReport measures against. The flag decides which bank it replaces.
        if (isLeft) {
            mPolylineLeft = polyline;
        } else {
            mPolylineRight = polyline;
        }
    }

    private void radar(double mQiaoLatitude, double mQiaoLongitude, String name) {
        //根据角度截取区域
        int value = Radar.pointFeaturePositon(mAngle, mQxLng, mQxLat, new double[]{mQiaoLatitude, mQiaoLongitude});
        switch (value) {
            case 0:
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
            case 1:
                //500 在区域内
                if (name == null || name.equals("null")) break;
                if (disList.size() > 0) {
                    // The contains check relies on RadarSpeakBean equality, so a name, distance
                    // and flag that compare equal are stored once.
                    if (!disList.contains(new RadarSpeakBean(name, 500, true))) {
                        disList.add(new RadarSpeakBean(name, 500, true));
                    }
                } else {
                    disList.add(new RadarSpeakBean(name, 500, true));
                }
                break;
            case 2:
                //1000 在区域内
                if (name == null || name.equals("null")) break;
                if (disListH.size() > 0) {
                    if (!disListH.contains(new RadarSpeakBean(name, 1000, true))) {
                        disListH.add(new RadarSpeakBean(name, 1000, true));
                    }
                } else {
                    disListH.add(new RadarSpeakBean(name, 1000, true));
                }
                break;
        }
    }

    private void initJsonData() {
        mRadarLatLngs.clear();
        TestMapBean json = JsonResolutionUtils.getJson(getContext(), "qj_left.json");
        for (int j = 0; j < json.getFeatures().get(0).getGeometry().getPaths().size(); j++) {
            for (int l = 0; l < json.getFeatures().get(0).getGeometry().getPaths().get(j).size(); l++) {
                mSailingPoints.add(LatLng(getContext(), new LatLng(Double.valueOf("" + json.getFeatures().get(0).getGeometry().getPaths().get(j).get(l).get(1)), Double.valueOf("" + json.getFeatures().get(0).getGeometry().getPaths().get(j).get(l).get(0)))));
                mRadarLatLngs.add(LatLng(getContext(), new LatLng(Double.valueOf("" + json.getFeatures().get(0).getGeometry().getPaths().get(j).get(l).get(1)), Double.valueOf("" + json.getFeatures().get(0).getGeometry().getPaths().get(j).get(l).get(0)))));
            }
        }
        mPolylineLeft = aMap.addPolyline(new PolylineOptions().addAll(mRadarLatLngs).width(2).color(Color.parseColor("#F5A623")));
        // The buffer is emptied so the right bank line gets only its own points.
        mRadarLatLngs.clear();
        List<List<Double>> list = JsonResolutionUtils.getJson(getContext(), "qj_right.json").getFeatures().get(0).getGeometry().getPaths().get(0);
        // The right bank is read from its last point backwards, so the combined outline runs down
        // one bank and back up the other without crossing. Only its first path is used.
        for (int i1 = list.size() - 1; i1 >= 0; i1--) {
            mSailingPoints.add(LatLng(getContext(), new LatLng(Double.valueOf("" + list.get(i1).get(1)), Double.valueOf("" + list.get(i1).get(0)))));
            mRadarLatLngs.add(LatLng(getContext(), new LatLng(Double.valueOf("" + list.get(i1).get(1)), Double.valueOf("" + list.get(i1).get(0)))));
        }
        mPolylineRight = aMap.addPolyline(new PolylineOptions().addAll(mRadarLatLngs).width(2).color(Color.parseColor("#F5A623")));
        //初始禁区
        List<LatLng> polylineLockPoints = new ArrayList<>();
        // The berth polygons go into pierList in file order, pier1 to pier12.
        QJRegionBean jq_region = JsonResolutionUtils.getJsonQ(getContext(), "jq_region.json");
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(getContext(), "pier1.json"), aMap, getContext()));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(getContext(), "pier2.json"), aMap, getContext()));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(getContext(), "pier3.json"), aMap, getContext()));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(getContext(), "pier4.json"), aMap, getContext()));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(getContext(), "pier5.json"), aMap, getContext()));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(getContext(), "pier6.json"), aMap, getContext()));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(getContext(), "pier7.json"), aMap, getContext()));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(getContext(), "pier8.json"), aMap, getContext()));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(getContext(), "pier9.json"), aMap, getContext()));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(getContext(), "pier10.json"), aMap, getContext()));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(getContext(), "pier11.json"), aMap, getContext()));
        pierList.add(Radar.addPier(JsonResolutionUtils.getJsonQ(getContext(), "pier12.json"), aMap, getContext()));
        mPolygon = Radar.addPier(jq_region, aMap, getContext());
        mPolygon.setVisible(true);
        localPolygonList.add(mPolygon);
        polylineLockPoints.clear();
        // The first and last points are equal, so the four corners form a closed ring.
        polylineLockPoints.add(LatLng(getContext(), new LatLng(29.107434996846752, 119.33254792416996)));
        polylineLockPoints.add(LatLng(getContext(), new LatLng(29.116737876113053, 119.34198380935626)));
        polylineLockPoints.add(LatLng(getContext(), new LatLng(29.113311690303053, 119.34695131566352)));
        polylineLockPoints.add(LatLng(getContext(), new LatLng(29.10394897336826, 119.33773516832656)));
        polylineLockPoints.add(LatLng(getContext(), new LatLng(29.107434996846752, 119.33254792416996)));
        mPolygonLock = aMap.addPolygon(new PolygonOptions()
                .addAll(polylineLockPoints)
                .strokeWidth(3L).strokeColor(Color.parseColor("#87e8de"))
                .fillColor(Color.argb(50, 255, 255, 255)));
        // The lock zones start hidden. Only the region from jq_region.json is shown at first.
        mPolygonLock.setVisible(false);
        localPolygonList.add(mPolygonLock);
        polylineLockPoints.clear();
        polylineLockPoints.add(LatLng(getContext(), new LatLng(29.1598752838416, 119.39915799199994)));
        polylineLockPoints.add(LatLng(getContext(), new LatLng(29.169567739851672, 119.40669243936536)));
        polylineLockPoints.add(LatLng(getContext(), new LatLng(29.165624452741632, 119.41358515146617)));
        polylineLockPoints.add(LatLng(getContext(), new LatLng(29.156201458616707, 119.40621707991012)));
        polylineLockPoints.add(LatLng(getContext(), new LatLng(29.1598752838416, 119.39915799199994)));
        mPolygonLock2 = aMap.addPolygon(new PolygonOptions().addAll(polylineLockPoints)
                .strokeWidth(3L).strokeColor(Color.parseColor("#87e8de"))
                .fillColor(Color.argb(50, 255, 255, 255)));
        mPolygonLock2.setVisible(false);
        localPolygonList.add(mPolygonLock2);
    }

    /**
     * 偏航航报
     */
    int reportIndex = 0;
    //用于记录上次语音播报的时间，防止重复播放，
    private long lastYawFiveTipTime = 0;
    private long lastYawTenTipTime = 0;

    //偏航报警
    private void yawingReport(Location aMapLocation) {
        // There is no check until both banks exist, whether they came from initJsonData or
        // getHangDaoBeanSuccess.
        if (mPolylineRight == null || mPolylineLeft == null) {
            return;
        }
        LatLng myLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        LatLng pointLeft = (LatLng) SpatialRelationUtil.calShortestDistancePoint(mPolylineLeft.getPoints(), myLatLng).second;
        LatLng pointRight = (LatLng) SpatialRelationUtil.calShortestDistancePoint(mPolylineRight.getPoints(), myLatLng).second;
        // The distance is rounded to two decimals before it is compared and spoken. For example,
        // 7.456 m is formatted as "7.46" and becomes 7.46.
        float disPointLeft = (float) Float.parseFloat(decimalFormat.format(AMapUtils.calculateLineDistance(pointLeft, myLatLng)));
        float disPointRight = (float) Float.parseFloat(decimalFormat.format(AMapUtils.calculateLineDistance(pointRight, myLatLng)));
        boolean contains = MapUtils.containPoint(myLatLng, mSailingPoints);
        float min = Math.min(disPointLeft, disPointRight);
        // This branch is for a fix outside the channel that is more than 5 m and less than 1000 m
        // from the nearer bank. Beyond 1000 m there is no warning.
        if (!contains && min > 5 && min < 1000) {
            reportIndex++;
            // reportIndex is shared by both branches and is reset only when a warning is spoken,
            // so the third qualifying fix can trigger one. Out-of-channel warnings are at least 5
            // s apart.
            if (reportIndex >= 3 && System.currentTimeMillis() - lastYawFiveTipTime > 5000) {
                speak("您已超出航行安全边线，请尽快驶回航道。", "", 2);
                reportIndex = 0;
                lastYawFiveTipTime = System.currentTimeMillis();
            }
        } else if (contains && min < 10) {
            reportIndex++;
            if (reportIndex >= 3 && System.currentTimeMillis() - lastYawTenTipTime > 1000 * 15) {
                speak("距离航道边线接近" + min + "米，请注意航行安全。", "", 2);
                reportIndex = 0;
                lastYawTenTipTime = System.currentTimeMillis();
            }
        }
    }

    List<RadarSpeakBean> disList = new ArrayList<>();
    List<RadarSpeakBean> disListH = new ArrayList<>();
    List<RadarSpeakBean> disListAll = new ArrayList<>();

    private void useRecordReport() {
        // The visit is reported only when the stored status is 1. The duration is the number of
        // milliseconds since openPageTime.
        int visitStatus = (Integer) PreferencesUtil.getInstance().getParam("key_visit_status", 0);
        if (visitStatus == 1) {
            Long diff = System.currentTimeMillis() - openPageTime;
            PageRecordPostBean bean = new PageRecordPostBean();
            bean.setUuid(mFunId);
            bean.setAppVersion(AppUtils.getVersionName(getContext()));
            bean.setClassName(HomeFragment.this.getClass().getName());
            bean.setDuration(diff);
            bean.setUrl(mOriginalUrl);
            pageRecordPresenter.pageRecordReport(bean);
        }
    }

    @Override
    public void onElementFailed(String errMsg) {

    }

    @Override
    public void onFailed(String errMsg) {

    }

    /**
     * This returns null when the resource cannot be opened, so callers must check for null.
     */
    protected OfflineResource createOfflineResource(String voiceName) {
        OfflineResource offlineResource = null;
        try {
            offlineResource = new OfflineResource(getContext(), voiceName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return offlineResource;
    }

    @Override //最后销毁
    public void onDestroy() {
        super.onDestroy();
        if (null != mapView) {
            mapView.onDestroy();
        }
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        // The fragment unregisters from EventBus before the speech engine is released.
        EventBus.getDefault().unregister(this);
        removeTTS();
    }


    NativeNui nui_tts_instance;
    /**
     * This stops the current speech but keeps the engine, so speech can be started again.
     */
    private void cancelTTs() {
        if (nui_tts_instance!=null){
            nui_tts_instance.cancelTts("");
        }
        if (mAudioTrack != null) {
            mAudioTrack.stop();
        }
    }

    private void removeTTS() {
        if (mAudioTrack != null) {
            mAudioTrack.stop();
        }
        if (nui_tts_instance != null) {
            nui_tts_instance.tts_release();
        }
        // The engine has been released, so the flag is cleared and the engine must be set up again
        // before the next use.
        initialized = false;
    }


}
