/*
 * Fills each team-management row with the team's name and makes its edit and delete icons
 * clickable.
 */
package com.hh.shipmap.ui.shipteam;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.ShipTeamListBean;

import java.util.List;

/**
 * @desc : 船队管理
 */
public class TeamManageAdapter extends BaseQuickAdapter<ShipTeamListBean, BaseViewHolder> {
    public TeamManageAdapter(List<ShipTeamListBean> data) {
        super(R.layout.item_team_manage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShipTeamListBean item) {
        helper.setText(R.id.tv_team_name, item.getName());
        // These child clicks reach the adapter's item-child click listener, which must tell edit
        // from delete by view id.
        helper.addOnClickListener(R.id.iv_edit_team);
        helper.addOnClickListener(R.id.iv_del);
    }
}
