/*
 * Binds each selectable team row with its name and a checkbox icon driven by the item's select
 * flag, and reports checkbox taps as child clicks.
 */
package com.hh.shipmap.ui.shipteam;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.ShipTeamSelectBean;

import java.util.List;

public class ShipTeamSelectAdapter extends BaseQuickAdapter<ShipTeamSelectBean, BaseViewHolder> {
    public ShipTeamSelectAdapter(List<ShipTeamSelectBean> data) {
        super(R.layout.item_join_team, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShipTeamSelectBean item) {
        helper.setText(R.id.tv_team_name, item.name);
        // Registers the checkbox as a child click target, so the host's OnItemChildClickListener
        // receives taps on it with the row position.
        helper.addOnClickListener(R.id.iv_select_team);
        ImageView iv_select = helper.getView(R.id.iv_select_team);
        // The icon reflects item.select at bind time only, so the host must rebind the row after
        // changing the flag.
        iv_select.setImageResource(item.select ? R.mipmap.ic_cb_selected : R.mipmap.ic_cb_unselect);
    }


}
