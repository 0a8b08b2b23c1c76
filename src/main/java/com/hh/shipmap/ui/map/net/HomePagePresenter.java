/*
 * Loads and prepares data for the home map screen: each public method starts one backend request
 * or one background job and, where the outcome matters, hands it to the
 * IHomePageContract.HomePageView given to the constructor. Network calls go through
 * RetrofitFactory's API with RxSchedulers.io_main(). They subscribe either a BaseObserver, whose
 * success, code-error and failure hooks are overridden here, or a plain Observer that checks the
 * status code itself. Local work runs on an io thread and reports on the main thread: storing map
 * elements as FactorBean rows, reading a route JSON file, and sorting nearby ships into front,
 * right and left of the user's heading. One loading dialog is shared by several methods, so the
 * order in which they show and dismiss it matters.
 */
package com.hh.shipmap.ui.map.net;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.hh.shipmap.base.TestMapBean;
import com.hh.shipmap.bean.AliTTSBean;
import com.hh.shipmap.bean.AllAppBean;
import com.hh.shipmap.bean.AnhchorageBean;
import com.hh.shipmap.bean.ArticleBean;
import com.hh.shipmap.bean.ControlZoneBean;
import com.hh.shipmap.bean.DangerousZoneBean;
import com.hh.shipmap.bean.ElementDetailBean;
import com.hh.shipmap.bean.HangDaoBean;
import com.hh.shipmap.bean.HomeAdvertBean;
import com.hh.shipmap.bean.HomeClassifyAppBean;
import com.hh.shipmap.bean.HomeDialogActiveBean;
import com.hh.shipmap.bean.HomeNoPayBean;
import com.hh.shipmap.bean.HtmlVersionBean;
import com.hh.shipmap.bean.IntoEnterpriseBean;
import com.hh.shipmap.bean.MapElementBean;
import com.hh.shipmap.bean.NearShipBean;
import com.hh.shipmap.bean.NewActiveBean;
import com.hh.shipmap.bean.RouteBean;
import com.hh.shipmap.bean.ShipDetailBean;
import com.hh.shipmap.bean.ShipLastPosBean;
import com.hh.shipmap.bean.ShipTeamBean;
import com.hh.shipmap.bean.ShipTeamListBean;
import com.hh.shipmap.bean.ShipTrackBean;
import com.hh.shipmap.bean.SkinInfoBean;
import com.hh.shipmap.bean.TideElementBean;
import com.hh.shipmap.bean.TideTimeBean;
import com.hh.shipmap.bean.VersionBean;
import com.hh.shipmap.dao.DaoManager;
import com.hh.shipmap.dao.FactorBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;
import com.hh.shipmap.ui.map.MyMapUtils;
import com.hh.shipmap.util.DeviceUtils;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.util.Radar;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no request state beyond the view, the dialog and the activity, and keeps no Disposable
 * from any subscription, so this class never cancels a request it has started; each method can be
 * called again and simply starts a new request.
 */
public class HomePagePresenter implements IHomePageContract.HomePagePresenter {

    /**
     * Receives every result and error message; it is set once in the constructor and never
     * replaced, so every callback below goes to the same view.
     */
    private IHomePageContract.HomePageView homePageView;
    /**
     * One dialog instance is shared by getShipLastPos, both getShipDetail overloads and
     * getPlayBack, so a dismiss from any of them hides it for all of them.
     */
    private ZLoadingDialog zLoadingDialog;
    /**
     * Used only by getPlayBack, which checks isFinishing before showing the dialog.
     */
    private Activity activity;

    public HomePagePresenter(IHomePageContract.HomePageView homePageView, Activity activity) {
        this.homePageView = homePageView;
        // The dialog is built once here against the given activity and reused by every method that
        // shows a loading state, so it is never recreated per request; its hint text tells the
        // user that data is being fetched.
        zLoadingDialog = new ZLoadingDialog(activity);
        zLoadingDialog.setLoadingBuilder(Z_TYPE.SEARCH_PATH)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(13)
                .setHintText("正在获取数据...")//显示文字
        ;
        // Stored after the dialog setup; nothing in the constructor needs it earlier because the
        // dialog receives the activity directly.
        this.activity = activity;

    }

    /**
     * Queries ships around a centre point; the search radius comes from the current zoom and is
     * reduced while the map is being moved.
     */
    @Override
    public void getNearShipList(Double latEnd, Double lonEnd, float zoom, boolean isMoving) {
        // latitude and longitude are stored under separate keys, so the order of the put calls has
        // no effect on the request.
        Map<String, Object> map = new ArrayMap<>();
        map.put("longitude", lonEnd);
        map.put("latitude", latEnd);
        double radius = MyMapUtils.getRadiusByZoom(zoom);
        // Example: if getRadiusByZoom returns 10 for the current zoom, a moving map sends 10 / 2.5
        // = 4 and a still map sends 10.
        map.put("radius", isMoving ? radius / 2.5 : radius);
        // scopeSecond and type are sent as the fixed values 7200 and 0 on every call; only
        // position and radius vary.
        map.put("scopeSecond", 7200);
        map.put("type", 0);
        // The endpoint address is passed explicitly together with the parameter map, so this
        // request does not depend on any base address configured elsewhere.
        RetrofitFactory.getInstance().API().getNearShip("https://s.service.example/api/gps/position/queryByRadiusAndTime", map)
                .compose(RxSchedulers.io_main()).subscribe(new BaseObserver<List<NearShipBean>>() {

            @Override
            protected void onSuccess(BaseEntity<List<NearShipBean>> baseEntity) throws Exception {
                // The list is forwarded as received, with no null check, so the view must handle a
                // null list.
                homePageView.getNearShipListSuccess(baseEntity.getData());

            }

            @Override
            protected void onCodeError(BaseEntity<List<NearShipBean>> baseEntity) throws Exception {
                homePageView.onFailed(baseEntity.getMsg());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // Only network errors reach the user; any other failure, such as a parsing error,
                // is only logged under the tag getNearShip.
                if (isNetWorkError) {
                    homePageView.onFailed("网络异常");
                } else {
                    Log.d("getNearShip", e.toString());
                }
            }
        });
    }

    /**
     * Uses a plain Observer instead of BaseObserver, so the status code is checked here: 200 hands
     * the data to onElementUpdateSuccess, and any other code passes the server message to
     * onElementFailed.
     */
    @Override
    public void getElementUpdate() {
        RetrofitFactory.getInstance().API().getElementUpdate().compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            // The untyped data is cast straight to Double, so a non-numeric
                            // payload throws ClassCastException here instead of reaching the view.
                            homePageView.onElementUpdateSuccess((Double) baseEntity.getData());
                        } else {
                            homePageView.onElementFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors and parsing errors all collapse into the same fixed
                        // system-error text, so the view cannot tell them apart.
                        homePageView.onElementFailed("系统异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the full list of map elements and forwards it unchanged to getAllElementSuccess;
     * insertAllElement is the method here that turns such a list into stored FactorBean rows.
     */
    @Override
    public void getAllElement() {
        RetrofitFactory.getInstance().API().getAllElement().compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<MapElementBean>>() {

                    @Override
                    protected void onSuccess(BaseEntity<List<MapElementBean>> baseEntity) throws Exception {
                        homePageView.getAllElementSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<MapElementBean>> baseEntity) throws Exception {
                        homePageView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A network error shows a fixed message; anything else is only logged, so
                        // the user sees nothing in that case.
                        if (isNetWorkError) {
                            homePageView.onFailed("网络异常");
                        } else {
                            Log.d("getAllElement", e.toString());
                        }
                    }

                });
    }

    /**
     * Fetches anchorages; unlike getAllElement, failures of every kind reach the user, with the
     * server message or exception text appended to a system-error prefix.
     */
    @Override
    public void getAnchorage() {
        RetrofitFactory.getInstance().API().getAnchorage().compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<AnhchorageBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<AnhchorageBean>> baseEntity) throws Exception {
                        // The list goes to the view unchanged; insertAnchorageElement stores the
                        // entries that have an area as type f rows.
                        homePageView.getAnchorageSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<AnhchorageBean>> baseEntity) throws Exception {
                        homePageView.onFailed("系统异常：" + baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            homePageView.onFailed("网络异常");
                        } else {
                            homePageView.onFailed("系统异常:" + e.toString());
                        }
                    }
                });
    }


    /**
     * Converts server elements to FactorBean rows and writes them on an io thread. When the stream
     * completes, it hands the whole converted list to the view on the main thread.
     */
    @Override
    public void insertAllElement(List<MapElementBean> list) {
        // Filled only from onNext, which runs on the main thread, so the list is complete by the
        // time onComplete reads it.
        List<FactorBean> factorBeans = new ArrayList<>();
        // The mapper returns Object rather than FactorBean only to match the Observer<Object>
        // below; each value it emits is a FactorBean.
        Observable.fromIterable(list).map(new Function<MapElementBean, Object>() {
            @Override
            public Object apply(MapElementBean mapElementBean) throws Exception {
                // Copies id, position, name and type field by field; no other MapElementBean data
                // is kept in the row.
                FactorBean factorBean = new FactorBean();
                factorBean.setID(mapElementBean.getId());
                factorBean.setLatitude(mapElementBean.getLatitude());
                factorBean.setLongitude(mapElementBean.getLongitude());
                factorBean.setName(mapElementBean.getName());
                factorBean.setType(mapElementBean.getType());
                if (!TextUtils.equals(factorBean.getType(), "f")) {
                    //f类型为锚地，由insertAnchorageElement写入
                    DaoManager.getInstance().getDaoSession().getFactorBeanDao().insertOrReplace(factorBean);
                }
                // Type f beans are still returned, so they appear in the list given to the view
                // even though no row was written for them here.
                return factorBean;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object value) {
                        // map never emits null and each value is a FactorBean, so every processed
                        // element lands in the list in input order.
                        if (value instanceof FactorBean) {
                            factorBeans.add((FactorBean) value);
                        }
                    }

                    // After an error, such as a failed insert, onComplete is never called, so
                    // insertAllElementSuccess does not fire and the view gets no signal either
                    // way.
                    @Override
                    public void onError(Throwable e) {
                    }

                    // An empty input list completes at once and passes an empty list to the view;
                    // the rows written so far stay in the database regardless of what the view
                    // does.
                    @Override
                    public void onComplete() {
                        homePageView.insertAllElementSuccess(factorBeans);
                    }
                });
    }

    /**
     * Stores anchorages that carry an area outline as type f FactorBean rows, the one type
     * insertAllElement skips, and reports the resulting list to the view when the stream
     * completes.
     */
    @Override
    public void insertAnchorageElement(List<AnhchorageBean> list) {
        // Local to this call, appended to only on the main thread in onNext and read once in
        // onComplete.
        List<FactorBean> factorBeans = new ArrayList<>();
        Observable.fromIterable(list).map(new Function<AnhchorageBean, Object>() {
            @Override
            public Object apply(AnhchorageBean anhchorageBean) throws Exception {
                // Anchorages with a null or empty area get no row; a blank FactorBean is returned
                // in their place because an RxJava 2 map function may not return null.
                if (anhchorageBean.getArea() != null && !anhchorageBean.getArea().equals("")) {
                    FactorBean factorBean = new FactorBean();
                    factorBean.setID(anhchorageBean.getId());
                    // A missing latitude or longitude is stored as 0.0, so each stored row carries
                    // a numeric position even when the server sent none.
                    if (anhchorageBean.getLatitude() == null) {
                        factorBean.setLatitude(0.0);
                    } else {
                        factorBean.setLatitude(anhchorageBean.getLatitude());
                    }
                    if (anhchorageBean.getLongitude() == null) {
                        factorBean.setLongitude(0.0);
                    } else {
                        factorBean.setLongitude(anhchorageBean.getLongitude());
                    }
                    factorBean.setName(anhchorageBean.getName());
                    // The area text goes into pointList as it is; it is not parsed or checked
                    // here, so its format is whatever the server sends.
                    factorBean.setPointList(anhchorageBean.getArea());
                    // The type is forced to f whatever the server sent, which is what keeps these
                    // rows separate from the ones insertAllElement writes.
                    factorBean.setType("f");
                    // insertOrReplace overwrites an existing row with the same key, so repeating
                    // this call for the same anchorages updates them and does not add duplicates.
                    DaoManager.getInstance().getDaoSession().getFactorBeanDao().insertOrReplace(factorBean);
                    return factorBean;
                } else {
                    return new FactorBean();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object value) {
                        // Every mapped value is a non-null FactorBean, so the blank beans for
                        // anchorages without an area also end up in the list passed to the view.
                        if (value != null && value instanceof FactorBean) {
                            factorBeans.add((FactorBean) value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is only logged; onComplete does not follow an error, so
                        // insertAnchorageSuccess is not called and rows already written stay
                        // stored.
                        Log.e("insertAnchorageElement", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        homePageView.insertAnchorageSuccess(factorBeans);
                    }
                });

    }

    /**
     * Looks up the latest reported position for a ship name; the string 0 is always sent ahead of
     * the name, and a found position leads straight into getShipDetail.
     */
    @Override
    public void getShipLastPos(String shipName) {
        RetrofitFactory.getInstance().API().getShipLastPos("https://s.service.example/api/gps/position/latestPosByShipName", "0", shipName).
                compose(RxSchedulers.io_main()).subscribe(new BaseObserver<ShipLastPosBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // The dialog is shown when the request starts. When a position is found, the
                // dialog stays up through the follow-up getShipDetail call, and that call
                // dismisses it when it ends.
                if (zLoadingDialog != null) {
                    zLoadingDialog.show();
                }
            }

            @Override
            protected void onSuccess(BaseEntity<ShipLastPosBean> baseEntity) throws Exception {
                // The view is told first, even when the data is null, and only then does the code
                // decide whether to close the dialog or go on to the detail lookup.
                homePageView.getShipLastPosSuccess(baseEntity.getData());
                if (baseEntity.getData() == null) {
                    if (zLoadingDialog != null) {
                        zLoadingDialog.dismiss();
                    }
                } else {
                    // Latitude and longitude arrive as strings and are parsed with Double.valueOf;
                    // a non-numeric value throws NumberFormatException here, before getShipDetail
                    // is ever called.
                    getShipDetail(baseEntity.getData().getShipName(), Double.valueOf(baseEntity.getData().getLatitude()), Double.valueOf(baseEntity.getData().getLongitude()), baseEntity.getData().getReceiveTimeString());
                }
            }

            @Override
            protected void onCodeError(BaseEntity<ShipLastPosBean> baseEntity) throws Exception {
                // With no follow-up request on a code error, the dialog is closed right here.
                homePageView.onFailed(baseEntity.getMsg());
                if (zLoadingDialog != null) {
                    zLoadingDialog.dismiss();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // The dialog is closed before the message so the error is not shown underneath it.
                if (zLoadingDialog != null) {
                    zLoadingDialog.dismiss();
                }
                if (isNetWorkError) {
                    homePageView.onFailed("网络异常");
                } else {
                    homePageView.onFailed("系统异常:" + e.toString());
                }
            }
        });
    }

    /**
     * Second half of the getShipLastPos chain: fetches details by name and then overwrites the
     * detail's position and time with the values from the position lookup, so the view shows the
     * latest fix.
     */
    @Override
    public void getShipDetail(String shipName, Double lat, Double lonEnd, String retime) {
        RetrofitFactory.getInstance().API().getShipDetail(shipName).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<ShipDetailBean>() {

                    @Override
                    protected void onSuccess(BaseEntity<ShipDetailBean> baseEntity) throws Exception {
                        // With null data the view hears nothing, although the dialog is still
                        // closed in onComplete.
                        if (baseEntity.getData() != null) {
                            // String.valueOf on a Double gives text like 30.5, and a null lat or
                            // lonEnd becomes the text null.
                            baseEntity.getData().setLatitude(String.valueOf(lat));
                            baseEntity.getData().setLongitude(String.valueOf(lonEnd));
                            // retime is copied as the position time without any parsing or
                            // formatting.
                            baseEntity.getData().setPositionTime(retime);
                            homePageView.getShipDetailSuccess(baseEntity.getData(), shipName);
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipDetailBean> baseEntity) throws Exception {
                        homePageView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // onComplete does not run after an error, so the failure path has to close
                        // the dialog itself.
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        if (isNetWorkError) {
                            homePageView.onFailed("网络异常");
                        } else {
                            // Non-network failures are only logged, so the user then just sees the
                            // dialog close.
                            Log.d("ShipInfoPresenter", "e:" + e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // On success the dialog is dismissed here, after the stream completes.
                        super.onComplete();
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                    }

                });

    }

    /**
     * Fetches details by name alone and forwards the data, even null, with the position fields as
     * the server sent them.
     */
    @Override
    public void getShipDetail(String shipName) {
        RetrofitFactory.getInstance().API().getShipDetail(shipName).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<ShipDetailBean>() {

                    @Override
                    protected void onSuccess(BaseEntity<ShipDetailBean> baseEntity) throws Exception {
                        homePageView.getShipDetailSuccess(baseEntity.getData(), shipName);
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipDetailBean> baseEntity) throws Exception {
                        homePageView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            homePageView.onFailed("网络异常");
                        } else {
                            Log.d("ShipInfoPresenter", "e:" + e);
                        }
                    }

                    // This overload never shows the dialog, but it still dismisses the shared one
                    // when it completes, which also closes a dialog shown by another request.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                    }

                });

    }

    /**
     * Asks for detail about one map element at a given position and forwards the ElementDetailBean
     * to the view.
     */
    @Override
    public void getElementDetail(String eid,
                                 String type,
                                 BigDecimal latitude,
                                 BigDecimal longitude) {
        // The API receives type before eid, the reverse of this method's parameter order; latitude
        // and longitude pass through as BigDecimal with no rounding or conversion.
        RetrofitFactory.getInstance().API().getElementDetail(type,
                eid,
                latitude,
                longitude).
                compose(RxSchedulers.io_main()).subscribe(new BaseObserver<ElementDetailBean>() {

            @Override
            protected void onSuccess(BaseEntity<ElementDetailBean> baseEntity) throws Exception {
                homePageView.getElementDetailSuccess(baseEntity.getData());
            }

            @Override
            protected void onCodeError(BaseEntity<ElementDetailBean> baseEntity) throws Exception {
                homePageView.onFailed(baseEntity.getMsg());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError) {
                    homePageView.onFailed("网络异常");
                } else {
                    Log.d("getElementDetail", "e:" + e);
                }
            }
        });
    }

    /**
     * Loads the apps shown on the home page; channel and versionName come from preferences and
     * fall back to empty strings when nothing is stored.
     */
    @Override
    public void getHomeApps() {
        String channel = (String) PreferencesUtil.getInstance().getParam("channel", "");
        String versionName= (String) PreferencesUtil.getInstance().getParam("versionName", "");
        // The leading 1 is a fixed argument on every call; only channel and versionName vary.
        RetrofitFactory.getInstance().API().getHomeApps(1, channel, versionName).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<AllAppBean.DataListBean>>() {

                    @Override
                    protected void onSuccess(BaseEntity<List<AllAppBean.DataListBean>> baseEntity) throws Exception {
                        homePageView.getHomeApps(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<AllAppBean.DataListBean>> baseEntity) throws Exception {
                        homePageView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            homePageView.onFailed("网络异常");
                        } else {
                            // Non-network failures are both shown to the user and logged here,
                            // whereas getHomeNews only logs them.
                            homePageView.onFailed(e.toString());
                            Log.d("MapPresenter", e.toString());
                        }
                    }


                });
    }

    /**
     * Requests page 1 with page size 3 from the hotNews article class; getHomeArticles sends the
     * same query for the publicHot class and differs only in that and in the view callback.
     */
    @Override
    public void getHomeNews() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 3);
        // articleClassId and articleClassCode carry the same value, so both must be changed
        // together to query another class.
        map.put("articleClassId", "hotNews");
        map.put("articleClassCode", "hotNews");
        map.put("status", 0);
        // status 0 and containContent 2 are fixed filters sent with each article query in this
        // class.
        map.put("containContent", 2);
        RetrofitFactory.getInstance().API().getArticleData(map).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<ArticleBean>() {

                    @Override
                    protected void onSuccess(BaseEntity<ArticleBean> baseEntity) throws Exception {
                        // Null data is dropped silently, so the view keeps whatever it showed
                        // before.
                        if (baseEntity.getData() != null) {
                            homePageView.getNewsList(baseEntity.getData());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ArticleBean> baseEntity) throws Exception {
                        homePageView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            homePageView.onFailed("网络异常");
                        } else {
                            Log.d("MapPresenter", e.toString());
                        }
                    }


                });

    }

    /**
     * Same query shape as getHomeNews for the publicHot class; the result goes to getHomeArticles
     * instead of getNewsList.
     */
    @Override
    public void getHomeArticles() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 3);
        map.put("articleClassId", "publicHot");
        map.put("articleClassCode", "publicHot");
        map.put("status", 0);
        map.put("containContent", 2);
        RetrofitFactory.getInstance().API().getArticleData(map).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<ArticleBean>() {

                    @Override
                    protected void onSuccess(BaseEntity<ArticleBean> baseEntity) throws Exception {
                        if (baseEntity.getData() != null) {
                            homePageView.getHomeArticles(baseEntity.getData());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ArticleBean> baseEntity) throws Exception {
                        homePageView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            homePageView.onFailed("网络异常");
                        } else {
                            Log.d("MapPresenter", e.toString());
                        }
                    }
                });

    }

    /**
     * Fetches the home page activities and forwards only non-null data; non-network failures are
     * only logged under HomePresenter.
     */
    @Override
    public void getHomeActive() {
        RetrofitFactory.getInstance().API().getHomeActive().compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<NewActiveBean>>() {

                    @Override
                    protected void onSuccess(BaseEntity<List<NewActiveBean>> baseEntity) throws Exception {
                        if (baseEntity.getData() != null) {
                            homePageView.getHomeActivesSuccess(baseEntity.getData());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<NewActiveBean>> baseEntity) throws Exception {
                        homePageView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            homePageView.onFailed("网络异常");
                        } else {
                            Log.d("HomePresenter", e.toString());
                        }
                    }
                });

    }

    /**
     * Fire-and-forget: every callback is empty, so neither success nor failure has any effect the
     * user can see, and nothing waits for the reply.
     */
    @Override
    public void addActiveVisit(String activeId, String platform) {
        RetrofitFactory.getInstance().API().addActiveVisit(activeId, platform).compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses a plain Observer, so only code 200 updates the view; other codes are ignored and errors
     * are only logged.
     */
    @Override
    public void getUnReadCount() {
        RetrofitFactory.getInstance().API().getUnReadCount().compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            // The data is cast to double and truncated by intValue: 3.0 gives 3
                            // and 2.9 gives 2. A non-numeric payload throws ClassCastException.
                            homePageView.getUnReadCountSuccess((new Double((double) baseEntity.getData())).intValue());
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

    /**
     * Same preference reads as getHomeApps, but the request carries no fixed leading argument, and
     * the result goes to getHomeClassifyApps.
     */
    @Override
    public void getHomeClassifyApps() {
        String channel = (String) PreferencesUtil.getInstance().getParam("channel", "");
        String versionName= (String) PreferencesUtil.getInstance().getParam("versionName", "");

        RetrofitFactory.getInstance().API().getClassifyApps(channel,versionName).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<HomeClassifyAppBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<HomeClassifyAppBean>> baseEntity) throws Exception {
                        homePageView.getHomeClassifyApps(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<HomeClassifyAppBean>> baseEntity) throws Exception {
                        homePageView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            homePageView.onFailed("网络异常");
                        } else {
                            Log.d("getHomeClassifyAppsss", e.toString());
                        }
                    }
                });
    }

    /**
     * getUpdate and getHangDaoJson call the same getVersion endpoint with the caller's type; they
     * differ only in which view callback receives the VersionBean.
     */
    @Override
    public void getUpdate(int type) {
        RetrofitFactory.getInstance().API().getVersion(type).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<VersionBean>() {

                    @Override
                    protected void onSuccess(BaseEntity<VersionBean> baseEntity) throws Exception {
                        homePageView.onSuccessAppUpdate(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<VersionBean> baseEntity) throws Exception {
                        homePageView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            homePageView.onFailed("网络异常");
                        } else {
                            // Both kinds of failure reach the user; a non-network failure shows
                            // the raw exception text.
                            homePageView.onFailed(e.toString());
                        }
                    }
                });

    }

    /**
     * Sends the current version code along with device details: type is fixed at 1, userId comes
     * from the Uuid preference (empty if unset), and model and OS version come from DeviceUtils.
     */
    @Override
    public void getAPPVersionInfo(Integer code) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("type", 1);
        map.put("code", code);
        map.put("userId", (String) PreferencesUtil.getInstance().getParam("Uuid", ""));
        map.put("machineType", DeviceUtils.getSystemModel());//手机型号
        map.put("osVersion", DeviceUtils.getSystemVersion());//手机系统
        RetrofitFactory.getInstance().API().getAPPVersionInfo(map).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<VersionBean>() {

                    @Override
                    protected void onSuccess(BaseEntity<VersionBean> baseEntity) throws Exception {
                        // The VersionBean is forwarded as received, null included.
                        homePageView.getAPPVersionInfoSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<VersionBean> baseEntity) throws Exception {
                        homePageView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            homePageView.onFailed("网络异常");
                        } else {
                            homePageView.onFailed(e.toString());
                        }
                    }
                });

    }

    /**
     * Fetches a ship's track between two receive times and shows the loading dialog while waiting;
     * duration is not sent to the server but handed back to the view with the track.
     */
    @Override
    public void getPlayBack(String maxReceiveTime, String minReceiveTime, String shipName, int duration) {
        // The times go in the order max, then min, then the ship name, and are passed as the
        // caller formatted them.
        RetrofitFactory.getInstance().API().getPlayBack("https://s.service.example/api/gps/track/shipByTime", maxReceiveTime, minReceiveTime, shipName).
                compose(RxSchedulers.io_main()).subscribe(new BaseObserver<List<ShipTrackBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The dialog is skipped when the activity is finishing, since a window
                        // cannot be attached to an activity that is going away.
                        if (zLoadingDialog != null && !activity.isFinishing()) {
                            zLoadingDialog.show();
                        }
                    }

                    @Override
                    protected void onSuccess(BaseEntity<List<ShipTrackBean>> baseEntity) throws Exception {
                        // Every terminal path closes the dialog first; the view is called only
                        // when track data is present.
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        if (baseEntity.getData() != null) {
                            homePageView.getPlayBackSuccess(baseEntity.getData(), duration);
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<ShipTrackBean>> baseEntity) throws Exception {
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        // Code errors and failures reach only the log, so the user sees the dialog
                        // close with no message.
                        Log.e("netlog--getPlayBack", "onCodeError: " + baseEntity);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        Log.e("netlog--getPlayBack", "onCodeError: " + e.getMessage());
                    }
                });
    }

    /**
     * Sends the caller's map to the route-planning endpoint unchanged; type is not sent, only
     * echoed back to getRouteDataSuccess along with the route.
     */
    @Override
    public void getRouteData(Map<String, Object> map, int type) {
        RetrofitFactory.getInstance().API().getRouteData("https://s.service.example/api/pgr/api/latlng/cjbchbDijkstra", map).
                compose(RxSchedulers.io_main()).subscribe(new BaseObserver<RouteBean>() {

            @Override
            protected void onSuccess(BaseEntity<RouteBean> baseEntity) throws Exception {
                homePageView.getRouteDataSuccess(baseEntity.getData(), type);
            }

            @Override
            protected void onCodeError(BaseEntity<RouteBean> baseEntity) throws Exception {
                // Both code errors and failures show a system-error prefix; only a network error
                // uses the shorter network message.
                homePageView.onFailed("系统异常：" + baseEntity.getMsg());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError) {
                    homePageView.onFailed("网络异常");
                } else {
                    homePageView.onFailed("系统异常:" + e.toString());
                }
            }
        });
    }

    @Override
    public void getDangerousZoneInfo(String position, int distance) {
        // position and distance are sent as they are. The reply goes to getDangerousZoneInfo, which is a
        // different callback from the one getShipsInControlZone uses for its local result.
        RetrofitFactory.getInstance().API().getDangerousZone("https://s.service.example/api/wulin/led/message", position, distance).
                compose(RxSchedulers.io_main()).subscribe(new BaseObserver<DangerousZoneBean>() {

            @Override
            protected void onSuccess(BaseEntity<DangerousZoneBean> baseEntity) throws Exception {
                homePageView.getDangerousZoneInfo(baseEntity.getData());
            }

            @Override
            protected void onCodeError(BaseEntity<DangerousZoneBean> baseEntity) throws Exception {
                homePageView.onFailed("系统异常：" + baseEntity.getMsg());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError) {
                    homePageView.onFailed("网络异常");
                } else {
                    homePageView.onFailed("系统异常:" + e.toString());
                }
            }
        });
    }

    /**
     * The version request always passes the string 1, and the HtmlVersionBean goes to the view
     * unchecked.
     */
    @Override
    public void getHtmlVersion() {
        RetrofitFactory.getInstance().API().getHtmlVersion("1").compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<HtmlVersionBean>() {

                    @Override
                    protected void onSuccess(BaseEntity<HtmlVersionBean> baseEntity) throws Exception {
                        homePageView.getHtmlVersionSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<HtmlVersionBean> baseEntity) throws Exception {
                        homePageView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            homePageView.onFailed("网络异常");
                        } else {
                            homePageView.onFailed(e.toString());
                        }
                    }
                });
    }

    /**
     * Fire-and-forget upload of the caller's map; the reply and any error are both ignored.
     */
    @Override
    public void uploadLocationInfo(Map<String, Object> map) {
        RetrofitFactory.getInstance().API().uploadLocationInfo(map).compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same request as getUpdate, but the VersionBean goes to getHangDaoJsonSuccess.
     */
    @Override
    public void getHangDaoJson(int type) {
        RetrofitFactory.getInstance().API().getVersion(type).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<VersionBean>() {

                    @Override
                    protected void onSuccess(BaseEntity<VersionBean> baseEntity) throws Exception {
                        homePageView.getHangDaoJsonSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<VersionBean> baseEntity) throws Exception {
                        homePageView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            homePageView.onFailed("网络异常");
                        } else {
                            homePageView.onFailed(e.toString());
                        }
                    }
                });
    }

    @Override
    public void getSingleHangDao(double lng, double lat) {
        // Asks the server for the line nearest to a single point. lng is sent as source_x and lat as source_y.
        RetrofitFactory.getInstance().API().getHangDao("https://s.service.example/api/pgr/api/yaw/getnearline", lng, lat)
                .compose(RxSchedulers.io_main()).subscribe(new BaseObserver<HangDaoBean>() {

            @Override
            protected void onSuccess(BaseEntity<HangDaoBean> baseEntity) throws Exception {
                // The nearest-line data is forwarded as received, null included.
                homePageView.getSingleHangDaoSuccess(baseEntity.getData());
            }

            @Override
            protected void onCodeError(BaseEntity<HangDaoBean> baseEntity) throws Exception {
                homePageView.onFailed(baseEntity.getMsg());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError) {
                    homePageView.onFailed("网络异常");
                } else {
                    homePageView.onFailed(e.toString());
                }
            }
        });
    }

    /**
     * Reads a whole file into a string on an io thread, parses it with Gson into TestMapBean on
     * the main thread, and passes it to the view with the isLeft flag unchanged.
     */
    @Override
    public void getHangDaoBean(File file, boolean isLeft) {
        Observable.just(file).map(new Function<File, String>() {
            @Override
            public String apply(File file) throws Exception {
                StringBuilder builder = new StringBuilder();
                //创建字节输入管道流对象  读取到内存中
                InputStream is = new FileInputStream(file);
                // Holds one byte at a time as an int from 0 to 255, or -1 at end of file, which is
                // why it is int and not byte.
                int b;

                //一个一个的字节读取，每个字节作为一个字符追加
                while ((b = is.read()) != -1) {
                    // Each byte value becomes the char with the same code, the same mapping as
                    // ISO-8859-1, so a multi-byte UTF-8 character comes out as several separate
                    // chars.
                    builder.append((char) b);
                }

                is.close();
                //返回
                return builder.toString();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // An empty file yields an empty string and no callback; the Gson parse
                        // sits in onNext, so it runs on the main thread.
                        if (!TextUtils.isEmpty(s)) {
                            Gson gson = new Gson();
                            TestMapBean testMapBean = gson.fromJson(s, TestMapBean.class);
                            homePageView.getHangDaoBeanSuccess(testMapBean, isLeft);

                        }
                    }

                    // Errors such as a missing file end here with no callback, so the view is not
                    // told the load failed.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the control zones and forwards the list unchanged; every failure kind reaches the
     * user.
     */
    @Override
    public void getControlZoneList() {
        RetrofitFactory.getInstance().API().getControlZone().compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<ControlZoneBean>>() {

                    @Override
                    protected void onSuccess(BaseEntity<List<ControlZoneBean>> baseEntity) throws Exception {
                        homePageView.getControlZoneListSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<ControlZoneBean>> baseEntity) throws Exception {
                        homePageView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            homePageView.onFailed("网络异常");
                        } else {
                            homePageView.onFailed(e.toString());
                        }
                    }
                });
    }

    /**
     * Keeps the ships that lie inside the area polygon and sorts each one into front, right or
     * left of the user's heading. It then reports the three counts with warning colours through
     * getShipsInControlZoneSuccess.
     */
    @Override
    public void getShipsInControlZone(Context context, List<NearShipBean> shipList, List<double[]> area, Location location) {
        // Filled on the main thread in onNext with one entry per ship found inside the area; read
        // once in onComplete.
        List<String> directionList = new ArrayList<>();
        Observable.fromIterable(shipList).map(new Function<NearShipBean, Object>() {
            @Override
            public Object apply(NearShipBean nearShipBean) throws Exception {
                com.amap.api.maps.model.LatLng shipLatLng = new com.amap.api.maps.model.LatLng(nearShipBean.getLatitude(), nearShipBean.getLongitude());
                // The ship position goes through MyMapUtils.LatLng before the polygon test, so
                // area must be in the same coordinate form as the converted point.
                LatLng latLngShip = MyMapUtils.LatLng(context, shipLatLng);
                // The point is built longitude first, so each double[] in area must use the same
                // longitude, latitude order for the test to compare like with like.
                double[] doubles = {latLngShip.longitude, latLngShip.latitude};
                boolean isInPolygon = Radar.isPointInPolygon(doubles, area);

                if (isInPolygon) {
                    return nearShipBean;
                } else {
                    // Ships outside the area map to a plain Object because an RxJava 2 map may not
                    // return null; onNext drops them by type.
                    return new Object();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof NearShipBean) {
                            NearShipBean nearShipBean = (NearShipBean) o;
                            com.amap.api.maps.model.LatLng shipLatLng = new com.amap.api.maps.model.LatLng(nearShipBean.getLatitude(), nearShipBean.getLongitude());
                            // The conversion is repeated here because only the original bean is
                            // passed on from the io thread.
                            LatLng latLngShip = MyMapUtils.LatLng(context, shipLatLng);
                            // location must be non-null; its latitude and longitude are used
                            // directly in the angle calculation.
                            double angle = MyMapUtils.getAngle(latLngShip.latitude, latLngShip.longitude, location.getLatitude(), location.getLongitude());

                            //航向±45°以内为前方，其右侧45°~135°为右侧，其余为左侧
                            double diff = ((angle - location.getBearing()) % 360 + 360) % 360;
                            // Example: angle 10 and bearing 350 give ((10 - 350) % 360 + 360) %
                            // 360 = 20, front; angle 100 with bearing 0 gives right; angle 200
                            // gives left. The exact values 45, 135 and 315 fall to left. With no
                            // bearing, Location.getBearing returns 0.
                            if (!(diff < 45 || diff > 315)) {
                                if (diff > 45 && diff < 135) {
                                    directionList.add("right");
                                } else {
                                    directionList.add("left");
                                }
                            } else {
                                directionList.add("top");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs once every ship has been processed; an empty list, or no ship
                        // inside, gives zero in each direction and green for all three.
                        DangerousZoneBean dangerousZoneBean = new DangerousZoneBean();
                        DangerousZoneBean.LeftBean leftBean = new DangerousZoneBean.LeftBean();
                        DangerousZoneBean.RightBean rightBean = new DangerousZoneBean.RightBean();
                        DangerousZoneBean.TopBean topBean = new DangerousZoneBean.TopBean();
                        // Each count is taken from the list in one pass per direction, so the
                        // three counts always add up to the number of ships inside the area.
                        int leftNumber = Collections.frequency(directionList, "left");
                        int rightNumber = Collections.frequency(directionList, "right");
                        int topNumber = Collections.frequency(directionList, "top");
                        leftBean.setName("左侧");
                        // Example: 4 ships on the left give green, 7 give yellow and 12 give red.
                        leftBean.setColor(getColor(leftNumber));
                        leftBean.setCount(leftNumber);


                        rightBean.setColor(getColor(rightNumber));
                        rightBean.setName("右侧");
                        rightBean.setCount(rightNumber);


                        topBean.setColor(getColor(topNumber));
                        topBean.setName("前方");
                        topBean.setCount(topNumber);
                        dangerousZoneBean.setTop(topBean);
                        dangerousZoneBean.setLeft(leftBean);
                        dangerousZoneBean.setRight(rightBean);
                        // The message is fixed, whatever the counts; the bean goes to
                        // getShipsInControlZoneSuccess, not to the callback getDangerousZoneInfo
                        // uses.
                        dangerousZoneBean.setMsg("谨慎驾驶");
                        homePageView.getShipsInControlZoneSuccess(dangerousZoneBean);
                    }
                });
    }

    /**
     * Maps a ship count to a warning colour. Counts below 5 give "green", 5 to 9 give "yellow",
     * and 10 or more give "red".
     */
    private String getColor(int number) {

        if (number < 5) {
            return "green";
        } else {
            if (number >= 5 && number < 10) {
                return "yellow";
            } else {
                return "red";
            }
        }

    }

    /**
     * Sends the caller's map unchanged; non-network failures are neither shown nor logged.
     */
    @Override
    public void getShipTeam(Map<String, Object> map) {
        RetrofitFactory.getInstance().API().getShipTeamList(map).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<ShipTeamBean>() {

                    @Override
                    protected void onSuccess(BaseEntity<ShipTeamBean> baseEntity) throws Exception {
                        homePageView.getShipTeamSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipTeamBean> baseEntity) throws Exception {
                        homePageView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            homePageView.onFailed("网络异常");
                        }
                    }
                });
    }

    @Override
    public void getShipTeamList() {
        // lat and lng are read as strings from preferences and sent as they are; with nothing
        // stored, both are empty strings.
        String lat = (String) PreferencesUtil.getInstance().getParam("lat", "");
        String lng = (String) PreferencesUtil.getInstance().getParam("lng", "");

        RetrofitFactory.getInstance().API().getShipTeamList(lat, lng).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<ShipTeamListBean>>() {

                    @Override
                    protected void onSuccess(BaseEntity<List<ShipTeamListBean>> baseEntity) throws Exception {
                        homePageView.getShipTeamListSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<ShipTeamListBean>> baseEntity) throws Exception {
                        homePageView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // As in getShipTeam, only a network error reaches the user.
                        if (isNetWorkError) {
                            homePageView.onFailed("网络异常");
                        }
                    }
                });
    }

    /**
     * funId is sent to getActiveSkin, and the SkinInfoBean goes straight to getNaviShareState,
     * null included.
     */
    @Override
    public void getNaviShareState(int funId) {
        RetrofitFactory.getInstance().API().getActiveSkin(funId).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<SkinInfoBean>() {

                    @Override
                    protected void onSuccess(BaseEntity<SkinInfoBean> baseEntity) throws Exception {
                        homePageView.getNaviShareState(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<SkinInfoBean> baseEntity) throws Exception {
                        homePageView.onFailed("系统异常：" + baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            homePageView.onFailed("网络异常");
                        } else {
                            homePageView.onFailed("系统异常:" + e.toString());
                        }
                    }
                });
    }

    /**
     * Reports the start of an app download with type 1, the app id as code and the stored Uuid;
     * all outcomes are ignored.
     */
    @Override
    public void startDownApp(int id) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("type", 1);
        map.put("code", id);
        map.put("userId", (String) PreferencesUtil.getInstance().getParam("Uuid", ""));
        RetrofitFactory.getInstance().API().startDownApp(map).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<String>() {

                    @Override
                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {

                    }

                    @Override
                    protected void onCodeError(BaseEntity<String> baseEntity) throws Exception {

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void finishDownApp(int id) {
        // Builds the same map as startDownApp but sends it to a different endpoint.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("type", 1);
        map.put("code", id);
        map.put("userId", (String) PreferencesUtil.getInstance().getParam("Uuid", ""));
        RetrofitFactory.getInstance().API().finishDownApp(map).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<String>() {

                    @Override
                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {

                    }

                    @Override
                    protected void onCodeError(BaseEntity<String> baseEntity) throws Exception {

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void errorReport(int id, String error) {
        // Same fields as startDownApp plus errorInfo, which carries the caller's text as given;
        // the reply is ignored.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("type", 1);
        map.put("code", id);
        map.put("userId", (String) PreferencesUtil.getInstance().getParam("Uuid", ""));
        map.put("errorInfo", error);
        RetrofitFactory.getInstance().API().errorReport(map).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<String>() {

                    @Override
                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {

                    }

                    @Override
                    protected void onCodeError(BaseEntity<String> baseEntity) throws Exception {

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * Only non-null data reaches the view; code errors and failures are silent, so nothing is
     * shown when the request fails.
     */
    @Override
    public void getNoPayOrder() {
        RetrofitFactory.getInstance().API().getNoPayOrderInfo().compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<HomeNoPayBean>() {

                    @Override
                    protected void onSuccess(BaseEntity<HomeNoPayBean> baseEntity) throws Exception {
                        if (baseEntity.getData() != null) {
                            homePageView.getNoPayOrderSuccess(baseEntity.getData());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<HomeNoPayBean> baseEntity) throws Exception {
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }

                });
    }

    /**
     * Same silent handling as getNoPayOrder: only non-null data is forwarded.
     */
    @Override
    public void getIntoEnterprise() {
        RetrofitFactory.getInstance().API().getIntoEnterprise().compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<IntoEnterpriseBean>() {

                    @Override
                    protected void onSuccess(BaseEntity<IntoEnterpriseBean> baseEntity) throws Exception {
                        if (baseEntity.getData() != null) {
                            homePageView.getIntoEnterpriseSuccess(baseEntity.getData());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<IntoEnterpriseBean> baseEntity) throws Exception {
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }

                });
    }

    /**
     * Asks for the function state with the fixed id 19; getMapDec does the same with 16 and
     * reports to a different callback. Both add the exception text to network-error messages as
     * well.
     */
    @Override
    public void getAIEnter() {
        RetrofitFactory.getInstance().API().getFunState(19).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<SkinInfoBean>() {

                    @Override
                    protected void onSuccess(BaseEntity<SkinInfoBean> baseEntity) throws Exception {
                        homePageView.getAIEnterSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<SkinInfoBean> baseEntity) throws Exception {
                        homePageView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            homePageView.onFailed("网络异常：" + e.toString());
                        } else {
                            homePageView.onFailed("系统异常：" + e.toString());
                        }
                    }
                });
    }

    /**
     * Same request as getAIEnter with the fixed id 16; the result goes to getMapDecEnterSuccess.
     */
    @Override
    public void getMapDec() {
        RetrofitFactory.getInstance().API().getFunState(16).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<SkinInfoBean>() {

                    @Override
                    protected void onSuccess(BaseEntity<SkinInfoBean> baseEntity) throws Exception {
                        homePageView.getMapDecEnterSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<SkinInfoBean> baseEntity) throws Exception {
                        homePageView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            homePageView.onFailed("网络异常：" + e.toString());
                        } else {
                            homePageView.onFailed("系统异常：" + e.toString());
                        }
                    }
                });
    }

    /**
     * Fire-and-forget confirmation for an app id; all three hooks are empty.
     */
    @Override
    public void confirmNewApps(int id) {
        RetrofitFactory.getInstance().API().confirmNewApps(id).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<String>() {

                    @Override
                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {

                    }

                    @Override
                    protected void onCodeError(BaseEntity<String> baseEntity) throws Exception {

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * The code is checked again inside onSuccess: 200 with data shows the advert, 500 with data
     * shows the server message, and any other code or null data does nothing.
     */
    @Override
    public void getHomeAdvert(String positionId) {
        RetrofitFactory.getInstance().API().getHomeAdvert(positionId).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<HomeAdvertBean>() {

                    @Override
                    protected void onSuccess(BaseEntity<HomeAdvertBean> baseEntity) throws Exception {
                        if (baseEntity.getData() != null) {
                            if (baseEntity.getCode() == 200) {
                                homePageView.getHomeAdvertSuccess(baseEntity.getData());
                            } else if (baseEntity.getCode() == 500) {
                                homePageView.onFailed(baseEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<HomeAdvertBean> baseEntity) throws Exception {
                        homePageView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            homePageView.onFailed("网络异常");
                        } else {
                            Log.d("HomePresenter", e.toString());
                        }
                    }
                });

    }

    /**
     * Same 200/500 branching as getHomeAdvert; the result goes to getDialogActiveSuccess.
     */
    @Override
    public void getHomeDialogActive(String positionId) {
        RetrofitFactory.getInstance().API().getHomeDialogActive(positionId).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<HomeDialogActiveBean>() {

                    @Override
                    protected void onSuccess(BaseEntity<HomeDialogActiveBean> baseEntity) throws Exception {
                        if (baseEntity.getData() != null) {
                            if (baseEntity.getCode() == 200) {
                                homePageView.getDialogActiveSuccess(baseEntity.getData());
                            } else if (baseEntity.getCode() == 500) {
                                homePageView.onFailed(baseEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<HomeDialogActiveBean> baseEntity) throws Exception {
                        homePageView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            homePageView.onFailed("网络异常");
                        } else {
                            Log.d("HomePresenter", e.toString());
                        }
                    }
                });

    }

    @Override
    public void getAliTtsToken() {
        // The token is fetched from an address given explicitly in the call; it uses the same
        // 200/500 branching as getHomeAdvert, with non-network failures only logged.
        RetrofitFactory.getInstance().API().getAliTtsToken("https://api.service.example/msg/msgVoice/getToken").compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<AliTTSBean>() {

                    @Override
                    protected void onSuccess(BaseEntity<AliTTSBean> baseEntity) throws Exception {
                        if (baseEntity.getData() != null) {
                            if (baseEntity.getCode() == 200 && baseEntity.getData() != null) {
                                homePageView.getAliTtsTokenSuccess(baseEntity.getData());
                            } else if (baseEntity.getCode() == 500) {
                                homePageView.onFailed(baseEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<AliTTSBean> baseEntity) throws Exception {
                        homePageView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            homePageView.onFailed("网络异常");
                        } else {
                            Log.d("HomePresenter", e.toString());
                        }
                    }
                });
    }

    /**
     * 获取潮汐信息
     */
    @Override
    public void getTideDetail(String id, String type, String longitude, String latitude, String date) {
        // date is passed before latitude and longitude, which is a different order from this
        // method's parameters. date is also handed back to the view with the result.
        RetrofitFactory.getInstance().API().getTideDetail(id, type, date, latitude, longitude).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<TideElementBean>() {

                    // Same 200/500 branching as getHomeAdvert; date is returned alongside the tide
                    // data so the view knows which day it belongs to.
                    @Override
                    protected void onSuccess(BaseEntity<TideElementBean> baseEntity) throws Exception {
                        if (baseEntity.getData() != null) {
                            if (baseEntity.getCode() == 200) {
                                homePageView.getTideDetailSuccess(baseEntity.getData(), date);
                            } else if (baseEntity.getCode() == 500) {
                                homePageView.onFailed(baseEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<TideElementBean> baseEntity) throws Exception {
                        homePageView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            homePageView.onFailed("网络异常");
                        } else {
                            Log.d("HomePresenter", e.toString());
                        }
                    }
                });

    }

    /**
     * timeLabel is sent as it is; the list is forwarded only on code 200 with non-null data, and
     * code 500 shows the server message.
     */
    @Override
    public void getTideTime(String timeLabel) {
        RetrofitFactory.getInstance().API().getTideTime(timeLabel).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<TideTimeBean>>() {

                    @Override
                    protected void onSuccess(BaseEntity<List<TideTimeBean>> baseEntity) throws Exception {
                        if (baseEntity.getData() != null) {
                            if (baseEntity.getCode() == 200) {
                                homePageView.getTideTimeSuccess(baseEntity.getData());
                            } else if (baseEntity.getCode() == 500) {
                                homePageView.onFailed(baseEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<TideTimeBean>> baseEntity) throws Exception {
                        homePageView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            homePageView.onFailed("网络异常");
                        } else {
                            Log.d("HomePresenter", e.toString());
                        }
                    }
                });

    }
}
