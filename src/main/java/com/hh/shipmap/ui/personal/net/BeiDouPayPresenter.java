/*
 * Sends the network requests behind a BeiDou payment screen and reports each outcome to the single
 * view given to the constructor. Each method starts a Retrofit call through the shared API, passes
 * it through RxSchedulers.io_main and subscribes a callback that turns the reply into a view
 * callback. Three methods use BaseObserver, whose callbacks separate replies with an error code
 * from thrown failures, and flag whether a failure came from the network. createPay instead uses a
 * plain Observer and checks the reply code itself. The only state is the view reference.
 */
package com.hh.shipmap.ui.personal.net;

import android.util.ArrayMap;

import com.hh.shipmap.bean.BeiDouApplyDetailBean;
import com.hh.shipmap.bean.OrderPayStatusBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;
import com.hh.shipmap.pay.PayCreateBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BeiDouPayPresenter implements IBeiDouPayContract.IBeiDouPayPresenter {
    /**
     * Set once in the constructor and never cleared; every reply callback below writes to it.
     */
    private IBeiDouPayContract.IBeiDouPayView view;

    public BeiDouPayPresenter(IBeiDouPayContract.IBeiDouPayView view) {
        this.view = view;
    }

    @Override
    public void getApplyDetail(String id) {

        // Loads the application detail for id and hands the reply's data object unchanged to
        // getApplyDetailSuccess.
        RetrofitFactory.getInstance().API().getBeiDouApplyDetail(id)
                .compose(RxSchedulers.<BaseEntity<BeiDouApplyDetailBean>>io_main())
                .subscribe(new BaseObserver<BeiDouApplyDetailBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<BeiDouApplyDetailBean> t) throws Exception {
                        view.getApplyDetailSuccess(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<BeiDouApplyDetailBean> t) throws Exception {
                        // A reply that BaseObserver treats as an error code shows the server's own
                        // message.
                        view.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Both branches append e.toString(), so the user sees the exception class
                        // and message after a network-error or system-error prefix.
                        if (isNetWorkError) {
                            view.onFailed("网络异常：" + e.toString());
                        } else {
                            view.onFailed("系统异常：" + e.toString());
                        }
                    }

                });


    }

    @Override
    public void createPay(Map<String,Object> map) {

        // The reply type is PayCreateBean rather than a BaseEntity, so the code check is done here
        // in onNext instead of by BaseObserver.
        RetrofitFactory.getInstance().API().creatPay(map)
                .compose(RxSchedulers.<PayCreateBean>io_main())
                .subscribe(new Observer<PayCreateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PayCreateBean bean) {
                        // Only code 200 counts as success. For example, a bean with code 500 sends
                        // its msg to onFailed.
                        if(bean.getCode() == 200){
                            // The pay code is read back from the caller's request map, so callers
                            // put a String under payCode. A non-String value there throws
                            // ClassCastException in this callback, and a missing key passes null.
                            view.createOrderSuccess(bean.getData(),(String) map.get("payCode"));
                        }else {
                            view.onFailed(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors raised before a reply is parsed reach the view as the bare
                        // exception text, with no prefix.
                        view.onFailed(e.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });



    }


    @Override
    public void getOrderPayStatus(String orderNo) {

        // Queries the payment state of one order. Unlike the calls above, its failures go to
        // getPayStatusFailed, which a view may leave as the empty default.
        RetrofitFactory.getInstance().API().getOrderPayStatus(orderNo)
                .compose(RxSchedulers.<BaseEntity<OrderPayStatusBean>>io_main())
                .subscribe(new BaseObserver<OrderPayStatusBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<OrderPayStatusBean> t) throws Exception {
                        view.getOrderPayStatusSuccess(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<OrderPayStatusBean> t) throws Exception {
                        view.getPayStatusFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            // These messages carry no exception text, so the view gets only the
                            // fixed network-error or system-error words.
                            view.getPayStatusFailed("网络异常");
                        } else {
                            view.getPayStatusFailed("系统异常：" );
                        }
                    }
                });

    }

    @Override
    public void modAddress(String id, String address) {
        // The request map holds exactly two entries, the application id and the new address under
        // sendAddress.
        Map<String, Object> map = new ArrayMap<>();
        map.put("id",id);
        map.put("sendAddress",address);
        RetrofitFactory.getInstance().API().modApplyAddress(map)
                .compose(RxSchedulers.<BaseEntity<String>>io_main())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        // Success carries no data to the view; the string payload of the reply is
                        // not read.
                        view.modAddressSuccess();
                    }

                    @Override
                    protected void onCodeError(BaseEntity<String> t) throws Exception {
                        // Address-change failures are reported through getPayStatusFailed, the
                        // same callback the status query uses.
                        view.getPayStatusFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            view.getPayStatusFailed("网络异常");
                        } else {
                            view.getPayStatusFailed("系统异常：" );
                        }

                    }
                });

    }
}
