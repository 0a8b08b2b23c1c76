/*
 * Shows ShipRunAreaBean.DataListBean entries in a list, inflating item_cjg for each row and
 * putting the item's getItemName() into tv_name.
 */
package com.hh.shipmap.ui.vip;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.ShipRunAreaBean;

import java.util.List;

public class CjgAdapter extends BaseQuickAdapter<ShipRunAreaBean.DataListBean, BaseViewHolder> {

    public CjgAdapter(List<ShipRunAreaBean.DataListBean> data) {
        super(R.layout.item_cjg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShipRunAreaBean.DataListBean item) {
        helper.setText(R.id.tv_name, item.getItemName());
    }
}
