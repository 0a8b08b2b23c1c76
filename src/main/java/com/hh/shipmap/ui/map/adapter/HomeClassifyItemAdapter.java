/*
 * Draws each app in a classify group as a card. The bean's item type picks the card's layout, and
 * its colours come either from the skin level or from the bean's faceColor. onBindViewHolder first
 * lets the base class bind the item through convert, then sizes the card's rl_bg container from
 * the screen width, so the first card is about as tall as two of the others stacked in the
 * two-column grid the outer adapter sets up. A skin level above 1 overrides the per-item faceColor
 * theme completely.
 */
package com.hh.shipmap.ui.map.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.HomeClassifyAppBean;
import com.hh.shipmap.util.DensityUtil;

import java.util.List;

public class HomeClassifyItemAdapter extends BaseMultiItemQuickAdapter<HomeClassifyAppBean.SnsListBean, BaseViewHolder> {

    private String mSkinType;

    public HomeClassifyItemAdapter(List<HomeClassifyAppBean.SnsListBean> data, String skinType) {
        super(data);
        // type 1: large card, type 0: small card
        addItemType(1, R.layout.item_home_classify_app_list);
        addItemType(0, R.layout.item_home_classify_app_list2);
        mSkinType = skinType;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.rl_bg).getLayoutParams();
        // The width is half of the screen width minus 43dp, which is one column of the two-span
        // grid. For example, a 1080px screen at density 3 gives (1080 - 129) / 2 = 475px.
        layoutParams.width = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 43)) / 2;
        // The base height is 31% of the same usable width: (1080 - 129) * 0.31 = 294.81 on that
        // screen.
        double height = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 43)) * 0.31;
        // Sizing goes by adapter position, not by item type. Position 0 is also the item the outer
        // adapter marks as type 1. It gets the full height plus 20dp, which is 294 + 60 = 354px in
        // the example.
        if (position == 0) {
            layoutParams.height = (int) height + DensityUtil.dp2px(mContext, 20);
        } else {
            // The cast applies before the division, so this is integer halving: 294 / 2 = 147, and
            // adding 10dp (30px) gives 177px. Two small cards stack to 354px, the same as the
            // first card.
            layoutParams.height = (int) height / 2 + DensityUtil.dp2px(mContext, 10);
        }
        holder.getView(R.id.rl_bg).setLayoutParams(layoutParams);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeClassifyAppBean.SnsListBean item) {
        holder.setText(R.id.tv_app_name, item.getName());
        Glide.with(mContext).load(item.getIndexIcon()).into((ImageView) holder.getView(R.id.iv_app_icon));
        TextView tvAppName = (TextView) holder.getView(R.id.tv_app_name);
        TextView tvLook = (TextView) holder.getView(R.id.tv_look);
        RelativeLayout llIconBg = (RelativeLayout) holder.getView(R.id.ll_icon_bg);
        ImageView ivBg = (ImageView) holder.getView(R.id.iv_bg);
        RelativeLayout rlBg = (RelativeLayout) holder.getView(R.id.rl_bg);
        boolean isSkin = false;
        // Uses the same rule as the outer adapter: an empty string is level 0, and anything above
        // 1 means the skin is applied.
        int skinLevel = TextUtils.isEmpty(mSkinType) ? 0 : Integer.parseInt(mSkinType);
        if (skinLevel > 1) {
            isSkin = true;
        }
        if (isSkin) {
            // Both branches choose the big or small background by item type. Only type 1 layouts
            // fill in tv_app_dec, so the description view is looked up only for them.
            ivBg.setImageResource(item.getItemType() == 1 ? R.mipmap.skin_home_classify_big_bg : R.mipmap.skin_home_classify_app_bg);
            if (item.getItemType() == 1) {
                ((TextView) holder.getView(R.id.tv_app_dec)).setText(item.getDescription());
                ((TextView) holder.getView(R.id.tv_app_dec)).setTextColor(mContext.getResources().getColor(R.color.color_FFED4C36));
            }
            // The icon background follows the skin level through setIconBg, where levels 2 to 5
            // each map to their own image.
            setIconBg(llIconBg, skinLevel);
            tvLook.setBackgroundResource(R.drawable.skin_home_classify_btn_bg);
            tvAppName.setTextColor(mContext.getResources().getColor(R.color.color_FFED4C36));
            rlBg.setBackgroundResource(R.drawable.skin_home_classify_bg);
        } else {
            // Without a skin, a faceColor from "1" to "4" selects one of four colour themes. An
            // empty or unmatched value sets no background or colour in this method.
            if (!TextUtils.isEmpty(item.getFaceColor())) {
                switch (item.getFaceColor()) {
                    case "1":
                        // Every case sets the same views: ivBg, llIconBg, tvLook, tvAppName's
                        // colour and rlBg, plus the description for type 1. Only the order of the
                        // steps differs between cases.
                        ivBg.setImageResource(item.getItemType() == 1 ? R.mipmap.img_home_classify_app_big_bg1 : R.mipmap.img_home_classify_app_bg1);
                        if (item.getItemType() == 1) {
                            ((TextView) holder.getView(R.id.tv_app_dec)).setText(item.getDescription());
                            ((TextView) holder.getView(R.id.tv_app_dec)).setTextColor(mContext.getResources().getColor(R.color.color_FF3B8DED));
                        }
                        llIconBg.setBackgroundResource(R.drawable.shape_home_classify_icon_bg1);
                        tvLook.setBackgroundResource(R.drawable.shape_home_classify_btn_bg1);
                        tvAppName.setTextColor(mContext.getResources().getColor(R.color.color_FF3B8DED));
                        rlBg.setBackgroundResource(R.drawable.shape_home_classify_bg1);
                        break;
                    case "2":
                        ivBg.setImageResource(item.getItemType() == 1 ? R.mipmap.img_home_classify_app_big_bg2 : R.mipmap.img_home_classify_app_bg2);
                        llIconBg.setBackgroundResource(R.drawable.shape_home_classify_icon_bg2);
                        tvLook.setBackgroundResource(R.drawable.shape_home_classify_btn_bg2);
                        tvAppName.setTextColor(mContext.getResources().getColor(R.color.color_FF4F61DD));
                        if (item.getItemType() == 1) {
                            ((TextView) holder.getView(R.id.tv_app_dec)).setText(item.getDescription());
                            ((TextView) holder.getView(R.id.tv_app_dec)).setTextColor(mContext.getResources().getColor(R.color.color_FF4F61DD));
                        }
                        rlBg.setBackgroundResource(R.drawable.shape_home_classify_bg2);
                        break;
                    case "3":
                        ivBg.setImageResource(item.getItemType() == 1 ? R.mipmap.img_home_classify_app_big_bg3 : R.mipmap.img_home_classify_app_bg3);
                        llIconBg.setBackgroundResource(R.drawable.shape_home_classify_icon_bg3);
                        tvLook.setBackgroundResource(R.drawable.shape_home_classify_btn_bg3);
                        tvAppName.setTextColor(mContext.getResources().getColor(R.color.color_FF4A7824));
                        rlBg.setBackgroundResource(R.drawable.shape_home_classify_bg3);
                        if (item.getItemType() == 1) {
                            ((TextView) holder.getView(R.id.tv_app_dec)).setText(item.getDescription());
                            ((TextView) holder.getView(R.id.tv_app_dec)).setTextColor(mContext.getResources().getColor(R.color.color_FF4A7824));
                        }
                        break;
                    case "4":
                        ivBg.setImageResource(item.getItemType() == 1 ? R.mipmap.img_home_classify_app_big_bg4 : R.mipmap.img_home_classify_app_bg4);
                        llIconBg.setBackgroundResource(R.drawable.shape_home_classify_icon_bg4);
                        tvLook.setBackgroundResource(R.drawable.shape_home_classify_btn_bg4);
                        tvAppName.setTextColor(mContext.getResources().getColor(R.color.color_FFF78325));
                        if (item.getItemType() == 1) {
                            ((TextView) holder.getView(R.id.tv_app_dec)).setText(item.getDescription());
                            ((TextView) holder.getView(R.id.tv_app_dec)).setTextColor(mContext.getResources().getColor(R.color.color_FFF78325));
                        }
                        rlBg.setBackgroundResource(R.drawable.shape_home_classify_bg4);
                        break;
                }
            }
        }

    }

    /**
     * Maps skin levels 2 to 5 to four icon backgrounds. Any other level sets nothing.
     */
    private void setIconBg(RelativeLayout view, int level) {
        switch (level) {
            case 2:
                view.setBackgroundResource(R.mipmap.skin_home_item_bg1);
                break;
            case 3:
                view.setBackgroundResource(R.mipmap.skin_home_item_bg2);
                break;
            case 4:
                view.setBackgroundResource(R.mipmap.skin_home_item_bg3);
                break;
            case 5:
                view.setBackgroundResource(R.mipmap.skin_home_item_bg4);
                break;
        }
    }

    /**
     * Defers entirely to the base adapter, which maps each item to the layout registered for its
     * type in the constructor.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
