/*
 * Fills one row per anchorage-area ship, showing its number, name and type. Rows whose ship name
 * equals the "shipName" stored in SPUtils get a green number cell, marking the user's own ship.
 */
package com.hh.shipmap.boatpay.homepage;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.boatpay.homepage.bean.PassListBean;
import com.hh.shipmap.boatpay.util.SPUtils;

public class PassListAAdapter extends BaseQuickAdapter<PassListBean.AnchorageAreaBean, BaseViewHolder> {
    private Context mContext;
    public PassListAAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PassListBean.AnchorageAreaBean item) {
        // 本船：00C853
        if (item.getShipName().equals(SPUtils.get(mContext, "shipName", ""))) {
            helper.setBackgroundColor(R.id.tv_item_pl_ship_no, Color.parseColor("#00C853"));
        } else {
            helper.setBackgroundColor(R.id.tv_item_pl_ship_no, Color.TRANSPARENT);
        }
        helper.setText(R.id.tv_item_pl_ship_no, item.getShipNo())
                .setText(R.id.tv_item_pl_ship_name, item.getShipName()).setText(R.id.tv_item_pl_ship_type, item.getShipType());
        // The count column stays hidden in every row of this list.
        helper.setGone(R.id.tv_item_pl_ship_num, false);

    }
}
