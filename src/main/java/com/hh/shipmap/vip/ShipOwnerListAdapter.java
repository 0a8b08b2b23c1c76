/*
 * Fills each row of the ship-owner list from a ShipOwnerBean. Auth type 1 shows the company name
 * and credit code, and any other type shows a person name and ship name. The audit status chooses
 * the state label and its color.
 */
package com.hh.shipmap.vip;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.ShipOwnerBean;

public class ShipOwnerListAdapter extends BaseQuickAdapter<ShipOwnerBean, BaseViewHolder> {

    public ShipOwnerListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShipOwnerBean item) {
        // The default marker is hidden on every row, so a recycled view never keeps it visible.
        helper.setVisible(R.id.tv_shipper_default, false);
        if (item.getAuthType() == 1) {
            helper.setText(R.id.tv_shipper_name, item.getCompanyName())
                    .setText(R.id.tv_shipper_no, "社会信用代码: " + item.getBusinessLicenseNumber())
                    .setText(R.id.tv_shipper_time, "添加时间：" + item.getAddTimeString());
        } else {
            helper.setText(R.id.tv_shipper_name, item.getName())
                    .setText(R.id.tv_shipper_no, "船舶名称：" + item.getShipName())
                    .setText(R.id.tv_shipper_time, "添加时间：" + item.getAddTimeString());
        }
        // Statuses 2 and 1 get their own labels, and any other value, such as 3 or 0, falls
        // through to the third label and color.
        if (item.getAuditStatus() == 2) {
            helper.setText(R.id.tv_shipper_state, "通过").setTextColor(R.id.tv_shipper_state, Color.parseColor("#09BB07"));
        } else if (item.getAuditStatus() == 1) {
            helper.setText(R.id.tv_shipper_state, "待审核").setTextColor(R.id.tv_shipper_state, Color.parseColor("#888888"));
        } else {
            helper.setText(R.id.tv_shipper_state, "未通过").setTextColor(R.id.tv_shipper_state, Color.parseColor("#FF2121"));
        }
    }
}
