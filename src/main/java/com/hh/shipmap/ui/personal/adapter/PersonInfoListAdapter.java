/*
 * Shows one row of a personal information list. Each UserInfoListBean's info name, use purpose,
 * use scene and collect state strings go into their text views through chained setText calls on
 * the holder.
 */
package com.hh.shipmap.ui.personal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.UserInfoListBean;

import java.util.List;

public class PersonInfoListAdapter extends BaseQuickAdapter<UserInfoListBean, BaseViewHolder> {
    public PersonInfoListAdapter(List<UserInfoListBean> data) {
        super(R.layout.item_person_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoListBean item) {
        helper.setText(R.id.tv_info_name,item.getInfoName())
                .setText(R.id.tv_use_purpose,item.getUsePurpose())
                .setText(R.id.tv_use_scene,item.getUseScene())
                .setText(R.id.tv_collect_state,item.getCollectState());
    }
}
