/*
 * Fetches order lists, new-order lists and single order details from the server, and creates
 * payments, reporting every result to one IOrderView. The four fetch methods share one pattern:
 * RxSchedulers.io_main scheduling and a BaseObserver whose data goes to the onSuccess overload
 * matching the bean type. createPay instead uses a plain Observer and shows the loading dialog
 * built in the constructor from subscription until a result or error arrives.
 */
package com.hh.shipmap.personal.net;

import android.content.Context;
import android.graphics.Color;

import com.hh.shipmap.bean.NewOrderBean;
import com.hh.shipmap.bean.OrderInfoBean;
import com.hh.shipmap.bean.OrderListBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;
import com.hh.shipmap.pay.PayCreateBean;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class OrderListPresenter implements IOrderListContract.IOrderPresenter {

    /**
     * Receives every callback; which onSuccess overload runs depends on the bean type each request
     * returns.
     */
    private IOrderListContract.IOrderView mIOrderView;
    /**
     * Built once per presenter and configured so that touching outside it does not cancel it. Only
     * createPay shows and dismisses it; the fetch requests run without it.
     */
    private ZLoadingDialog zLoadingDialog;
    /**
     * Kept from construction and used to create the loading dialog.
     */
    private Context mContext;

    public OrderListPresenter(IOrderListContract.IOrderView mIOrderView, Context context) {
        this.mIOrderView = mIOrderView;
        mContext = context;
        zLoadingDialog = new ZLoadingDialog(mContext);
        // The chained builder calls set the dialog's type, colour, outside-touch behaviour and
        // hint text before any request starts.
        zLoadingDialog.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setCanceledOnTouchOutside(false)
                .setHintText("加载中。。。");
    }

    @Override
    public void getOrderList() {
        // This overload calls the API with no arguments, while the one below passes the caller's
        // map on unchanged.
        RetrofitFactory.getInstance().API()
                .getOrderList()
                .compose(RxSchedulers.<BaseEntity<OrderListBean>>io_main())
                .subscribe(new BaseObserver<OrderListBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<OrderListBean> baseEntity) throws Exception {
                        mIOrderView.onSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<OrderListBean> baseEntity) throws Exception {
                        // Code errors pass the server's message straight to the view with no
                        // prefix.
                        mIOrderView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetworkError) throws Exception {
                        // A network failure gets a fixed message; other failures append the
                        // exception's toString so the cause is visible.
                        if(isNetworkError) {
                            mIOrderView.onFailed("网络异常");
                        } else {
                            mIOrderView.onFailed("系统异常："+e.toString());
                        }
                    }
                });
    }

    @Override
    public void getOrderList(Map<String, Object> map) {
        RetrofitFactory.getInstance().API()
                .getOrderList(map)
                .compose(RxSchedulers.<BaseEntity<OrderListBean>>io_main())
                .subscribe(new BaseObserver<OrderListBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<OrderListBean> baseEntity) throws Exception {
                        mIOrderView.onSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<OrderListBean> baseEntity) throws Exception {
                        mIOrderView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetworkError) throws Exception {
                        if(isNetworkError) {
                            mIOrderView.onFailed("网络异常");
                        } else {
                            mIOrderView.onFailed("系统异常："+e.toString());
                        }
                    }
                });
    }

    @Override
    public void getNewOrderList(Map<String, Object> map) {
        // Handled like getOrderList, except the data arrives as a NewOrderBean and reaches the
        // view through its NewOrderBean overload.
        RetrofitFactory.getInstance().API()
                .getNewOrderList(map)
                .compose(RxSchedulers.<BaseEntity<NewOrderBean>>io_main())
                .subscribe(new BaseObserver<NewOrderBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<NewOrderBean> baseEntity) throws Exception {
                        mIOrderView.onSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<NewOrderBean> baseEntity) throws Exception {
                        mIOrderView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetworkError) throws Exception {
                        if(isNetworkError) {
                            mIOrderView.onFailed("网络异常");
                        } else {
                            mIOrderView.onFailed("系统异常："+e.toString());
                        }
                    }
                });
    }

    @Override
    public void getOrderInfo(String orderID) {
        // orderID is passed to the API unchanged, and the result reaches the OrderInfoBean
        // overload.
        RetrofitFactory.getInstance().API()
                .getOrderInfo(orderID)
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
                    protected void onFailure(Throwable e, boolean isNetworkError) throws Exception {
                        if(isNetworkError) {
                            mIOrderView.onFailed("网络异常");
                        } else {
                            mIOrderView.onFailed("系统异常："+e.toString());
                        }
                    }
                });
    }

    @Override
    public void createPay(Map<String, Object> map) {
        // A plain Observer is used instead of BaseObserver, so this method checks the response
        // code itself and also drives the loading dialog.
        RetrofitFactory.getInstance().API()
                .creatPay(map)
                .compose(RxSchedulers.<PayCreateBean>io_main())
                .subscribe(new Observer<PayCreateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Showing the dialog on subscription makes it appear as soon as the
                        // request is set up, before any response.
                        if (zLoadingDialog != null) {
                            zLoadingDialog.show();
                        }
                    }

                    @Override
                    public void onNext(PayCreateBean baseEntity) {
                        // Dismissing before the code check closes the dialog whether the server
                        // accepts or rejects the payment.
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        if (baseEntity.getCode() == 200) {
                            // On a 200 code the view gets the response data together with the
                            // payCode read back from the request map. The cast requires the caller
                            // to have stored payCode as a String, and a missing key passes null.
                            mIOrderView.onSuccess(baseEntity.getData(), (String) map.get("payCode"));
                        } else {
                            mIOrderView.onFailed(baseEntity.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors also dismiss the dialog, so it does not stay on screen after a
                        // failed request; onComplete has nothing left to clean up.
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                        // The view gets the throwable's toString without the labels the fetch
                        // methods add.
                        mIOrderView.onFailed(e.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
