/*
 * Fetches a ship's track points for a time window, and the active skin for a type, handing each
 * result to the view given at construction. Both requests go through RetrofitFactory's API and are
 * switched by RxSchedulers.io_main. Each is consumed by an anonymous BaseObserver whose callbacks
 * call the view. The view reference is kept for the presenter's whole lifetime and is used only
 * from these callbacks.
 */
package com.hh.shipmap.ui.shiptrack.net;

import com.hh.shipmap.bean.ShipTrackBean;
import com.hh.shipmap.bean.SkinInfoBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import java.util.List;

public class ShipTrackPresenter implements IShipTrackContract.ShipTrackPresenter {
    private IShipTrackContract.ShipTrackView view;
    public ShipTrackPresenter(IShipTrackContract.ShipTrackView view){
        this.view = view;
    }


    @Override
    public void getShipTrack(String maxReceiveTime, String minReceiveTime, String shipName,int duration) {
        // The endpoint URL is fixed here and sent with the two time bounds and the ship name.
        // duration is never sent: the callback captures it and hands it back unchanged, so passing
        // 60 leads to getShipTrackSuccess(list, 60).
        RetrofitFactory.getInstance().API().getPlayBack("https://track.example/api/gps/track/shipByTime",maxReceiveTime,minReceiveTime,shipName)
                .compose(RxSchedulers.io_main()) //设置工作线程和主线程
                .subscribe(new BaseObserver<List<ShipTrackBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<ShipTrackBean>> baseEntity)
                            throws Exception {
                        // When the response carries null data, neither getShipTrackSuccess nor
                        // getShipTrackFail is called.
                        if(baseEntity.getData() != null){
                            view.getShipTrackSuccess(baseEntity.getData(),duration);
                        }

                    }

                    // Error-code responses and thrown failures both end in getShipTrackFail, so
                    // the view cannot tell the two apart.
                    @Override
                    protected void onCodeError(BaseEntity<List<ShipTrackBean>> baseEntity) throws Exception {
                        view.getShipTrackFail();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError)
                            throws Exception {
                        view.getShipTrackFail();
                    }
                });
    }

    @Override
    public void getShareState(int type) {

        RetrofitFactory.getInstance().API().getActiveSkin(type)
                .compose(RxSchedulers.io_main()) //设置工作线程和主线程
                .subscribe(new BaseObserver<SkinInfoBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<SkinInfoBean> baseEntity) throws Exception {
                        // Unlike getShipTrack, the data goes to the view without a null check.
                        view.getShareState(baseEntity.getData());
                    }

                    // Error codes and failures are ignored, so when the skin request does not
                    // succeed the view receives no call at all.
                    @Override
                    protected void onCodeError(BaseEntity<SkinInfoBean> baseEntity) throws Exception {

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }
}
