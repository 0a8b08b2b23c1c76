/*
 * Binds each renewal plan to a row of the item_device_renewal layout, showing its title, total fee
 * and daily fee, and marks the selected plan by its background.
 */
package com.hh.shipmap.ui.personal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.DeviceRenewalBean;

import java.util.List;

public class RenewalAdapter extends BaseQuickAdapter<DeviceRenewalBean, BaseViewHolder> {

    public RenewalAdapter(List<DeviceRenewalBean> data) {
        super(R.layout.item_device_renewal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceRenewalBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The total is shown as String.valueOf of the getter's value, with no unit added, unlike
        // the daily fee below.
        helper.setText(R.id.tv_total_fee, String.valueOf(item.getTotal()));
        helper.setText(R.id.tv_daily_fee, String.valueOf(item.getDailyFee()) + "元/天");
        // Selection shows only through this background, so a changed isSelect appears once the row
        // is bound again.
        helper.getView(R.id.cl_view).setBackgroundResource(item.isSelect() ? R.drawable.shape_ecf7ff_r10 : R.drawable.shape_white_radius_8);
    }
}
