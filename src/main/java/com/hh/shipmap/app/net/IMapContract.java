/*
 * Declares the map screen's contract between presenter and view. IMapPresenter methods request map
 * data such as bridges, locks, piers, stations and ship tracks, and return nothing. IMapView
 * receives each result through a callback typed by its payload. Several requests come in two
 * forms: one with no arguments, and one taking an id plus BigDecimal latitude and longitude.
 * Failures with a message use onFailed, and a separate onFailedElement takes none.
 */
package com.hh.shipmap.app.net;

import com.hh.shipmap.bean.ActiveBean;
import com.hh.shipmap.bean.AnchorageDetailBean;
import com.hh.shipmap.bean.AnhchorageBean;
import com.hh.shipmap.bean.AppBean;
import com.hh.shipmap.bean.BridgeBean;
import com.hh.shipmap.bean.CrossSectionBean;
import com.hh.shipmap.bean.DynCheck;
import com.hh.shipmap.bean.ElementBean;
import com.hh.shipmap.bean.LockBean;
import com.hh.shipmap.bean.NaviBetaBean;
import com.hh.shipmap.bean.NavigationLightBean;
import com.hh.shipmap.bean.NearShipBean;
import com.hh.shipmap.bean.NotifyBean;
import com.hh.shipmap.bean.PierBean;
import com.hh.shipmap.bean.RestrictedBean;
import com.hh.shipmap.bean.SafeZoneBean;
import com.hh.shipmap.bean.ServiceStation;
import com.hh.shipmap.bean.ShipBean;
import com.hh.shipmap.bean.ShipInfoBean;
import com.hh.shipmap.bean.ShipLastPosBean;
import com.hh.shipmap.bean.ShipTrackBean;
import com.hh.shipmap.bean.ShipYardBean;
import com.hh.shipmap.bean.StationBean;
import com.hh.shipmap.bean.UserBean;
import com.hh.shipmap.bean.VersionBean;
import com.hh.shipmap.boatpay.homepage.bean.LoginBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface IMapContract {
    /**
     * Callbacks are overloaded on payload type. Generic lists erase to List, so only one
     * single-argument onSuccess(List) overload may exist, and most list results use named methods
     * such as onSuccessBridge or onSuccessLock.
     */
    interface IMapView {
        void onSuccess(BridgeBean bridgeBean);
        void onSuccess(LockBean lockBean);
        void onSuccessSafeZone(List<SafeZoneBean> list);
        void onSucceccNaviBeta(NaviBetaBean bean);
        void onSuccess(NavigationLightBean bean);
        void onSuccess(PierBean pierBean);
        /**
         * The version arrives as a double, whereas getUpdate sends an int version_code.
         */
        void onSuccessUpdate(double version);
        void onSuccessBridge(List<BridgeBean> list);
        void onSuccessLock(List<LockBean> list);
        void onSuccessNaviLight(List<NavigationLightBean> list);
        void onSuccessNotify(NotifyBean bean);
        void onSuccessCross(List<CrossSectionBean> list);
        void onSuccessPier(List<PierBean> list);
        void onSuccessYj(LoginBean loginBean);
        void onSuccessRes(List<RestrictedBean> list);
        void onSuccessYjCode(String token);
        void getShipLastPosSuccess(ShipLastPosBean data);
        void getAnchorageDetailSuccess(AnchorageDetailBean data);

        //当前未读数
        void onSuccess(int total);
        void onSuccess(ServiceStation serviceStation);
        /**
         * This is the only onSuccess(List) overload; adding another with a different element type
         * would not compile.
         */
        void onSuccess(List<NearShipBean> list);
        void onSuccessStation(List<StationBean> stationList);
        /**
         * One failure callback serves many requests and carries only a message, so its arguments
         * do not say which request failed.
         */
        void onFailed(String msg);
        void onSuccess(StationBean stationBean);

        //保养站
        void onSuccess(ShipYardBean bean);
        void onSuccessShipYard(List<ShipYardBean> list);

        void onSuccessAnhchorage(List<AnhchorageBean> list);

        //船
        void onSuccessShipInfo(ShipBean shipBean);

        //用户信息
        void onSuccessImg(UserBean userBean);
        /**
         * Takes an int beside the list, so its arity differs from onSuccess(List) and both
         * overloads can coexist.
         */
        void onSuccess(List<ShipTrackBean> list, int type);

        //系统维护
        void onSuccessApp(List<AppBean> appBeans);
        void onSuccess(VersionBean versionBean);
        void onSuccess(ElementBean elementBean);
        /**
         * Takes no message, unlike onFailed.
         */
        void onFailedElement();

        //油耗
        void onSuccess(ActiveBean activeBean);

        //动态检查
        void onSuccessDynSpeed(List<DynCheck> list);
        void onSuccessDyn(List<DynCheck> list);

        void onSuccessServiceStation(List<ServiceStation> bean);

        void onSuccess(ShipInfoBean shipInfoBean);
    }

    /**
     * Every method returns void, so results reach the screen only through IMapView callbacks.
     */
    interface IMapPresenter {
        //桥
        void getBridge();
        /**
         * Coordinates here are BigDecimal, whereas getNotify takes doubles and queryShipDa takes
         * strings, so callers convert per method.
         */
        void getBridge(String id, BigDecimal latitude, BigDecimal longitude);

        //船闸
        void getLock();
        void getLock(String id, BigDecimal latitude, BigDecimal longitude);

        //航行警告
        void getNotify(double latitude, double longitude, String url);

        //助航灯
        void getNavigation();
        void getNavigation(String id, BigDecimal latitude, BigDecimal longitude);

        //码头
        void getPier();
        void getPier(String id, BigDecimal latitude, BigDecimal longitude);

        //限制已通过界
        void getRes();

        //截面
        void getCrossSection();

        /**
         * Corners run min before max, longitude before latitude; swapping them changes the box.
         */
        void getNaviBeta(double minLng, double minLat, double maxLng, double maxLat);

        //航道区间
        void getSafeZone();

        //验证
        void loginByCode(String code);

        //获取防疫是否登录code
        void getCodeYj(String ship_id);

        /**
         * Looks up a ship by name, while getShipInfo looks one up by mmsi.
         */
        void getShipLastPos(String shipName);

        void getAnchorageDetail(String id, BigDecimal latitude, BigDecimal longitude);

        // 获取所有油站
        void getStation();
        // 可视区域获取
        void getStation(String id, BigDecimal latitude, BigDecimal longitude);
        // 获取当前未读数
        void getUnReadCount();
        void getService();

        void getService(String id, BigDecimal latitude, BigDecimal longitude);

        void queryShipDa(String envLat, String envLon);
        void queryShipInfo(String zwcm, String url);

        //保养站
        void getShipYard();

        //保养站可视区域获取
        void getShipYard(String id, BigDecimal latitude, BigDecimal longitude);

        void getAnchorage();

        //船
        void getShipInfo(String mmsi);

        //轨迹回放
        void getPlayBack(String maxReceiveTime, String minReceiveTime, String shipName, int type);

        //用户基本信息
        void getUser();

        void getAppList();

        void getUpdate(int version_code);

        //获取动态检查点
        void getDyn();
        // 获取动态检查速度
        void getDynSpeed();

        void getActive(int ship_id);

        /**
         * The map is untyped, so its keys and value types are not checked at compile time and must
         * match what the implementation reads; getNearShip works the same way.
         */
        void getElement(Map<String, Object> map);

        void getElementUpdate();

        void getNearShip(Map<String, Object> map);
    }
}
