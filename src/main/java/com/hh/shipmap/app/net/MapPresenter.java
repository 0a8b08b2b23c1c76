/*
 * Sends every map-screen data request and reports each outcome back to a single view object. Each
 * public method builds one call from the API obtained through RetrofitFactory, applies the io_main
 * transformer from RxSchedulers, and subscribes an anonymous observer. That observer hands the
 * payload to a view callback chosen for that data type, or hands a text message to onFailed. Most
 * methods use BaseObserver, which splits results into onSuccess, onCodeError and onFailure. A few
 * subscribe a plain RxJava Observer and test the response code themselves. The only state is the
 * view reference, set in the constructor, and callers need no particular call order.
 */
package com.hh.shipmap.app.net;

import android.util.Log;

import com.hh.shipmap.bean.ActiveBean;
import com.hh.shipmap.bean.AnchorageDetailBean;
import com.hh.shipmap.bean.AnhchorageBean;
import com.hh.shipmap.bean.AppBean;
import com.hh.shipmap.bean.BridgeBean;
import com.hh.shipmap.bean.CrossSectionBean;
import com.hh.shipmap.bean.DynCheck;
import com.hh.shipmap.bean.ElementBean;
import com.hh.shipmap.bean.LockBean;
import com.hh.shipmap.bean.NaviBetaBean;
import com.hh.shipmap.bean.NavigationLightBean;
import com.hh.shipmap.bean.NearShipBean;
import com.hh.shipmap.bean.NotifyBean;
import com.hh.shipmap.bean.PierBean;
import com.hh.shipmap.bean.RestrictedBean;
import com.hh.shipmap.bean.SafeZoneBean;
import com.hh.shipmap.bean.ServiceStation;
import com.hh.shipmap.bean.ShipBean;
import com.hh.shipmap.bean.ShipInfoBean;
import com.hh.shipmap.bean.ShipLastPosBean;
import com.hh.shipmap.bean.ShipTrackBean;
import com.hh.shipmap.bean.ShipYardBean;
import com.hh.shipmap.bean.StationBean;
import com.hh.shipmap.bean.UserBean;
import com.hh.shipmap.bean.VersionBean;
import com.hh.shipmap.boatpay.homepage.bean.LoginBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;
import com.hh.shipmap.util.PreferencesUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Map界面的实际请求接口
 */
public class MapPresenter implements IMapContract.IMapPresenter {
    /**
     * The one piece of state, shared by every observer below. Each callback calls it without a
     * null check, so it must be non-null before any request is sent, or the first response throws
     * NullPointerException.
     */
    private IMapContract.IMapView mIMapView;

    /**
     * Keeps the view reference for the presenter's whole life. Each later request reports back to
     * this same object, so one presenter serves exactly one view.
     */
    public MapPresenter(IMapContract.IMapView mIMapView) {
        this.mIMapView = mIMapView;
    }

    @Override
    public void getShipYard() {

        // Pattern used by most methods: the API call returns an observable, compose applies the
        // shared scheduler transformer, and subscribe starts the request at once. Nothing is
        // returned to the caller, so results arrive only through the view callbacks below.
        RetrofitFactory.getInstance()
                .API()
                .getShipYard()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<ShipYardBean>>() {
                    // The list goes to the view exactly as getData() returns it. No null or empty
                    // check is made here, so an empty list reaches onSuccessShipYard as an empty
                    // list.
                    @Override
                    protected void onSuccess(BaseEntity<List<ShipYardBean>> listBaseEntity) throws Exception {
                        mIMapView.onSuccessShipYard(listBaseEntity.getData());
                    }

                    // A response that BaseObserver routes here still carries a message, and it is
                    // shown as is. Compare the anchorage-to-navigation group below, which adds a
                    // "系统异常" prefix.
                    @Override
                    protected void onCodeError(BaseEntity<List<ShipYardBean>> listBaseEntity) throws Exception {
                        mIMapView.onFailed(listBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // The flag chooses between a fixed text and the exception's own text.
                        // Throwable.toString() gives the class name, then ": " and the message, so
                        // a timeout shows as something like "java.net.SocketTimeoutException:
                        // timeout".
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed(e.toString());
                        }
                    }
                });

    }

    @Override
    public void getShipYard(String id, BigDecimal latitude, BigDecimal longitude) {
        // Detail overload of getShipYard. It sends the id together with the two BigDecimal
        // coordinates and expects a single ShipYardBean rather than a list.
        RetrofitFactory.getInstance()
                .API()
                .getShipYard(id, latitude, longitude)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<ShipYardBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<ShipYardBean> shipYardBeanBaseEntity) throws Exception {
                        // The view has several onSuccess overloads. Java picks one at compile time
                        // from the static type, here ShipYardBean, so changing the observer's type
                        // argument silently redirects the result to a different view method.
                        mIMapView.onSuccess(shipYardBeanBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipYardBean> shipYardBeanBaseEntity) throws Exception {
                        mIMapView.onFailed(shipYardBeanBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed(e.toString());
                        }
                    }
                });

    }

    @Override
    public void getService() {
        // Loads all service stations for the map layer. The list goes to onSuccessServiceStation,
        // not to the generic onSuccess used by the single-station lookup below.
        RetrofitFactory.getInstance()
                .API()
                .getService()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<ServiceStation>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<ServiceStation>> listBaseEntity) throws Exception {
                        mIMapView.onSuccessServiceStation(listBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<ServiceStation>> listBaseEntity) throws Exception {
                        mIMapView.onFailed(listBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed(e.toString());
                        }
                    }
                });
    }

    /**
     * Looks up one service station by id and position. Like the shipyard detail, this relies on
     * the view's onSuccess overload for ServiceStation.
     */
    @Override
    public void getService(String id, BigDecimal latitude, BigDecimal longitude) {
        RetrofitFactory.getInstance()
                .API()
                .getService(id, latitude, longitude)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<ServiceStation>() {
                    @Override
                    protected void onSuccess(BaseEntity<ServiceStation> serviceStationBaseEntity) throws Exception {
                        // The overload taking ServiceStation is chosen from the declared type of
                        // getData(), as with the shipyard detail.
                        mIMapView.onSuccess(serviceStationBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ServiceStation> serviceStationBaseEntity) throws Exception {
                        mIMapView.onFailed(serviceStationBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed(e.toString());
                        }
                    }
                });

    }

    @Override
    public void getSafeZone() {
        // Safe-zone list. Same three-way routing as the shipyard list, with the data passed to
        // onSuccessSafeZone.
        RetrofitFactory.getInstance()
                .API()
                .getSafeZone()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<SafeZoneBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<SafeZoneBean>> listBaseEntity) throws Exception {
                        mIMapView.onSuccessSafeZone(listBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<SafeZoneBean>> listBaseEntity) throws Exception {
                        mIMapView.onFailed(listBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed(e.toString());
                        }
                    }
                });
    }

    @Override
    public void getDyn() {
        // getDyn and getDynSpeed both receive List<DynCheck>. Only the endpoint and the view
        // callback tell them apart, so swapping either one mixes the two datasets on the view
        // side.
        RetrofitFactory.getInstance()
                .API()
                .getDynCheck()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<DynCheck>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<DynCheck>> listBaseEntity) throws Exception {
                        // Results from getDynCheck go to onSuccessDyn. The speed variant below
                        // uses onSuccessDynSpeed.
                        mIMapView.onSuccessDyn(listBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<DynCheck>> listBaseEntity) throws Exception {
                        mIMapView.onFailed(listBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed(e.toString());
                        }
                    }
                });
    }

    @Override
    public void getDynSpeed() {
        // Speed variant: it calls getDynCheckSpeed and reports to onSuccessDynSpeed. The element
        // type and error handling are identical to getDyn.
        RetrofitFactory.getInstance()
                .API()
                .getDynCheckSpeed()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<DynCheck>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<DynCheck>> listBaseEntity) throws Exception {
                        mIMapView.onSuccessDynSpeed(listBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<DynCheck>> listBaseEntity) throws Exception {
                        mIMapView.onFailed(listBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed(e.toString());
                        }
                    }
                });
    }

    @Override
    public void getRes() {
        // The presenter method is getRes, but the API call is getRestrict and the callback is
        // onSuccessRes. Keep these three names linked when renaming.
        RetrofitFactory.getInstance()
                .API()
                .getRestrict()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<RestrictedBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<RestrictedBean>> listBaseEntity) throws Exception {
                        mIMapView.onSuccessRes(listBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<RestrictedBean>> listBaseEntity) throws Exception {
                        mIMapView.onFailed(listBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed(e.toString());
                        }
                    }
                });
    }

    @Override
    public void getCrossSection() {
        // Cross-section list, delivered through onSuccessCross. Error handling matches the earlier
        // list calls, with no message prefix.
        RetrofitFactory.getInstance()
                .API()
                .getCrossSection()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<CrossSectionBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<CrossSectionBean>> listBaseEntity) throws Exception {
                        mIMapView.onSuccessCross(listBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<CrossSectionBean>> listBaseEntity) throws Exception {
                        mIMapView.onFailed(listBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed(e.toString());
                        }
                    }
                });
    }

    @Override
    public void getNaviBeta(double minLng, double minLat, double maxLng, double maxLat) {
        // The login name comes from preferences and is cast to String. If nothing is stored, the
        // default given to getParam is sent, and a non-String value stored under that key would
        // throw ClassCastException here.
        String loginName = (String) PreferencesUtil.getInstance().getParam("loginName", "");
        // The method takes minLng, minLat, maxLng, maxLat, but the API gets latitude first in each
        // pair. For example, getNaviBeta(114.1, 30.5, 114.3, 30.6) sends 30.5, 114.1, 30.6, 114.3.
        // The first argument is a full address, so this route request does not use the same fixed
        // path as the calls above.
        RetrofitFactory.getInstance()
                .API()
                .getNaviBeta("https://navi.example/navigation/shortestpath", minLat, minLng, maxLat, maxLng, loginName)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<NaviBetaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // NaviBetaBean is not wrapped in BaseEntity, so no code is checked. Success is
                    // judged only by whether getData() and getShortestPath() are non-null.
                    @Override
                    public void onNext(NaviBetaBean naviBetaBean) {
                        // The && evaluates getData() first, so getShortestPath() is never called
                        // on a null data object. The bean itself is not checked, because RxJava 2
                        // does not allow null values in onNext.
                        if (naviBetaBean.getData() != null && naviBetaBean.getData().getShortestPath() != null) {
                            // The whole bean is passed on, not only the path, so the view reads
                            // the shortest path from getData() itself.
                            mIMapView.onSucceccNaviBeta(naviBetaBean);
                        } else {
                            mIMapView.onFailed("当前位置无法规划路线");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parse errors are logged and passed to the view.
                        Log.d("MapPresenter", e.toString());
                        // Unlike BaseObserver-based calls, there is no network-error flag here.
                        // Every error, whether timeout, HTTP status or parse failure, reaches the
                        // view as the raw toString() text.
                        mIMapView.onFailed(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getActive(int productType) {
        // The first argument is the fixed value 2 and only productType comes from the caller. The
        // ActiveBean result is routed to the generic onSuccess overload for that type.
        RetrofitFactory.getInstance()
                .API()
                .getActive(2, productType)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<ActiveBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<ActiveBean> activeBeanBaseEntity) throws Exception {
                        mIMapView.onSuccess(activeBeanBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ActiveBean> activeBeanBaseEntity) throws Exception {
                        mIMapView.onFailed(activeBeanBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed(e.toString());
                        }
                    }
                });
    }

    @Override
    public void getCodeYj(String code) {
        // A raw BaseEntity observer, so the code is checked here rather than in BaseObserver.
        // Three outcomes are possible: a view success call, a log line only, or onFailed.
        RetrofitFactory.getInstance()
                .API()
                .getCode(code)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity o) {
                        // On 200 the data must be a String, or the cast throws ClassCastException
                        // inside onNext. For example, code 200 with data "abc" calls
                        // onSuccessYjCode("abc").
                        if (o.getCode() == 200) {
                            mIMapView.onSuccessYjCode((String) o.getData());
                        } else if (o.getCode() == 502) {
                            // For 502 only the message is logged and the view gets no callback at
                            // all. Code changes that expect every request to end in a view call
                            // must allow for this branch.
                            Log.d("MapPresenter", o.getMsg());
                        } else {
                            // Any other code, for example 401, passes the server message to
                            // onFailed.
                            mIMapView.onFailed(o.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parse errors become the exception's toString() text, with
                        // no network-error wording.
                        mIMapView.onFailed(e.toString());
                    }

                    @Override
                    public void onComplete() {

                }});
    }

    @Override
    public void getElementUpdate() {
        // Asks for the element update value through a raw BaseEntity observer. Both failure paths
        // call onFailedElement with no text, so the view cannot tell a bad code from a transport
        // error.
        RetrofitFactory.getInstance()
                .API()
                .getElementUpdate()
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            // The data must arrive as a Double for this cast to work. A value such
                            // as 3.0 reaches onSuccessUpdate unchanged, while a String or Integer
                            // would throw ClassCastException.
                            mIMapView.onSuccessUpdate((Double) baseEntity.getData());
                        } else {
                            // Any code other than 200 counts as a failure, and the server message
                            // is dropped.
                            mIMapView.onFailedElement();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors follow the same path as a bad code, calling
                        // onFailedElement with no message.
                        mIMapView.onFailedElement();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loginByCode(String code) {
        // Uses the RetrofitFactory and BaseObserver from the boatpay.net package, not the ones
        // imported at the top. Fully qualified names are needed because the simple names already
        // refer to com.hh.shipmap.net classes.
        com.hh.shipmap.boatpay.net.RetrofitFactory.getInstance()
                .API()
                .loginByCode(code)
                .compose(RxSchedulers.io_main())
                .subscribe(new com.hh.shipmap.boatpay.net.BaseObserver<LoginBean>() {
                    @Override
                    protected void onSuccess(com.hh.shipmap.bean.BaseEntity<LoginBean> loginBeanBaseEntity) throws Exception {
                        // The LoginBean goes to onSuccessYj. Error routing is the same as for the
                        // main-factory calls.
                        mIMapView.onSuccessYj(loginBeanBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(com.hh.shipmap.bean.BaseEntity<LoginBean> loginBeanBaseEntity) throws Exception {
                        mIMapView.onFailed(loginBeanBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed(e.toString());
                        }
                    }
                });
    }

    @Override
    public void getUser() {
        // The user profile is delivered through onSuccessImg. The view receives the whole UserBean
        // and picks its fields itself.
        RetrofitFactory.getInstance()
                .API()
                .getUserInfo()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<UserBean> userBeanBaseEntity) throws Exception {
                        mIMapView.onSuccessImg(userBeanBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<UserBean> userBeanBaseEntity) throws Exception {
                        mIMapView.onFailed(userBeanBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed(e.toString());
                        }
                    }
                });
    }

    @Override
    public void getAppList() {
        // Loads the app list for onSuccessApp. Code errors reach onFailed as usual, but failure
        // handling differs, as noted below.
        RetrofitFactory.getInstance()
                .API()
                .getAppList()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<AppBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<AppBean>> listBaseEntity) throws Exception {
                        mIMapView.onSuccessApp(listBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<AppBean>> listBaseEntity) throws Exception {
                        mIMapView.onFailed(listBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            // Non-network failures are only logged, so the view is not told and
                            // gets neither data nor an error for this request.
                            Log.d("MapPresenter", e.toString());
                        }
                    }
                });
    }

    @Override
    public void getUpdate(int productType) {
        // Asks for version data for the given productType. The VersionBean goes to the generic
        // onSuccess overload chosen by that type.
        RetrofitFactory.getInstance()
                .API()
                .getVersion(productType)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<VersionBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<VersionBean> versionBeanBaseEntity) throws Exception {
                        mIMapView.onSuccess(versionBeanBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<VersionBean> versionBeanBaseEntity) throws Exception {
                        mIMapView.onFailed(versionBeanBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed(e.toString());
                        }
                    }
                });
    }

    /**
     * The endpoint takes url, longitude and latitude in that order, the reverse of this method's
     * parameters. Keep that mapping when editing either side.
     */
    @Override
    public void getNotify(double latitude, double longitude, String url) {
        RetrofitFactory.getInstance()
                .API()
                .getNotification(url, longitude, latitude)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<NotifyBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<NotifyBean> notifyBeanBaseEntity) throws Exception {
                        // The NotifyBean goes to its own callback rather than an onSuccess
                        // overload.
                        mIMapView.onSuccessNotify(notifyBeanBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<NotifyBean> notifyBeanBaseEntity) throws Exception {
                        mIMapView.onFailed(notifyBeanBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed(e.toString());
                        }
                    }
                });
    }

    @Override
    public void getNearShip(Map<String, Object> params) {
        // The caller's map is passed straight through as the request parameters. Nothing is
        // checked or added here, so its keys and values must already match what the endpoint
        // expects.
        RetrofitFactory.getInstance()
                .API()
                .getNearShip("https://track.example/api/gps/position/queryByRadiusAndTime", params)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<NearShipBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<NearShipBean>> listBaseEntity) throws Exception {
                        // The list goes to the one-argument onSuccess. The playback result uses a
                        // two-argument form, because two one-argument overloads that differ only
                        // in List's type argument would clash after erasure.
                        mIMapView.onSuccess(listBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<NearShipBean>> listBaseEntity) throws Exception {
                        // A code error is only logged under the tag "getNearShip". The view is not
                        // notified, so an empty or stale ship layer is left as it is.
                        Log.d("getNearShip", listBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            // Only network errors reach the view. Other failures are written to
                            // the log alone.
                            Log.d("getNearShip", e.toString());
                        }
                    }
                });
    }

    @Override
    public void getElement(Map<String, Object> params) {
        // Sends the parameter map unchanged and hands the single ElementBean to the onSuccess
        // overload for that type.
        RetrofitFactory.getInstance()
                .API()
                .getElement(params)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<ElementBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<ElementBean> elementBeanBaseEntity) throws Exception {
                        mIMapView.onSuccess(elementBeanBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ElementBean> elementBeanBaseEntity) throws Exception {
                        mIMapView.onFailed(elementBeanBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed(e.toString());
                        }
                    }
                });
    }

    @Override
    public void getShipInfo(String shipName) {
        // Looks up a ship by name and passes the ShipBean to onSuccessShipInfo. This differs from
        // queryShipInfo below, which returns a ShipInfoBean.
        RetrofitFactory.getInstance()
                .API()
                .getShipInfo(shipName)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<ShipBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<ShipBean> shipBeanBaseEntity) throws Exception {
                        mIMapView.onSuccessShipInfo(shipBeanBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipBean> shipBeanBaseEntity) throws Exception {
                        mIMapView.onFailed(shipBeanBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed(e.toString());
                        }
                    }
                });
    }

    /**
     * Loads the track of one ship between minReceiveTime and maxReceiveTime. type is final so the anonymous
     * observer can capture it. It is not sent to the server; it comes back unchanged with the
     * list, so the view can tell which request the track belongs to.
     */
    @Override
    public void getPlayBack(String maxReceiveTime, String minReceiveTime, String shipName, final int type) {
        // Sends the two time bounds, max first, then the ship name, after a full address. Keep
        // this order, which matches the API parameter list.
        RetrofitFactory.getInstance().
                API()
                .getPlayBack("https://track.example/api/gps/track/shipByTime", maxReceiveTime, minReceiveTime, shipName)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<ShipTrackBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<ShipTrackBean>> listBaseEntity) throws Exception {
                        // The captured type is returned alongside the list, so overlapping
                        // playback requests can be told apart when they complete.
                        mIMapView.onSuccess(listBaseEntity.getData(), type);
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<ShipTrackBean>> listBaseEntity) throws Exception {
                        mIMapView.onFailed(listBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // The network flag is ignored here, so even a network failure shows the
                        // exception text instead of "网络异常".
                        mIMapView.onFailed(e.toString());
                    }
                });
    }

    @Override
    public void getAnchorage() {
        // From here through the navigation-light calls, error messages get a "系统异常" prefix.
        // Network errors still use the fixed text with no prefix.
        RetrofitFactory.getInstance()
                .API()
                .getAnchorage()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<AnhchorageBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<AnhchorageBean>> listBaseEntity) throws Exception {
                        mIMapView.onSuccessAnhchorage(listBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<AnhchorageBean>> listBaseEntity) throws Exception {
                        // The server message is joined after the prefix. For example, a msg of
                        // "无数据" reaches the view as "系统异常：无数据".
                        mIMapView.onFailed("系统异常：" + listBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            // The exception text is joined after the prefix in the same way, for
                            // example "系统异常:java.io.EOFException".
                            mIMapView.onFailed("系统异常:" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getBridge() {
        // Bridge list for the map layer, delivered through onSuccessBridge with the prefixed error
        // messages of this group.
        RetrofitFactory.getInstance()
                .API()
                .getBridge()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<BridgeBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<BridgeBean>> listBaseEntity) throws Exception {
                        mIMapView.onSuccessBridge(listBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<BridgeBean>> listBaseEntity) throws Exception {
                        mIMapView.onFailed("系统异常：" + listBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed("系统异常:" + e.toString());
                        }
                    }
                });

    }

    /**
     * Bridge detail by id, with the current position. The BigDecimal values are passed
     * through unchanged. The result uses the onSuccess overload for BridgeBean. The pier, station,
     * lock and navigation light detail calls below follow the same pattern.
     */
    @Override
    public void getBridge(String bridgeId, BigDecimal latitude, BigDecimal longitude) {
        RetrofitFactory.getInstance()
                .API()
                .queryBridge(bridgeId, latitude, longitude)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<BridgeBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<BridgeBean> bridgeBeanBaseEntity) throws Exception {
                        // The BridgeBean overload of onSuccess is chosen, so the view learns which
                        // detail it got from the overload alone.
                        mIMapView.onSuccess(bridgeBeanBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<BridgeBean> bridgeBeanBaseEntity) throws Exception {
                        mIMapView.onFailed("系统异常：" + bridgeBeanBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed("系统异常:" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getPier() {
        // Pier list delivered through onSuccessPier. The pattern matches the bridge list.
        RetrofitFactory.getInstance()
                .API()
                .getPier()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<PierBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<PierBean>> listBaseEntity) throws Exception {
                        mIMapView.onSuccessPier(listBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<PierBean>> listBaseEntity) throws Exception {
                        mIMapView.onFailed("系统异常：" + listBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed("系统异常:" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getPier(String id, BigDecimal latitude, BigDecimal longitude) {
        // The detail call is queryPier, not getPier. The single PierBean goes to the onSuccess
        // overload for PierBean.
        RetrofitFactory.getInstance()
                .API()
                .queryPier(id, latitude, longitude)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<PierBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<PierBean> pierBeanBaseEntity) throws Exception {
                        mIMapView.onSuccess(pierBeanBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<PierBean> pierBeanBaseEntity) throws Exception {
                        mIMapView.onFailed("系统异常：" + pierBeanBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed("系统异常:" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getStation() {
        // Station list for onSuccessStation, with the same prefixed error routing.
        RetrofitFactory.getInstance()
                .API()
                .getStation()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<StationBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<StationBean>> listBaseEntity) throws Exception {
                        mIMapView.onSuccessStation(listBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<StationBean>> listBaseEntity) throws Exception {
                        mIMapView.onFailed("系统异常：" + listBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed("系统异常:" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getStation(String id, BigDecimal latitude, BigDecimal longitude) {
        // Station detail through queryStation. The result lands in the StationBean overload of
        // onSuccess.
        RetrofitFactory.getInstance()
                .API()
                .queryStation(id, latitude, longitude)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<StationBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<StationBean> stationBeanBaseEntity) throws Exception {
                        mIMapView.onSuccess(stationBeanBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<StationBean> stationBeanBaseEntity) throws Exception {
                        mIMapView.onFailed("系统异常：" + stationBeanBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed("系统异常:" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getLock() {
        // Lock list delivered through onSuccessLock.
        RetrofitFactory.getInstance()
                .API()
                .getLock()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<LockBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<LockBean>> listBaseEntity) throws Exception {
                        mIMapView.onSuccessLock(listBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<LockBean>> listBaseEntity) throws Exception {
                        mIMapView.onFailed("系统异常：" + listBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed("系统异常:" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getLock(String id, BigDecimal latitude, BigDecimal longitude) {
        // Lock detail through queryLock, returning one LockBean to the matching onSuccess
        // overload.
        RetrofitFactory.getInstance()
                .API()
                .queryLock(id, latitude, longitude)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<LockBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<LockBean> lockBeanBaseEntity) throws Exception {
                        mIMapView.onSuccess(lockBeanBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<LockBean> lockBeanBaseEntity) throws Exception {
                        mIMapView.onFailed("系统异常：" + lockBeanBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed("系统异常:" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getNavigation() {
        // Navigation-light list. The API call is getNavigationLight and the callback is
        // onSuccessNaviLight.
        RetrofitFactory.getInstance()
                .API()
                .getNavigationLight()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<NavigationLightBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<NavigationLightBean>> listBaseEntity) throws Exception {
                        mIMapView.onSuccessNaviLight(listBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<NavigationLightBean>> listBaseEntity) throws Exception {
                        mIMapView.onFailed("系统异常：" + listBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed("系统异常:" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getNavigation(String id, BigDecimal latitude, BigDecimal longitude) {
        // Light detail through queryNavi, with the NavigationLightBean going to its onSuccess
        // overload.
        RetrofitFactory.getInstance()
                .API()
                .queryNavi(id, latitude, longitude)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<NavigationLightBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<NavigationLightBean> navigationLightBeanBaseEntity) throws Exception {
                        mIMapView.onSuccess(navigationLightBeanBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<NavigationLightBean> navigationLightBeanBaseEntity) throws Exception {
                        mIMapView.onFailed("系统异常：" + navigationLightBeanBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed("系统异常:" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void queryShipDa(String name, String date) {
    }

    /**
     * The API takes url before zwcm, the reverse of this method's parameters, so the call passes
     * them in swapped order.
     */
    @Override
    public void queryShipInfo(String zwcm, String url) {
        RetrofitFactory.getInstance()
                .API()
                .queryShipInfo(url, zwcm)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<ShipInfoBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<ShipInfoBean> shipInfoBeanBaseEntity) throws Exception {
                        // The ShipInfoBean goes to its own onSuccess overload, separate from the
                        // ShipBean callback used by getShipInfo.
                        mIMapView.onSuccess(shipInfoBeanBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipInfoBean> shipInfoBeanBaseEntity) throws Exception {
                        mIMapView.onFailed("系统异常：" + shipInfoBeanBaseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed("系统异常:" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getUnReadCount() {
        // Asks for the unread count. Only a 200 response reaches the view, and every other outcome
        // is silent apart from a log line on error.
        RetrofitFactory.getInstance()
                .API()
                .getUnReadCount()
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            // The data must be a Double, which is then truncated to an int. For
                            // example, 5.0 becomes 5 and 2.9 becomes 2, and the int selects the
                            // onSuccess(int) overload.
                            mIMapView.onSuccess(new Double((Double) baseEntity.getData()).intValue());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged only, so the view keeps whatever count it showed
                        // before.
                        Log.d("MapPresenter", e.toString());
                    }

                    @Override
                    public void onComplete() {

                }});
    }

    /**
     * Anchorage detail by id and position. Unlike the list calls, a code error shows
     * the server message without the "系统异常" prefix. Other failures still get the prefix.
     */
    @Override
    public void getAnchorageDetail(String id, BigDecimal latitude, BigDecimal longitude) {
        RetrofitFactory.getInstance()
                .API()
                .getAnchorageDetail(id, latitude, longitude)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<AnchorageDetailBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<AnchorageDetailBean> response) throws Exception {
                        // The result uses a dedicated view method rather than an onSuccess
                        // overload, unlike the other detail lookups.
                        mIMapView.getAnchorageDetailSuccess(response.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<AnchorageDetailBean> response) throws Exception {
                        mIMapView.onFailed(response.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed("系统异常:" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getShipLastPos(String shipName) {
        // Sends a full address, the fixed string "0" and the ship name, in the order the API
        // declares. The ShipLastPosBean goes to getShipLastPosSuccess.
        RetrofitFactory.getInstance()
                .API()
                .getShipLastPos("https://track.example/api/gps/position/latestPosByShipName", "0", shipName)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<ShipLastPosBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<ShipLastPosBean> response) throws Exception {
                        mIMapView.getShipLastPosSuccess(response.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipLastPosBean> response) throws Exception {
                        // As with the anchorage detail, code errors show the server message
                        // without a prefix, while other failures get "系统异常:".
                        mIMapView.onFailed(response.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIMapView.onFailed("网络异常");
                        } else {
                            mIMapView.onFailed("系统异常:" + e.toString());
                        }
                    }
                });
    }
}
