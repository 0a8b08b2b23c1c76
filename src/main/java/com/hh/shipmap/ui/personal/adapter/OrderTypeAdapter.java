/*
 * Draws one selectable order type row. The row shows the type name, and its check icon, background
 * color and text color depend on the bean's selected flag.
 */
package com.hh.shipmap.ui.personal.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.OrderTypeBean;

import java.util.List;

public class OrderTypeAdapter extends BaseQuickAdapter<OrderTypeBean, BaseViewHolder> {
    public OrderTypeAdapter(List<OrderTypeBean> data) {
        super(R.layout.item_order_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTypeBean item) {
        helper.setText(R.id.tv_type,item.getName());
        // Both branches set the icon, background and text color because a reused row holder keeps
        // whatever the previous item set. Without the else branch, an unselected row could still
        // look selected.
        if (item.isSelected()){
            helper.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_bg).setBackgroundColor(Color.parseColor("#E4F1FD"));
            ((TextView)helper.getView(R.id.tv_type)).setTextColor(Color.parseColor("#1890FF"));
        }else {
            helper.getView(R.id.iv_selected).setVisibility(View.GONE);
            helper.getView(R.id.rl_bg).setBackgroundColor(Color.parseColor("#F5F5F5"));
            ((TextView)helper.getView(R.id.tv_type)).setTextColor(Color.parseColor("#333333"));
        }
    }
}
