/*
 * Static helpers that set up an AMap view and draw the app's map content. Ship markers are built
 * on an io thread and added to the map on the main thread. Point overlays for stations, piers,
 * bridges, service stations, shipyards, locks and KaKou items are filled on the calling thread,
 * and each item is also written to the local FactorBean table. Bean coordinates pass through the
 * GPS converter before drawing, while the stored rows keep the raw values. Each overlay item
 * carries a one-letter tag that is also saved as the row's type, and ship markers carry "g". The
 * caller owns every marker list, overlay and options object passed in, and must create the
 * overlays before the list methods fill them.
 */
package com.hh.shipmap.ui.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.UiSettings;
import static com.amap.api.maps.model.BitmapDescriptorFactory.fromResource;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TileOverlayOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.BridgeBean;
import com.hh.shipmap.bean.KaKouBean;
import com.hh.shipmap.bean.LockBean;
import com.hh.shipmap.bean.NearShipBean;
import com.hh.shipmap.bean.PierBean;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.bean.ServiceStation;
import com.hh.shipmap.bean.ShipTeamBean;
import com.hh.shipmap.bean.ShipYardBean;
import com.hh.shipmap.bean.StationBean;
import com.hh.shipmap.dao.DaoManager;
import com.hh.shipmap.dao.FactorBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MapUtils {
    private AMap aMap;
    private Context mContext;
    private UiSettings mUiSettings;

    /**
     * Centres the camera on a fixed point, converted from GPS first, then turns on the location
     * layer with a 10 second update interval and a hidden accuracy circle. Gesture settings are
     * applied to the UiSettings fetched from the map. The mUiSettings argument is reassigned only
     * inside this method, so the caller's variable is not changed.
     */
    public static void initMap(Bundle savedInstanceState, Context mContext, AMap aMap, UiSettings mUiSettings) {

        // The arguments after the target are zoom 12, tilt 0 and bearing 0. The target goes
        // through the converter so that it lines up with the converted bean positions.
        CameraPosition mCameraPosition = new CameraPosition(LatLng(mContext,new LatLng(30.245853, 120.209947)), 12, 0, 0);//初始定位视角
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition));//定位到视角

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(10000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        aMap.setMyLocationEnabled(true);
        // 自定义精度范围的圆形边框颜色  都为0则不显示
        myLocationStyle.strokeColor(Color.argb(0,0,0,0));
        // 设置圆形的填充颜色  都为0则不显示
        myLocationStyle.radiusFillColor(Color.argb(0,0,0,0));
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);//连续定位、蓝点不会移动到地图中心点，定位点依照设备方向旋转，并且蓝点会跟随设备移动。

        aMap.setMyLocationStyle(myLocationStyle);

        // 缩放按钮
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setTiltGesturesEnabled(false);
        mUiSettings.setRotateGesturesEnabled(true);
        MultiPointOverlayOptions overlayOptions = new MultiPointOverlayOptions();
        overlayOptions.anchor(0.5f,0.5f);

    }
    /**
     * Converts a GPS coordinate into the coordinate system the AMap map draws in, using a new
     * converter on each call. The method shares its name with the LatLng type: a call without new
     * reaches this method, and a call with new builds a plain, unconverted coordinate.
     */
    public static LatLng LatLng(Context mContext,LatLng p){
        CoordinateConverter coordinateConverter = new CoordinateConverter(mContext);
        coordinateConverter.from(CoordinateConverter.CoordType.GPS);
        coordinateConverter.coord(p);
        return coordinateConverter.convert();
    }
    private static TileOverlayOptions mShipTileOptions;
    private static TileOverlayOptions mHeritageScopeTileOptions;
    /**
     * Rebuilds the ship markers. The options for every ship are built on an io thread, and each
     * marker is added on the main thread as it arrives, so shipMarkers fills only after this
     * method returns. The list is emptied first, but the markers it held stay on the map. Removing
     * them is left to clearShipMarkers, which must run before this call, because afterwards the
     * list no longer holds them.
     */
    public static void addNearShip(Context context, AMap aMap, List<NearShipBean> nearShipBeans, List<Marker> shipMarkers,
                                   boolean isSearch, SearchBean bean) {
        shipMarkers.clear();
        Observable.create(new ObservableOnSubscribe<MarkerOptions>() {
            @Override
            public void subscribe(ObservableEmitter<MarkerOptions> e) throws Exception {
                // Records whether any ship matched the searched name; this decides whether the
                // fallback marker after the loop is drawn.
                boolean search = false;
                for (int i = 0; i < nearShipBeans.size(); i++) {
                    NearShipBean nearShipBean = nearShipBeans.get(i);
                    // This is only a default: every branch below overwrites it.
                    int ivShip = R.mipmap.ic_select_offline_ship;
                    // Search highlighting applies only to SearchBeans of type "g", the same letter
                    // that ship markers are tagged with.
                    if (isSearch && bean != null && TextUtils.equals("g",bean.getType())){
                        // TextUtils.equals compares exactly and treats two nulls as equal. Every
                        // ship with a matching name is highlighted, not just the first one.
                        if (TextUtils.equals(bean.getName(), nearShipBean.getShipName())) {
                            search = true;
                            // Only an online value of 1 counts as online; any other value gets an
                            // offline icon.
                            if (nearShipBean.getOnline() == 1) {
                                ivShip = R.mipmap.ic_selected_ship;
                            }else {
                                ivShip = R.mipmap.ic_select_offline_ship;
                            }
                        }else {
                            if (nearShipBean.getOnline() == 1) {
                                ivShip = R.mipmap.near_ship;
                            }else {
                                ivShip = R.mipmap.ic_offline_ship;
                            }
                        }
                    }else {
                        if (nearShipBean.getOnline() == 1) {
                            ivShip = R.mipmap.near_ship;
                        }else {
                            ivShip = R.mipmap.ic_offline_ship;
                        }
                    }
                    // The marker gets 360 minus the heading, so a heading of 90 gives 270, and a
                    // heading of 0 gives 360, which is a full turn and the same as 0.
                    MarkerOptions shipMarkerOptions = new MarkerOptions()
                            .icon(fromResource(ivShip))
                            .setFlat(true)
                            .infoWindowEnable(true)
                            .title(nearShipBean.getShipName())
                            .autoOverturnInfoWindow(true)
                            .snippet(nearShipBean.getShipName())
                            .draggable(false)
                            .rotateAngle(360 - nearShipBean.getDirection())
                            .position(LatLng(context,new LatLng(nearShipBean.getLatitude(), nearShipBean.getLongitude())));
                    // Only queues the options. observeOn moves delivery to the main thread before
                    // addMarker runs.
                    e.onNext(shipMarkerOptions);
                }
                // Runs once, after the loop, only when no ship matched the search. The searched
                // vessel is appended to the caller's nearShipBeans list from the io thread and
                // drawn with the selected-offline icon. Its heading is whatever a new NearShipBean
                // holds by default.
                if (isSearch && bean != null && !search &&
                        TextUtils.equals("g",bean.getType())){
                    NearShipBean nearShipBean = new NearShipBean();
                    nearShipBean.setShipName(bean.getName());
                    nearShipBean.setLatitude(bean.getLatitude());
                    nearShipBean.setLongitude(bean.getLongitude());
                    nearShipBeans.add(nearShipBean);
                    MarkerOptions shipMarkerOptions = new MarkerOptions()
                            .icon(fromResource(R.mipmap.ic_select_offline_ship))
                            .setFlat(true)
                            .infoWindowEnable(true)
                            .title(nearShipBean.getShipName())
                            .autoOverturnInfoWindow(true)
                            .snippet(nearShipBean.getShipName())
                            .draggable(false)
                            .rotateAngle(360 - nearShipBean.getDirection())
                            .position(LatLng(context,new LatLng(nearShipBean.getLatitude(), nearShipBean.getLongitude())));
                    e.onNext(shipMarkerOptions);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarkerOptions>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MarkerOptions markerOptions) {
                        Marker shipMarker = aMap.addMarker(markerOptions);
                        // Tags the marker with "g", the letter that separates ship markers from
                        // overlay items tagged with other letters.
                        shipMarker.setObject("g");
                        shipMarker.setTitle(markerOptions.getTitle());
                        shipMarkers.add(shipMarker);
                    }

                    // An exception thrown in subscribe ends the stream here. Markers already added
                    // stay on the map, and the remaining ships are not drawn.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Wipes the map with aMap.clear, which also takes away markers and overlays drawn by the other
     * methods here. It then draws one near_ship marker for each team entry as the options arrive
     * from the io thread. New markers are appended to shipTeamMarkers without emptying the list
     * first.
     */
    public static void addShipTeam(Context context, AMap aMap,
                                   List<ShipTeamBean.DataListBean> shipTeamList,
                                   List<Marker> shipTeamMarkers, String teamName) {
        aMap.clear();
        Observable.create(new ObservableOnSubscribe<MarkerOptions>() {
            @Override
            public void subscribe(ObservableEmitter<MarkerOptions> e) throws Exception {
                for (int i = 0; i < shipTeamList.size(); i++) {
                    ShipTeamBean.DataListBean nearShipBean = shipTeamList.get(i);
                    // Coordinates arrive as strings and are parsed without the GPS conversion used
                    // elsewhere. An entry with a null or non-numeric value is skipped.
                    LatLng position;
                    try {
                        position = new LatLng(Double.parseDouble(nearShipBean.getLatitude()), Double.parseDouble(nearShipBean.getLongitude()));
                    } catch (NumberFormatException | NullPointerException ex) {
                        continue;
                    }
                    // Team markers get no rotation and no draggable setting, unlike the markers in
                    // addNearShip.
                    MarkerOptions shipMarkerOptions = new MarkerOptions()
                            .icon(fromResource(R.mipmap.near_ship))
                            .setFlat(true)
                            .infoWindowEnable(true)
                            .title(nearShipBean.getShipName())
                            .autoOverturnInfoWindow(true)
                            .snippet(nearShipBean.getShipName())
                            .position(position);
                    e.onNext(shipMarkerOptions);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarkerOptions>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MarkerOptions markerOptions) {
                        Marker shipMarker = aMap.addMarker(markerOptions);
                        // Uses the same "g" tag as ordinary ship markers, so the two kinds cannot
                        // be told apart by tag.
                        shipMarker.setObject("g");
                        shipMarker.setTitle(markerOptions.getTitle());
                        shipTeamMarkers.add(shipMarker);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Removes each marker from the map, then empties both lists. markerOptionsList is only
     * emptied; none of its entries are drawn or removed here. Both lists must be non-null by the
     * time the clear calls run.
     */
    public static void clearShipMarkers(List<Marker> shipMarkers,ArrayList<MarkerOptions> markerOptionsList) {
        if (shipMarkers != null){
            for (Marker marker : shipMarkers) {
                marker.remove();}
        }
        shipMarkers.clear();
        markerOptionsList.clear();
    }

    /**
     * Removes and then destroys each of the eight overlays that is non-null, and skips the null
     * ones. Java passes the references by value, so the caller's variables still point at the
     * destroyed overlays. A caller must replace them with new overlays before passing them to the
     * list methods again.
     */
    public static void clearMultiPointOverlay(MultiPointOverlay mMultiPointOverlayMatou,MultiPointOverlay multiPointOverlayPier,
                                        MultiPointOverlay mMultiPointOverlayShipyard,MultiPointOverlay mMultiPointOverlayService,
                                        MultiPointOverlay mMultiPointOverlayStation,MultiPointOverlay mMultiPointOverlayBridge,
                                        MultiPointOverlay multiPointOverlayLock,MultiPointOverlay multiPointOverlayKavKou) {
        if (mMultiPointOverlayShipyard != null) {
            mMultiPointOverlayShipyard.remove();
            mMultiPointOverlayShipyard.destroy();
        }
        if (mMultiPointOverlayMatou != null) {
            mMultiPointOverlayMatou.remove();
            mMultiPointOverlayMatou.destroy();
        }
        if (multiPointOverlayPier != null) {
            multiPointOverlayPier.remove();
            multiPointOverlayPier.destroy();
        }
        if (mMultiPointOverlayService != null) {
            mMultiPointOverlayService.remove();
            mMultiPointOverlayService.destroy();
        }
        if (mMultiPointOverlayStation != null) {
            mMultiPointOverlayStation.remove();
            mMultiPointOverlayStation.destroy();
        }
        if (mMultiPointOverlayBridge != null) {
            mMultiPointOverlayBridge.remove();
            mMultiPointOverlayBridge.destroy();
        }
        if (multiPointOverlayLock != null) {
            multiPointOverlayLock.remove();
            multiPointOverlayLock.destroy();
        }
        if (multiPointOverlayKavKou != null) {
            multiPointOverlayKavKou.remove();
            multiPointOverlayKavKou.destroy();
        }
    }

    /**
     * Fills the station overlay, tagged "a", and mirrors each station into the FactorBean table.
     * The item list is emptied and refilled, and setItems passes the whole list to the overlay, so
     * items from an earlier call are replaced rather than added to. All the work runs on the
     * calling thread, including one database write per station.
     */
    public static void addStationList(List<MultiPointItem> mPointItemsStation, MultiPointOverlayOptions overlayOptions,
                                      Context context,MultiPointOverlay mMultiPointOverlayStation,List<StationBean> stationBeans) {
        mPointItemsStation.clear();
        // Overwrites the icon held by overlayOptions. If one options object is passed to several
        // of these methods, it keeps only the icon set last.
        overlayOptions.icon(fromResource(R.mipmap.hszs));
        for (StationBean bean : stationBeans) {
            // The map item uses the converted position, while the stored row below keeps the raw
            // GPS latitude and longitude.
            MultiPointItem mMultiPointItem = new MultiPointItem(LatLng(context,new LatLng(bean.getLatitude(), bean.getLongitude())));
            mMultiPointItem.setTitle(bean.getName());
            // The customer id and the row ID are both the bean id, which links an overlay item to
            // its stored row.
            mMultiPointItem.setCustomerId(bean.getId());
            mMultiPointItem.setObject("a");
            mPointItemsStation.add(mMultiPointItem);
            FactorBean itemBean = new FactorBean();
            itemBean.setID(bean.getId());
            itemBean.setLatitude(bean.getLatitude());
            itemBean.setLongitude(bean.getLongitude());
            itemBean.setName(bean.getName());
            itemBean.setType("a");
            // insertOrReplace overwrites a row that has the same primary key instead of failing,
            // so reloading the same stations updates their rows in place.
            DaoManager.getInstance().getDaoSession().getFactorBeanDao().insertOrReplace(itemBean);
        }
        mMultiPointOverlayStation.setItems(mPointItemsStation);
        // The station overlay is left disabled, as are the bridge and service overlays; shipyards,
        // locks, KaKou items and piers are enabled.
        mMultiPointOverlayStation.setEnable(false);
    }

    /**
     * Same flow as addStationList, with tag "c", plus a clearance text that is used both as the
     * item snippet and as the row's speak field.
     */
    public static void addBridgeList(List<MultiPointItem> mPointItemsBridge,
                                     MultiPointOverlayOptions overlayOptions,
                                     Context context,MultiPointOverlay mMultiPointOverlayBridge,
                                     List<BridgeBean> bridgeBeans) {
        mPointItemsBridge.clear();
        overlayOptions.icon(fromResource(R.mipmap.bridge));
        for (BridgeBean bean : bridgeBeans) {
            MultiPointItem mMultiPointItem = new MultiPointItem(LatLng(context,new LatLng(bean.getLatitude(), bean.getLongitude())));
            mMultiPointItem.setTitle(bean.getName());
            mMultiPointItem.setCustomerId(bean.getId());
            mMultiPointItem.setObject("c");
            // The text is added only when both values are non-null, non-empty and not "0". For
            // example, a heightLimit of "7.5" and a maxWaterLevel of "4.2" give "净高7.5米参考水位4.2米".
            // A value of "0.0" is not equal to "0", so it still passes. If the check fails, no
            // snippet is set.
            if (bean.getHeightLimit() != null && !bean.getHeightLimit().equals("") && !bean.getHeightLimit().equals("0") &&
                    bean.getMaxWaterLevel() != null && !bean.getMaxWaterLevel().equals("") && !bean.getMaxWaterLevel().equals("0")){
            mMultiPointItem.setSnippet("净高"+bean.getHeightLimit()+"米参考水位"+bean.getMaxWaterLevel()+"米");}
            mPointItemsBridge.add(mMultiPointItem);
            FactorBean itemBean = new FactorBean();
            itemBean.setID(bean.getId());
            itemBean.setLatitude(bean.getLatitude());
            itemBean.setLongitude(bean.getLongitude());
            itemBean.setName(bean.getName());
            itemBean.setType("c");
            // Must stay identical to the check above, so that the snippet and the stored speak
            // text are either both present or both absent.
            if (bean.getHeightLimit() != null && !bean.getHeightLimit().equals("") && !bean.getHeightLimit().equals("0") &&
                    bean.getMaxWaterLevel() != null && !bean.getMaxWaterLevel().equals("") && !bean.getMaxWaterLevel().equals("0")) {
                itemBean.setSpeak("净高"+bean.getHeightLimit()+"米参考水位"+bean.getMaxWaterLevel()+"米");}
            DaoManager.getInstance().getDaoSession().getFactorBeanDao().insertOrReplace(itemBean);
        }
        mMultiPointOverlayBridge.setItems(mPointItemsBridge);
        mMultiPointOverlayBridge.setEnable(false);
    }


    /**
     * Same flow as addStationList, with tag "f"; this overlay is left disabled.
     */
    public static void addServiceList(List<MultiPointItem> mPointItemsService,
                                      MultiPointOverlayOptions overlayOptions, Context context,
                                      MultiPointOverlay mMultiPointOverlayService,
                                      List<ServiceStation> serviceStations) {
        mPointItemsService.clear();
        overlayOptions.icon(fromResource(R.mipmap.service));
        for (ServiceStation bean : serviceStations) {
            MultiPointItem mMultiPointItem = new MultiPointItem(LatLng(context,new LatLng(bean.getLatitude(), bean.getLongitude())));
            mMultiPointItem.setTitle(bean.getName());
            mMultiPointItem.setCustomerId(bean.getId());
            mMultiPointItem.setObject("f");
            mPointItemsService.add(mMultiPointItem);
            FactorBean itemBean = new FactorBean();
            itemBean.setID(bean.getId());
            itemBean.setLatitude(bean.getLatitude());
            itemBean.setLongitude(bean.getLongitude());
            itemBean.setName(bean.getName());
            itemBean.setType("f");
            DaoManager.getInstance().getDaoSession().getFactorBeanDao().insertOrReplace(itemBean);
        }
        mMultiPointOverlayService.setItems(mPointItemsService);
        mMultiPointOverlayService.setEnable(false);
    }

    /**
     * Same flow as addStationList, with tag "h"; this overlay is enabled.
     */
    public static void addShipYardList(List<MultiPointItem> mPointItemsShipyard,
                                       MultiPointOverlayOptions overlayOptions, Context context,
                                       MultiPointOverlay mMultiPointOverlayShipyard,
                                       List<ShipYardBean> ShipYardBeans) {
        mPointItemsShipyard.clear();
        overlayOptions.icon(fromResource(R.mipmap.shipyard));
        for (ShipYardBean bean : ShipYardBeans) {

            MultiPointItem mMultiPointItem = new MultiPointItem(LatLng(context,new LatLng(bean.getLatitude(), bean.getLongitude())));
            mMultiPointItem.setTitle(bean.getName());
            mMultiPointItem.setCustomerId(bean.getId());
            mMultiPointItem.setObject("h");
            mPointItemsShipyard.add(mMultiPointItem);
            FactorBean itemBean = new FactorBean();
            itemBean.setID(bean.getId());
            itemBean.setLatitude(bean.getLatitude());
            itemBean.setLongitude(bean.getLongitude());
            itemBean.setName(bean.getName());
            itemBean.setType("h");
            DaoManager.getInstance().getDaoSession().getFactorBeanDao().insertOrReplace(itemBean);
        }
        mMultiPointOverlayShipyard.setItems(mPointItemsShipyard);
        mMultiPointOverlayShipyard.setEnable(true);
    }

    /**
     * Same flow as addStationList, with tag "e"; this overlay is enabled.
     */
    public static void addLockList(List<MultiPointItem> mPointItemsLock,
                                   MultiPointOverlayOptions overlayOptions,
                                   Context context, MultiPointOverlay mMultiPointOverlayLock,
                                   List<LockBean> lockBeans) {
        mPointItemsLock.clear();
        overlayOptions.icon(fromResource(R.mipmap.chuanzha));
        for (LockBean bean : lockBeans) {
            MultiPointItem mMultiPointItem = new MultiPointItem(LatLng(context,new LatLng(bean.getLatitude(), bean.getLongitude())));
            mMultiPointItem.setTitle(bean.getName());
            mMultiPointItem.setCustomerId(bean.getId());
            mMultiPointItem.setObject("e");
            mPointItemsLock.add(mMultiPointItem);
            FactorBean itemBean = new FactorBean();
            itemBean.setID(bean.getId());
            itemBean.setLatitude(bean.getLatitude());
            itemBean.setLongitude(bean.getLongitude());
            itemBean.setName(bean.getName());
            itemBean.setType("e");
            DaoManager.getInstance().getDaoSession().getFactorBeanDao().insertOrReplace(itemBean);
        }
        mMultiPointOverlayLock.setItems(mPointItemsLock);
        mMultiPointOverlayLock.setEnable(true);
    }

    /**
     * Same flow as addStationList, with tag "k"; this overlay is enabled.
     */
    public static void addKaKouList(List<MultiPointItem> mPointItemsKaKou,
                                    MultiPointOverlayOptions overlayOptions,
                                    Context context, MultiPointOverlay mMultiPointOverlayKaKou,
                                    List<KaKouBean> kaKouBeans) {
        mPointItemsKaKou.clear();
        overlayOptions.icon(fromResource(R.mipmap.ic_kakou));
        for (KaKouBean bean : kaKouBeans) {
            MultiPointItem mMultiPointItem = new MultiPointItem(LatLng(context,new LatLng(bean.getLatitude(), bean.getLongitude())));
            mMultiPointItem.setTitle(bean.getName());
            mMultiPointItem.setCustomerId(bean.getId());
            mMultiPointItem.setObject("k");
            mPointItemsKaKou.add(mMultiPointItem);
            FactorBean itemBean = new FactorBean();
            itemBean.setID(bean.getId());
            itemBean.setLatitude(bean.getLatitude());
            itemBean.setLongitude(bean.getLongitude());
            itemBean.setName(bean.getName());
            itemBean.setType("k");
            DaoManager.getInstance().getDaoSession().getFactorBeanDao().insertOrReplace(itemBean);
        }
        mMultiPointOverlayKaKou.setItems(mPointItemsKaKou);
        mMultiPointOverlayKaKou.setEnable(true);
    }

    /**
     * Same flow as addStationList, with tag "b". The full name, not a short name, becomes both the
     * item title and the stored row name.
     */
    public static void addPierList(List<MultiPointItem> mPointItemsMatou,
                                   MultiPointOverlayOptions overlayOptions, Context context,
                                   MultiPointOverlay mMultiPointOverlayMatou,
                                   List<PierBean> pierBeans) {
        mPointItemsMatou.clear();
        overlayOptions.icon(fromResource(R.mipmap.matou));
        for (PierBean bean : pierBeans) {
            MultiPointItem mMultiPointItem = new MultiPointItem(LatLng(context,new LatLng(bean.getLatitude(), bean.getLongitude())));
            mMultiPointItem.setTitle(bean.getFullName());
            mMultiPointItem.setCustomerId(bean.getId());
            mMultiPointItem.setObject("b");
            mPointItemsMatou.add(mMultiPointItem);
            FactorBean itemBean = new FactorBean();
            itemBean.setID(bean.getId());
            itemBean.setLatitude(bean.getLatitude());
            itemBean.setLongitude(bean.getLongitude());
            itemBean.setName(bean.getFullName());
            itemBean.setType("b");
            DaoManager.getInstance().getDaoSession().getFactorBeanDao().insertOrReplace(itemBean);
        }
        mMultiPointOverlayMatou.setItems(mPointItemsMatou);
        mMultiPointOverlayMatou.setEnable(true);
    }
    /**
     * Ray casting test. It counts how many polygon edges a horizontal ray crosses on its way from
     * the point east to longitude 180; an odd count means the point is inside. A point lying on
     * any edge counts as inside at once. Longitude is x and latitude is y. Example: for the square
     * with corners at latitude and longitude 0 and 1 and the point (0.5, 0.5), only the edge at
     * longitude 1 crosses the ray, so the count is 1 and the result is true.
     */
    public static boolean containPoint(LatLng latLng,List<LatLng> latLngList) {
        double checkPointLng = latLng.longitude;
        double checkPointLat = latLng.latitude;
        // Despite its name, this is the point's own latitude: it is the y of the ray's far end,
        // which keeps the ray horizontal.
        double minLat = latLng.latitude;
        // Fewer than three vertices cannot enclose an area, so the result is false even if the
        // point sits on one of them.
        if (latLngList.size() < 3) {
            return false;
        }
        // Closes the ring by appending the first vertex to the caller's list. The list must
        // therefore be modifiable, and it stays closed after the call. A list that is already
        // closed is left as it is.
        if (!latLngList.get(0).equals(latLngList.get(latLngList.size() - 1))) {
            latLngList.add(latLngList.get(0));
        }
        int intersectCount = 0;
        for (int j = 0; j < latLngList.size() - 1; j++) {
            double polygonPoint1Lng = latLngList.get(j).longitude;
            double polygonPoint1Lat = latLngList.get(j).latitude;
            double polygonPoint2Lng = latLngList.get(j + 1).longitude;
            double polygonPoint2Lat = latLngList.get(j + 1).latitude;
            // The boundary check comes first, so a point lying on an edge returns true before any
            // crossings are counted.
            if (isOnSegment(checkPointLng, checkPointLat, polygonPoint1Lng, polygonPoint1Lat, polygonPoint2Lng, polygonPoint2Lat)) {
                return true;
            }
            // Horizontal edges are skipped: they cannot cross a horizontal ray at a single point,
            // and a point lying on one has already been caught above.
            if (Math.abs(polygonPoint2Lat - polygonPoint1Lat) < 0.000000001) {
                continue;
            }
            // When the ray passes exactly through a vertex, the edge is counted only if that
            // vertex is its upper end, the one with greater latitude. A peak is then counted twice
            // and a trough zero times, while a vertex the boundary passes through is counted once,
            // which keeps the parity right.
            if (isOnSegment(polygonPoint1Lng, polygonPoint1Lat, checkPointLng, checkPointLat, 180, minLat)) {
                if (polygonPoint1Lat > polygonPoint2Lat) {
                    intersectCount++;
                }
            } else if (isOnSegment(polygonPoint2Lng, polygonPoint2Lat, checkPointLng, checkPointLat, 180, minLat)) {
                if (polygonPoint2Lat > polygonPoint1Lat) { intersectCount++;
                }
            } else {
                // Neither vertex lies on the ray, so only a real crossing of the edge and the ray
                // adds to the count.
                if (segmentsIntersect(polygonPoint1Lng, polygonPoint1Lat, polygonPoint2Lng, polygonPoint2Lat, checkPointLng, checkPointLat, 180, minLat)) {
                    intersectCount++;
                }
            }
        }
        return (intersectCount % 2 != 0);
    }

    /**
     * True when the point is collinear with the segment, meaning the cross product is within 1e-9,
     * and lies inside the segment's bounding box, endpoints included. Example: point (1, 1)
     * against segment (0, 0)–(2, 2) gives a cross product of 0 and box products of -1 and -1, so
     * the result is true. Point (3, 3) is also collinear, but gives box products of 3 and 3, so
     * the result is false.
     */
    public static boolean isOnSegment(double pointLng, double pointLat, double segmentStartLng, double segmentStartLat, double segmentEndLng, double segmentEndLat) {
        // 判断点是否在线段的中间
        double crossProduct = crossProduct(pointLng, pointLat, segmentStartLng, segmentStartLat, segmentEndLng, segmentEndLat);
        return (Math.abs(crossProduct) < 0.000000001) && (
                (pointLng - segmentStartLng) * (pointLng - segmentEndLng) <= 0) && ((pointLat - segmentStartLat) * (pointLat - segmentEndLat) <= 0);
    }
    /**
     * The z component of the cross product of the vectors from (x1, y1) to (x2, y2) and from (x1,
     * y1) to (x3, y3). Zero means the three points are collinear, and the sign tells which side of
     * the first vector the third point lies on.
     */
    public static double crossProduct(double x1, double y1, double x2, double y2, double x3, double y3) {
        return (x2 - x1) * (y3 - y1) - (x3 - x1) * (y2 - y1);
    }
    /**
     * Solves line1Start + t1·(line1 direction) = line2Start + t2·(line2 direction) by Cramer's
     * rule. If both parameters fall within [0, 1], the crossing lies on both segments, endpoints
     * included. Example: edge (1, 0)–(1, 1) against the ray (0.5, 0.5)–(180, 0.5) gives a
     * denominator of -179.5, t1 = 0.5 and t2 ≈ 0.0028, so the result is true, at the point (1,
     * 0.5).
     */
    public static boolean segmentsIntersect(double line1StartLng, double line1StartLat, double line1EndLng, double line1EndLat,
                                             double line2StartLng, double line2StartLat, double line2EndLng, double line2EndLat) {

        // 判断两条线段是否相交
        double a1 = line1EndLng - line1StartLng;
        double b1 = line2EndLat - line2StartLat;
        double c1 = line1EndLat - line1StartLat;
        double d1 = line2EndLng - line2StartLng;

        double denominator = a1 * b1 - c1 * d1;
        // Only an exact zero is caught. Parallel segments return false even when they are
        // collinear and overlap, and a nearly parallel pair goes on to the division.
        if (denominator == 0) {
            return false;  // 线段平行
        }

        double deltaLat = line1StartLat - line2StartLat;
        double deltaLng = line1StartLng - line2StartLng;
        double t1 = (d1 * deltaLat - b1 * deltaLng) / denominator;
        double t2 = (deltaLat * a1 - deltaLng * c1) / denominator;

        return (t1 >= 0 && t1 <= 1) && (t2 >= 0 && t2 <= 1);
    }

    /**
     * A lower zoom gets a larger radius: below 16 gives 4000, 16 up to 17 gives 3000, above 17 up
     * to 19 gives 2000, and above 19 gives 1500. Examples: 16.5 gives 3000, 17.2 gives 2000, and
     * exactly 19 gives 2000.
     */
    public static int getRadiusByZoom(float zoomLevel) {
        if (zoomLevel < 16) {
            return  4000;
        } else if (zoomLevel <= 17) {
            return 3000;
        } else if (zoomLevel <= 19) {
            return 2000;
        } else return  1500;
    }


}
