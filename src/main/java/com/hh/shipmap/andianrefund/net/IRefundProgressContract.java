/*
 * Pairs one refund-progress request with a view that receives either the progress bean or a
 * failure message.
 */
package com.hh.shipmap.andianrefund.net;

import com.hh.shipmap.bean.RefundProgressBean;

public interface IRefundProgressContract {
    interface RefundProgressView{
        void getRefundProgressSuccess(RefundProgressBean refundProgressBean);
        void onFailed(String s);
    }

    interface RefundProgressPresenter{
        void getRefundProgress();
    }
}
