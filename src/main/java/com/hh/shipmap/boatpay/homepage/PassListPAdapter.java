/*
 * Binds one queued ship to a row: number, name, type and its 1-based place in the list, with a
 * green background when the ship name matches the one stored under "shipName" in SPUtils.
 */
package com.hh.shipmap.boatpay.homepage;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.boatpay.homepage.bean.PassListBean;
import com.hh.shipmap.boatpay.util.SPUtils;

public class PassListPAdapter extends BaseQuickAdapter<PassListBean.PilotChannelBean, BaseViewHolder> {

    private Context mContext;

    public PassListPAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PassListBean.PilotChannelBean item) {

        if (item.getShipName().equals(SPUtils.get(mContext, "shipName", ""))) {
            helper.setBackgroundColor(R.id.tv_item_pl_ship_no, Color.parseColor("#00C853"));
        } else {
            // Rows are recycled, so the background must be reset here or a row once used for the
            // own ship would stay green.
            helper.setBackgroundColor(R.id.tv_item_pl_ship_no, Color.TRANSPARENT);
        }
        helper.setText(R.id.tv_item_pl_ship_no, item.getShipNo())
                .setText(R.id.tv_item_pl_ship_name, item.getShipName())
                .setText(R.id.tv_item_pl_ship_type, item.getShipType());
        // The place comes from the adapter position, not the data: position 0 shows "1", position
        // 4 shows "5".
        helper.setText(R.id.tv_item_pl_ship_num, "" + (helper.getAdapterPosition() + 1));
    }
}
