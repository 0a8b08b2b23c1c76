/*
 * Binds each OrderTypeBean in a list to the item_order_type row layout. It shows the bean's name
 * and switches the row between a selected and an unselected look according to the bean's selected
 * flag.
 */
package com.hh.shipmap.personal.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.OrderTypeBean;

import java.util.List;

public class OrderTypeAdapter extends BaseQuickAdapter<OrderTypeBean, BaseViewHolder> {


    public OrderTypeAdapter(@Nullable List<OrderTypeBean> data) {
        super(R.layout.item_order_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTypeBean item) {
        helper.setText(R.id.tv_type, item.getName());
        // Both branches set the same three views: the selection icon's visibility, the row
        // background and the text colour. A recycled row that was last shown as selected is
        // therefore fully reset when it is rebound to an unselected bean.
        if(item.isSelected()){
            helper.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_bg).setBackgroundColor(Color.parseColor("#E4F1FD"));
            ((TextView) helper.getView(R.id.tv_type)).setTextColor(Color.parseColor("#1890FF"));
        }else{
            helper.getView(R.id.iv_selected).setVisibility(View.GONE);
            helper.getView(R.id.rl_bg).setBackgroundColor(Color.parseColor("#F5F5F5"));
            ((TextView) helper.getView(R.id.tv_type)).setTextColor(Color.parseColor("#333333"));
        }

    }

}
