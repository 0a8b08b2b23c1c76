package com.hh.shipmap.express.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.express.bean.FilterBean;

/**
 * Filter chips of the empty-ship type popup; a selected chip has the selected background.
 */
public class PopRvAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {
    public PopRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean item) {
        helper.setText(R.id.tv_item_pop, item.getName());
        helper.getView(R.id.tv_item_pop).setBackgroundResource(item.isSelected ? R.mipmap.exp_list_btn_selected : R.mipmap.pop_unselected);
    }
}
