/*
 * Carries out each nearby-screen request by calling the matching API method on the RetrofitFactory
 * instance, composing it with RxSchedulers.io_main and subscribing a BaseObserver that reports the
 * outcome to the view passed to the constructor. Every request uses the same three-way split:
 * onSuccess hands the entity's data to a view success callback, onCodeError hands the entity's
 * message to onFailed, and onFailure reports either a fixed network-error text or the exception's
 * string. Requests share only the view field, so the presenter methods need no particular call
 * order.
 */
package com.hh.shipmap.ui.nearby.net;

import android.util.Log;

import com.hh.shipmap.bean.ArticleBean;
import com.hh.shipmap.bean.CargoListBean;
import com.hh.shipmap.bean.NaviInfoBean;
import com.hh.shipmap.bean.NearbyLogisticsBean;
import com.hh.shipmap.bean.OilShipBean;
import com.hh.shipmap.bean.ServiceListBean;
import com.hh.shipmap.bean.ShipBuyBean;
import com.hh.shipmap.bean.ShipDateBean;
import com.hh.shipmap.bean.WeatherBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * Each public method builds a fresh anonymous observer per call, so repeated calls create
 * independent subscriptions that all report back to the same view.
 */
public class NearbyPresenter implements INearbyContract.NearbyPresenter {

    /**
     * The only state, set once in the constructor and used by every observer callback, so it must
     * be non-null before any response or error is delivered.
     */
    private INearbyContract.NearbyView view;

    public NearbyPresenter(INearbyContract.NearbyView view) {
        // Stores the reference as given; nothing here checks it for null or later clears it.
        this.view = view;
    }

    @Override
    public void getServiceList(Map<String, Object> map) {
        RetrofitFactory.getInstance()
                .API()
                .getServiceList(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<ServiceListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only delegates to BaseObserver; the Disposable is not kept, so nothing
                        // in this class can cancel the request.
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntity<List<ServiceListBean>> t) throws Exception
                            {
                        view.getServiceListSuccess(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<ServiceListBean>> t) throws Exception
                            {
                        // The failure text comes from the response entity via getMsg rather than
                        // from an exception.
                        view.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception
                            {
                        // A network error yields the fixed text; any other throwable is sent as
                        // its toString and also logged under the NearbyPresenter tag, so a
                        // NullPointerException with no message reaches the view as
                        // "java.lang.NullPointerException".
                        if (isNetWorkError) {
                            view.onFailed("网络异常");
                        } else {
                            view.onFailed(e.toString());
                            Log.d("NearbyPresenter", e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only delegates to BaseObserver; the view is told nothing on completion.
                        super.onComplete();
                    }
                });
    }

    @Override
    public void getNaviInfo(String city) {
        RetrofitFactory.getInstance()
                .API()
                .getNaviInfo(city)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<NaviInfoBean
                        >() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntity<NaviInfoBean> t) throws Exception
                            {
                        view.getNaviInfoSuccess(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<NaviInfoBean> t) throws Exception
                            {
                        view.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception
                            {
                        if (isNetWorkError) {
                            view.onFailed("网络异常");
                        } else {
                            view.onFailed(e.toString());
                            Log.d("NearbyPresenter", e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @Override
    public void getOilShipList() {
        RetrofitFactory.getInstance()
                .API()
                .getOilShipList()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<OilShipBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntity<List<OilShipBean>> t) throws Exception {
                        // A null or empty list is passed through unchanged, so the view must
                        // handle both.
                        view.getOilShipListSuccess(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<OilShipBean>> t) throws Exception {
                        view.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            view.onFailed("网络异常");
                        } else {
                            view.onFailed(e.toString());
                            Log.d("NearbyPresenter", e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @Override
    public void getHotArticles(Map<String, Object> map) {
        RetrofitFactory.getInstance()
                .API()
                .getArticleData(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<ArticleBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntity<ArticleBean> t) throws Exception {
                        // From here on each success handler skips the view call when data is null,
                        // so the view gets neither a success callback nor onFailed for an empty
                        // response.
                        if (t.getData() != null) {
                            view.getHotArticles(t.getData());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ArticleBean> t) throws Exception {
                        // Failures still reach onFailed, even though the success path may land in
                        // an empty default method.
                        view.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            view.onFailed("网络异常");
                        } else {
                            view.onFailed(e.toString());
                            Log.d("NearbyPresenter", e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @Override
    public void getShipBuy(String city) {
        RetrofitFactory.getInstance()
                .API()
                .getShipBuy(city)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<ShipBuyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntity<ShipBuyBean> t) throws Exception {
                        if (t.getData() != null) {
                            view.getShipBuySuccess(t.getData());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipBuyBean> t) throws Exception {
                        view.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            view.onFailed("网络异常");
                        } else {
                            view.onFailed(e.toString());
                            Log.d("NearbyPresenter", e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @Override
    public void getNearbyLogistics(String city) {
        RetrofitFactory.getInstance()
                .API()
                .getNearbyLogistics(city)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<NearbyLogisticsBean
                        >() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntity<NearbyLogisticsBean> t) throws Exception
                            {
                        if (t.getData() != null) {
                            view.getNearbyLogisticsSuccess(t.getData());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<NearbyLogisticsBean> t) throws Exception
                            {
                        view.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception
                            {
                        if (isNetWorkError) {
                            view.onFailed("网络异常");
                        } else {
                            view.onFailed(e.toString());
                            Log.d("NearbyPresenter", e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @Override
    public void getWeatherData(String city) {
        RetrofitFactory.getInstance()
                .API()
                .getWeatherData(city)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<WeatherBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntity<WeatherBean> t) throws Exception {
                        if (t.getData() != null) {
                            view.getWeatherDataSuccess(t.getData());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<WeatherBean> t) throws Exception {
                        view.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Unlike the other requests, a failure that is not a network error is only
                        // logged here; the view gets no onFailed call for it.
                        if (isNetWorkError) {
                            view.onFailed("网络异常");
                        } else {
                            // This log entry under the NearbyPresenter tag is the only trace of
                            // such a failure.
                            Log.d("NearbyPresenter", e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    @Override
    public void getCargoList(Map<String, Object> map) {
        RetrofitFactory.getInstance()
                .API()
                .getNearCargo(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<CargoListBean
                        >() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntity<CargoListBean> t) throws Exception {
                        if (t.getData() != null) {
                            view.getCargoListSuccess(t.getData());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<CargoListBean> t) throws Exception {
                        // A code error reports through onFailed even if the view never overrode
                        // getCargoListSuccess, so failures are visible where successes are not.
                        view.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            view.onFailed("网络异常");
                        } else {
                            view.onFailed(e.toString());
                            Log.d("NearbyPresenter", e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @Override
    public void getShipDateList(Map<String, Object> map) {
        RetrofitFactory.getInstance()
                .API()
                .getShipDate(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<ShipDateBean
                        >() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntity<ShipDateBean> t) throws Exception {
                        if (t.getData() != null) {
                            view.getShipDateListSuccess(t.getData());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipDateBean> t) throws Exception {
                        view.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            // The error handling here is the same split used by every request
                            // except getWeatherData.
                            view.onFailed("网络异常");
                        } else {
                            view.onFailed(e.toString());
                            Log.d("NearbyPresenter", e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
