/*
 * Fetches nearby ships and nearby map elements over the network and passes the results to the view
 * given to the constructor. Each request is composed with RxSchedulers.io_main() and subscribed
 * with a BaseObserver. Its onSuccess, onCodeError and onFailure overrides decide what the view
 * hears. The view is held for as long as replies can arrive.
 */
package com.hh.shipmap.ui.map.net;

import android.util.Log;

import com.hh.shipmap.bean.NearElement;
import com.hh.shipmap.bean.NearShipBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import java.util.List;
import java.util.Map;

public class NearElementPresenter implements INearElementContract.INearElementPresenter {

    private INearElementContract.INearElementView view;

    public NearElementPresenter(INearElementContract.INearElementView view) {
        this.view=view;
    }


    @Override
    public void getNearShips(Map<String, Object> param) {
        // The endpoint is a fixed absolute URL, and param goes out as given, with no keys added
        // here.
        RetrofitFactory.getInstance().API().getNearShip("https://s.shipmap.example/api/gps/position/queryByRadiusAndTime", param)
                .compose(RxSchedulers.io_main()).subscribe(new BaseObserver<List<NearShipBean>>() {
            @Override
            protected void onSuccess(BaseEntity<List<NearShipBean>> result) throws Exception {
                Log.d("getNearShipSuccess",result.getMsg());
                view.getNearShipsSuccess(result.getData());
            }

            @Override
            protected void onCodeError(BaseEntity<List<NearShipBean>> result) throws Exception {
                Log.d("getNearShip",result.getMsg());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWork) throws Exception {
                // Only network failures reach the view, with a fixed message. Any other exception
                // is logged and goes no further.
                if(isNetWork){
                    view.onFailed("网络异常");
                } else {
                    Log.d("getNearShip",e.toString());
                }
            }
        });
    }

    @Override
    public void getNearElement(String latitude, String longitude, String keyword) {
        // Arguments go positionally: latitude, then longitude, then keyword, all as strings.
        RetrofitFactory.getInstance().API().getNearElement(latitude,longitude,keyword)
                .compose(RxSchedulers.io_main()).subscribe(new BaseObserver<List<NearElement>>() {
            @Override
            protected void onSuccess(BaseEntity<List<NearElement>> result) throws Exception {
                view.getNearElementSuccess(result.getData());
            }

            @Override
            protected void onCodeError(BaseEntity<List<NearElement>> result) throws Exception {
                Log.d("getNearElement",result.getMsg());
                view.onFailed(result.getMsg());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWork) throws Exception {
                if(isNetWork){
                    view.onFailed("网络异常");
                } else {
                    Log.d("getNearElement",e.toString());
                }
            }
        });
    }
}
