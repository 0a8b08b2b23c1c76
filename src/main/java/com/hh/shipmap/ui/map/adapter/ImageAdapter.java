/*
 * Shows a list of image URLs, one per row, each loaded into iv_element through Glide.
 */
package com.hh.shipmap.ui.map.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter(List<String> data) {
        super(R.layout.item_element_image, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Null or empty entries get the default placeholder instead of a Glide load, and the
        // placeholder replaces any image left on a recycled holder.
        if (!TextUtils.isEmpty(item)) {
            Glide.with(mContext).load(item).into((ImageView) holder.getView(R.id.iv_element));
        } else {
            ((ImageView) holder.getView(R.id.iv_element)).setImageResource(R.mipmap.img_default);
        }
    }
}
