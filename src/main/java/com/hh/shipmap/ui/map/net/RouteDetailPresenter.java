/*
 * Asks the server for a route between two coordinates and passes the resulting RouteDetailBean, or
 * an error message, to the view.
 */
package com.hh.shipmap.ui.map.net;

import android.util.ArrayMap;
import android.util.Log;

import com.hh.shipmap.bean.RouteDetailBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import java.util.Map;

public class RouteDetailPresenter implements IRouteDetailContract.IRouteDetailPresenter {
    private IRouteDetailContract.IRouteDetailView view;

    public RouteDetailPresenter(IRouteDetailContract.IRouteDetailView view) {
        this.view = view;
    }

    @Override
    public void getRouteDetail(double sourceY, double sourceX, double targetY, double targetX) {
        // The four doubles become snake_case keys sent to the endpoint, each Y to a _y key and
        // each X to an _x key. For example, getRouteDetail(30.5, 114.3, 31.2, 121.4) sends
        // source_y=30.5, source_x=114.3, target_y=31.2 and target_x=121.4.
        Map<String, Object> params = new ArrayMap<>();
        params.put("source_x",sourceX);
        params.put("source_y",sourceY);
        params.put("target_x",targetX);
        params.put("target_y",targetY);
        RetrofitFactory.getInstance().API().getRouteDetail("https://s.shipmap.example/api/pgr/api/latlng/cjbDisDijkstra", params)
                .compose(RxSchedulers.io_main()).subscribe(new BaseObserver<RouteDetailBean>() {
            @Override
            protected void onSuccess(BaseEntity<RouteDetailBean> result) throws Exception {
                view.getRouteDetailSuccess(result.getData());
            }

            @Override
            protected void onCodeError(BaseEntity<RouteDetailBean> result) throws Exception {
                view.onFailed(result.getMsg());
                Log.d("getNearShip",result.getMsg());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWork) throws Exception {
                if(isNetWork){
                    view.onFailed("网络异常");
                } else {
                    Log.d("getNearShip",e.toString());
                }
            }
        });
    }
}
