/*
 * Banner page holder: initView, given the page's view, finds the image and sets centre-crop
 * scaling, and updateUI loads each item's banner picture into it with Glide.
 */
package com.hh.shipmap.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.NewActiveBean;

/**
 * One page of the home activity banner (layout_banner): the activity's banner picture, cropped
 * to fill.
 */
public class LocalImageHolderView extends Holder<NewActiveBean> {

    private final Context mContext;
    private ImageView mImageView;

    public LocalImageHolderView(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    @Override
    protected void initView(View itemView) {
        mImageView = itemView.findViewById(R.id.iv_banner);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void updateUI(NewActiveBean data) {
        // Glide is bound to the context passed to the constructor, so each load follows that
        // context's lifecycle.
        Glide.with(mContext).load(data.getBannerPicture()).into(mImageView);
    }
}
