/*
 * Binds one fleet entry per row: the ship name, the distance in kilometres, and an online or
 * offline label. A delete tap posts a Message with the row position on the default EventBus, and
 * taps on the row body go through the adapter's child-click registration.
 */
package com.hh.shipmap.app.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.app.net.Message;
import com.hh.shipmap.bean.ShipTeamBean;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class ShipTeamAdapter extends BaseQuickAdapter<ShipTeamBean.DataListBean, BaseViewHolder> {

    public ShipTeamAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ShipTeamBean.DataListBean item) {
        helper.setText(R.id.tv_team_name, item.getShipName());
        // When distance is null the distance text is cleared for this row.
        if (item.getDistance() != null) {
            // Distance is divided by 1000 and rounded half up to two places. For example, 12345
            // becomes 12.345, then 12.35, shown as "12.35km " with a trailing space.
            helper.setText(R.id.tv_team_distance,
                    item.getDistance().divide(new BigDecimal("1000")).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "km ");
        } else {
            helper.setText(R.id.tv_team_distance, "");
        }
        // Only a value of exactly 1 counts as online (green); any other value shows the grey
        // offline label.
        if (item.getOnline() == 1) {
            helper.setText(R.id.tv_team_state, "在线").setTextColor(R.id.tv_team_state, Color.parseColor("#389E0D"));

        } else {
            helper.setText(R.id.tv_team_state, "离线").setTextColor(R.id.tv_team_state, Color.parseColor("#ADADAD"));
        }
        helper.addOnClickListener(R.id.tv_menu_delete);
        helper.getView(R.id.tv_menu_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped, not when it is bound, so it matches
                // the row's current place in the list.
                EventBus.getDefault().post(new Message(helper.getLayoutPosition()));

            }
        });
        helper.addOnClickListener(R.id.rl_item);
    }
}
