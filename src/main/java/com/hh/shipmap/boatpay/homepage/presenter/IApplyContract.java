/*
 * Pairs the apply-flow view callbacks with the presenter requests that ApplyPresenter implements.
 * Each request ends in one view call: list queries in onSuccessQuery, getGoodsList in
 * onSuccessGoods, getShip in onSuccessFind and apply in onSuccess, with every failure going to
 * onFailed as a message string.
 */
package com.hh.shipmap.boatpay.homepage.presenter;

import com.hh.shipmap.boatpay.apply.bean.ShipBean;
import com.hh.shipmap.boatpay.homepage.bean.ApplyBean;
import com.hh.shipmap.boatpay.homepage.bean.ApplyListBean;
import com.hh.shipmap.boatpay.homepage.bean.GoodsBean;

import java.util.List;
import java.util.Map;

public interface IApplyContract {
    interface IApplyView {
        void onSuccessQuery(List<ApplyListBean> applyListBeans);

        void onSuccessGoods(List<GoodsBean> goodsBeans);

        void onSuccessFind(ShipBean shipBean);

        void onFailed(String msg);

        void onSuccess(ApplyBean applyBean);
    }

    interface IApplyPresenter {
        void findListByClassification(String classification);

        /**
         * Variant of the list query that takes an int status.
         */
        void findListByClassification(String classification, int status);

        /**
         * Takes the request fields as a map that ApplyPresenter passes unchanged to the API.
         */
        void apply(Map<String,Object> map);

        void getGoodsList();

        void getShip(String shipName);
    }
}
