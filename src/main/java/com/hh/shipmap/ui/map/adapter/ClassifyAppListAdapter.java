/*
 * Renders a classified app card. The name and icon are always set, and then the face colour value
 * "1" to "4" picks one of four themes. Each theme sets the same seven things: the background
 * image, the description text and its colour, the icon background, the button background, the name
 * colour and the card background. Within a theme, the name and the description share one colour
 * resource.
 */
package com.hh.shipmap.ui.map.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.HomeClassifyAppBean;

import java.util.List;

public class ClassifyAppListAdapter extends BaseQuickAdapter<HomeClassifyAppBean.SnsListBean, BaseViewHolder> {

    public ClassifyAppListAdapter(List<HomeClassifyAppBean.SnsListBean> data) {
        super(R.layout.item_classify_apps, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeClassifyAppBean.SnsListBean item) {
        helper.setText(R.id.tv_app_name, item.getName());
        // The icon is loaded with Glide from the index icon URL into iv_app_icon, independent of
        // the theme.
        Glide.with(mContext).load(item.getIndexIcon()).into((ImageView) helper.getView(R.id.iv_app_icon));
        // These views are fetched once, up front, so every theme case can style them.
        TextView tvName = (TextView) helper.getView(R.id.tv_app_name);
        TextView tvLookOver = (TextView) helper.getView(R.id.tv_look);
        RelativeLayout iconBg = (RelativeLayout) helper.getView(R.id.ll_icon_bg);
        ImageView iv_bg = (ImageView) helper.getView(R.id.iv_bg);
        RelativeLayout rl_bg = (RelativeLayout) helper.getView(R.id.rl_bg);
        // The four cases differ only in the resource suffix 1 to 4 and in the colour resource, and
        // each sets all seven things, so a new theme has to set every one of them the same way.
        switch (item.getFaceColor()) {
            case "1":
                // Item type 1 selects the big background image; any other type selects the normal
                // one.
                iv_bg.setImageResource(item.getItemType() == 1 ? R.mipmap.img_home_classify_app_big_bg1 : R.mipmap.img_home_classify_app_bg1);
                helper.setText(R.id.tv_app_dec, item.getDescription());
                helper.setTextColor(R.id.tv_app_dec, mContext.getResources().getColor(R.color.color_FF3B8DED));
                iconBg.setBackgroundResource(R.drawable.shape_home_classify_icon_bg1);
                tvLookOver.setBackgroundResource(R.drawable.shape_home_classify_btn_bg1);
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_FF3B8DED));
                rl_bg.setBackgroundResource(R.drawable.shape_home_classify_bg1);
                break;
            case "2":
                iv_bg.setImageResource(item.getItemType() == 1 ? R.mipmap.img_home_classify_app_big_bg2 : R.mipmap.img_home_classify_app_bg2);
                iconBg.setBackgroundResource(R.drawable.shape_home_classify_icon_bg2);
                tvLookOver.setBackgroundResource(R.drawable.shape_home_classify_btn_bg2);
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_FF4F61DD));
                helper.setText(R.id.tv_app_dec, item.getDescription());
                helper.setTextColor(R.id.tv_app_dec, mContext.getResources().getColor(R.color.color_FF4F61DD));
                rl_bg.setBackgroundResource(R.drawable.shape_home_classify_bg2);
                break;
            case "3":
                iv_bg.setImageResource(item.getItemType() == 1 ? R.mipmap.img_home_classify_app_big_bg3 : R.mipmap.img_home_classify_app_bg3);
                iconBg.setBackgroundResource(R.drawable.shape_home_classify_icon_bg3);
                tvLookOver.setBackgroundResource(R.drawable.shape_home_classify_btn_bg3);
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_FF4A7824));
                rl_bg.setBackgroundResource(R.drawable.shape_home_classify_bg3);
                helper.setText(R.id.tv_app_dec, item.getDescription());
                helper.setTextColor(R.id.tv_app_dec, mContext.getResources().getColor(R.color.color_FF4A7824));
                break;
            case "4":
                iv_bg.setImageResource(item.getItemType() == 1 ? R.mipmap.img_home_classify_app_big_bg4 : R.mipmap.img_home_classify_app_bg4);
                iconBg.setBackgroundResource(R.drawable.shape_home_classify_icon_bg4);
                tvLookOver.setBackgroundResource(R.drawable.shape_home_classify_btn_bg4);
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_FFF78325));
                helper.setText(R.id.tv_app_dec, item.getDescription());
                helper.setTextColor(R.id.tv_app_dec, mContext.getResources().getColor(R.color.color_FFF78325));
                rl_bg.setBackgroundResource(R.drawable.shape_home_classify_bg4);
                break;
            // Any other value leaves these views, including the description text, as the layout or
            // an earlier bind left them.
            default:
                break;
        }
    }


}
