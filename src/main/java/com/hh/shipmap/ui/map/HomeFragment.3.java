package com.hh.shipmap.ui.map;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.hh.shipmap.R;
import com.hh.shipmap.app.AudioPlayer;
import com.hh.shipmap.app.AudioPlayerCallback;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.base.IPermissionCallBack;
import com.hh.shipmap.bean.ShipDetailBean;
import com.hh.shipmap.ui.map.net.HomePagePresenter;
import com.hh.shipmap.ui.map.net.IHomePageContract;
import com.hh.shipmap.ui.map.pop.ElementDetailPop;
import com.hh.shipmap.ui.map.pop.NaviPop;
import com.hh.shipmap.ui.map.pop.OrbitPop;
import com.hh.shipmap.ui.map.pop.RadarPop;
import com.hh.shipmap.ui.map.pop.ShipInfoPop;
import com.hh.shipmap.ui.map.pop.TideDetailPop;
import com.hh.shipmap.ui.other.CompositeWebActivity;
import com.hh.shipmap.ui.shipteam.JoinShipTeamPop;
import com.hh.shipmap.ui.shipteam.RemoveShipPop;
import com.hh.shipmap.ui.shiptrack.TrackActivity;
import com.hh.shipmap.util.APKUtils;
import com.hh.shipmap.util.DeviceUtils;
import com.hh.shipmap.util.KeyboardUtils;
import com.hh.shipmap.util.LatLngUtil;
import com.hh.shipmap.util.PermissionHintPop;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.weight.MapBottomSheetBehavior;
import com.hh.shipmap.weight.PlayBackSetDialog;
import io.reactivex.disposables.Disposable;
import java.util.Arrays;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment
        implements IHomePageContract.HomePageView ,DrawerLayout.DrawerListener, IPageRecordContract.IPageRecordView{
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    private HomePagePresenter mPresenter;
    private PlayBackSetDialog playBackSetDialog;
    private NaviPop mNaviPop;
    private ShipInfoPop mShipInfoPop;
    private ElementDetailPop mElementPop;
    private TideDetailPop mTidePop;
    private RadarPop radarPop;
    private JoinShipTeamPop joinShipTeamPop;
    private OrbitPop orbitPop;
    private NaviToastPop mNaviToastPop;
    private MapBottomSheetBehavior mBottomSheetBehavior;
    Marker curMarker;
    private Marker searchMarker;
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.rl_route_top)
    RelativeLayout rlRouteTop;
    @BindView(R.id.rl_route_bottom)
    RelativeLayout rlRouteBottom;
    @BindView(R.id.tv_route_start)
    TextView tvRouteStart;
    @BindView(R.id.tv_route_end)
    TextView tvRouteEnd;
    @BindView(R.id.ll_speed)
    LinearLayout llSpeed;
    @BindView(R.id.ll_others)
    LinearLayoutCompat llOthers;

    private AMapLocationClient mLocationClient = null;
    private float mMapZoom = 0;
    private LatLng mLatLngS;
    private double routeStartLat,routeStartLng,routeEndLat,routeEndLng;
    private String mSelectShipName;
    private ShipDetailBean mSelectShipDetailBean;
    private String backPath;

    private String mAliTtsToken;
    private String mAliTtsAppKey;
    private SmoothMoveMarker mSmoothMarker;
    NativeNui nui_tts_instance;
    private AudioPlayer mAudioTrack;
    boolean initialized = false;
    private PermissionHintPop permissionHintPop;

    private boolean isSearch = false;
    private boolean isPlanRoute = false;
    private String curAddress = "";

    private boolean isNaving = false;
    private boolean isOpenRadar = false;
    private String mOriginalUrl = "";

    Disposable disposable;
    boolean isFirstNavi = true;

    private boolean isPlayBack = false;

    private void initPop() {
        permissionHintPop = new PermissionHintPop(getActivity());
        mShipInfoPop = new ShipInfoPop(getActivity(), new ShipInfoPop.OnShipInfoPOpDismissListener() {
            @Override
            public void onDismiss(int type) {
                // Dismissing the ship pop always clears the selected name. Only type 3 also
                // reloads the ship team.
                mSelectShipName="";
                if(type==3){
                    getShipTeamData();
                }
                // Zooming to mMapZoom plus 0.01 is a real camera change even when the map already
                // sits at mMapZoom, where zooming to mMapZoom itself would change nothing.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(mMapZoom+0.01f));
            }

            @Override
            public void toNear(String elementType, String lat, String lng) {
                Intent intent = new Intent(getActivity(), NearElementActivity.class);
                intent.putExtra("elementName",elementType);
                intent.putExtra("lat",lat);
                intent.putExtra("lng",lng);
                startActivityForResult(intent,1002);
            }

            @Override
            public void toTrack(String name) {
                Intent intent = new Intent(getActivity(), TrackActivity.class);
                // Uses mSelectShipDetailBean, not the name argument, so the bean must be set
                // before the pop offers the track action.
                intent.putExtra("shipName",mSelectShipDetailBean.getZwcm());
                startActivity(intent);
            }

            @Override
            public void joinTeam(String shipName) {
                joinShipTeamPop.show(shipName);
            }

            @Override
            public void removeTeam(String shipName) {
                RemoveShipPop removeShipPop = new RemoveShipPop(getContext(),shipName, new RemoveShipPop.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        getShipTeamData();
                        if(mShipInfoPop!=null){
                            // setIsInFleet takes 2 after a ship is removed from the team and 1
                            // after it joins.
                            mShipInfoPop.setIsInFleet(2);
                        }
                    }
                });
                removeShipPop.setPopupGravity(Gravity.CENTER);
                removeShipPop.showPopupWindow();
            }

            @Override
            public void shareShip(String name) {
                share("https://h5.shipmap.example/shipCurrentLocation?shipName="+name,name,"点击查看详细位置","https://oss.shipmap.example/share_ship_location_icon.jpg");
            }
        });
        mShipInfoPop.setPopupWindowFullScreen(false);
        mShipInfoPop.setPopupGravity(Gravity.BOTTOM);
        // One Animation instance is shared as the show animation of the ship, element and tide
        // pops.
        Animation showAnimation = AnimationUtils.loadAnimation(getActivity(),R.anim.view_bottom_in);
        mShipInfoPop.setShowAnimation(showAnimation);
        mShipInfoPop.setBackground(0);
        mShipInfoPop.setOutSideTouchable(true);
        // The ship pop closes on an outside touch. The element, tide, orbit, navi and radar pops
        // keep outSideDismiss false.
        mShipInfoPop.setOutSideDismiss(true);

        joinShipTeamPop = new JoinShipTeamPop(getActivity(), new JoinShipTeamPop.OnClickListener() {
            @Override
            public void onJoinSuccess(String name) {
                getShipTeamData();
                if(mShipInfoPop!=null){
                    mShipInfoPop.setIsInFleet(1);
                }
            }
        });
        joinShipTeamPop.setPopupGravity(Gravity.CENTER);

        mElementPop = new ElementDetailPop(getActivity(), new ElementDetailPop.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Both detail pops destroy the search marker when they close, but they do not null
                // the field.
                if(searchMarker!=null){
                    searchMarker.destroy();
                }
            }

            @Override
            public void toShare(String shareType, String id, String name, double lat, double lng) {
                share("https://h5.shipmap.example/mapKeyPoint?id="+id+"&type="+
                        shareType+"&lat="+lat+"&lng="+lng,name,"点击查看详情",
                        "https://oss.shipmap.example/share_map_key_point_icon.jpg");
            }

            @Override
            public void toRoute(String end, double lat, double lng) {
                Log.e("HomeFragment", "toRoute: --"+curAddress );
                // When no address has been captured yet, the route start label falls back to the
                // "address" preference, which defaults to an empty string.
                if(TextUtils.isEmpty(curAddress)){
                    curAddress = (String) PreferencesUtil.getInstance().getParam("address","");
                }
                Log.e("HomeFragment", "toRoute: -------"+curAddress );
                tvRouteStart.setText(curAddress);
                tvRouteEnd.setText(end);
                routeEndLat = lat;
                routeEndLng = lng;
                // mLatLngS must be set before any route request. The start point is converted from
                // GCJ-02, the AMap system, to WGS-84, while the end coordinates are stored as the
                // pop passes them.
                double[] doubles = LatLngUtil.gcj02_To_Gps84(mLatLngS.latitude,mLatLngS.longitude);
                routeStartLat = doubles[0];
                routeStartLng = doubles[1];
                isPlanRoute = true;
                getRouteData(1);
            }
            @Override
            public void call(String phoneNum, String name) {
                checkPermission(Arrays.asList(new String[]{Manifest.permission.CALL_PHONE}), "elementCall", "联系"+name, "申请电话权限用于联系"+name+"功能", new IPermissionCallBack() {
                    @Override
                    public void isGranted() {
                        // ACTION_DIAL only opens the dialer with the number filled in, and the
                        // user still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                        startActivity(intent);
                    }

                    @Override
                    public void isDenied() {
                        Toast.makeText(getActivity(),"请前往设置打开拨打电话权限",Toast.LENGTH_SHORT).show();
                    }
                });
            }
            @Override
            public void toNear(String elementType, double lat, double lng) {
                // The double variant passes coordinates through String.valueOf, so both toNear
                // paths put String extras and use request code 1002.
                Intent intent = new Intent(getActivity(), NearElementActivity.class);
                intent.putExtra("elementName",elementType);
                intent.putExtra("lat",String.valueOf(lat));
                intent.putExtra("lng",String.valueOf(lng));
                startActivityForResult(intent,1002);
            }
        });
        mElementPop.setBackground(0);
        mElementPop.setShowAnimation(showAnimation);
        mElementPop.setOutSideTouchable(true);
        mElementPop.setOutSideDismiss(false);


        mTidePop = new TideDetailPop(getActivity(), new TideDetailPop.OnClickListener() {
            @Override
            public void onDismiss() {
                if(searchMarker!=null){
                    searchMarker.destroy();
                }
            }

            @Override
            public void toRoute(String end, double lat, double lng) {
                // Unlike the element pop, this path uses curAddress as it stands, so the start
                // label can be empty.
                tvRouteStart.setText(curAddress);
                tvRouteEnd.setText(end);
                routeEndLat = lat;
                routeEndLng = lng;
                double[] doubles = LatLngUtil.gcj02_To_Gps84(mLatLngS.latitude,mLatLngS.longitude);
                routeStartLat = doubles[0];
                routeStartLng = doubles[1];
                isPlanRoute = true;
                getRouteData(1);
            }

            @Override
            public void toDetail() {
                Intent intent = new Intent(getActivity(), CompositeWebActivity.class);
                intent.putExtra("url","https://h5.shipmap.example/waterTide");
                startActivity(intent);
            }

            @Override
            public void getTideData(String mKey, String startTime, String endTime) {
                // Tide requests take longitude before latitude and use the current location, not
                // the tide point.
                mPresenter.getTideDetail(startTime,endTime,String.valueOf(mLatLngS.longitude),String.valueOf(mLatLngS.latitude),mKey);
            }
        });
        mTidePop.setBackground(0);
        mTidePop.setShowAnimation(showAnimation);
        mTidePop.setOutSideTouchable(true);
        mTidePop.setOutSideDismiss(false);

        orbitPop = new OrbitPop(getActivity());
        orbitPop.setPopupGravity(Gravity.BOTTOM);
        orbitPop.setBackground(0);
        orbitPop.setOutSideTouchable(true);
        orbitPop.setOutSideDismiss(false);

        playBackSetDialog = PlayBackSetDialog.newInstance();
        // Type 1 pauses playback and type 2 resumes it, both on the same smooth marker, so
        // mSmoothMarker must exist before the dialog is used. Type 3 ends playback and then asks
        // for the selected ship's last position, which needs mSelectShipDetailBean.
        playBackSetDialog.setClickListener(type -> {
            switch (type) {
                case 1:
                    mSmoothMarker.stopMove();
                    break;
                case 2:
                    mSmoothMarker.startSmoothMove();
                    break;
                case 3:
                    stopPlayBack(true);
                    mPresenter.getShipLastPos(mSelectShipDetailBean.getZwcm());
                    break;
            }
        });

        mNaviPop = new NaviPop(getActivity(), new NaviPop.OnViewClickListener() {
            @Override
            public void onViewClick(int viewId) {
                // View 1 leaves navigation and returns to route planning, 3 requests mode 3 with
                // the route bars hidden, and 4 starts navigation. Each one sets isNaving and
                // isPlanRoute first, because onResume checks both flags.
                switch (viewId) {
                    case 1:
                        isNaving =false;
                        isPlanRoute = true;
                        rlRouteBottom.setVisibility(View.VISIBLE);
                        rlRouteTop.setVisibility(View.VISIBLE);
                        getRouteData(1);
                        // Restores the map's location layer, turns off TTS and keep-screen-on, and
                        // sets the location style back to plain locate, so the map is no longer in
                        // navigation mode.
                        setMapMyLocationEnabled(true);
                        isFirstNavi = true;
                        // Route mode 1 starts again with isFirstNavi true, and the old position
                        // marker is destroyed.
                        if(curMarker!=null){
                            curMarker.destroy();
                        }
                        cancelTTs();
                        DeviceUtils.setKeepScreenOn(getActivity(),false);
                        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
                        llSpeed.setVisibility(View.GONE);
                        // mOriginalUrl is assigned right before useRecordReport(), here and when
                        // the radar closes.
                        mOriginalUrl = "导航";
                        useRecordReport();
                        break;
                    case 3:
                        isNaving =false;
                        isPlanRoute = true;
                        rlRouteBottom.setVisibility(View.GONE);
                        rlRouteTop.setVisibility(View.GONE);
                        getRouteData(3);
                        break;
                    case 4:
                        isNaving =true;
                        isPlanRoute = false;
                        rlRouteBottom.setVisibility(View.GONE);
                        rlRouteTop.setVisibility(View.GONE);
                        getRouteData(2);
                        if(mNaviPop!=null){
                            mNaviPop.setCheckRoute(false);
                        }
                        // Entering navigation disposes any running subscription, which only
                        // happens if one was stored in disposable.
                        if(disposable!=null){
                            disposable.dispose();
                        }
                        break;
                }
            }
        });
        mNaviPop.setBackground(0);
        mNaviPop.setOutSideTouchable(true);
        mNaviPop.setOutSideDismiss(false);

        mNaviToastPop = new NaviToastPop(getActivity());
        mNaviToastPop.setBackground(0);
        mNaviToastPop.setOutSideTouchable(true);
        mNaviToastPop.setOutSideDismiss(false);

        radarPop = new RadarPop(getActivity(), new RadarPop.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the radar announces it, shows the other controls again and resets the
                // radar and keep-screen-on state.
                speak("航行雷达已关闭","",2);
                llOthers.setVisibility(View.VISIBLE);
                setNormalState();
                isOpenRadar = false;
                DeviceUtils.setKeepScreenOn(getActivity(),false);
                setMapMyLocationEnabled(true);
                mOriginalUrl = "雷达";
                useRecordReport();
            }
        });
        radarPop.setBackground(0);
        radarPop.setOutSideTouchable(true);
        radarPop.setOutSideDismiss(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            Log.e("HomeFragment", "onResume: mapView" );
            mapView.onResume();
        }
        // 5: bottom sheet hidden
        if (!isSearch&&!isPlayBack&&!isNaving&&!isPlanRoute&&mBottomSheetBehavior.getState()!=5&&
                TextUtils.isEmpty(backPath)&&!KeyboardUtils.isSoftInputShow(getActivity())) {
            // Home content reloads only when no search, playback, navigation or route plan is
            // active, the sheet is not hidden, backPath is empty and the keyboard is closed. The
            // unread count also needs a token.
            mPresenter.getHomeApps();
            mPresenter.getHomeClassifyApps();
            mPresenter.getHomeArticles();
            mPresenter.getHomeNews();
            mPresenter.getHomeActive();
            if(!TextUtils.isEmpty(getToken())){
                mPresenter.getUnReadCount();
            }
            if(mLocationClient != null){
                if(isNaving&&!isOpenRadar){
                    mLocationClient.stopLocation();
                }
            }
        }
    }

    private void initTTs(){
        // The engine is created before the player. initialized becomes true only when initAliTTs
        // returns 0, and a failure is only logged.
        nui_tts_instance = new NativeNui(Constants.ModeType.MODE_TTS);
        mAudioTrack = new AudioPlayer(new AudioPlayerCallback() {
            @Override
            public void playStart() {
                Log.i("HomeFragment", "start play");
            }

            @Override
            public void playOver() {
                Log.i("HomeFragment", "play over");
            }
        });

        int ret = initAliTTs();
        if(ret == 0){
            initialized = true;
        } else {
            Log.e("HomeFragment", "init failed");
        }
    }

    private int initAliTTs(){
        // The player follows engine events: it plays on start and resume and pauses on pause.
        // Audio bytes reach it through the data callback.
        int ret = nui_tts_instance.tts_initialize(new INativeTtsCallback(){
            @Override
            public void onTtsEventCallback(INativeTtsCallback.TtsEvent ttsEvent, String task_id, int ret) {
                Log.e("HomeFragment", "tts event:" + ttsEvent + " task id " + task_id + " ret " + ret);
                if(ttsEvent == TtsEvent.TTS_EVENT_START){
                    mAudioTrack.play();
                    Log.i("HomeFragment", "start play");
                } else if(ttsEvent == TtsEvent.TTS_EVENT_END){
                    Log.i("HomeFragment", "play end");
                } else if(ttsEvent == TtsEvent.TTS_EVENT_PAUSE){
                    mAudioTrack.pause();
                    Log.i("HomeFragment", "play pause");
                } else if(ttsEvent == TtsEvent.TTS_EVENT_RESUME){
                    mAudioTrack.play();
                } else if(ttsEvent == TtsEvent.TTS_EVENT_ERROR){

                }
            }

            @Override
            public void onTtsDataCallback(String info, int info_len, byte[] data) {
                // info and data are dereferenced without null checks, so the engine must pass
                // non-null values, which can be empty.
                if(info.length() > 0){
                    Log.e("HomeFragment", "tts info: " + info);
                }
                if(info.length() > 0){
                    Log.i("HomeFragment", "info: " + info);
                }
                if(data.length > 0){
                    mAudioTrack.setAudioData(data);
                    Log.i("HomeFragment", "write:" + data.length);
                }
            }

            @Override
            public void onTtsVolCallback(int volume) {

                Log.e("HomeFragment", "tts vol " + volume);
            }
        },genTicket(getModelPath(getActivity())), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        // These parameters are set after tts_initialize whatever it returned. The sample rate is
        // 16000 Hz, and volume is given as a string of 100.
        nui_tts_instance.setparamTts("sample_rate", "16000");
        nui_tts_instance.setparamTts("font_name", "aijia");
        nui_tts_instance.setparamTts("enable_subtitle", "1");
        nui_tts_instance.setparamTts("volume", "100");
        return ret;
    }

    public static String getModelPath(Context context)
    {
        // The TTS workspace is the "asr_my" folder inside the app's private files directory.
        String modelPath = context.getApplicationContext().getFilesDir().toString() + "/asr_my";
        return modelPath;
    }

    /**
     * Builds the TTS ticket as a JSON string. If a JSONException occurs, the ticket is an empty
     * string.
     */
    private String genTicket(String modelPath)
    {
        String ticket = "";
        try {
            JSONObject object = new JSONObject();
            // org.json removes a key when put gets a null value. If the app key or token has not
            // been loaded yet, the ticket leaves those keys out.
            object.put("app_key", mAliTtsAppKey);
            object.put("token", mAliTtsToken);
            object.put("device_id", "aaa");
            object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            object.put("workspace", modelPath);
            object.put("mode_type", "2");

            ticket = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ticket;
    }

    private void getData() {
        // Version and unpaid-order checks always run. The data loads below, including the TTS
        // token, wait for protocol agreement.
        mPresenter.getAPPVersionInfo(APKUtils.getVersionCode(getContext()));
        mPresenter.getNoPayOrder();
        if(isAgreeProtocol()){
            mPresenter.getHtmlVersion();
            mPresenter.getHangDaoJson(11);
            mPresenter.getControlZoneList();
            mPresenter.getAliTtsToken();
        }
        mPresenter.getNaviShareState(9);
    }
}
