/*
 * Defines the two sides of the nearby screen's request flow. A presenter accepts query inputs,
 * which are a city string, a parameter map, or nothing. A view receives each typed result or a
 * failure text. A caller invokes a presenter method, and the view later gets the matching success
 * callback or onFailed.
 */
package com.hh.shipmap.ui.nearby.net;

import com.hh.shipmap.bean.ArticleBean;
import com.hh.shipmap.bean.CargoListBean;
import com.hh.shipmap.bean.NaviInfoBean;
import com.hh.shipmap.bean.NearbyLogisticsBean;
import com.hh.shipmap.bean.OilShipBean;
import com.hh.shipmap.bean.ServiceListBean;
import com.hh.shipmap.bean.ShipBuyBean;
import com.hh.shipmap.bean.ShipDateBean;
import com.hh.shipmap.bean.WeatherBean;

import java.util.List;
import java.util.Map;

public interface INearbyContract {

    interface NearbyView {

        void getServiceListSuccess(List<ServiceListBean> beans);

        void getNaviInfoSuccess(NaviInfoBean bean);

        void getOilShipListSuccess(List<OilShipBean> beans);

        void getWeatherDataSuccess(WeatherBean bean);

        void getShipBuySuccess(ShipBuyBean bean);

        void getNearbyLogisticsSuccess(NearbyLogisticsBean bean);

        void onFailed(String e);

        /**
         * Hot articles, cargo and ship-date results have empty default bodies, so a view that does
         * not show them can skip overriding these three.
         */
        default void getHotArticles(ArticleBean bean) {
        };


        default void getCargoListSuccess(CargoListBean bean) {
        }

        default void getShipDateListSuccess(ShipDateBean bean) {
        }

    }

    interface NearbyPresenter {

        void getServiceList(Map<String, Object> map);

        void getNaviInfo(String city);

        void getOilShipList();

        void getWeatherData(String city);

        void getHotArticles(Map<String, Object> map);

        void getShipBuy(String city);

        void getCargoList(Map<String, Object> map);

        void getShipDateList(Map<String, Object> map);

        void getNearbyLogistics(String city);
    }
}
