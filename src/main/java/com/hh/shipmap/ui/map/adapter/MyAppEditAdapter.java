/*
 * Binds app entries for an edit grid: the name, the icon (indexIcon if non-empty, otherwise
 * resIcon), a background picked from bgPic, and a remove badge that is visible only while the item
 * is in editing mode. Skin type is not read here, so the tiles always use the default backgrounds.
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

public class MyAppEditAdapter extends BaseQuickAdapter<AllAppBean.DataListBean, BaseViewHolder> {

    public MyAppEditAdapter(List<AllAppBean.DataListBean> data) {
        super(R.layout.item_home_fun_edit,data);
    }


    @Override
    protected void convert(BaseViewHolder holder, AllAppBean.DataListBean item) {
        holder.setText(R.id.tv_fun_name, item.getName());
        if (!TextUtils.isEmpty(item.getIndexIcon())) {
            Glide.with(mContext).load(item.getIndexIcon()).into((ImageView) holder.getView(R.id.iv_fun));
        } else {
            Glide.with(mContext).load(item.getResIcon()).into((ImageView) holder.getView(R.id.iv_fun));
        }
        ImageView imageView = (ImageView) holder.getView(R.id.iv_fun_bg);
        if (!TextUtils.isEmpty(item.getBgPic())) {
            setNormalBg(imageView, item.getBgPic());
        } else {
            // An empty bgPic falls back to the first default background, the same image as bgPic
            // "1".
            imageView.setImageResource(R.mipmap.ic_home_app_bg1);
        }
        ImageView ivEdit = (ImageView) holder.getView(R.id.iv_change_status);
        // GONE rather than INVISIBLE, so the badge takes up no space when the item is not being
        // edited. The badge image is reset on every bind.
        ivEdit.setVisibility(item.isEditing() ? View.VISIBLE : View.GONE);
        ivEdit.setImageResource(R.mipmap.ic_remove_fun);
    }

    /**
     * Values "1" to "4" map to the four default backgrounds, and any other non-empty value sets
     * nothing.
     */
    private void setNormalBg(ImageView view, String bgPic) {
        switch (bgPic) {
            case "1":
                view.setImageResource(R.mipmap.ic_home_app_bg1);
                break;
            case "2":
                view.setImageResource(R.mipmap.ic_home_app_bg2);
                break;
            case "3":
                view.setImageResource(R.mipmap.ic_home_app_bg3);
                break;
            case "4":
                view.setImageResource(R.mipmap.ic_home_app_bg4);
                break;
        }
    }
}
