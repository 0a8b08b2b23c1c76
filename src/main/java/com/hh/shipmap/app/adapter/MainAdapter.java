/*
 * Fills each list row from a MainBean: the name goes into a text view, and the icon's checked
 * state follows isSelected while its background is the item's drawable.
 */
package com.hh.shipmap.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.MainBean;

public class MainAdapter extends BaseQuickAdapter<MainBean, BaseViewHolder> {
    public MainAdapter(int item_main) {
        super(item_main);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBean item) {

        helper.setText(R.id.tv_item_main,item.getName());
        if (item.isSelected()){
            helper.setChecked(R.id.iv_item_main, true);
        }else {
            helper.setChecked(R.id.iv_item_main, false);
        }

        helper.getView(R.id.iv_item_main).setBackground(item.getDrawable());
        // Taps on the icon reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_item_main);
    }
}
