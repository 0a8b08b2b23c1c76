/*
 * Binds search-type options to list rows, colouring the label to mark the selected one.
 */
package com.hh.shipmap.ui.search;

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
        // Reads the public isSelected field on each bind: blue when selected, dark grey otherwise,
        // so a changed selection shows only after the row is rebound.
        if (item.isSelected) {
            helper.setTextColor(R.id.tv_item_search_type, Color.parseColor("#108EE9"));
        } else {
            helper.setTextColor(R.id.tv_item_search_type, Color.parseColor("#333333"));
        }
    }
}
