package com.hh.shipmap.ui.map;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import com.alibaba.idst.nui.NativeNui;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.bean.ChangeControlZoneBean;
import com.hh.shipmap.bean.DangerousZoneBean;
import com.hh.shipmap.bean.GisAreaBean;
import com.hh.shipmap.bean.HangDaoBean;
import com.hh.shipmap.bean.NearShipBean;
import com.hh.shipmap.bean.RadarSpeakBean;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.bean.ShipInZoneBean;
import com.hh.shipmap.bean.ShipLocationBean;
import com.hh.shipmap.ui.map.net.HomePagePresenter;
import com.hh.shipmap.ui.map.net.IHomePageContract;
import com.hh.shipmap.util.DeviceUtils;
import com.hh.shipmap.util.FilePath;
import com.hh.shipmap.weight.PlayBackSetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 地图界面
 */
public class HomeFragment extends BaseFragment implements IHomePageContract.HomePageView, DrawerLayout.DrawerListener ,IPageRecordContract.IPageRecordView{
    private AMap aMap;
    private HomePagePresenter mPresenter;
    private TileOverlay shipTileProvider;
    private TileOverlay mHeritageScopeProvider;

    @BindView(com.hh.shipmap.R.id.ll_others)
    LinearLayoutCompat llOthers;
    @BindView(com.hh.shipmap.R.id.ll_search_top)
    LinearLayout llSearchTop;
    @BindView(com.hh.shipmap.R.id.tv_route_end)
    TextView tvRouteEnd;
    @BindView(com.hh.shipmap.R.id.tv_route_start)
    TextView tvRouteStart;
    @BindView(com.hh.shipmap.R.id.tv_search_name)
    TextView tvSearchName;

    private NaviToastPop mNaviToastPop;
    NativeNui nui_tts_instance;
    /**
     * Per-layer switch keyed by layer code. The visibility setters unbox these values, so every
     * key they read must be present.
     */
    private Map<String, Boolean> mMultiPointEnable = new ArrayMap<>();

    private boolean isShowMyShipTeam = false;//是否显示我的船队
    private List<Marker> shipTeamMarkers = new ArrayList<>();
    List<ShipLocationBean> myShipTeamList = new ArrayList<>();
    private String mSelectShipName;//选择的船名
    private boolean isSearch = false;
    private SearchBean mSearchBean;
    private String mSearchName;//查询的名称
    /**
     * 0 means a normal search, neither start nor end.
     */
    private int selectRouteType = 0;//1是起点，2是终点
    private double routeStartLat;//起始点纬度
    private double routeStartLng;//起始点经度
    private double routeEndLat;
    private double routeEndLng;
    private Marker mStartMarker;//起点标记
    private Marker mEndMarker;//终点标记
    private List<LatLng> mSailingPoints = new ArrayList<>();//选线轨迹
    List<ChangeControlZoneBean> controlZoneList = new ArrayList<>();//管控区域
    private List<Double> distanceList = new ArrayList<>();//与最近管控区域的距离记录
    List<NearShipBean> nearShipList = new ArrayList<>();// 附近船舶列表

    private AMapLocation mapLocation;

    private boolean isPlayBack = false;//是否开启轨迹回放

    private MultiPointOverlay mMultiPointOverlayAnchor;//锚地地点重叠物
    private MultiPointOverlay mMultiPointOverlayBridge;//桥梁地点重叠物
    private MultiPointOverlay mMultiPointOverlayCanteen;//食堂地点重叠物
    private MultiPointOverlay mMultiPointOverlayCross;//交叉地点重叠物
    private MultiPointOverlay mMultiPointOverlayHangBiao;//航标地点重叠物
    private MultiPointOverlay mMultiPointOverlayLock;//船闸地点重叠物
    private MultiPointOverlay mMultiPointOverlayMaintain;//维保地点重叠物
    private MultiPointOverlay mMultiPointOverlayOther;//其他地点重叠物
    private MultiPointOverlay mMultiPointOverlayPier;//码头地点重叠物
    private MultiPointOverlay mMultiPointOverlayService;//保障船重叠物
    private MultiPointOverlay mMultiPointOverlaySewage;//污水地点重叠物
    private MultiPointOverlay mMultiPointOverlayShipYard;//造船厂地点重叠物
    private MultiPointOverlay mMultiPointOverlayShop;//商店地点重叠物
    private MultiPointOverlay mMultiPointOverlayStation;//航站重叠物
    private MultiPointOverlay mMultiPointOverlayStopShip;//停泊船舶重叠物
    private MultiPointOverlay mMultiPointOverlayTide;//潮位站重叠物
    private MultiPointOverlay mMultiPointOverlayWater;//加油地点重叠物
    List<MultiPointItem> mListBridge = new ArrayList<>();//桥梁点集合
    List<MultiPointItem> mListAnhchorage = new ArrayList<>();//锚地点集合
    List<MultiPointItem> mListStation = new ArrayList<>();//航站集合
    List<MultiPointItem> mListLock = new ArrayList<>();//船闸集合
    List<MultiPointItem> mListCross = new ArrayList<>();//交叉集合
    List<MultiPointItem> mListPier = new ArrayList<>();//码头集合

    List<RadarSpeakBean> disList = new ArrayList<>();
    List<RadarSpeakBean> disListH = new ArrayList<>();
    List<RadarSpeakBean> disListAll = new ArrayList<>();

    private boolean normalFreshPointVisible = false;//常规地点是否可见
    private boolean specialFreshPointVisible = false;//商业服务地点是否可见

    private void setSpecialFreshPointVisible(boolean visible){
        if(null!=mMultiPointOverlayCanteen){
            // Unboxing the map value throws NullPointerException when a key is missing. With
            // visible false the && stops before get, so hiding never reads the map.
            mMultiPointOverlayCanteen.setEnable(visible&&mMultiPointEnable.get("cjb_10"));//食堂
        }
        if(null!=mMultiPointOverlayShop){
            mMultiPointOverlayShop.setEnable(visible&&mMultiPointEnable.get("cjb_04"));//商店
        }
        if(null!=mMultiPointOverlayWater){
            mMultiPointOverlayWater.setEnable(visible&&mMultiPointEnable.get("cjb_07"));//加油站
        }
        if(null!=mMultiPointOverlayMaintain){
            mMultiPointOverlayMaintain.setEnable(visible&&mMultiPointEnable.get("cjb_15"));//维保
        }
        if(null!=mMultiPointOverlaySewage){
            mMultiPointOverlaySewage.setEnable(visible&&mMultiPointEnable.get("cjb_60"));//污水
        }
        if(null!=mMultiPointOverlayStopShip){
            mMultiPointOverlayStopShip.setEnable(visible&&mMultiPointEnable.get("cjb_08"));//停泊船舶
        }
        // The flag keeps the requested state even when some overlays have not been created yet.
        specialFreshPointVisible = visible;
    }
    private List<Text> AnhchorageTexts = new ArrayList<>();
    private void setNormalFreshPointVisible(boolean visible){
        if(null!=mMultiPointOverlayBridge){
            mMultiPointOverlayBridge.setEnable(visible&&mMultiPointEnable.get("c"));//桥梁
        }
        if(null!=mMultiPointOverlayAnchor){
            mMultiPointOverlayAnchor.setEnable(visible&&mMultiPointEnable.get("f"));//锚地
        }
        if(null!=mMultiPointOverlayCross){
            mMultiPointOverlayCross.setEnable(visible&&mMultiPointEnable.get("k"));//航道
        }
        if(null!=mMultiPointOverlayService){
            mMultiPointOverlayService.setEnable(visible&&mMultiPointEnable.get("i"));//保障船地点
        }
        if(null!=mMultiPointOverlayLock){
            mMultiPointOverlayLock.setEnable(visible&&mMultiPointEnable.get("e"));//船闸
        }
        if(null!=mMultiPointOverlayShipYard){
            mMultiPointOverlayShipYard.setEnable(visible&&mMultiPointEnable.get("h"));//船厂
        }
        if(null!=mMultiPointOverlayPier){
            mMultiPointOverlayPier.setEnable(visible&&mMultiPointEnable.get("b"));//码头
        }
        if(null!=mMultiPointOverlayStation){
            mMultiPointOverlayStation.setEnable(visible&&mMultiPointEnable.get("a"));//航站
        }
        if(null!=mMultiPointOverlayTide){
            mMultiPointOverlayTide.setEnable(visible&&mMultiPointEnable.get("l"));//潮位站
        }
        if(null!=mMultiPointOverlayHangBiao){
            mMultiPointOverlayHangBiao.setEnable(visible&&mMultiPointEnable.get("d"));//航标
        }
        // This layer follows the visible flag alone, with no entry in the enable map. The
        // anchorage labels below do the same.
        if(null!=mMultiPointOverlayOther){
            mMultiPointOverlayOther.setEnable(visible);//其他
        }
        if(AnhchorageTexts!=null&&AnhchorageTexts.size()>0){
            for(int i=0;i<AnhchorageTexts.size();i++){
                AnhchorageTexts.get(i).setVisible(visible);
            }
        }
        normalFreshPointVisible = visible;
    }

    private double mQxLat; //纬度
    private double mQxLng; //经度
    private SmoothMoveMarker mSmoothMarker;
    private PlayBackSetDialog playBackSetDialog;

    private Polyline mPolyline; //回航道
    private Polyline mPolylineLeft;//左线
    private Polyline mPolylineRight;//右线
    private String mHangDaoJson;//航道json
    private double mAngle; //船头方位
    /**
     * Starts at 0, below every zoom threshold used here.
     */
    private float mMapZoom = 0;
    private void drawPolygon(List<LatLng> points){
        PolygonOptions graphOption = new PolygonOptions();
        graphOption.addAll(points);
        graphOption.strokeWidth(10) // 多边形的边框
                .strokeColor(Color.parseColor("#87e8de")) // 边框颜色
                .fillColor(Color.argb(50, 255, 255, 255));// 多边形的填充色
        Polygon polygon = aMap.addPolygon(graphOption);
        // Polygons show only above zoom 14. mMapZoom starts at 0, so polygons drawn before any
        // zoom is recorded start hidden.
        polygon.setVisible(mMapZoom > 14f);
        polygon.setZIndex(1f);
        polygonList.add(polygon);
    }
    List<Polygon> polygonList = new ArrayList<>();
    private void stopPlayBack(boolean isEnd){
        isPlayBack = false;
        // The smooth marker is assumed to exist whenever the polyline does. The same holds for the
        // start marker and the end marker below.
        if(mPolyline!=null) {
            mPolyline.remove();
            mSmoothMarker.stopMove();
            mSmoothMarker.removeMarker();
        }
        if(mEndMarker!=null){
            mEndMarker.remove();
            mStartMarker.remove();
        }
        // Dismisses only while the dialog is attached.
        if(playBackSetDialog!=null&&playBackSetDialog.isAdded()){
            playBackSetDialog.dismiss();
        }
        // Layers hidden for playback or the fleet view are shown again here.
        if(mHeritageScopeProvider!=null){
            mHeritageScopeProvider.setVisible(true);
        }
        if(shipTileProvider!=null){
            shipTileProvider.setVisible(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no data, only request 1003 reloads the home apps. The 1000/1002 check below sits
        // outside this branch, so it runs even when data is null.
        if(data!=null) {
            if (requestCode == 1002) {//搜索界面返回结果
                if (resultCode == 123) {
                    // Set before the null check, so it stays true when the result carries no bean.
                    isSearch = true;
                    mSearchBean = (SearchBean) data.getSerializableExtra("data");
                    if(mSearchBean==null) return;
                    mSearchName=mSearchBean.getName();
                    // selectRouteType 1 fills the start and 2 the end, and both then request the
                    // route again. Any other value is a plain search.
                    if (selectRouteType == 1) {
                        tvRouteStart.setText(mSearchBean.getName());
                        tvSearchName.setText(mSearchBean.getName());
                        routeStartLat = mSearchBean.getLatitude();
                        routeStartLng = mSearchBean.getLongitude();
                        getRouteData(1);
                    } else if(selectRouteType==2){
                        tvRouteEnd.setText(mSearchBean.getName());
                        tvSearchName.setText(mSearchBean.getName());
                        routeEndLat = mSearchBean.getLatitude();
                        routeEndLng = mSearchBean.getLongitude();
                        getRouteData(1);
                    }else {
                        // A result with no type returns here, before the search bar is shown.
                        if(TextUtils.isEmpty(mSearchBean.getType())){
                            return;
                        }
                        // Type "g" is looked up by name through the latest ship position. Every
                        // other type goes to querySearchInfo.
                        if(!mSearchBean.getType().equals("g")){
                            querySearchInfo(mSearchBean);
                        }else {
                            mPresenter.getShipLastPos(mSearchBean.getName());
                        }
                        llSearchTop.setVisibility(View.VISIBLE);
                        llOthers.setVisibility(View.GONE);
                        tvSearchName.setText(mSearchBean.getName());
                    }
                }else{
                    isSearch = false;
                }
            } else if (requestCode == 1000 && resultCode == 1001) {//查看船队返回结果
                isShowMyShipTeam = true;
                myShipTeamList = (List<ShipLocationBean>) data.getSerializableExtra("data");
                // This is -1 when the position extra is absent, which skips the whole block.
                int position = data.getIntExtra("position", -1);
                if(position>-1&&myShipTeamList.size()>0){
                    ShipLocationBean shipLocationBean = myShipTeamList.get(position);
                    llSearchTop.setVisibility(View.VISIBLE);
                    tvSearchName.setText(shipLocationBean.getShipName());
                    mSelectShipName = shipLocationBean.getShipName();
                    llOthers.setVisibility(View.GONE);
                    // The marker list, the map's ship markers and the tile layer are all cleared
                    // before the fleet is drawn. This leaves only fleet markers, with the selected
                    // ship named.
                    shipTeamMarkers.clear();
                    mPresenter.getShipLastPos(mSelectShipName);
                    LatLng latLng = new LatLng(shipLocationBean.getLatitude().doubleValue(),
                            shipLocationBean.getLongitude().doubleValue());
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));//转移到查看的船位置
                    clearShipMarkers();
                    shipTileProvider.setVisible(false);
                    MyMapUtils.addShipTeam(getContext(),aMap,myShipTeamList,shipTeamMarkers,mSelectShipName);
                }
            }
        }else if(requestCode == 1003){//添加应用返回
            mPresenter.getHomeApps();
        }
        if(requestCode == 1000 && resultCode == 1002){//不再显示船队
            isShowMyShipTeam = false;
        }
    }
    private void speak(String before,String afterStr,int flag){
        if(nui_tts_instance!=null) {
            // Flag 1 speaks both parts joined. Any other flag speaks only the first part and
            // ignores afterStr. Nothing is spoken while the TTS instance is null.
            if (flag == 1) {
                nui_tts_instance.startTts("2", "", before + afterStr);
            } else {
                nui_tts_instance.startTts("2", "", before);
            }
        }
    }
    private void startRadar(Location location) {
        // Keeps the screen on while the radar runs.
        DeviceUtils.setKeepScreenOn(getActivity(), true);
        mAngle = location.getBearing();
        mQxLat =  location.getLatitude();
        mQxLng =  location.getLongitude();
        mPresenter.getSingleHangDao(location.getLongitude(),location.getLatitude());
        judgeControlZone(location);
        try {
            // Location speed is in metres per second. At 1 m/s or less no points are scanned and
            // nothing is announced.
            if (location.getSpeed() > 1) {
                for(MultiPointItem pointItem : mListAnhchorage){
                    radar(pointItem.getLatLng().longitude, pointItem.getLatLng().latitude, pointItem.getTitle());
                }
                for(MultiPointItem pointItem : mListStation){
                    radar(pointItem.getLatLng().longitude, pointItem.getLatLng().latitude, pointItem.getTitle());
                }
                for(MultiPointItem pointItem : mListLock){
                    radar(pointItem.getLatLng().longitude, pointItem.getLatLng().latitude, pointItem.getTitle());
                }
                for(MultiPointItem pointItem : mListPier){
                    radar(pointItem.getLatLng().longitude, pointItem.getLatLng().latitude, pointItem.getTitle());
                }
                for(MultiPointItem pointItem : mListCross){
                    radar(pointItem.getLatLng().longitude, pointItem.getLatLng().latitude, pointItem.getTitle());
                }
                for(MultiPointItem pointItem : mListBridge){
                    radar(pointItem.getLatLng().longitude, pointItem.getLatLng().latitude, pointItem.getTitle());
                }

                // Rebuilt on every fix from both lists and then reversed, so the 500 m entries
                // come first, in reverse order.
                disListAll.clear();
                disListAll.addAll(disList);
                disListAll.addAll(disListH);
                Collections.reverse(disListAll);
                // 500 m entries are handled before 200 m ones, so a 200 m toast replaces a 500 m
                // one. A 500 m toast is shown only when no 200 m entry exists.
                if(disListH.size()>0) {
                    for (int i = 0; i < disListH.size(); i++) {
                        if (disListH.get(i).isSpeak()) {
                            // The speak flag is cleared once used, so each entry is spoken at most
                            // once until the flag is set again.
                            disListH.get(i).setSpeak(false);
                            speak("前方500米", disListH.get(i).getName(),1);
                            if (disList.size() == 0) {
                                mNaviToastPop.setData("前方500米" + disListH.get(i).getName());
                            }
                        }
                    }
                }
                if(disList.size()>0){
                    for (int i = 0; i < disList.size(); i++) {
                        if (disList.get(i).isSpeak()) {
                            disList.get(i).setSpeak(false);
                            speak("前方200米", disList.get(i).getName(),1);
                            mNaviToastPop.setData("前方200米" + disList.get(i).getName());
                        }
                    }
                }
            }
        }catch (OutOfMemoryError e){
            e.printStackTrace();
        }
    }
    private void judgeControlZone(Location location){
        LatLng latLng2 = new LatLng(location.getLatitude(),location.getLongitude());
        // Search radius in metres. It shrinks to each nearer distance found, so the loop ends on
        // the closest zone within 2 km, keeping the earlier one on a tie.
        Float offS = 2000f;
        int controlPosition = -1;
        for(int i=0;i<controlZoneList.size();i++) {
            LatLng latLng1 = new LatLng(controlZoneList.get(i).getLatitude().doubleValue(),
                    controlZoneList.get(i).getLongitude().doubleValue());
            Float distance = AMapUtils.calculateLineDistance(latLng2, latLng1);
            if (distance < offS) {
                controlPosition = i;
                offS = distance;
            }
        }
        // With no zone inside 2 km nothing happens here, and the distance history is left as it
        // is.
        if(controlPosition>=0){
            LatLng latLng1 = new LatLng(controlZoneList.get(controlPosition).getLatitude().doubleValue(),
                    controlZoneList.get(controlPosition).getLongitude().doubleValue());
            double distance = AMapUtils.calculateLineDistance(latLng2, latLng1);
            // Only fixes within 1 km feed the history that getLocationByDis reads. A nearest zone
            // between 1 km and 2 km resets it: 1500 m clears the history, 800 m appends 800.
            if(distance<1000){
                distanceList.add(distance);
                // Ships inside the zone are queried only under 200 m. The result comes back
                // through getShipsInControlZoneSuccess.
                if(distance<200){
                    setShipView(controlPosition,location);
                }
            }else{
                if(distanceList.size()!=0){
                    distanceList.clear();
                }
            }
            ShipInZoneBean shipInZoneBean = MyMapUtils.getLocationByDis(distanceList);
            if(shipInZoneBean.isFirst()&&shipInZoneBean.isClose&&shipInZoneBean.distance!=0){
                // Above 120 m the approach is announced with the distance taken from the history.
                // At 120 m or less the ship is told it has entered.
                if(distance>120){
                    speak("前方"+shipInZoneBean.distance+"米即将经过"+controlZoneList.get(controlPosition).getName(),"",2);
                    mNaviToastPop.setData("前方"+shipInZoneBean.distance+"米即将经过"+controlZoneList.get(controlPosition).getName());
                }else {
                    speak("你已进入"+controlZoneList.get(controlPosition).getName(),"",2);
                }
            }else if(shipInZoneBean.isFirst()&&!shipInZoneBean.isClose){
                speak("你已离开"+controlZoneList.get(controlPosition).getName()+",注意航行安全","",2);
                mNaviToastPop.setData("你已离开"+controlZoneList.get(controlPosition).getName()+",注意航行安全");
            }
        }
    }
    private void setShipView(int controlPosition,Location location){
        List<ShipInZoneBean> shipInZoneBeanList = new ArrayList<>();
        List<double[]> doubleList = new ArrayList<>();
        List<GisAreaBean.PointListBean> list = controlZoneList.get(controlPosition).getArea().getPointList();
        for(int j=0;j<list.size();j++) {
            // Each point becomes an [x, y] pair in that order.
            double[] doubles = new double[]{list.get(j).getX().doubleValue(), list.get(j).getY().doubleValue()};
            doubleList.add(doubles);
        }
        mPresenter.getShipsInControlZone(getContext(),nearShipList,doubleList,location);
        Log.d("HomeFragment", "setShipView: 在区域内的船舶数量" + shipInZoneBeanList.size());
    }

    @Override
    public void getShipsInControlZoneSuccess(DangerousZoneBean bean) {
        mNaviToastPop.setShipData(bean);
    }

    @Override
    public void getSingleHangDaoSuccess(HangDaoBean bean) {
        // When the channel name matches the last one, only the yaw check runs. A new or first name
        // reloads the channel lines.
        if(!TextUtils.isEmpty(mHangDaoJson)&&TextUtils.equals(mHangDaoJson, bean.getLnam())){
            yawingReport(mapLocation);
        }else{
            mHangDaoJson = bean.getLnam();
            initHangDaoJson(mHangDaoJson);
        }
    }
    private void initHangDaoJson(String name) {
        // Clears the old route points and removes both side lines before loading, so the previous
        // channel's lines never stay on the map. A side whose file is missing is simply left
        // blank.
        mSailingPoints.clear();
        if(mPolylineLeft!=null)mPolylineLeft.remove();
        if(mPolylineRight!=null) mPolylineRight.remove();
        // Swaps the last character of the channel name for R or L, so "A12M" gives "A12R" and
        // "A12L". The name must be non-null and at least one character long, or substring throws.
        String nameR = name.substring(0,name.length()-1)+"R";
        String nameL = name.substring(0,name.length()-1)+"L";
        File json = new File(FilePath.HangDaoRPath+nameR+".json");
        if(json.exists()){
            // The boolean tells the presenter which side the file holds: false for the right line,
            // true for the left.
            mPresenter.getHangDaoBean(json,false);
        }
        json = new File(FilePath.HangDaoLPath+nameL+".json");
        if(json.exists()) {
            mPresenter.getHangDaoBean(json,true);
        }
    }


}
