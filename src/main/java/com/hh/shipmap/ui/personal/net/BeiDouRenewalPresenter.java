/*
 * Drives the network side of a BeiDou device renewal: loading a device's detail, submitting a
 * chosen plan, creating a payment and querying an order's payment state. Each call result goes to
 * the single view passed to the constructor. Each request is wrapped by RxSchedulers.io_main and
 * answered through a callback object. Three methods use BaseObserver, which splits error-code
 * replies from thrown failures. createPay uses a plain Observer and checks the code itself. Calls
 * share no state besides the view reference.
 */
package com.hh.shipmap.ui.personal.net;

import com.hh.shipmap.bean.BeiDouDeviceDetailBean;
import com.hh.shipmap.bean.OrderPayStatusBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;
import com.hh.shipmap.pay.PayCreateBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class BeiDouRenewalPresenter implements IBeiDouRenewalContract.IBeiDouRenewalPresenter {
    /**
     * The only state, set in the constructor and used by every reply callback.
     */
    private IBeiDouRenewalContract.IBeiDouRenewalView view;

    public BeiDouRenewalPresenter(IBeiDouRenewalContract.IBeiDouRenewalView view) {
        this.view = view;
    }

    @Override
    public void getDeviceDetail(String id) {

        // Loads one bound device's detail by id and passes the reply's data object unchanged to
        // getDeviceDetailSuccess.
        RetrofitFactory.getInstance().API().getBeiDouDeviceDetail(id)
                .compose(RxSchedulers.<BaseEntity<BeiDouDeviceDetailBean>>io_main())
                .subscribe(new BaseObserver<BeiDouDeviceDetailBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<BeiDouDeviceDetailBean> t) throws Exception {
                        view.getDeviceDetailSuccess(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<BeiDouDeviceDetailBean> t) throws Exception {
                        // An error-code reply shows the server's message through the general
                        // onFailed.
                        view.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // The prefix separates network failures from others, and e.toString() adds
                        // the exception class and message.
                        if (isNetWorkError) {
                            view.onFailed("网络异常：" + e.toString());
                        } else {
                            view.onFailed("系统异常：" + e.toString());
                        }
                    }

                });


    }

    /**
     * The plan number is sent under the key "type" and the device id under "deviceBindId". On
     * success, the response data string goes to submitRenewalSuccess as the order number.
     */
    @Override
    public void submitRenewal(int planType, String id) {

        // The int plan type is autoboxed into the Object-valued map, so it goes out as a number
        // rather than a string.
        Map<String, Object> map = new HashMap<>();
        map.put("type", planType);
        map.put("deviceBindId", id);
        RetrofitFactory.getInstance().API().submitRenewal(map)
                .compose(RxSchedulers.<BaseEntity<String>>io_main())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        view.submitRenewalSuccess(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<String> t) throws Exception {
                        // A rejected renewal reports through onFailed, the same callback as the
                        // detail request, so the view cannot tell the two apart by callback alone.
                        view.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            view.onFailed("网络异常：" + e.toString());
                        } else {
                            view.onFailed("系统异常：" + e.toString());
                        }

                    }
                });
    }

    @Override
    public void createPay(Map<String, Object> map) {

        // PayCreateBean is not wrapped in BaseEntity, so a plain Observer is used and success is
        // decided in onNext.
        RetrofitFactory.getInstance().API().creatPay(map)
                .compose(RxSchedulers.<PayCreateBean>io_main())
                .subscribe(new Observer<PayCreateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PayCreateBean bean) {
                        // Code 200 is the only success. For example, code 401 sends the bean's msg
                        // to onFailed and createOrderSuccess is not called.
                        if (bean.getCode() == 200) {
                            // payCode comes back from the request map, so the caller must store a
                            // String there. Any other type throws ClassCastException here, and a
                            // missing key yields null.
                            view.createOrderSuccess(bean.getData(), (String) map.get("payCode"));
                        } else {
                            view.onFailed(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures before a reply arrives give the raw exception text with no
                        // prefix.
                        view.onFailed(e.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public void getOrderPayStatus(String orderNo) {

        // Status failures go to getPayStatusFailed, whose interface default does nothing unless
        // the view overrides it.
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
                            // Unlike the other requests, these messages omit the exception text.
                            view.getPayStatusFailed("网络异常");
                        } else {
                            view.getPayStatusFailed("系统异常：");
                        }
                    }
                });

    }

}
