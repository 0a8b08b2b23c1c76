/*
 * Binds AllAppBean.DataListBean entries to item_new_apps tiles: a background picked from four
 * bundled images, an icon loaded through Glide, a title and a description. Each field falls back
 * to a default when the bean's value is empty (first background, resIcon URL, empty text), so most
 * of a recycled view is overwritten on every bind.
 */
package com.hh.shipmap.ui.map.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.AllAppBean;

import java.util.List;

public class NewAppAdapter extends BaseQuickAdapter<AllAppBean.DataListBean, BaseViewHolder> {

    public NewAppAdapter(List<AllAppBean.DataListBean> data) {
        super(R.layout.item_new_apps, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllAppBean.DataListBean item) {
        ImageView ivFunBg = helper.getView(R.id.iv_fun_bg);
        // An empty bgPic falls back to the first background, and only a non-empty one reaches
        // setNormalBg, which keeps a null String out of its switch.
        if (!TextUtils.isEmpty(item.getBgPic())) {
            setNormalBg(ivFunBg, item.getBgPic());
        }else {
            ivFunBg.setImageResource(R.mipmap.ic_home_app_bg1);
        }
        // indexIcon takes priority, and resIcon is loaded only when indexIcon is empty.
        if (!TextUtils.isEmpty(item.getIndexIcon())) {
            Glide.with(mContext).load(item.getIndexIcon()).into((ImageView) helper.getView(R.id.iv_fun));
        }else {
            Glide.with(mContext).load(item.getResIcon()).into((ImageView) helper.getView(R.id.iv_fun));
        }

        helper.setText(R.id.tv_title, item.getName());
        if (!TextUtils.isEmpty(item.getDescription())) {
            helper.setText(R.id.tv_dec, item.getDescription());
        }else {
            // The text is set to an empty string so that a recycled tile does not keep the
            // previous item's description.
            helper.setText(R.id.tv_dec, "");
        }

    }

    /**
     * Maps the codes "1" to "4" to the matching bundled background. Any other code sets no image,
     * so the view keeps whatever it showed before. A null argument would throw, because Java
     * switches on a String through its hashCode.
     */
    private void setNormalBg(ImageView ivFunBg, String color) {
        switch (color) {
            case "1":
                ivFunBg.setImageResource(R.mipmap.ic_home_app_bg1);
                break;
            case "2":
                ivFunBg.setImageResource(R.mipmap.ic_home_app_bg2);
                break;
            case "3":
                ivFunBg.setImageResource(R.mipmap.ic_home_app_bg3);
                break;
            case "4":
                ivFunBg.setImageResource(R.mipmap.ic_home_app_bg4);
                break;
        }
    }
}
