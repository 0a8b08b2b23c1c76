/*
 * Declares the home map screen's view and presenter pair: HomePagePresenter lists the requests a
 * screen can issue, and HomePageView lists the callbacks it receives. Every presenter method
 * returns void, so a result reaches the screen only through a HomePageView method. Failures arrive
 * through onFailed, onElementFailed or getPlayBackFailed. Many view methods have empty default
 * bodies, so a screen overrides only the callbacks for requests it makes, and an unhandled reply
 * is silently dropped.
 */
package com.hh.shipmap.ui.map.net;

import android.content.Context;
import android.location.Location;

import com.hh.shipmap.base.TestMapBean;
import com.hh.shipmap.bean.AliTTSBean;
import com.hh.shipmap.bean.AllAppBean;
import com.hh.shipmap.bean.AnhchorageBean;
import com.hh.shipmap.bean.ArticleBean;
import com.hh.shipmap.bean.ControlZoneBean;
import com.hh.shipmap.bean.DangerousZoneBean;
import com.hh.shipmap.bean.ElementDetailBean;
import com.hh.shipmap.bean.HangDaoBean;
import com.hh.shipmap.bean.HomeAdvertBean;
import com.hh.shipmap.bean.HomeClassifyAppBean;
import com.hh.shipmap.bean.HomeDialogActiveBean;
import com.hh.shipmap.bean.HomeNoPayBean;
import com.hh.shipmap.bean.HtmlVersionBean;
import com.hh.shipmap.bean.IntoEnterpriseBean;
import com.hh.shipmap.bean.MapElementBean;
import com.hh.shipmap.bean.NearShipBean;
import com.hh.shipmap.bean.NewActiveBean;
import com.hh.shipmap.bean.RouteBean;
import com.hh.shipmap.bean.ShipDetailBean;
import com.hh.shipmap.bean.ShipLastPosBean;
import com.hh.shipmap.bean.ShipTeamBean;
import com.hh.shipmap.bean.ShipTeamListBean;
import com.hh.shipmap.bean.ShipTrackBean;
import com.hh.shipmap.bean.SkinInfoBean;
import com.hh.shipmap.bean.TideElementBean;
import com.hh.shipmap.bean.TideTimeBean;
import com.hh.shipmap.bean.VersionBean;
import com.hh.shipmap.dao.FactorBean;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface IHomePageContract {

    /**
     * getUnReadCountSuccess, getNearShipListSuccess, getAPPVersionInfoSuccess, getPlayBackSuccess,
     * getPlayBackFailed, onElementFailed, onElementUpdateSuccess, getAllElementSuccess,
     * onSuccessAppUpdate and onFailed have no default body, so every implementing view must
     * provide each of them.
     */
    interface HomePageView {
        void getUnReadCountSuccess(int result);

        default void getNoPayOrderSuccess(HomeNoPayBean result) {

        }
        default void getHomeActivesSuccess(List<NewActiveBean> result) {

        }
        default void getHomeAdvertSuccess(HomeAdvertBean result) {

        }

        default void getHomeArticles(ArticleBean result) {

        }

        /**
         * Takes the same ArticleBean as getHomeArticles, so only the callback invoked, not the
         * payload type, tells articles from news.
         */
        default void getNewsList(ArticleBean result) {

        }

        void getNearShipListSuccess(List<NearShipBean> result);

        default void getShipDetailSuccess(ShipDetailBean result, String shipName) {
        }

        default void getShipsInControlZoneSuccess(DangerousZoneBean result) {
        }

        void getAPPVersionInfoSuccess(VersionBean result);

        /**
         * Playback has its own failure callback rather than onFailed. The int arrives together
         * with the track list, and getPlayBack likewise takes an int duration besides its time
         * strings.
         */
        void getPlayBackSuccess(List<ShipTrackBean> list, int interval);

        void getPlayBackFailed();

        default void getShipTeamListSuccess(List<ShipTeamListBean> result) {

        }

        default void getShipTeamSuccess(ShipTeamBean result) {

        }

        default void getHomeApps(List<AllAppBean.DataListBean> result) {

        }

        void onElementFailed(String msg);

        void onElementUpdateSuccess(double count);

        void getAllElementSuccess(List<MapElementBean> list);

        default void getElementDetailSuccess(ElementDetailBean list) {

        }

        default void addAllElementSuccess() {
        }

        default void getHangDaoJsonSuccess(VersionBean result) {
        }

        default void getControlZoneListSuccess(List<ControlZoneBean> result) {
        }

        default void getSingleHangDaoSuccess(HangDaoBean result) {
        }

        default void getIntoEnterpriseSuccess(IntoEnterpriseBean result) {
        }

        default void getMapDecEnterSuccess(SkinInfoBean result) {
        }

        default void getAIEnterSuccess(SkinInfoBean result) {
        }

        default void getNaviShareState(SkinInfoBean result) {
        }

        default void getAnchorageSuccess(List<AnhchorageBean> result) {
        }
        /**
         * This, getAPPVersionInfoSuccess and getHangDaoJsonSuccess all receive a VersionBean, so
         * which callback fires is what tells the view which request answered.
         */
        void onSuccessAppUpdate(VersionBean versionBean);
        default void insertAllElementSuccess(List<FactorBean> result){}
        default void insertAnchorageSuccess(List<FactorBean> result){}
        default void getShipLastPosSuccess(ShipLastPosBean result){}
        default void getDangerousZoneInfo(DangerousZoneBean result){}
        /**
         * Hands back the isLeft flag given to getHangDaoBean: true for the left line's file, false for the right line's.
         */
        default void getHangDaoBeanSuccess(TestMapBean result,boolean isLeft){}
        default void getTideTimeSuccess(List<TideTimeBean> result){}
        /**
         * Carries a date string next to the tide element, and getTideDetail also takes a date
         * string.
         */
        default void getTideDetailSuccess(TideElementBean result,String date){}
        default void getHomeClassifyApps(List<HomeClassifyAppBean> result){}
        default void getHtmlVersionSuccess(HtmlVersionBean result){}
        default void getDialogActiveSuccess(HomeDialogActiveBean result){}
        default void getRouteDataSuccess(RouteBean result, int type){}
        default void getAliTtsTokenSuccess(AliTTSBean result){}
        void onFailed(String msg);
    }

    /**
     * No request returns a value or takes a callback argument; every reply comes back through
     * HomePageView.
     */
    interface HomePagePresenter {
        void getUnReadCount();

        /**
         * Coordinates are boxed Doubles, so a caller can pass null. Zoom and isMoving are
         * primitives.
         */
        void getNearShipList(Double lat, Double lng, float zoom, boolean isMoving);

        /**
         * type is a boxed Integer here while getUpdate takes a primitive int, so only this request
         * accepts null.
         */
        void getAPPVersionInfo(Integer type);

        void getShipDetail(String shipName);

        /**
         * This overload of getShipDetail also carries a position and a time string.
         * getShipDetailSuccess hands back the ship name.
         */
        void getShipDetail(String shipName, Double lat, Double lng, String positionTime);

        void getPlayBack(String maxReceiveTime, String minReceiveTime, String shipName, int duration);

        void confirmNewApps(int id);

        /**
         * The only request taking an Android Context and a Location. The area is a list of double
         * arrays, and the ships are NearShipBean items, the same type getNearShipListSuccess
         * delivers.
         */
        void getShipsInControlZone(Context context, List<NearShipBean> list, List<double[]> latlngList, Location startLatlng);

        void getShipTeamList();

        void getShipTeam(Map<String, Object> params);

        void getHomeApps();

        void getAllElement();

        /**
         * Coordinates here are BigDecimal, unlike the Double and double coordinates elsewhere, so
         * callers holding doubles must convert them first.
         */
        void getElementDetail(String id, String type, BigDecimal lat, BigDecimal lng);

        void getHangDaoJson(int downloadId);

        void getElementUpdate();

        void getControlZoneList();

        /**
         * Longitude comes before latitude, the reverse of getNearShipList. Both are plain doubles,
         * so a swapped pair still compiles.
         */
        void getSingleHangDao(double lng, double lat);

        void getHomeActive();

        void getAnchorage();

        void getIntoEnterprise();

        void getMapDec();

        void getAIEnter();

        void getNaviShareState(int clickType);

        void getRouteData(Map<String, Object> params, int type);

        void getHomeArticles();

        void getHomeNews();

        void addActiveVisit(String activeId, String platform);

        void insertAllElement(List<MapElementBean> list);
        void insertAnchorageElement(List<AnhchorageBean> list);
        void getShipLastPos(String shipName);
        /**
         * position is a String here, while distance is an int.
         */
        void getDangerousZoneInfo(String position, int distance);

        void getHangDaoBean(File mapFile, boolean isLeft);

        void startDownApp(int downloadId);

        void finishDownApp(int downloadId);

        void getTideTime(String timeLabel);

        /**
         * All five arguments are strings, with longitude before latitude, the opposite order from
         * getNearElement in the near-element contract.
         */
        void getTideDetail(String id, String type, String longitude, String latitude, String date);

        void errorReport(int type, String remark);

        void getHomeClassifyApps();

        void getHtmlVersion();

        void getHomeDialogActive(String ruleCode);

        void getNoPayOrder();

        void uploadLocationInfo(Map<String, Object> params);

        void getAliTtsToken();

        void getHomeAdvert(String ruleCode);

        void getUpdate(int type);
    }
}
