/*
 * Renders each history record into a list row: the first text view gets two record fields joined
 * by a hyphen, and the second gets two time strings joined by 至.
 */
package com.hh.shipmap.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.ShipHistoryBean;

public class ShipHistoryAdapter extends BaseQuickAdapter<ShipHistoryBean.DataListBean, BaseViewHolder> {
    public ShipHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShipHistoryBean.DataListBean item) {
        helper.setText(R.id.tv_item_history, item.getGkmc() + "-" + item.getXysljg())
                .setText(R.id.tv_item_history_time, item.getSqsjStr() + "至" + item.getAddTimeString());
    }
}
