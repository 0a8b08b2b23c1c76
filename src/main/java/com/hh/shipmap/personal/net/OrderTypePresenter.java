/*
 * Loads the list of order types from the server through RetrofitFactory's API and reports to one
 * IOrderChooseView. The view gets the data list on success, and otherwise onFailed with a fixed or
 * prefixed message. The list holds OrderTypeBean items, the same type OrderTypeAdapter renders.
 */
package com.hh.shipmap.personal.net;

import com.hh.shipmap.bean.OrderTypeBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import java.util.List;

public class OrderTypePresenter implements IOrderChooseContract.IOrderPresenter {

    private IOrderChooseContract.IOrderChooseView orderChooseView;

    public OrderTypePresenter(IOrderChooseContract.IOrderChooseView orderChooseView) {
        this.orderChooseView = orderChooseView;
    }


    @Override
    public void getOrderType() {
        RetrofitFactory.getInstance().API()
                .getOrderType()
                .compose(RxSchedulers.<BaseEntity<List<OrderTypeBean>>>io_main())
                .subscribe(new BaseObserver<List<OrderTypeBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<OrderTypeBean>> baseEntity) throws Exception {
                        // The list is forwarded as returned, with no null or empty check here.
                        orderChooseView.onSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<OrderTypeBean>> baseEntity) throws Exception {
                        // A code error reports a fixed message and drops the server's own message.
                        orderChooseView.onFailed("系统异常");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetworkError) throws Exception {
                        // Both branches append the exception's toString; isNetworkError only
                        // chooses which label comes first.
                        if(isNetworkError) {
                            orderChooseView.onFailed("网络异常："+e.toString());
                        } else {
                            orderChooseView.onFailed("系统异常："+e.toString());
                        }
                    }
                });
    }
}
