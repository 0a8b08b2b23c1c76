/*
 * Shows a company's fleet on an AMap map and a detail popup for a chosen ship. onCreate reads the
 * ship name and company id from the intent, then asks the presenter for the fleet list, the
 * heavy-ship names and the named ship's details; the presenter answers through the view callbacks.
 * The fleet list is turned into marker options on an IO thread, with a direction icon per ship and
 * an extra highlight marker under the named ship, and the markers are added on the main thread.
 * Tapping a marker moves the highlight there and loads that ship's details into the popup, which
 * can open nearby elements, the track or a share sheet.
 */
package com.hh.shipmap.ui.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.EnterpriseFleet;
import com.hh.shipmap.bean.ShipDetailBean;
import com.hh.shipmap.ui.map.MyMapUtils;
import com.hh.shipmap.ui.map.NearElementActivity;
import com.hh.shipmap.ui.map.pop.ShipInfoPop;
import com.hh.shipmap.ui.other.net.EnterpriseFleetPresenter;
import com.hh.shipmap.ui.other.net.IEnterpriseFleetContract;
import com.hh.shipmap.ui.shiptrack.TrackActivity;
import com.hh.shipmap.util.ShareUtils;
import com.hh.shipmap.weight.SharePop;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseFleetActivity extends BaseActivity implements IEnterpriseFleetContract.IEnterpriseFleetView {

    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.tv_search_name)
    TextView tvSearchName;

    private static final int CODE_SEARCH_ELEMENT = 1002;
    private AMap aMap;
    private IEnterpriseFleetContract.IEnterpriseFleetPresenter presenter;
    private List<Marker> shipTeamMarkers = new ArrayList<>();
    /**
     * Highlight marker drawn under the selected ship; it stays null until a highlight marker is
     * added, and marker taps move it rather than creating new ones.
     */
    private Marker selectBgMarker;
    private ShipInfoPop mShipInfoPop;
    /**
     * Replaced as a whole rather than mutated, and volatile because getShipTeamIcon reads it on an
     * IO thread while the presenter callback assigns it.
     */
    private volatile List<String> heavyShipList = new ArrayList<>();
    /**
     * Only the most recent marker subscription is kept; onDestroy disposes it so markers are not
     * added to a destroyed map.
     */
    private Disposable markerDisposable;
    private String name="浙萧山货25036";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_fleet);
        ButterKnife.bind(this);
        presenter = new EnterpriseFleetPresenter(this);
        /**
         * 3D地图SDK
         */
        AMapLocationClient.updatePrivacyShow(this, isAgreeProtocol(), isAgreeProtocol());
        // Privacy display and consent are reported to the AMap SDK before the map view is created
        // and the map object fetched.
        AMapLocationClient.updatePrivacyAgree(this,isAgreeProtocol());
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        String companyId=intent.getStringExtra("companyId");
        tvSearchName.setText(name);
        // The three requests are issued together and their callbacks may arrive in any order. If
        // the fleet list is mapped before the heavy-ship names arrive, every ship gets a regular
        // icon, because icons are picked once when the markers are built.
        presenter.getDataList(companyId);
        presenter.getHeavyShipName();
        presenter.getShipDetail(name);
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The highlight takes the tapped marker's position and heading. The title text
                // shows the tapped marker's title, and a tap on the highlight marker itself,
                // titled "select", shows that title but loads no details.
                if (selectBgMarker != null) {
                    selectBgMarker.setPosition(marker.getPosition());
                    selectBgMarker.setRotateAngle(marker.getRotateAngle());
                }
                tvSearchName.setText(marker.getTitle());
                if(!TextUtils.equals(marker.getTitle(),"select")){
                    presenter.getShipDetail(marker.getTitle());
                }
                // Returning false leaves the map's default marker-click behaviour in place after
                // this handling.
                return false;
            }
        });
        initPop();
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
        // Disposing first cancels any marker batch still in flight, so onNext does not call
        // addMarker on a map whose view has been destroyed.
        if (markerDisposable != null) {
            markerDisposable.dispose();
        }
        mapView.onDestroy();
        super.onDestroy();
    }

    private void initPop() {
        mShipInfoPop = new ShipInfoPop(this, new ShipInfoPop.OnShipInfoPOpDismissListener() {

            @Override
            public void onDismiss(int type) {

            }

            @Override
            public void toNear(String elementName, String lat, String lng) {
                // Opened for a result with CODE_SEARCH_ELEMENT, passing the element name and its
                // coordinates as strings.
                Intent intent = new Intent(EnterpriseFleetActivity.this, NearElementActivity.class);
                intent.putExtra("elementName", elementName);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                startActivityForResult(intent, CODE_SEARCH_ELEMENT);
            }

            @Override
            public void toTrack(String shipName) {
                Intent intent = new Intent(EnterpriseFleetActivity.this, TrackActivity.class);
                intent.putExtra("shipName", shipName);
                startActivity(intent);
            }

            @Override
            public void shareShip(String shipName) {
                // Shares a location page for the ship through a share popup, with the ship name
                // used both as the link parameter and as the title.
                share("https://h5.shipmap.example/shipCurrentLocation?shipName=" + shipName, shipName, "点击查看详细位置", "https://oss.shipmap.example/share_ship_location_icon.jpg");
            }

            @Override
            public void joinTeam(String shipName) {

            }

            @Override
            public void removeTeam(String shipName) {

            }
        });
        mShipInfoPop.setPopupWindowFullScreen(false);
        mShipInfoPop.setPopupGravity(Gravity.BOTTOM);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.view_bottom_in);
        mShipInfoPop.setShowAnimation(animation);
        mShipInfoPop.setBackground(0);
        mShipInfoPop.setOutSideTouchable(true);
        mShipInfoPop.setOutSideDismiss(true);
    }

    /**
     * 分享
     */
    private void share(String webUrl, String title, String content, String imgUrl) {
        final SharePop sharePop = new SharePop(this, new SharePop.OnShareClickListener() {
            @Override
            public void onShareClick(final int type) {
                // A type equal to 1 is passed as true for the boolean argument of shareWXWeb;
                // every other type passes false.
                ShareUtils.shareWXWeb(EnterpriseFleetActivity.this, type == 1, webUrl, title, content, imgUrl);
            }
        });
        sharePop.setPopupWindowFullScreen(false);
        sharePop.setPopupGravity(Gravity.BOTTOM);
        sharePop.setBackgroundColor(getResources().getColor(R.color.color_black95));
        sharePop.setOutSideTouchable(true);
        sharePop.showPopupWindow();
    }

    @OnClick({R.id.iv_close_search})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_close_search:
                finish();
                break;
            default:break;
        }
    }

    @Override
    public void getDataListSuccess(List<EnterpriseFleet> list) {
        addShip(list);
    }

    @Override
    public void getHeavyShipNameSuccess(List<String> list) {
        // An empty response keeps the previously stored list.
        if (list.size() == 0) return;
        heavyShipList = new ArrayList<>(list);
    }

    @Override
    public void getShipDetailSuccess(ShipDetailBean shipBean, String shipName) {
        // A missing zwcm value is treated as no data for that ship, so the popup shows an empty
        // entry labelled with the requested name instead.
        if (shipBean.getZwcm() == null) {
            mShipInfoPop.setEmptyShipData(shipName);
        } else {
            mShipInfoPop.setShipData(shipBean);
        }
        mShipInfoPop.setOutSideDismiss(true);
        mShipInfoPop.showPopupWindow();
    }

    private void addShip(List<EnterpriseFleet> list){
        // The camera zooms to level 17 on the first ship whose name equals the intent name; if
        // none matches, the camera is not moved.
        for(int i=0;i<list.size();i++){
            if(TextUtils.equals(list.get(i).getShipName(),name)){
                LatLng latLng=new LatLng(list.get(i).getLatitude(),list.get(i).getLongitude());
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,17f));
                break;
            }
        }
        // Each fleet entry maps to one or two MarkerOptions: its direction marker, plus the
        // highlight marker titled "select" when it is the named ship. Building runs on an IO
        // thread, and onNext runs on the main thread, where the markers are added.
        Observable.fromIterable(list).map(new Function<EnterpriseFleet,Object>(){
            @Override
            public Object apply(EnterpriseFleet enterpriseFleet) throws Exception {
                int dirIcon=  getShipTeamIcon(enterpriseFleet);
                //绘制MarkerOptions
                List<MarkerOptions> options=new ArrayList<>(3);
                options.add(MyMapUtils.buildShipTeamMarker(EnterpriseFleetActivity.this,dirIcon,
                                        enterpriseFleet.getLatitude(),enterpriseFleet.getLongitude(),enterpriseFleet.getShipName(),
                                        enterpriseFleet.getDirection()));
                if(TextUtils.equals(enterpriseFleet.getShipName(),name)){
                    options.add(MyMapUtils.buildShipTeamMarker(EnterpriseFleetActivity.this,R.mipmap.ic_ship_select_bg,
                            enterpriseFleet.getLatitude(),enterpriseFleet.getLongitude(),"select",
                            enterpriseFleet.getDirection()));
                }
                return options;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                markerDisposable = d;
            }

            @Override
            public void onNext(Object obj) {
                if(obj instanceof List){
                   List<MarkerOptions> list= (List<MarkerOptions>) obj;
                    for(int i=0;i<list.size();i++){
                        Marker marker=aMap.addMarker(list.get(i));
                        // Each marker is tagged with the object "g" and keeps its title, which the
                        // click listener sends as the ship name in the detail request.
                        marker.setObject("g");
                        marker.setTitle(list.get(i).getTitle());
                        shipTeamMarkers.add(marker);
                        if(list.get(i).getTitle()=="select"){
                            selectBgMarker=marker;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onFail(String msg) {

    }

    /**
     * Picks the icon from heavy-ship membership, speed and how head direction compares with
     * direction. A speed equal to 0 gives the stop icon. Otherwise equal values give straight, a
     * larger head direction gives right and a smaller one gives left. For example, a moving ship
     * not in the heavy list with headDirection 95 and direction 90 gets ic_ep_ship_right. Heavy
     * ships follow the same rules with the heavy-ship icon set.
     */
    public int getShipTeamIcon(EnterpriseFleet shipBean) {
        int icon;
        if (heavyShipList.size() > 0 && heavyShipList.contains(shipBean.getShipName())) {
            if (shipBean.getSpeed() == 0) {
                icon = R.mipmap.ic_ep_heavy_ship_stop;
            } else {
                if (shipBean.getHeadDirection() == shipBean.getDirection()) {
                    icon = R.mipmap.ic_ep_heavy_ship_straight;
                } else {
                    if (shipBean.getHeadDirection() > shipBean.getDirection()) {
                        icon = R.mipmap.ic_ep_heavy_ship_right;
                    } else {
                        icon = R.mipmap.ic_ep_heavy_ship_left;
                    }
                }
            }
        } else {
            //判断船舶停靠或行使
            if (shipBean.getSpeed() == 0) {
                icon = R.mipmap.ic_ep_ship_stop;
            } else {
                if (shipBean.getHeadDirection() == shipBean.getDirection()) {
                    icon = R.mipmap.ic_ep_ship_straight;
                } else {
                    if (shipBean.getHeadDirection() > shipBean.getDirection()) {
                        icon = R.mipmap.ic_ep_ship_right;
                    } else {
                        icon = R.mipmap.ic_ep_ship_left;
                    }
                }
            }
        }
        return icon;
    }
}
