/*
 * Binds each app entry to a tile with its name, its icon and a background image chosen by skin
 * type. A skin of "0", "1" or none gives dark text and the item's bgPic background. Any other skin
 * gives light text and a background picked by level in setSkinBg. The icon is loaded through Glide
 * from indexIcon when that is non-empty, and from resIcon otherwise.
 */
package com.hh.shipmap.ui.map.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.AllAppBean;

public class HomeModuleAdapter extends BaseQuickAdapter<AllAppBean.DataListBean, BaseViewHolder> {

    /**
     * Holds the context passed to the constructor. It hides the base adapter's own mContext, so
     * the Glide loads in convert use this one.
     */
    private Context mContext;
    private String mSkinType;

    public HomeModuleAdapter(int layoutResId, Context context, String skinType) {
        super(layoutResId);
        mContext = context;
        mSkinType = skinType;
    }

    @Override
    protected void convert(BaseViewHolder holder, AllAppBean.DataListBean item) {
        holder.setText(R.id.tv_fun_name, item.getName());
        ImageView imageView = (ImageView) holder.getView(R.id.iv_fun_bg);
        // An empty skin type is treated as "0", the default skin.
        String skinType = TextUtils.isEmpty(mSkinType) ? "0" : mSkinType;
        if (TextUtils.equals(skinType, "0") || TextUtils.equals(skinType, "1")) {
            //默认皮肤
            ((TextView) holder.getView(R.id.tv_fun_name)).setTextColor(Color.parseColor("#2F2F2F"));
            if (!TextUtils.isEmpty(item.getBgPic())) {
                setNormalBg(imageView, item.getBgPic());
            } else {
                imageView.setImageResource(R.mipmap.ic_home_app_bg1);
            }
        } else {
            ((TextView) holder.getView(R.id.tv_fun_name)).setTextColor(Color.parseColor("#F9F3B9"));
            // Any other value goes through setSkinBg, which parses the string. A non-numeric value
            // throws NumberFormatException, and a level outside 2 to 5 leaves the image unchanged.
            setSkinBg(imageView);
        }
        if (!TextUtils.isEmpty(item.getIndexIcon())) {
            Glide.with(mContext).load(item.getIndexIcon()).into((ImageView) holder.getView(R.id.iv_fun));
        } else {
            Glide.with(mContext).load(item.getResIcon()).into((ImageView) holder.getView(R.id.iv_fun));
        }
    }

    /**
     * Parses the skin type again here: empty becomes 0, and levels 2 to 5 each pick one skin
     * background.
     */
    private void setSkinBg(ImageView view) {
        int type = TextUtils.isEmpty(mSkinType) ? 0 : Integer.parseInt(mSkinType);
        switch (type) {
            case 2:
                view.setImageResource(R.mipmap.skin_home_item_bg1);
                break;
            case 3:
                view.setImageResource(R.mipmap.skin_home_item_bg2);
                break;
            case 4:
                view.setImageResource(R.mipmap.skin_home_item_bg3);
                break;
            case 5:
                view.setImageResource(R.mipmap.skin_home_item_bg4);
                break;
        }
    }

    /**
     * A bgPic from "1" to "4" picks one of four images, and any other non-empty value sets
     * nothing. The caller handles an empty bgPic itself by showing the first image.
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
