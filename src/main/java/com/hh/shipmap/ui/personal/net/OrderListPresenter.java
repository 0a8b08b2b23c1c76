/*
 * Sends order, payment, cargo and avatar requests and reports each result to the IOrderView passed
 * to the constructor. Each public method makes one call through RetrofitFactory, composes it with
 * RxSchedulers.io_main(), and turns the reply into a view callback. Success is decided in one of
 * two ways: plain Observers compare the entity code with 200 themselves, while BaseObserver
 * subclasses get the split into onSuccess, onCodeError and onFailure. The single ZLoadingDialog
 * built in the constructor is shared by the calls that show progress. It is shown when a
 * subscription starts and dismissed when that call ends, so overlapping requests share one dialog
 * and the first to finish closes it.
 */
package com.hh.shipmap.ui.personal.net;

import android.content.Context;
import android.graphics.Color;

import com.hh.shipmap.bean.AllOrderBean;
import com.hh.shipmap.bean.LogisticsAppointmentBean;
import com.hh.shipmap.bean.LogisticsOrderDetailBean;
import com.hh.shipmap.bean.NewOrderBean;
import com.hh.shipmap.bean.OrderInfoBean;
import com.hh.shipmap.bean.OrderPayStatusBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;
import com.hh.shipmap.pay.PayCreateBean;
import com.hh.shipmap.util.FileToBodyParts;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;

public class OrderListPresenter implements IOrderListContract.IOrderPresenter {

    /**
     * Receives every result and error text; it is set once in the constructor and nothing here
     * clears it, so callbacks still arriving after a request reach this same view.
     */
    private IOrderListContract.IOrderView mIOrderView;
    /**
     * Built once per presenter and shared by subAvatar, createPay, receiveCargo, startDelivery,
     * getLogisticsAppoint, getLogisticsOrderDetail and confirmCargoTone; the other requests run
     * without a progress indicator.
     */
    private ZLoadingDialog zLoadingDialog;

    /**
     * Only used to construct the loading dialog; no request reads it.
     */
    private Context mContext;

    public OrderListPresenter(IOrderListContract.IOrderView orderView, Context context) {
        mIOrderView=orderView;
        this.mContext=context;
        // Black clock-style spinner with a fixed hint text; tapping outside does not close it, so
        // it normally stays up until a request callback dismisses it.
        zLoadingDialog = new ZLoadingDialog(mContext);
        zLoadingDialog.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)
                .setLoadingColor(Color.BLACK)
                .setCanceledOnTouchOutside(false)
                .setHintText("加载中。。。");
    }

    @Override
    public void subAvatar(List<File> fileList) {
        // Converts the files into multipart parts with FileToBodyParts and uploads them in a
        // single request.
        RetrofitFactory.getInstance().API().subHeadIcon(FileToBodyParts.filesToMultipartBodyParts(fileList))
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown as soon as the subscription is made, before any response arrives.
                        if (zLoadingDialog != null){zLoadingDialog.show();}
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {

                        if (zLoadingDialog != null){zLoadingDialog.dismiss();}

                        // Only code 200 counts as success; any other code, for example 500, sends
                        // the server's message to onFailed.
                        if (baseEntity.getCode()== 200){
                            // The payload is cast to String before it reaches the view, so a
                            // payload of any other type makes this cast throw ClassCastException.
                            mIOrderView.onSuccessAvatar((String) baseEntity.getData());
                        }else {
                            mIOrderView.onFailed(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (zLoadingDialog != null){zLoadingDialog.dismiss();}
                        // Only a fixed text reaches the view here; the throwable itself is not
                        // passed on, unlike in createPay.
                        mIOrderView.onFailed("系统异常：");
                    }

                    @Override
                    public void onComplete() {
                        // Repeats the dismiss from onNext, so the dialog also closes if the stream
                        // completes without emitting.
                        if (zLoadingDialog != null){zLoadingDialog.dismiss();}
                    }
                });
    }

    @Override
    public void getOrderDetail(String orderSN) {

    }

    @Override
    public void createPay(Map<String, Object> stringObjectMap) {
        // Sends the caller's map as the payment request parameters.
        RetrofitFactory.getInstance().API().creatPay(stringObjectMap)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<PayCreateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (zLoadingDialog != null){zLoadingDialog.show();}
                    }

                    @Override
                    public void onNext(PayCreateBean payCreateBean) {
                        if (zLoadingDialog != null){zLoadingDialog.dismiss();}
                        if (payCreateBean.getCode()==200){
                            // payCode is read back from the same map the request was built from
                            // and returned beside the result. A missing key gives null, and a
                            // value that is not a String throws ClassCastException.
                            mIOrderView.onSuccess(payCreateBean.getData(),(String)stringObjectMap.get("payCode"));
                        }else {
                            mIOrderView.onFailed(payCreateBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (zLoadingDialog != null){zLoadingDialog.dismiss();}
                        // Uses e.toString(), so the view receives the exception class name
                        // together with its message.
                        mIOrderView.onFailed(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void receiveCargo(Map<String, Object> stringObjectMap) {
        // Reports success with the server's message text rather than any payload.
        RetrofitFactory.getInstance().API().receiptCargo(stringObjectMap)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (zLoadingDialog != null){zLoadingDialog.show();}
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (zLoadingDialog != null){zLoadingDialog.dismiss();}
                        if (baseEntity.getCode()== 200){
                            // Passes the message, not getData(), so the view only has the server's
                            // wording to display.
                            mIOrderView.receiveCargoSuccess(baseEntity.getMsg() );
                        }else {
                            mIOrderView.onFailed(baseEntity.getMsg() );
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (zLoadingDialog != null){zLoadingDialog.dismiss();}
                        mIOrderView.onFailed(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void startDelivery(Map<String, Object> stringObjectMap) {
        // Same request handling as receiveCargo, but it targets the startDelivery endpoint.
        RetrofitFactory.getInstance().API().startDelivery(stringObjectMap)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (zLoadingDialog != null){zLoadingDialog.show();}

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (zLoadingDialog != null){zLoadingDialog.dismiss();}
                        if (baseEntity.getCode()== 200){
                            // Reports through receiveCargoSuccess as well, so this callback alone
                            // does not tell the view which of the two actions finished.
                            mIOrderView.receiveCargoSuccess(baseEntity.getMsg() );
                        }else {
                            mIOrderView.onFailed(baseEntity.getMsg() );
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (zLoadingDialog != null){zLoadingDialog.dismiss();}
                        mIOrderView.onFailed(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getAllOrderList(Map<String, Object> stringObjectMap) {
        // Runs without the loading dialog; BaseObserver decides which of the three callbacks
        // receives the reply.
        RetrofitFactory.getInstance().API().getAllOrderData(stringObjectMap)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<AllOrderBean>() {

                    @Override
                    protected void onSuccess(BaseEntity<AllOrderBean> baseEntity) throws Exception {
                        // Forwards the whole AllOrderBean payload unchanged.
                        mIOrderView.getAllOrderList(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<AllOrderBean> baseEntity) throws Exception {
                        mIOrderView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // isNetWorkError comes from BaseObserver's classification of the
                        // throwable; in both branches only a fixed text is sent and the exception
                        // is dropped.
                        if (isNetWorkError){
                            mIOrderView.onFailed("网络异常" );
                        }else {
                            mIOrderView.onFailed("系统异常：" );
                        }
                    }
                });
    }

    @Override
    public void uploadCargo(Map<String, Object> stringObjectMap) {
        // Runs without the dialog; the String payload returned by the server is forwarded to the
        // view on success.
        RetrofitFactory.getInstance().API().uploadCargo(stringObjectMap)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<String>() {

                    @Override
                    protected void onSuccess(BaseEntity<String> data) throws Exception {
                        mIOrderView.uploadCargoSuccess(data.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<String> data) throws Exception {
                        mIOrderView.onFailed(data.getMsg( ));
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError){
                            mIOrderView.onFailed("网络异常" );
                        }else {
                            mIOrderView.onFailed("系统异常：" );
                        }
                    }
                });
    }

    @Override
    public void getLogisticsAppoint(String id) {
        RetrofitFactory.getInstance().API().getLogisticsAppoint(id)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<LogisticsAppointmentBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // super.onSubscribe runs first so BaseObserver's own subscription handling
                        // still happens before the dialog is shown.
                        super.onSubscribe(d);
                        if (zLoadingDialog != null){zLoadingDialog.show();}
                    }

                    @Override
                    protected void onSuccess(BaseEntity<LogisticsAppointmentBean> data) throws Exception {
                        mIOrderView.getLogisticsAppointSuccess(data.getData( ));
                        // On success and code error the view is notified before the dialog closes,
                        // while onFailure closes it first; every path ends with the dialog
                        // dismissed.
                        if (zLoadingDialog != null){zLoadingDialog.dismiss();}
                    }

                    @Override
                    protected void onCodeError(BaseEntity<LogisticsAppointmentBean> data) throws Exception {
                        mIOrderView.onFailed(data.getMsg( ));
                        if (zLoadingDialog != null){zLoadingDialog.dismiss();}
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (zLoadingDialog != null){zLoadingDialog.dismiss();}
                        if (isNetWorkError){
                            mIOrderView.onFailed("网络异常" );
                        }else {
                            mIOrderView.onFailed("系统异常：" );
                        }
                    }
                });
    }

    @Override
    public void getLogisticsOrderDetail(String id) {
        // Follows the same show-then-dismiss pattern as getLogisticsAppoint for the order-detail
        // endpoint.
        RetrofitFactory.getInstance().API().getLogisticsOrderDetail(id)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<LogisticsOrderDetailBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (zLoadingDialog != null){zLoadingDialog.show();}
                    }

                    @Override
                    protected void onSuccess(BaseEntity<LogisticsOrderDetailBean> data) throws Exception {
                        mIOrderView.getLogisticsOrderDetailSuccess(data.getData( ));
                        if (zLoadingDialog != null){zLoadingDialog.dismiss();}
                    }

                    @Override
                    protected void onCodeError(BaseEntity<LogisticsOrderDetailBean> data) throws Exception {
                        mIOrderView.onFailed(data.getMsg( ));
                        if (zLoadingDialog != null){zLoadingDialog.dismiss();}
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (zLoadingDialog != null){zLoadingDialog.dismiss();}
                        if (isNetWorkError){
                            mIOrderView.onFailed("网络异常" );
                        }else {
                            mIOrderView.onFailed("系统异常：" );
                        }
                    }
                });
    }

    @Override
    public void confirmCargoTone(String id) {
        RetrofitFactory.getInstance().API().confirmCargoTone(id)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (zLoadingDialog != null){zLoadingDialog.show();}
                    }

                    @Override
                    protected void onSuccess(BaseEntity<String> data) throws Exception {
                        mIOrderView.confirmCargoToneSuccess();
                        if (zLoadingDialog != null){zLoadingDialog.dismiss();}
                    }

                    @Override
                    protected void onCodeError(BaseEntity<String> data) throws Exception {
                        mIOrderView.onFailed(data.getMsg( ));
                        if (zLoadingDialog != null){zLoadingDialog.dismiss();}
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (zLoadingDialog != null){zLoadingDialog.dismiss();}
                        if (isNetWorkError){
                            mIOrderView.onFailed("网络异常" );
                        }else {
                            mIOrderView.onFailed("系统异常：" );
                        }
                    }
                });
    }

    @Override
    public void getOrderPayStatus(String id) {
        // Runs without the dialog and sends every failure to getPayStatusFailed instead of
        // onFailed, so the view can handle pay-status failures apart from other errors.
        RetrofitFactory.getInstance().API().getOrderPayStatus(id)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<OrderPayStatusBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<OrderPayStatusBean> data) throws Exception {
                        mIOrderView.getOrderPayStatusSuccess(data.getData( ));
                    }

                    @Override
                    protected void onCodeError(BaseEntity<OrderPayStatusBean> data) throws Exception {
                        mIOrderView.getPayStatusFailed(data.getMsg( ));
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError){
                            mIOrderView.getPayStatusFailed("网络异常" );
                        }else {
                            mIOrderView.getPayStatusFailed("系统异常：" );
                        }
                    }
                });
    }


    @Override
    public void getNewOrderList(Map<String, Object> map) {
        RetrofitFactory.getInstance().API().getNewOrderList(map)
                .compose(RxSchedulers.<BaseEntity<NewOrderBean>>io_main())
                .subscribe(new BaseObserver<NewOrderBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<NewOrderBean> baseEntity) throws Exception {
                        // Picks the onSuccess overload that takes a NewOrderBean, resolved at
                        // compile time from the argument's static type; getOrderInfo reaches a
                        // different overload the same way.
                        mIOrderView.onSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<NewOrderBean> baseEntity) throws Exception {
                        mIOrderView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Because + binds tighter than ?:, only the non-network branch appends the
                        // throwable: a network failure yields just the network text, any other
                        // failure yields the prefix followed by e.toString().
                        mIOrderView.onFailed(isNetWorkError ? "网络异常" : "系统异常：" + e);
                    }
                });
    }

    @Override
    public void getOrderInfo(String orderID) {
        // Same pattern as getNewOrderList, typed to OrderInfoBean, with no loading dialog.
        RetrofitFactory.getInstance().API().getOrderInfo(orderID)
                .compose(RxSchedulers.<BaseEntity<OrderInfoBean>>io_main())
                .subscribe(new BaseObserver<OrderInfoBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<OrderInfoBean> baseEntity) throws Exception {
                        mIOrderView.onSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<OrderInfoBean> baseEntity) throws Exception {
                        mIOrderView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Same conditional as in getNewOrderList: the exception text is appended
                        // only when isNetWorkError is false.
                        mIOrderView.onFailed(isNetWorkError ? "网络异常" : "系统异常：" + e);
                    }
                });
    }
}
