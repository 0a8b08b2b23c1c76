/*
 * Fetches and updates function (app) lists and pushes each result to a single FunctionManageView.
 * Each of the four methods fires its own request through RetrofitFactory, composes
 * RxSchedulers.io_main(), and subscribes a BaseObserver. Its onSuccess hook calls a view success
 * callback, onCodeError calls onFailed with the server message, and onFailure calls onFailed with
 * either fixed network-error text or the exception's string. Apart from the view reference no
 * state is kept between calls, so the methods can be called in any order and their results may
 * arrive in any order.
 */
package com.hh.shipmap.ui.map.net;

import android.util.Log;

import com.hh.shipmap.bean.AllAppBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;
import com.hh.shipmap.util.PreferencesUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class FunctionManagePresenter implements IFunctionManageContract.FunctionManagePresenter {

    /**
     * The only shared state: it is set once in the constructor and written to by every callback,
     * so it must be non-null.
     */
    private IFunctionManageContract.FunctionManageView functionManageView;

    public FunctionManagePresenter(IFunctionManageContract.FunctionManageView functionManageView) {
        this.functionManageView = functionManageView;
    }


    @Override
    public void getAllFunction() {
        // Channel and version name default to empty strings when nothing is stored. Only
        // getAllFunction and getHomeApps send them, and the other two requests do not.
        String channel = (String) PreferencesUtil.getInstance().getParam("channel", "");
        String versionName = (String) PreferencesUtil.getInstance().getParam("versionName", "");

        RetrofitFactory.getInstance().API()
                .getAllApps(1, channel, versionName)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<AllAppBean>>() {


                    // Only forwards to BaseObserver, which receives the Disposable.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntity<List<AllAppBean>> t) throws Exception {
                        // The list of AllAppBean groups from the response is handed to the view as
                        // received.
                        functionManageView.getAllFunctionSuccess(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<AllAppBean>> t) throws Exception {
                        functionManageView.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A network failure shows fixed network-error text. Any other error shows
                        // e.toString() to the user and also logs it under the tag "MapPresenter".
                        if (isNetWorkError){
                            functionManageView.onFailed("网络异常");
                        }else {
                            functionManageView.onFailed(e.toString());
                            Log.d("MapPresenter", e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
        });
    }

    @Override
    public void getHomeApps() {
        String channel = (String) PreferencesUtil.getInstance().getParam("channel", "");
        String versionName = (String) PreferencesUtil.getInstance().getParam("versionName", "");

        RetrofitFactory.getInstance().API()
                .getHomeApps(1, channel, versionName)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<AllAppBean.DataListBean>>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntity<List<AllAppBean.DataListBean>> t) throws Exception {
                        // FunctionManageView.getHomeApps is a default no-op, so a view that does
                        // not override it drops this result.
                        functionManageView.getHomeApps(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<AllAppBean.DataListBean>> t) throws Exception {
                        functionManageView.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError){
                            functionManageView.onFailed("网络异常");
                        }else {
                            functionManageView.onFailed(e.toString());
                            Log.d("MapPresenter", e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
        });
    }

    @Override
    public void updateMyApp(String action) {
        // Sends only the action string, without channel or version name.
        RetrofitFactory.getInstance().API()
                .updateMyApps(action)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<String>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        // The String payload is ignored, so the view learns only that the update
                        // succeeded.
                        functionManageView.updateMyAppSuccess();
                    }

                    @Override
                    protected void onCodeError(BaseEntity<String> t) throws Exception {
                        functionManageView.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError){
                            functionManageView.onFailed("网络异常");
                        }else {
                            functionManageView.onFailed(e.toString());
                            Log.d("MapPresenter", e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
        });
    }

    @Override
    public void getRecommendApps() {

        RetrofitFactory.getInstance().API()
                .getRecommendApps(1)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<AllAppBean.DataListBean>>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntity<List<AllAppBean.DataListBean>> t) throws Exception {
                        functionManageView.getRecommendApps(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<AllAppBean.DataListBean>> t) throws Exception {
                        functionManageView.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError){
                            functionManageView.onFailed("网络异常");
                        }else {
                            functionManageView.onFailed(e.toString());
                            Log.d("MapPresenter", e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
        });
    }


}
