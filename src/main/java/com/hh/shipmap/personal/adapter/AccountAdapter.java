/*
 * List adapter that shows each stored account as its user number beside a round avatar.
 */
package com.hh.shipmap.personal.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.AccountLocalBean;

import java.util.List;

/**
 * @PROJECT: shipmap 账号列表adapter
 */
public class AccountAdapter extends BaseQuickAdapter<AccountLocalBean,BaseViewHolder> {

    /**
     * Context passed to Glide for every row's image load.
     */
    private Context mContext;

    public AccountAdapter(int layoutResId, @Nullable List<AccountLocalBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountLocalBean item) {
        helper.setText(R.id.tv_item_number,item.getUserNumber());
        // Glide crops the head icon to a circle and shows the launcher icon until it arrives;
        // loading into a recycled ImageView replaces the previous row's request.
        Glide.with(mContext).load(item.getHeadIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_launcher)).into((ImageView) helper.getView(R.id.iv_item_head));
    }

}
