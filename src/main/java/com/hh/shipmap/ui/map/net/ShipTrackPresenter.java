/*
 * Loads a ship's track between two time strings and hands it to the view, showing a modal loading
 * dialog while the request runs. The dialog is built once in the constructor and reused on every
 * call. onSubscribe shows it, and each of the three outcome handlers dismisses it before telling
 * the view.
 */
package com.hh.shipmap.ui.map.net;

import android.app.Activity;
import android.graphics.Color;

import com.hh.shipmap.bean.ShipTrackBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ShipTrackPresenter implements IShipTrackContract.getShipTrackPresenter {

    private IShipTrackContract.IShipTrackView view;
    private Activity activity;
    private ZLoadingDialog zLoadingDialog;

    public ShipTrackPresenter(IShipTrackContract.IShipTrackView view, Activity activity) {
        this.view = view;
        this.activity = activity;
        // The dialog is built on the Activity, so the presenter keeps that Activity for as long as
        // it lives. Touching outside the dialog does not cancel it.
        zLoadingDialog=new ZLoadingDialog(activity);
        zLoadingDialog.setLoadingBuilder(Z_TYPE.SEARCH_PATH)
                .setLoadingColor(Color.BLACK)
                .setCanceledOnTouchOutside(false)
                .setHintText("正在加载...");
    }

    @Override
    public void getShipTrack( String maxReceiveTime, String minReceiveTime, String shipName) {
        RetrofitFactory.getInstance().API().getPlayBack("https://s.shipmap.example/api/gps/track/shipByTime", maxReceiveTime, minReceiveTime, shipName)
                .compose(RxSchedulers.io_main()).subscribe(new BaseObserver<List<ShipTrackBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Showing is skipped while the Activity is finishing, so no dialog is put on a
                // screen that is closing.
                if(zLoadingDialog!=null&&!activity.isFinishing())  {
                    zLoadingDialog.show();
                }
            }

            @Override
            protected void onSuccess(BaseEntity<List<ShipTrackBean>> result) throws Exception {
                if(zLoadingDialog!=null) {
                    zLoadingDialog.dismiss();
                }
                // Null data is ignored, so the view gets neither callback in that case, though the
                // dialog has already been dismissed.
                if(result.getData()!=null) {
                    view.getShipTrackSuccess(result.getData());
                }
            }

            @Override
            protected void onCodeError(BaseEntity<List<ShipTrackBean>> result) throws Exception {
                if(zLoadingDialog!=null) {
                    zLoadingDialog.dismiss();
                }
                view.onFailed(result.getMsg());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWork) throws Exception {
                if(zLoadingDialog!=null) {
                    zLoadingDialog.dismiss();
                }
                // Every thrown failure, network or not, ends in the same fixed message.
                view.onFailed("系统异常");
            }
        });
    }
}
