/*
 * Binds one app entry into item_fun_edit. It sets the entry's name and loads its icon with Glide
 * from the icon URL, or else from the local resource icon. It also shows an add or remove badge,
 * visible only while the entry is in editing mode.
 */
package com.hh.shipmap.ui.map.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.AllAppBean;

import java.util.List;

public class AllEditAppAdapter extends BaseQuickAdapter<AllAppBean.DataListBean, BaseViewHolder> {

    public AllEditAppAdapter(List<AllAppBean.DataListBean> data) {
        super(R.layout.item_fun_edit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllAppBean.DataListBean item) {
        helper.setText(R.id.tv_fun_name, item.getName());

        // A null or empty icon string falls back to getResIcon.
        if (!TextUtils.isEmpty(item.getIcon())) {
            Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_fun));
        } else {
            Glide.with(mContext).load(item.getResIcon()).into((ImageView) helper.getView(R.id.iv_fun));
        }

        ImageView iv_change_status = helper.getView(R.id.iv_change_status);
        iv_change_status.setVisibility(item.isEditing() ? View.VISIBLE : View.GONE);
        // isSelect 1 shows the remove badge; any other value shows the add badge, even while the
        // badge is hidden.
        if (item.getIsSelect() == 1) {
            iv_change_status.setImageResource(R.mipmap.ic_remove_fun);
        } else {
            iv_change_status.setImageResource(R.mipmap.ic_add_fun);

        }
    }

}
