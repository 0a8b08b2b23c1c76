/*
 * Presenter that fetches data for the home map screen (unread counts, app and facility lists,
 * nearby ships, facility details, ship info, last positions, track playback, user info and version
 * checks) and hands each result to the IHomeView given to the constructor. Each public method
 * builds one request through RetrofitFactory.getInstance().API(), applies RxSchedulers.io_main(),
 * and subscribes an anonymous observer whose callbacks call back into mHomeView. Nothing is
 * returned to the caller, and the presenter stores no Disposable, so outcomes are only ever
 * delivered through view callbacks. Most observers extend BaseObserver, which sends each response
 * to onSuccess or onCodeError, or reports an error to onFailure with a network-error flag;
 * getUnReadCount and getElementUpdate use a plain Observer and check for code 200 themselves. The
 * one ZLoadingDialog built in the constructor is shared state, shown on subscribe and hidden on
 * exit only by queryShipInfo, getPlayBack and getShipDetail.
 */
package com.hh.shipmap.map.net;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.hh.shipmap.bean.ActiveBean;
import com.hh.shipmap.bean.AppBean;
import com.hh.shipmap.bean.BridgeBean;
import com.hh.shipmap.bean.HtmlVersionBean;
import com.hh.shipmap.bean.NearShipBean;
import com.hh.shipmap.bean.PierBean;
import com.hh.shipmap.bean.PlayBackBean;
import com.hh.shipmap.bean.ServiceStation;
import com.hh.shipmap.bean.ShipDetailBean;
import com.hh.shipmap.bean.ShipInfoBean;
import com.hh.shipmap.bean.ShipLastPosBean;
import com.hh.shipmap.bean.StationBean;
import com.hh.shipmap.bean.UserBean;
import com.hh.shipmap.bean.VersionBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class HomePresenter implements IHomeContract.IHomePresenter {
    /**
     * View that receives every outcome of every request; it is set once in the constructor and
     * never cleared, so a response that arrives later still calls into it.
     */
    private IHomeContract.IHomeView mHomeView;
    /**
     * Single loading dialog shared by the three methods that show it; when their requests overlap,
     * the first one to finish hides it while the other is still waiting.
     */
    private ZLoadingDialog zLoadingDialog;

    /**
     * The context is used only to build the dialog and is not stored by the presenter. The builder
     * sets the SEARCH_PATH animation, a black colour, no dismissal by touching outside, and hint
     * text meaning fetching data; the dialog is not shown here, only configured.
     */
    public HomePresenter(IHomeContract.IHomeView homeView, Context context) {
        this.mHomeView = homeView;
        this.zLoadingDialog = new ZLoadingDialog(context);
        this.zLoadingDialog.setLoadingBuilder(Z_TYPE.SEARCH_PATH)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setCanceledOnTouchOutside(false)
                .setHintText("正在获取数据...");
    }

    @Override
    public void getUnReadCount() {
        // Uses a plain Observer over a raw BaseEntity, so the code check happens here: only code
        // 200 reaches the view, any other code is dropped without a callback, and transport errors
        // are only logged, so the view is never told the count failed.
        RetrofitFactory.getInstance()
                .API()
                .getUnReadCount()
                .compose(RxSchedulers.<BaseEntity>io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            // The payload is cast to Double, so it must arrive as a Double at
                            // runtime; intValue truncates toward zero, so 3.0 becomes 3 and 2.9
                            // becomes 2 before it is passed to the view.
                            mHomeView.getUnReadCountSuccess(new Double((Double) baseEntity.getData()).intValue());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("MapPresenter", e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getAppList() {
        // The API result is held as a raw Observable, so the generic types given to compose and
        // BaseObserver are unchecked; this relies on getAppList really emitting
        // BaseEntity<List<AppBean>>, or the cast fails only when onSuccess reads the data.
        Observable observable = RetrofitFactory.getInstance().API().getAppList();
        observable.compose(RxSchedulers.<BaseEntity<List<AppBean>>>io_main())
                .subscribe(new BaseObserver<List<AppBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntity<List<AppBean>> baseEntity) throws Exception {
                        mHomeView.getAppListSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<AppBean>> baseEntity) throws Exception {
                        // A non-success code forwards the server's own message text to the view
                        // unchanged.
                        mHomeView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Network errors produce a fixed message meaning network error; any other
                        // failure passes the exception text to the view and also logs it under the
                        // tag MapPresenter.
                        if (isNetWorkError) {
                            mHomeView.onFailed("网络异常");
                        } else {
                            mHomeView.onFailed(e.toString());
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
    public void getNearShipList(Map<String, Object> map) {
        // The nearby-ship query goes to a full URL fixed here and passed to getNearShip, and the
        // caller's map is passed through unchanged alongside it.
        String url = "https://gps.example/api/gps/position/queryByRadiusAndTime";
        RetrofitFactory.getInstance().API()
                .getNearShip(url, map)
                .compose(RxSchedulers.<BaseEntity<List<NearShipBean>>>io_main())
                .subscribe(new BaseObserver<List<NearShipBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<NearShipBean>> baseEntity) throws Exception {
                        // The response message is logged before the list is handed to the view.
                        Log.d("getNearShipSuccess", baseEntity.getMsg());
                        mHomeView.getNearShipListSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<NearShipBean>> baseEntity) throws Exception {
                        // A non-success code is only logged; the view gets no callback for this
                        // case.
                        Log.d("getNearShip", baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Only network errors reach the view as a message; other failures are
                        // logged and the view hears nothing.
                        if (isNetWorkError) {
                            mHomeView.onFailed("网络异常");
                        } else {
                            Log.d("getNearShip", e.toString());
                        }
                    }
                });
    }

    /**
     * type is passed straight through to the version request.
     */
    @Override
    public void getUpdate(int type) {
        // Code errors forward the server message and failures forward either the fixed
        // network-error text or the exception text, so every outcome other than success reaches
        // the view through onFailed.
        RetrofitFactory.getInstance()
                .API()
                .getVersion(type)
                .compose(RxSchedulers.<BaseEntity<VersionBean>>io_main())
                .subscribe(new BaseObserver<VersionBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<VersionBean> baseEntity) throws Exception {
                        // The version data is handed on as received; any comparison with the
                        // installed version is left to the view.
                        mHomeView.onSuccessAppUpdate(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<VersionBean> baseEntity) throws Exception {
                        mHomeView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mHomeView.onFailed("网络异常");
                        } else {
                            mHomeView.onFailed(e.toString());
                        }
                    }
                });
    }

    @Override
    public void getElementUpdate() {
        // Like getUnReadCount this uses a plain Observer and checks for code 200 itself, but here
        // every outcome reaches the view: code 200 passes the payload to onSuccessUpdate, while
        // any other code or a transport error calls onFailedElement.
        RetrofitFactory.getInstance()
                .API()
                .getElementUpdate()
                .compose(RxSchedulers.<BaseEntity>io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            // The cast requires the payload to be a Double at runtime; a null
                            // payload passes the cast and reaches the view as null.
                            mHomeView.onSuccessUpdate((Double) baseEntity.getData());
                        } else {
                            mHomeView.onFailedElement();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors carry no message to the view; onFailedElement is the
                        // same callback used for a non-200 code, so the two cases look alike to
                        // the view.
                        mHomeView.onFailedElement();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getServiceList() {
        // Code errors forward the server's message unchanged, and non-network failures forward the
        // bare exception text without a prefix.
        RetrofitFactory.getInstance()
                .API()
                .getService()
                .compose(RxSchedulers.<BaseEntity<List<ServiceStation>>>io_main())
                .subscribe(new BaseObserver<List<ServiceStation>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<ServiceStation>> baseEntity) throws Exception {
                        mHomeView.getServiceListSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<ServiceStation>> baseEntity) throws Exception {
                        mHomeView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mHomeView.onFailed("网络异常");
                        } else {
                            mHomeView.onFailed(e.toString());
                        }
                    }
                });
    }

    @Override
    public void getBridgeList() {
        // Unlike the service list, both code errors and non-network failures here get a prefix
        // meaning system error, while network errors keep the fixed network-error message.
        RetrofitFactory.getInstance()
                .API()
                .getBridge()
                .compose(RxSchedulers.<BaseEntity<List<BridgeBean>>>io_main())
                .subscribe(new BaseObserver<List<BridgeBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<BridgeBean>> baseEntity) throws Exception {
                        mHomeView.getBridgeListSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<BridgeBean>> baseEntity) throws Exception {
                        mHomeView.onFailed("系统异常：" + baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mHomeView.onFailed("网络异常");
                        } else {
                            mHomeView.onFailed("系统异常:" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getStationList() {
        // Same handling as getBridgeList, applied to the station list: the list is passed on as
        // received, and errors get the system-error prefix.
        RetrofitFactory.getInstance()
                .API()
                .getStation()
                .compose(RxSchedulers.<BaseEntity<List<StationBean>>>io_main())
                .subscribe(new BaseObserver<List<StationBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<StationBean>> baseEntity) throws Exception {
                        mHomeView.getStationListSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<StationBean>> baseEntity) throws Exception {
                        mHomeView.onFailed("系统异常：" + baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mHomeView.onFailed("网络异常");
                        } else {
                            mHomeView.onFailed("系统异常:" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getAnchorageDetail(String id, BigDecimal longitude, BigDecimal latitude) {

    }

    @Override
    public void getLockDetail(String id, BigDecimal longitude, BigDecimal latitude) {

    }

    @Override
    public void getServiceDetail(String id, BigDecimal longitude, BigDecimal latitude) {
        // Each detail request passes the item id and the longitude and latitude as BigDecimal
        // straight to the API. The service, bridge, pier and station variants differ in the API
        // method, result type and view callback, and the service variant reports errors without
        // the system-error prefix.
        RetrofitFactory.getInstance()
                .API()
                .getService(id, longitude, latitude)
                .compose(RxSchedulers.<BaseEntity<ServiceStation>>io_main())
                .subscribe(new BaseObserver<ServiceStation>() {
                    @Override
                    protected void onSuccess(BaseEntity<ServiceStation> baseEntity) throws Exception {
                        mHomeView.getServiceDetailSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ServiceStation> baseEntity) throws Exception {
                        mHomeView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mHomeView.onFailed("网络异常");
                        } else {
                            mHomeView.onFailed(e.toString());
                        }
                    }
                });
    }

    @Override
    public void getBridgeDetail(String id, BigDecimal longitude, BigDecimal latitude) {
        // Sends the id and coordinates to queryBridge; code errors and non-network failures are
        // reported with the system-error prefix.
        RetrofitFactory.getInstance()
                .API()
                .queryBridge(id, longitude, latitude)
                .compose(RxSchedulers.<BaseEntity<BridgeBean>>io_main())
                .subscribe(new BaseObserver<BridgeBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<BridgeBean> baseEntity) throws Exception {
                        mHomeView.getBridgeDetailSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<BridgeBean> baseEntity) throws Exception {
                        mHomeView.onFailed("系统异常：" + baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mHomeView.onFailed("网络异常");
                        } else {
                            mHomeView.onFailed("系统异常:" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getPierDetail(String id, BigDecimal longitude, BigDecimal latitude) {
        // Sends the id and coordinates to queryPier, with the same error handling as the bridge
        // detail.
        RetrofitFactory.getInstance()
                .API()
                .queryPier(id, longitude, latitude)
                .compose(RxSchedulers.<BaseEntity<PierBean>>io_main())
                .subscribe(new BaseObserver<PierBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<PierBean> baseEntity) throws Exception {
                        mHomeView.getPierDetailSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<PierBean> baseEntity) throws Exception {
                        mHomeView.onFailed("系统异常：" + baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mHomeView.onFailed("网络异常");
                        } else {
                            mHomeView.onFailed("系统异常:" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getStationDetail(String id, BigDecimal longitude, BigDecimal latitude) {
        // Sends the id and coordinates to queryStation, with the same error handling as the bridge
        // and pier details.
        RetrofitFactory.getInstance()
                .API()
                .queryStation(id, longitude, latitude)
                .compose(RxSchedulers.<BaseEntity<StationBean>>io_main())
                .subscribe(new BaseObserver<StationBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<StationBean> baseEntity) throws Exception {
                        mHomeView.getStationDetailSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<StationBean> baseEntity) throws Exception {
                        mHomeView.onFailed("系统异常：" + baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mHomeView.onFailed("网络异常");
                        } else {
                            mHomeView.onFailed("系统异常:" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getNavigation(String id, BigDecimal longitude, BigDecimal latitude) {

    }

    @Override
    public void getNaviBeta(double startLongitude, double startLatitude, double endLongitude, double endLatitude) {

    }

    @Override
    public void queryShipInfo(String shipId, String shipName) {
        // The API method receives shipName first and shipId second, the reverse of this method's
        // parameter order.
        RetrofitFactory.getInstance()
                .API()
                .queryShipInfo(shipName, shipId)
                .compose(RxSchedulers.<BaseEntity<ShipInfoBean>>io_main())
                .subscribe(new BaseObserver<ShipInfoBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Shows the shared dialog as soon as the request is subscribed, so it
                        // covers the whole wait for the response.
                        if (zLoadingDialog != null) {
                            zLoadingDialog.show();
                        }
                    }

                    @Override
                    protected void onSuccess(BaseEntity<ShipInfoBean> baseEntity) throws Exception {
                        // Every exit path hides the dialog before calling the view, so the view's
                        // callback runs with the dialog already gone.
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        mHomeView.getShipInfoSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipInfoBean> baseEntity) throws Exception {
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        mHomeView.onFailed("系统异常：" + baseEntity.getMsg());
                        // The server message is both shown with the system-error prefix and logged
                        // at error level under the tag onFailed.
                        Log.e("onFailed", baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        if (isNetWorkError) {
                            mHomeView.onFailed("网络异常");
                        } else {
                            mHomeView.onFailed("系统异常:" + e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // onComplete also hides the dialog, so it is dismissed when the stream
                        // completes even if the success or error handlers have already done so.
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void getShipLastPos(String shipName) {
        // The latest-position query goes to a full URL fixed here, and the string "0" is always
        // sent as mmsi alongside the ship name.
        String url = "https://gps.example/api/gps/position/latestPosByShipName";
        String mmsi = "0";
        RetrofitFactory.getInstance()
                .API()
                .getShipLastPos(url, mmsi, shipName)
                .compose(RxSchedulers.<BaseEntity<ShipLastPosBean>>io_main())
                .subscribe(new BaseObserver<ShipLastPosBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<ShipLastPosBean> baseEntity) throws Exception {
                        mHomeView.getShipLastPosSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipLastPosBean> baseEntity) throws Exception {
                        // A non-success code forwards the server message unchanged; failures below
                        // carry the system-error prefix unless they are network errors.
                        mHomeView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mHomeView.onFailed("网络异常");
                        } else {
                            mHomeView.onFailed("系统异常:" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getPlayBack(String mmsi, String shipName, String beginDate, String endDate, int speed) {
        // mmsi is sent with the request and also handed back to the view with the result; speed is
        // never sent and only travels back through getPlayBackSuccess.
        String url = "https://gps.example/api/gps/track/shipQuery";
        RetrofitFactory.getInstance()
                .API()
                .getPlayBack(url, mmsi, shipName, beginDate, endDate)
                .compose(RxSchedulers.<BaseEntity<PlayBackBean>>io_main())
                .subscribe(new BaseObserver<PlayBackBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Shows the shared dialog on subscribe; unlike the other two dialog users
                        // this observer has no onComplete override, so each handler below must
                        // hide the dialog itself.
                        if (zLoadingDialog != null) {
                            zLoadingDialog.show();
                        }
                    }

                    @Override
                    protected void onSuccess(BaseEntity<PlayBackBean> baseEntity) throws Exception {
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        // A successful response with null data gives no view callback at all: the
                        // dialog is hidden, but neither getPlayBackSuccess nor getPlayBackFailed
                        // runs.
                        if (baseEntity.getData() != null) {
                            mHomeView.getPlayBackSuccess(baseEntity.getData(), mmsi, speed);
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<PlayBackBean> baseEntity) throws Exception {
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        // Code errors and all failures, network or not, call getPlayBackFailed
                        // with no message, so the view cannot tell these cases apart.
                        mHomeView.getPlayBackFailed();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        mHomeView.getPlayBackFailed();
                    }
                });
    }

    @Override
    public void getUserInfo() {
        RetrofitFactory.getInstance()
                .API()
                .getUserInfo()
                .compose(RxSchedulers.<BaseEntity<UserBean>>io_main())
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<UserBean> baseEntity) throws Exception {
                        // The user data is passed to the view as received.
                        mHomeView.getUserInfoSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<UserBean> baseEntity) throws Exception {
                        mHomeView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            // Unlike the other methods, the network-error message here also
                            // includes the exception text after the prefix.
                            mHomeView.onFailed("网络异常：" + e.toString());
                        } else {
                            mHomeView.onFailed("系统异常：" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getShipDetail(String shipId) {
        RetrofitFactory.getInstance()
                .API()
                .getShipDetail(shipId)
                .compose(RxSchedulers.<BaseEntity<ShipDetailBean>>io_main())
                .subscribe(new BaseObserver<ShipDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shows the shared dialog on subscribe; every handler below hides it
                        // again.
                        super.onSubscribe(d);
                        if (zLoadingDialog != null) {
                            zLoadingDialog.show();
                        }
                    }

                    @Override
                    protected void onSuccess(BaseEntity<ShipDetailBean> baseEntity) throws Exception {
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        // The dialog is hidden first, then the detail goes to the view unchanged.
                        mHomeView.getShipDetailSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipDetailBean> baseEntity) throws Exception {
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        mHomeView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        // Only network errors reach the view; other failures are logged under the
                        // tag ShipInfoPresenter and the view receives nothing, though the dialog
                        // is still hidden.
                        if (isNetWorkError) {
                            mHomeView.onFailed("网络异常");
                        } else {
                            Log.d("ShipInfoPresenter", "e:" + e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Hides the dialog again on completion, the same as in queryShipInfo.
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void getActive(int status) {
        // The first argument to getActive is fixed at 2; only status comes from the caller.
        RetrofitFactory.getInstance()
                .API()
                .getActive(2, status)
                .compose(RxSchedulers.<BaseEntity<ActiveBean>>io_main())
                .subscribe(new BaseObserver<ActiveBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<ActiveBean> baseEntity) throws Exception {
                        mHomeView.getActiveSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ActiveBean> baseEntity) throws Exception {
                        mHomeView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mHomeView.onFailed("网络异常");
                        } else {
                            mHomeView.onFailed(e.toString());
                        }
                    }
                });
    }

    @Override
    public void getHtmlVersion() {
        // The HTML version is always requested with the fixed string "1"; the result is passed on
        // to the view, and errors are reported through onFailed.
        RetrofitFactory.getInstance()
                .API()
                .getHtmlVersion("1")
                .compose(RxSchedulers.<BaseEntity<HtmlVersionBean>>io_main())
                .subscribe(new BaseObserver<HtmlVersionBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<HtmlVersionBean> baseEntity) throws Exception {
                        mHomeView.getHtmlVersionSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<HtmlVersionBean> baseEntity) throws Exception {
                        mHomeView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mHomeView.onFailed("网络异常");
                        } else {
                            mHomeView.onFailed(e.toString());
                        }
                    }
                });
    }

}
