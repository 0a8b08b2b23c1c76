/*
 * Fetches ships near a point for the radar screen. It uses the same fixed endpoint as
 * NearElementPresenter.getNearShips and handles replies the same way.
 */
package com.hh.shipmap.ui.map.net;

import android.util.Log;

import com.hh.shipmap.bean.NearShipBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import java.util.List;
import java.util.Map;

public class RadarPresenter implements IRadarContract.RadarPresenter {
    private IRadarContract.RadarView view;

    public RadarPresenter(IRadarContract.RadarView view) {
        this.view = view;
    }

    @Override
    public void getNearShipList(Map<String, Object> params) {
        // params goes to the server unchanged, so the caller builds the whole query.
        RetrofitFactory.getInstance().API().getNearShip("https://s.shipmap.example/api/gps/position/queryByRadiusAndTime", params)
                .compose(RxSchedulers.io_main()).subscribe(new BaseObserver<List<NearShipBean>>() {
            @Override
            protected void onSuccess(BaseEntity<List<NearShipBean>> result) throws Exception {
                Log.d("getNearShipSuccess",result.getMsg());
                view.getNearShipListSuccess(result.getData());
            }

            @Override
            protected void onCodeError(BaseEntity<List<NearShipBean>> result) throws Exception {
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
