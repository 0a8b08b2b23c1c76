/*
 * Binds each SearchTypeBean to a label whose text is the item and whose colour marks whether it is
 * selected.
 */
package com.hh.shipmap.search;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.SearchTypeBean;

public class SearchTypeAdapter extends BaseQuickAdapter<SearchTypeBean, BaseViewHolder> {

    public SearchTypeAdapter(int layoutResId) {
        super(layoutResId);
    }
  
    @Override
    protected void convert(BaseViewHolder helper, SearchTypeBean item) {
        helper.setText(R.id.tv_item_search_type, item.getItem());
        // Both branches set a colour, so a recycled row never keeps an old highlight: blue #108EE9
        // when selected, dark grey #333333 otherwise.
        if (item.isSelected) {
            helper.setTextColor(R.id.tv_item_search_type, Color.parseColor("#108EE9"));
        } else {
            helper.setTextColor(R.id.tv_item_search_type, Color.parseColor("#333333"));
        }
    }
}
