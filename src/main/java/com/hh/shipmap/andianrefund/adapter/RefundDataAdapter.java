/*
 * Fills each item_refund_data row with one refund record's card number, time text and balance,
 * using BaseQuickAdapter's layout-per-item scheme.
 */
package com.hh.shipmap.andianrefund.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.RefundDataBean;

import java.util.List;

public class RefundDataAdapter extends BaseQuickAdapter<RefundDataBean.DataBean, BaseViewHolder> {
    public RefundDataAdapter(@Nullable List<RefundDataBean.DataBean> data) {
        super(R.layout.item_refund_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundDataBean.DataBean item) {
        // String.valueOf turns the balance into the text shown in tv_overage.
        helper
                .setText(R.id.tv_card_num, item.getCardNo())
                .setText(R.id.tv_time, item.getHairpinTimeString())
                .setText(R.id.tv_overage, String.valueOf(item.getBalance()));
    }
}
