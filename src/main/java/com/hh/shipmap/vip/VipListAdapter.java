/*
 * Renders each MemShipBean as a list row showing the ship name, identifier, add time, a default
 * badge and a coloured audit status.
 */
package com.hh.shipmap.vip;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.MemShipBean;

public class VipListAdapter extends BaseQuickAdapter<MemShipBean, BaseViewHolder> {

    public VipListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Runs each time a row is bound to an item, including rows reused for another item, which is
     * why the badge visibility is set in both branches.
     */
    @Override
    protected void convert(BaseViewHolder helper, MemShipBean item) {
        helper.setText(R.id.tv_vip_item_name, item.getShipName())
                .setText(R.id.tv_vip_item_no, "船舶识别号: " + item.getCbsbh())
                .setText(R.id.tv_vip_item_time, "添加时间; " + item.getAddTimeString());
        // Only the value 1 shows the default badge; 0 or any other value hides it.
        if(item.getIsDefault() == 1){
            helper.setVisible(R.id.tv_vip_item_default, true);
        }else{
            helper.setVisible(R.id.tv_vip_item_default, false);
        }

        // Statuses 1, 2 and 3 map to the pending, passed and not-passed labels, each with its own
        // text colour.
        switch (item.getAuditStatus()){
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
    }
}
