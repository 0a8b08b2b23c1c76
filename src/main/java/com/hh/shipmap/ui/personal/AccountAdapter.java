/*
 * Binds each AccountLocalBean to a grid cell, showing the user number as text and the head icon as
 * a circular image.
 */
package com.hh.shipmap.ui.personal;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.AccountLocalBean;

import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<AccountLocalBean, BaseViewHolder> {

    /**
     * Used as the Glide context when icons are loaded.
     */
    private Context mContext;

    public AccountAdapter(int item, List<AccountLocalBean> data, Context context) {
        super(item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountLocalBean item) {

        helper.setText(R.id.tv_item_number, item.getUserNumber());
        // The icon is circle-cropped, and the launcher icon shows while it loads; the cell must
        // contain an ImageView with id iv_item_head.
        Glide.with(mContext).load(item.getHeadIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_launcher)).into((ImageView) helper.getView(R.id.iv_item_head));
    }
}
