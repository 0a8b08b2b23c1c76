/*
 * Shows each service area name as a label in item_service_label, and picks the label background
 * from the skin flag on every bind.
 */
package com.hh.shipmap.ui.nearby.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;

import java.util.List;

public class ServiceLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * This flag is public and is read on every bind; ServiceHolderView passes its own flag in
     * here.
     */
    public boolean mIsSkin;
    public ServiceLabelAdapter(List<String> data, boolean isSkin) {
        super(R.layout.item_service_label, data);
        mIsSkin = isSkin;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        helper.getView(R.id.tv_name).setBackgroundResource(mIsSkin?R.drawable.skin_shape_btn_bg_r2:R.drawable.shape_blue_btn_bg_r2);
    }
}
