/*
 * Renders each string of the upload grid as an uploaded image or as the add tile: the literal
 * "add" shows a placeholder with its delete button hidden, and any other non-empty value is a
 * server file name loaded from a fixed static-file base URL with delete shown.
 */
package com.hh.shipmap.ui.other;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;

import java.util.List;

public class ChannelImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ChannelImageAdapter(List<String> data) {
        super(R.layout.channel_upload_img_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // An empty string skips both branches, so a recycled holder keeps the image and delete
        // visibility it showed before.
        if (!item.isEmpty()) {
            if (!TextUtils.equals(item,"add")) {
                Glide.with(mContext).load("https://api.images.example/hdyh_wcs/sys/common/static/" + item).into((ImageView) helper.getView(R.id.iv_item));
                helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(item,"add")) {
                ((ImageView) helper.getView(R.id.iv_item)).setImageResource(R.mipmap.ic_add_image);
                helper.getView(R.id.iv_delete).setVisibility(View.GONE);
            }
        }

        // Registered on every row so ChannelImagePop's child-click handler receives delete taps;
        // on the add tile the button is GONE and cannot be tapped.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
