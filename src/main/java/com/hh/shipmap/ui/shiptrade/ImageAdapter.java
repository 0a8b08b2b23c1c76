/*
 * Shows a list of image strings as tiles of equal size in a two-per-row layout. An empty string
 * shows the add-image placeholder and hides the delete icon. Any other string is loaded with Glide
 * and shows the delete icon. Taps on the delete icon reach the adapter's child-click listener.
 */
package com.hh.shipmap.ui.shiptrade;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.boatpay.util.DisplayUtil;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter(List<String> data) {
        super(R.layout.item_ship_trade_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        ImageView mImg = helper.getView(R.id.iv);
        ImageView mDel = helper.getView(R.id.iv_del);
        RelativeLayout mLayout = helper.getView(R.id.rl_bg);
        // Width is the screen width minus 60 dp, halved. For example, a 1080 px screen with 180 px
        // for the 60 dp gives (1080 - 180) / 2 = 450 px.
        int width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 60)) / 2;
        // Keeps a fixed aspect ratio: 450 * 0.598 = 269.1, which the cast truncates to 269 px.
        int height = (int) (width * 0.598);
        // The tile size is set again on every bind, so it does not depend on the size given in the
        // item layout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.topMargin = DisplayUtil.dip2px(mContext, 10);
        mLayout.setLayoutParams(params);
        if (TextUtils.isEmpty(s)) {
            mImg.setImageResource(R.mipmap.ic_add_img_bg);
            mDel.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(s).into(mImg);
            mDel.setVisibility(View.VISIBLE);
        }
        // Registered for every row, including placeholders. There the delete view is GONE, so it
        // cannot be tapped.
        helper.addOnClickListener(R.id.iv_del);
    }
}
