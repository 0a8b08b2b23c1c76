/*
 * Recycler adapter that fills each navigation news row with the item's title and its formatted add
 * time; BaseQuickAdapter calls convert once per bound row.
 */
package com.hh.shipmap.personal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.MessageListBean;

/**
 * 导航资讯页面适配器
 */
public class NaviInfoAdapter extends BaseQuickAdapter<MessageListBean.DataListBean, BaseViewHolder> {
    public NaviInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataListBean item) {
        helper.setText(R.id.tv_item_navi_title, item.getTitle())
                .setText(R.id.tv_item_navi_message, item.getAddTimeString());
    }
}
