/*
 * Fetches the list of order types and hands it, or an error text, to the choose-order view passed
 * to the constructor. getOrderType makes one call through RetrofitFactory, and BaseObserver routes
 * the reply to onSuccess, onCodeError or onFailure; no loading dialog or context is involved.
 */
package com.hh.shipmap.ui.personal.net;

import com.hh.shipmap.bean.OrderTypeBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import java.util.List;

public class OrderTypePresenter  implements IOrderChooseContract.IOrderPresenter{

    private IOrderChooseContract.IOrderChooseView orderChooseView;

    public OrderTypePresenter(IOrderChooseContract.IOrderChooseView orderChooseView) {
        this.orderChooseView = orderChooseView;
    }

    @Override
    public void getOrderType() {
        RetrofitFactory.getInstance().API().getOrderType()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<OrderTypeBean>>() {

                    @Override
                    protected void onSuccess(BaseEntity<List<OrderTypeBean>> listBaseEntity) throws Exception {
                        orderChooseView.onSuccess(listBaseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<OrderTypeBean>> listBaseEntity) throws Exception {
                        // The server's message is dropped, so every non-success code reaches the
                        // view as the same fixed text.
                        orderChooseView.onFailed("系统异常");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError){
                            // Both failure branches append e.toString(), so the view receives the
                            // exception class and message after the prefix.
                            orderChooseView.onFailed("网络异常："+e.toString( ));
                        }else {
                            orderChooseView.onFailed("系统异常："+e.toString( ));
                        }
                    }
                });
    }


}
