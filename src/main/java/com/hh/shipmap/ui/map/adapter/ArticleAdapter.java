/*
 * Shows article rows in four layouts, chosen by each item's view type 0 to 3, which differ in how
 * many cover images they hold. Every row gets its title from the description, the source and the
 * hit count, plus a category label for hot-news classes. The view type then decides how many
 * comma-separated URLs from getImage are loaded into cover views with Glide.
 */
package com.hh.shipmap.ui.map.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.ArticleBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ArticleAdapter extends BaseMultiItemQuickAdapter<ArticleBean.DataListBean, BaseViewHolder> {

    public ArticleAdapter(List<ArticleBean.DataListBean> data) {
        // Each type registered here maps to one layout, and the item's own type selects which one
        // is inflated.
        super(data);
        addItemType(0, R.layout.item_article_type0);
        addItemType(1, R.layout.item_article_type1);
        addItemType(2, R.layout.item_article_type2);
        addItemType(3, R.layout.item_article_type3);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean.DataListBean item) {
        // String.valueOf is needed because setText with a bare int would be read as a string
        // resource id.
        helper.setText(R.id.tv_title, item.getDescription())
                .setText(R.id.tv_from, item.getSource())
                .setText(R.id.tv_check_num, String.valueOf(item.getHits()));


        // Only class ids beginning with "hotNews" show the label; the others hide it, so a
        // recycled view does not keep an old label.
        if (item.getArticleClassId().startsWith("hotNews")) {
            helper.getView(R.id.tv_type).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_type, item.getArticleClassTitle());
        } else {
            helper.getView(R.id.tv_type).setVisibility(View.GONE);
        }

        String[] imgUrls;

        switch (helper.getItemViewType()) {
            case 0:
                break;
            case 1:
                // split always returns at least one element, so the first entry is always loaded;
                // "a,b" loads only "a".
                imgUrls = item.getImage().split(",");
                if (imgUrls.length > 0)
                    Glide.with(mContext).load(imgUrls[0]).into((RoundedImageView) helper.getView(R.id.img_cover));
                break;
            case 2:
                imgUrls = item.getImage().split(",");
                // Covers are loaded only when at least as many URLs exist as the layout has slots.
                // Otherwise the image views are cleared.
                if (imgUrls.length > 1) {
                    // Example: "a" has length 1 and clears both covers, while "a,b,c" loads "a"
                    // and "b" and ignores "c".
                    Glide.with(mContext).load(imgUrls[0]).into((RoundedImageView) helper.getView(R.id.img_cover1));
                    Glide.with(mContext).load(imgUrls[1]).into((RoundedImageView) helper.getView(R.id.img_cover2));
                } else {
                    // Loading null clears each view, so a recycled row does not keep the covers of
                    // an earlier article.
                    Glide.with(mContext).load((String) null).into((RoundedImageView) helper.getView(R.id.img_cover1));
                    Glide.with(mContext).load((String) null).into((RoundedImageView) helper.getView(R.id.img_cover2));
                }
                break;
            case 3:
                imgUrls = item.getImage().split(",");
                // Three slots need three URLs: "a,b" has length 2, so all three covers are cleared
                // rather than partly filled.
                if (imgUrls.length > 2) {
                    Glide.with(mContext).load(imgUrls[0]).into((RoundedImageView) helper.getView(R.id.img_cover1));
                    Glide.with(mContext).load(imgUrls[1]).into((RoundedImageView) helper.getView(R.id.img_cover2));
                    Glide.with(mContext).load(imgUrls[2]).into((RoundedImageView) helper.getView(R.id.img_cover3));
                } else {
                    Glide.with(mContext).load((String) null).into((RoundedImageView) helper.getView(R.id.img_cover1));
                    Glide.with(mContext).load((String) null).into((RoundedImageView) helper.getView(R.id.img_cover2));
                    Glide.with(mContext).load((String) null).into((RoundedImageView) helper.getView(R.id.img_cover3));
                }
                break;
            default:
                break;
        }

    }


}
