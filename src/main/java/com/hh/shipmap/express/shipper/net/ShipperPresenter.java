/*
 * Fetches three kinds of empty-ship data and reports each result to the view passed to the
 * constructor. Each public method takes an Observable from the shared ApiService and pairs it with
 * a small callback that hands the unwrapped data to the matching onSuccess overload. The generic
 * request helper does the subscribing. A 200 code leads to that callback. Any other code, or a
 * failed request, goes to onFailed. Results are observed on the Android main thread, so the view
 * is always called there.
 */
package com.hh.shipmap.express.shipper.net;

import com.hh.shipmap.bean.EmptyShipBean;
import com.hh.shipmap.bean.EmptyShipInfoBean;
import com.hh.shipmap.bean.ShipTypeBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import java.util.Map;

import io.reactivex.Observable;

public class ShipperPresenter implements IShipperContract.IShipperPresenter {
    /**
     * Set once in the constructor and never reassigned, so every callback of every request reaches
     * this same view.
     */
    private IShipperContract.IShipperView mView;

    public ShipperPresenter(IShipperContract.IShipperView view) {
        mView = view;
    }

    @Override
    public void getEmptyShipList(Map<String, Object> map) {
        request(RetrofitFactory.getInstance().API().getEmptyShipList(map), new Result<EmptyShipBean>() {
            @Override
            public void onData(EmptyShipBean data) {
                mView.onSuccess(data);
            }
        });
    }

    @Override
    public void getEmptyInfo(String id) {
        request(RetrofitFactory.getInstance().API().getEmptyInfo(id), new Result<EmptyShipInfoBean>() {
            @Override
            public void onData(EmptyShipInfoBean data) {
                mView.onSuccess(data);
            }
        });
    }

    @Override
    public void getShipType() {
        request(RetrofitFactory.getInstance().API().getShipType(), new Result<ShipTypeBean>() {
            @Override
            public void onData(ShipTypeBean data) {
                mView.onSuccess(data);
            }
        });
    }

    /**
     * Lets each public method pick which onSuccess overload receives the data. request cannot do
     * this itself because the overloads differ only in their parameter type.
     */
    private interface Result<T> {
        void onData(T data);
    }

    /**
     * Subscribes on the io pool and delivers on the main thread. BaseObserver then splits the
     * response into success, code error or failure.
     */
    private <T> void request(Observable<BaseEntity<T>> call, final Result<T> result) {
        call.compose(RxSchedulers.<BaseEntity<T>>io_main())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    protected void onSuccess(BaseEntity<T> baseEntity) throws Exception {
                        // The data field is passed on as it is; if the response carried no data,
                        // the view receives null.
                        result.onData(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<T> baseEntity) throws Exception {
                        // A non-200 code passes the server's msg text, which is null if the
                        // response had none.
                        mView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // An IOException, such as a timeout, gives the fixed network message.
                        // Anything else appends the exception's toString, for example
                        // "系统异常：java.lang.IllegalStateException: ...".
                        mView.onFailed(isNetWorkError ? "网络异常" : "系统异常：" + e);
                    }
                });
    }
}
