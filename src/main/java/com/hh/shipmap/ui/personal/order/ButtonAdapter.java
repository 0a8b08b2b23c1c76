/*
 * Shows each order action button by putting its value text into the tv_name view of the
 * item_order_btn row; null items are left as the row was inflated or recycled.
 */
package com.hh.shipmap.ui.personal.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.AllOrderBean;

import java.util.List;

public class ButtonAdapter extends BaseQuickAdapter<AllOrderBean.DataListBean.BtnsBean, BaseViewHolder> {

    public ButtonAdapter(List<AllOrderBean.DataListBean.BtnsBean> data) {
        super(R.layout.item_order_btn, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllOrderBean.DataListBean.BtnsBean item) {
        if (item != null) {
            helper.setText(R.id.tv_name, item.getValue());
        }
    }
}
