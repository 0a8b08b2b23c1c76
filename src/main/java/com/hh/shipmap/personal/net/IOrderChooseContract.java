/*
 * Pairs a presenter that loads order types with a view that receives either the type list or a
 * failure message.
 */
package com.hh.shipmap.personal.net;

import com.hh.shipmap.bean.OrderTypeBean;

import java.util.List;

public interface IOrderChooseContract {

    interface IOrderChooseView {
        void onFailed(String msg);

        void onSuccess(List<OrderTypeBean> orderTypeBeans);
    }

    interface IOrderPresenter {

        void getOrderType();
    }
}
