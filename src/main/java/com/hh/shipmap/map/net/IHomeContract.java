/*
 * Declares the contract between the home map screen and its presenter. IHomePresenter lists the
 * requests the screen can make: versions, bridge, lock, service area, fuel station, pier,
 * navigation light and ship details, nearby ships, track playback, unread count, app list and user
 * info. IHomeView lists the callbacks that hand each result back. A presenter reports through the
 * matching success method or through onFailed. Neither interface holds state or fixes a call
 * order.
 */
package com.hh.shipmap.map.net;

import com.hh.shipmap.bean.ActiveBean;
import com.hh.shipmap.bean.AppBean;
import com.hh.shipmap.bean.BridgeBean;
import com.hh.shipmap.bean.HtmlVersionBean;
import com.hh.shipmap.bean.LockBean;
import com.hh.shipmap.bean.NavigationLightBean;
import com.hh.shipmap.bean.NearShipBean;
import com.hh.shipmap.bean.PierBean;
import com.hh.shipmap.bean.PlayBackBean;
import com.hh.shipmap.bean.ServiceStation;
import com.hh.shipmap.bean.ShipDetailBean;
import com.hh.shipmap.bean.ShipInfoBean;
import com.hh.shipmap.bean.ShipLastPosBean;
import com.hh.shipmap.bean.ShipYardBean;
import com.hh.shipmap.bean.StationBean;
import com.hh.shipmap.bean.UserBean;
import com.hh.shipmap.bean.VersionBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 首页接口
 */

public interface IHomeContract {

    /**
     * Implemented by the screen. Each method receives the parsed result of one presenter request,
     * so a new request type usually needs a new callback here too.
     */
    interface IHomeView {


        //失败
        void onFailed(String msg);

        void onSuccessUpdate(double size);

        void onFailedElement();

        void getBridgeListSuccess(List<BridgeBean> bridgeBeanList);

        void getBridgeDetailSuccess(BridgeBean bridgeBean);

        void getActiveSuccess(ActiveBean activeBean);

        void getServiceListSuccess(List<ServiceStation> stationBeanList);

        void getStationListSuccess(List<StationBean> stationBeanList);

        void getServiceDetailSuccess(ServiceStation stationBean);

        void getStationDetailSuccess(StationBean stationBean);

        void getLockDetailSuccess(LockBean lockBean);


        void getShipInfoSuccess(ShipInfoBean shipInfoBean);

        void getUnReadCountSuccess(int num);

        /**
         * The imei and int type come in alongside the track, which lets the screen match a result
         * to the ship and playback kind it asked for. getPlayBackFailed is a separate failure path
         * that carries no message.
         */
        void getPlayBackSuccess(PlayBackBean playBackBean, String imei, int type);

        void getPlayBackFailed();

        void getAppListSuccess(List<AppBean> appBeans);

        void getUserInfoSuccess(UserBean userBean);

        void onSuccessAppUpdate(VersionBean versionBean);

        void getHtmlVersionSuccess(HtmlVersionBean htmlVersionBean);

        void getNearShipListSuccess(List<NearShipBean> nearShipBeans);

        void getShipDetailSuccess(ShipDetailBean bean);

        void getPierDetailSuccess(PierBean pierBean);

        void getShipYardSuccess(ShipYardBean shipYardBean);

        void getNaviLightDetailSuccess(NavigationLightBean navigationLightBean);

        void getShipLastPosSuccess(ShipLastPosBean shipLastPosBean);
    }

    /**
     * Implemented by the presenter. Every method returns void, so outcomes reach the screen only
     * through IHomeView callbacks. The detail requests pass longitude and latitude as BigDecimal,
     * which keeps coordinates exact instead of rounding through double, while getNaviBeta takes
     * plain doubles.
     */
    interface IHomePresenter {

        //获取版本信息
        void getUpdate(int user_id);

        //是否需要更新素材
        void getElementUpdate();

        //桥梁详情
        void getBridgeDetail(String bridge_id, BigDecimal longitude, BigDecimal latitude);
        //锁闸详情
        void getLockDetail(String lock_id, BigDecimal longitude, BigDecimal latitude);

        void getActive(int user_id);

        /**
         * Start and end are plain strings, and the interface fixes no date format, so the
         * presenter and server must agree on one.
         */
        void queryShipInfo(String start, String end);

        //获取服务区列表
        void getServiceList();
        /**
         * Fuel station list request, the counterpart of getServiceList. Its StationBean list goes
         * to getStationListSuccess.
         */
        void getStationList();


        //获取服务区详情
        void getServiceDetail(String uuid,BigDecimal longitude,BigDecimal latitude);
        //获取加油站详情
        void getStationDetail(String uuid,BigDecimal longitude,BigDecimal latitude);

        //获取未读消息数量
        void getUnReadCount();

        //获取app 列表
        void getAppList() ;

        //获取用户信息
        void getUserInfo();

        //获取服务区或加油站html 版本信息
        void getHtmlVersion();


        /**
         * 获取附近船舶
         * @param map
         */
        void getNearShipList(Map<String, Object> map);

        /**
         * 获取码头详情
         * @param uuid
         * @param longitude
         * @param latitude
         */
        void getPierDetail(String uuid,BigDecimal longitude,BigDecimal latitude);

         /**
         * 获取船舶信息
         * @param uuid
         */
        void getShipDetail(String uuid);

        /**
         * 获取公用泊位
         * @param uuid
         */
        void getAnchorageDetail(String uuid,BigDecimal longitude,BigDecimal latitude);

        /**
         * 获取灯塔和浮标
         */
        void getNavigation(String code, BigDecimal longitude, BigDecimal latitude);

        /**
         * 查询出历史轨迹
         * @param start
         * @param end
         * @param aisNumber
         */
        void getPlayBack(String start, String end, String aisNumber, String mmsi, int type);

        /**
         * 获取船舶最后点
         * @param mmsi
         */
        void getShipLastPos(String mmsi);

        /**
         * 获取当前航迹
         * @param speed 速率
         * @param lng 经度
         * @param lat 纬度
         * @param cog 对地航向
         */
        void getNaviBeta(double speed, double lng, double lat, double cog);
    }


}
