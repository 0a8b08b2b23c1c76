/*
 * Contract for the refund progress screen: one presenter request, answered by a progress bean or a
 * failure message.
 */
package com.hh.shipmap.ui.andianrefund.net;

import com.hh.shipmap.bean.RefundProgressBean;

/**
 * 退款进度
 */
public interface IRefundProgressContract {
    interface RefundProgressView {
        void getRefundProgressSuccess(RefundProgressBean infoBean);

        void onFailed(String msg);
    }

    interface RefundProgressPresenter {
        void getRefundProgress();
    }
}
