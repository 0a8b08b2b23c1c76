/*
 * Draws each voyage entry as a timeline row showing province, city with district, date and elapsed
 * time. The first row hides the connector above it and uses its own marker. The row whose position
 * equals the size saved at construction minus one hides the connector below it, so a single row
 * hides both.
 */
package com.hh.shipmap.ui.map;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.ShipVoyageBean;

import java.util.List;

public class ShipHistoryTrackAdapter extends BaseQuickAdapter<ShipVoyageBean, BaseViewHolder> {
    /**
     * The list size is saved once at construction, so items added or removed later do not move the
     * bottom-connector check.
     */
    private int dataSize = 0;
    public ShipHistoryTrackAdapter(List<ShipVoyageBean> data) {
        super(R.layout.item_ship_history_track, data);
        dataSize = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShipVoyageBean item) {
        // City and district are joined with no separator between them.
        helper.setText(R.id.tv_province,item.getProvince())
              .setText(R.id.tv_city,item.getCity()+item.getDistrict())
              .setText(R.id.tv_date,item.getAddTimeString())
              .setText(R.id.tv_use_time,item.getUseTime());
        ImageView imageView = (ImageView) helper.getView(R.id.iv_label);
        if (helper.getLayoutPosition()==0){
            helper.getView(R.id.view_top).setVisibility(View.INVISIBLE);
            imageView.setImageResource(R.mipmap.ic_progress_label);
        }else {
            imageView.setImageResource(R.mipmap.ic_progress_label1);
            helper.getView(R.id.view_top).setVisibility(View.VISIBLE);
        }

        if (helper.getLayoutPosition()==dataSize-1){
            helper.getView(R.id.view_bottom).setVisibility(View.INVISIBLE);
        }else {
            helper.getView(R.id.view_bottom).setVisibility(View.VISIBLE);
        }
    }

}
