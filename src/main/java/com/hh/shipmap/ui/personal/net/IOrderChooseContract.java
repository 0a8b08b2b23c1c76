/*
 * Declares one order type request, whose result reaches the view as a list or as a failure
 * message.
 */
package com.hh.shipmap.ui.personal.net;

import com.hh.shipmap.bean.OrderTypeBean;

import java.util.List;

public interface IOrderChooseContract {
    interface IOrderChooseView{

        void onSuccess(List<OrderTypeBean> list);

        void onFailed(String msg);
    }

    interface IOrderPresenter{
        void getOrderType();
    }
}
