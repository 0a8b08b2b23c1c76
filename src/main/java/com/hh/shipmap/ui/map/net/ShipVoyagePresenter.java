/*
 * Fetches the latest voyage records for a ship by name and forwards them to the view. Unlike
 * ShipTrackPresenter, it shows no loading dialog.
 */
package com.hh.shipmap.ui.map.net;

import com.hh.shipmap.bean.ShipVoyageBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ShipVoyagePresenter implements IShipVoyageContract.IShipVoyagePresenter {

    private IShipVoyageContract.IShipVoyageView view;

    public ShipVoyagePresenter(IShipVoyageContract.IShipVoyageView view) {
        this.view = view;
    }

    @Override
    public void getShipVoyages( String name) {
        RetrofitFactory.getInstance().API().getShipVoyages(" https://s.shipmap.example/api/track/shipPositionRegion/findLatestListByShipName", name)
                .compose(RxSchedulers.io_main()).subscribe(new BaseObserver<List<ShipVoyageBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            protected void onSuccess(BaseEntity<List<ShipVoyageBean>> result) throws Exception {
                // Null data is skipped with no callback at all.
                if(result.getData()!=null) {
                    view.getShipVoyagesSuccess(result.getData());
                }
            }

            @Override
            protected void onCodeError(BaseEntity<List<ShipVoyageBean>> result) throws Exception {
                // Code errors forward the server's message, while every thrown failure below sends
                // one fixed message.
                view.onFailed(result.getMsg());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWork) throws Exception {
                view.onFailed("系统异常");
            }
        });
    }
}
