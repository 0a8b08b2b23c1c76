/*
 * List adapter that fills each row with a message's title and its add time string.
 */
package com.hh.shipmap.personal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.MessageListBean;

/**
 * @PROJECT: shipmap
 * @PACKAGE: com.hh.shipmap.personal.adapter
 */
public class NaviInfoAdapter extends BaseQuickAdapter<MessageListBean.DataListBean, BaseViewHolder> {

    /**
     * Starts with no data; rows appear once a list is handed to the base adapter.
     */
    public NaviInfoAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataListBean item) {
        helper.setText(R.id.tv_item_navi_title,item.getTitle()).setText(R.id.tv_item_navi_message,item.getAddTimeString());
    }
}
