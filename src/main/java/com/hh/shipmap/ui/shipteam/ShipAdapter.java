/*
 * List adapter that shows each ship in a group with its name, distance and online state. It
 * registers the change-group and delete icons as child click targets, which the owner handles
 * through the adapter's child-click listener.
 */
package com.hh.shipmap.ui.shipteam;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.ShipTeamListBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ShipAdapter extends BaseQuickAdapter<ShipTeamListBean.ChildListBean, BaseViewHolder> {

    public ShipAdapter(List<ShipTeamListBean.ChildListBean> data) {
        super(R.layout.item_ships_in_team, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShipTeamListBean.ChildListBean item) {
        helper.setText(R.id.tv_ship_name, item.getShipName());
        if (item.getDistance() != null) {
            // Divides by 1000, which always terminates exactly, then rounds half up to two places;
            // for example, 12345 becomes "12.35km ". A null distance leaves the view's previous
            // text, which a recycled row may still show.
            helper.setText(R.id.tv_distance, item.getDistance().divide(new BigDecimal("1000")).setScale(2, RoundingMode.HALF_UP).doubleValue() + "km ");
        }

        TextView tvOnLine = helper.getView(R.id.tv_online);
        // Only an online value of 1 counts as online; any other number gets the 离线 text, gray
        // background and dark text.
        tvOnLine.setText(item.getOnline().intValue() == 1 ? "在线" : "离线");
        tvOnLine.setBackgroundResource(item.getOnline().intValue() == 1 ? R.drawable.shape_green_btn_bg_r2 : R.drawable.shape_gray_bg_r2);
        tvOnLine.setTextColor(Color.parseColor(item.getOnline().intValue() == 1 ? "#ffffff" : "#333333"));

        helper.addOnClickListener(R.id.iv_change_team);
        helper.addOnClickListener(R.id.iv_del_ship);
    }
}
