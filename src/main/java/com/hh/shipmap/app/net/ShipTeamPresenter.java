/*
 * Runs the fleet-list requests and reports each outcome to the view given at construction.
 * getShipTeam subscribes with BaseObserver, which supplies separate success, code-error and
 * failure callbacks. removeAll and removeFleet use a plain Observer and judge the response
 * themselves, treating code 200 as success. Each request is composed with RxSchedulers.io_main()
 * and subscribed immediately.
 */
package com.hh.shipmap.app.net;

import android.util.Log;

import com.hh.shipmap.bean.ShipTeamBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ShipTeamPresenter implements IShipTeamContract.IShipTeamPresenter{

    /**
     * Receives every outcome; all three requests report to it.
     */
    private IShipTeamContract.IShipTeamView mIShipTeamView;

    public ShipTeamPresenter(IShipTeamContract.IShipTeamView iShipTeamView){
        this.mIShipTeamView = iShipTeamView;
    }

    @Override
    public void getShipTeam(Map<String, Object> map) {
        RetrofitFactory.getInstance()
                .API()
                .getShipTeamList(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<ShipTeamBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<ShipTeamBean> baseEntity) throws Exception {
                        mIShipTeamView.onSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipTeamBean> baseEntity) throws Exception {
                        // A response with an error code passes the server's message on as the
                        // failure text.
                        mIShipTeamView.onFailed(baseEntity.getMsg());
                    }

                    // Network errors reach the view as such; other failures pass on their
                    // message.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIShipTeamView.onFailed("网络异常");
                        } else {
                            mIShipTeamView.onFailed(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void removeAll() {
        // Clears the whole fleet; the request takes no parameters.
        RetrofitFactory.getInstance()
                .API()
                .removeFleetAll()
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Code 200 sends the message through onSuccess(String). Any other code,
                        // for example 500, sends the same message through onFailed instead.
                        if (baseEntity.getCode() == 200) {
                            mIShipTeamView.onSuccess(baseEntity.getMsg());
                        } else {
                            mIShipTeamView.onFailed(baseEntity.getMsg());
                        }
                    }

                    // Transport errors are logged and reported to the view.
                    @Override
                    public void onError(Throwable e) {
                        Log.d("ShipTeamPresenter","e:"+e);
                        // Every error, whatever its cause, shows the same fixed network-error text
                        // rather than the exception message.
                        mIShipTeamView.onFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void removeFleet(Map<String, Object> map) {
        // Removes the entries selected by the map. It mirrors removeAll except that success goes
        // to onSuccessRemove, so the view can tell a single removal from a full clear.
        RetrofitFactory.getInstance().API().removeFleet(map).compose(RxSchedulers.io_main()).subscribe(new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                if (baseEntity.getCode() == 200) {
                    mIShipTeamView.onSuccessRemove(baseEntity.getMsg());
                } else {
                    mIShipTeamView.onFailed(baseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are logged under the same tag and mapped to the same fixed text as in
                // removeAll.
                Log.d("ShipTeamPresenter","e:"+e);
                mIShipTeamView.onFailed("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
