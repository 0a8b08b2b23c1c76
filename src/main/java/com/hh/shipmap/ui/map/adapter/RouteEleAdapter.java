/*
 * Binds RouteEleBean entries to item_route_detail rows as a vertical route list: each row has a
 * name, a description, an icon chosen by type, and a connector line that is hidden on the last
 * row.
 */
package com.hh.shipmap.ui.map.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.RouteEleBean;

import java.util.List;

public class RouteEleAdapter extends BaseQuickAdapter<RouteEleBean, BaseViewHolder> {

    /**
     * Size of the list passed to the constructor, read once, so data must be non-null.
     */
    private int dataSize = 0;

    public RouteEleAdapter(List<RouteEleBean> data) {
        super(R.layout.item_route_detail, data);
        dataSize = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, RouteEleBean item) {
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_dec, item.getDec());
        ImageView ivIcon = helper.getView(R.id.iv_label);
        // Bridge and lock elements get their layer icons, "1" gets the start marker and "2" the
        // end marker. Other types set no icon, and type must be non-null because a switch on a
        // null String throws.
        switch (item.type) {
            case "gis_bridge":
                ivIcon.setImageResource(R.mipmap.map_layer_bridge_on);
                break;
            case "gis_lock":
                ivIcon.setImageResource(R.mipmap.map_layer_lock_on);
                break;
            case "1":
                ivIcon.setImageResource(R.mipmap.ic_route_detail_start);
                break;
            case "2":
                ivIcon.setImageResource(R.mipmap.ic_route_detail_end);
                break;
        }
        // With 3 elements, row 2 hides the line. INVISIBLE rather than GONE keeps the line's space
        // in the layout, so the last row stays aligned with the others.
        if (helper.getLayoutPosition() == dataSize-1) {
            helper.getView(R.id.iv_line).setVisibility(View.INVISIBLE);
        }else {
            helper.getView(R.id.iv_line).setVisibility(View.VISIBLE);

        }
    }
}
