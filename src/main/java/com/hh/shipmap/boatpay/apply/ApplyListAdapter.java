/*
 * Fills one list row per history item: time and lock name, start and end, ship number, goods name,
 * and a review state shown in colour.
 */
package com.hh.shipmap.boatpay.apply;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.boatpay.apply.bean.ApplyHistoryListBean;

public class ApplyListAdapter extends BaseQuickAdapter<ApplyHistoryListBean.DataListBean, BaseViewHolder> {
    public ApplyListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyHistoryListBean.DataListBean item) {
        // Uses the first ten characters of the add-time string, so that string must be at least
        // ten characters long or substring throws. getShipLockBean() must also be non-null here.
        helper.setText(R.id.tv_item_time, item.getAddTimeString().substring(0,10)+" "+item.getShipLockBean().getLockName())
                .setText(R.id.tv_item_start_r, item.getSrc())
                .setText(R.id.tv_item_end_r, item.getDestination())
                .setText(R.id.tv_item_num_r, item.getShipLockBean().getShipNo());
        // Sets an empty string when there is no goods bean, so a recycled row never keeps the
        // previous item's goods name.
        if (item.getDataGoodsBean() != null) {
            helper.setText(R.id.tv_item_good_r, item.getDataGoodsBean().getName());
        } else {
            helper.setText(R.id.tv_item_good_r, "");
        }
        // Status 1 shows "pending review" in blue, 2 shows "approved" in green, and 3 shows
        // "rejected" in red.
        switch (item.getStatus()) {
            case 1:
                helper.setText(R.id.tv_item_state, "等待审核");
                helper.setTextColor(R.id.tv_item_state, Color.parseColor("#108EE9"));
                break;
            case 2:
                helper.setText(R.id.tv_item_state, "审核通过");
                helper.setTextColor(R.id.tv_item_state, Color.parseColor("#389E0D"));
                break;
            case 3:
                helper.setText(R.id.tv_item_state, "审核未通过");
                helper.setTextColor(R.id.tv_item_state, Color.parseColor("#DC3545"));
                break;
        }
    }

}
