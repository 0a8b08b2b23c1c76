/*
 * Binds each AccountLocalBean to a list row: its user number goes into a text view, and its head
 * icon is loaded with Glide and cropped to a circle. Glide uses the context passed to the
 * constructor for every row's image request.
 */
package com.hh.shipmap.ui.personal.adapter;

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
    private Context mContext;
    public AccountAdapter(int layoutResId, List<AccountLocalBean> data,Context context) {
        super(layoutResId, data);

        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountLocalBean bean) {
        helper.setText(R.id.tv_item_number, bean.getUserNumber());
        // Until the icon finishes loading, ic_launcher shows as a placeholder.
        Glide.with(mContext).load(bean.getHeadIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_launcher)).into((ImageView) helper.getView(R.id.iv_item_head));
    }
}
