/*
 * Binds VoyageListBean entries to item_voyage rows with start and end address and time plus the
 * time used. The first row is highlighted in blue and all others are gray.
 */
package com.hh.shipmap.ui.map.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.VoyageListBean;

import java.util.List;

public class ShipVoyageAdapter extends BaseQuickAdapter<VoyageListBean, BaseViewHolder> {


    public ShipVoyageAdapter(List<VoyageListBean> data) {
        super(R.layout.item_voyage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoyageListBean item) {
        helper.setText(R.id.tv_start_address, item.getStartAddress())
                .setText(R.id.tv_start_time, item.startTime)
                .setText(R.id.tv_end_address, item.endAddress)
                .setText(R.id.tv_end_time, item.endTime)
                .setText(R.id.tv_use_time, item.useTime);
        TextView tvUseTime = helper.getView(R.id.tv_use_time);
        // Only layout position 0 gets the blue text colour and blue arrow, and every other row
        // gets the gray pair. Both branches assign a value, so recycled rows are always reset.
        tvUseTime.setTextColor(mContext.getResources().getColor(helper.getLayoutPosition() == 0 ? R.color.blue : R.color.color_666666));
        ImageView ivNext = helper.getView(R.id.iv_next);
        ivNext.setImageResource(helper.getLayoutPosition() == 0 ? R.mipmap.ic_next_blue : R.mipmap.ic_next_gray);
    }
}
