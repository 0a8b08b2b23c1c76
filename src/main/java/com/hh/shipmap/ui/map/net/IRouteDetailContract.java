/*
 * Route contract: getRouteDetail takes start and end points as four doubles, Y before X. It
 * replies through getRouteDetailSuccess or onFailed.
 */
package com.hh.shipmap.ui.map.net;

import com.hh.shipmap.bean.RouteDetailBean;

public interface IRouteDetailContract {

    interface IRouteDetailView {

        void getRouteDetailSuccess(RouteDetailBean result);

        void onFailed(String err);
    }

    interface IRouteDetailPresenter {

        void getRouteDetail(double sourceY, double sourceX, double targetY, double targetX);
    }
}
