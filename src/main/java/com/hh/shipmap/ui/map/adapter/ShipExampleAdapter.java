/*
 * Shows each ShipExampleBean in an item_ship_example row as its name and an image set directly
 * from the bean's iconRes resource id, with no loading or fallback.
 */
package com.hh.shipmap.ui.map.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.ShipExampleBean;

import java.util.List;

public class ShipExampleAdapter extends BaseQuickAdapter<ShipExampleBean, BaseViewHolder> {


    public ShipExampleAdapter(List<ShipExampleBean> data) {
        super(R.layout.item_ship_example, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShipExampleBean item) {
        helper.setText(R.id.tv_name, item.name);
        ImageView ivIcon = helper.getView(R.id.iv_ship);
        ivIcon.setImageResource(item.iconRes);
    }
}
