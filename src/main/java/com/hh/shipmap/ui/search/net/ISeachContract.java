/*
 * Defines the contract between the search screen and its presenter: the presenter side starts ship
 * lookups and keyword or form searches, and the view side receives each typed result or a failure
 * message as text.
 */
package com.hh.shipmap.ui.search.net;

import com.amap.api.services.core.AMapException;
import com.hh.shipmap.bean.QueryShipBean;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.bean.ShipInfoBean;

import java.util.List;
import java.util.Map;

public interface ISeachContract {


    interface ISearchPresenter {

        //获取船讯通参数信息
        void queryShip(String keyword, String accessToken);

        //获取船讯通参数信息
        void queryShipInfo(String shipName, String token);

        //查询接口
        void query(String keyword);

        //查询接口
        void query(Map<String, Object> postBody);

    }

    /**
     * Results arrive through onSuccess overloads chosen by argument type; the list overload
     * declares AMapException, so any caller of it must handle or pass on that exception.
     */
    interface ISeachView {

        //获取船讯信息成功
        void onSuccess(QueryShipBean queryShipBean);

        //获取船讯信息成功
        void onSuccess(ShipInfoBean shipInfoBean);

        //查询结果成功
        void onSuccess(List<SearchBean> data) throws AMapException;

        //Tab查询结果成功
        void onSuccessTab(List<SearchBean> data);

        //查询失败
        void onFailed(String info);

    }

}
