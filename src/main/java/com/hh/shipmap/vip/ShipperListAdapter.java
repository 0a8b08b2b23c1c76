/*
 * Fills one row of the certification list from a ShipperListBean. For authType 1 the row shows the
 * company name and credit code; for any other type it shows a person's name and ID number, and
 * both kinds show the time added. The audit status becomes a colored label: 2 is green, 1 is grey,
 * and any other value is red. Status 3, which the activity sends to ShipperAuthActivity, therefore
 * shows in red.
 */
package com.hh.shipmap.vip;

import android.graphics.Color;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.ShipperListBean;

/**
 * 货主/货代认证 列表适配器
 *
 */
public class ShipperListAdapter extends BaseQuickAdapter<ShipperListBean, BaseViewHolder> {
    public ShipperListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShipperListBean item) {
        // Hidden on every bind because rows are recycled, and nothing in this adapter ever shows
        // the default marker.
        helper.setVisible(R.id.tv_shipper_default, false);
        if (item.getAuthType() == 1) {
            helper.setText(R.id.tv_shipper_name, item.getCompanyName())
                    .setText(R.id.tv_shipper_no, "社会信用代码: " + item.getBusinessLicenseNumber())
                    .setText(R.id.tv_shipper_time, "添加时间：" + item.getAddTimeString());
        } else {
            helper.setText(R.id.tv_shipper_name, item.getName())
                    .setText(R.id.tv_shipper_no, "居民身份证号: " + item.getIdcard())
                    .setText(R.id.tv_shipper_time, "添加时间：" + item.getAddTimeString());
        }
        //审核状态(1:待审核；2:通过；其他:未通过)
        if (item.getAuditStatus() == 2) {
            // Each branch sets both text and color, since a recycled row would otherwise keep the
            // previous entry's color.
            helper.setText(R.id.tv_shipper_state, "通过").setTextColor(R.id.tv_shipper_state, Color.parseColor("#09BB07"));
        }else if(item.getAuditStatus() == 1){
            helper.setText(R.id.tv_shipper_state, "待审核").setTextColor(R.id.tv_shipper_state, Color.parseColor("#888888"));
        } else {
            helper.setText(R.id.tv_shipper_state, "未通过").setTextColor(R.id.tv_shipper_state, Color.parseColor("#FF2121"));
        }
    }
}
