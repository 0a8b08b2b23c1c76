/*
 * Fills each row of the ship list from a NewVipShipBean with its name, identifier, add time, a
 * marker view and a colored status label. Taps on the two row buttons are registered here. They
 * reach the activity's item child click listener together with the row position.
 */
package com.hh.shipmap.vip;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.NewVipShipBean;

public class ShipListAdapter extends BaseQuickAdapter<NewVipShipBean, BaseViewHolder> {


    public ShipListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewVipShipBean item) {
        helper.setText(R.id.tv_vip_item_name, item.getShipName())
                .setText(R.id.tv_vip_item_no, "船舶识别号: " + item.getShipIdentifier())
                .setText(R.id.tv_vip_item_time, "添加时间: " + item.getAddTimeString());
        // The marker shows only when getIsDefault returns 2; any other value hides it, which also
        // resets rows that are reused.
        if (item.getIsDefault() == 2)
            helper.setVisible(R.id.tv_vip_item_default, true);
        else
            helper.setVisible(R.id.tv_vip_item_default, false);
        // Status codes 1, 2 and 3 each get their own label and color; no branch handles any other
        // value.
        switch (item.getAuditStatus()) {
            case 1:
                helper.setText(R.id.tv_vip_item_status, "待审核")
                        .setTextColor(R.id.tv_vip_item_status, Color.parseColor("#FFBE00"));
                break;
            case 2:
                helper.setText(R.id.tv_vip_item_status, "通过")
                        .setTextColor(R.id.tv_vip_item_status, Color.parseColor("#09BB07"));
                break;
            case 3:
                helper.setText(R.id.tv_vip_item_status, "未通过")
                        .setTextColor(R.id.tv_vip_item_status, Color.parseColor("#F76260"));
                break;
        }
        // Without these registrations, the activity's OnItemChildClickListener would never fire
        // for these two buttons.
        helper.addOnClickListener(R.id.tv_item_vip_info);
        helper.addOnClickListener(R.id.tv_item_vip_ship_info);
    }
}
