/*
 * Declares the presenter requests for managing function lists and the view callbacks that answer
 * them. Each request ends in its own success callback or in onFailed.
 */
package com.hh.shipmap.ui.map.net;

import com.hh.shipmap.bean.AllAppBean;

import java.util.List;

public interface IFunctionManageContract {

    interface FunctionManageView {

        void getAllFunctionSuccess(List<AllAppBean> data);
        /**
         * Default no-op, so only views that use home apps need to override it.
         */
        default void getHomeApps(List<AllAppBean.DataListBean> data){}

        void getRecommendApps(List<AllAppBean.DataListBean> data);

        void onFailed(String msg);

        void updateMyAppSuccess();

    }
    interface FunctionManagePresenter {

        void getAllFunction();
        void getHomeApps();
        void updateMyApp(String id);
        void getRecommendApps();

    }
}
