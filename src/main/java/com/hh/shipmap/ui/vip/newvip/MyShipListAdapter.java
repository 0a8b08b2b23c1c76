/*
 * Fills each row of the member's ship list from a NewVipShipBean, showing name, identifier and add
 * time as text, plus a status badge and an icon chosen by audit status. Status 1 shows a pending
 * badge and status 3 a not-passed badge. Status 2 shows a default badge only when isDefault is 2
 * and otherwise hides the badge. The two action buttons register child click listeners, so their
 * taps reach whatever OnItemChildClickListener is set on the adapter.
 */
package com.hh.shipmap.ui.vip.newvip;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.NewVipShipBean;
import com.hh.shipmap.util.ShapeUtils;

import java.util.List;

public class MyShipListAdapter extends BaseQuickAdapter<NewVipShipBean, BaseViewHolder> {

    public MyShipListAdapter(List<NewVipShipBean> data) {
        // Every row inflates item_my_ship, and the list passed in becomes the adapter's data.
        super(R.layout.item_my_ship, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewVipShipBean item) {
        helper.setText(R.id.tv_ship_name, item.getShipName())
                .setText(R.id.tv_ship_num, item.getCbsbh())
                .setText(R.id.tv_apply_time, "添加时间: " + item.getAddTimeString());
        TextView tvState = helper.getView(R.id.tv_state);
        // A fresh drawable is made for every row, so one row's badge colour cannot carry over to
        // another.
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Any other status changes neither the badge text, its visibility nor the icon, leaving
        // whatever the recycled row last showed, and the badge gets a drawable with no fill
        // colour.
        switch (item.getAuditStatus()) {
            case 1:
                helper.setVisible(R.id.tv_state, true);
                tvState.setText("待审核");
                tvState.setTextColor(mContext.getResources().getColor(R.color.white));
                gradientDrawable.setColor(Color.parseColor("#F8B551"));
                ((ImageView) helper.getView(R.id.iv_is_default)).setImageResource(R.mipmap.ic_my_ship2);
                break;
            case 2:
                // Only an approved ship with isDefault equal to 2 gets the blue default badge and
                // the ic_my_ship1 icon.
                if (item.getIsDefault() == 2) {
                    helper.setVisible(R.id.tv_state, true);
                    tvState.setText("默认");
                    tvState.setTextColor(mContext.getResources().getColor(R.color.blue));
                    gradientDrawable.setColor(Color.parseColor("#B7E1FF"));
                    ((ImageView) helper.getView(R.id.iv_is_default)).setImageResource(R.mipmap.ic_my_ship1);
                } else {
                    helper.setVisible(R.id.tv_state, false);
                    ((ImageView) helper.getView(R.id.iv_is_default)).setImageResource(R.mipmap.ic_my_ship2);
                }
                break;
            case 3:
                helper.setVisible(R.id.tv_state, true);
                tvState.setText("未通过");
                tvState.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                gradientDrawable.setColor(Color.parseColor("#E5E5E5"));
                ((ImageView) helper.getView(R.id.iv_is_default)).setImageResource(R.mipmap.ic_my_ship2);
                break;
            default:
                break;
        }
        // The corner radius of 10 px is applied whichever branch ran.
        gradientDrawable.setCornerRadius(10);
        tvState.setBackground(gradientDrawable);
        // Both buttons get a rectangle from ShapeUtils with a transparent fill and the E6E6E6
        // colour. The two trailing 2 values are passed through unchanged.
        helper.getView(R.id.tv_bind_info).setBackground(ShapeUtils.createRectangleDrawable(mContext.getResources().getColor(R.color.transparent),
                mContext.getResources().getColor(R.color.color_E6E6E6), 2, 2));
        helper.getView(R.id.tv_ship_info).setBackground(ShapeUtils.createRectangleDrawable(mContext.getResources().getColor(R.color.transparent),
                mContext.getResources().getColor(R.color.color_E6E6E6), 2, 2));
        // These register the two buttons for item-child clicks, and the click position identifies
        // the ship.
        helper.addOnClickListener(R.id.tv_bind_info);
        helper.addOnClickListener(R.id.tv_ship_info);
    }
}
