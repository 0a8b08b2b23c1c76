/*
 * Binds recommended apps to item_recomend_fun cells with a center-cropped image passed through
 * GlideRoundTransform, an add/remove badge shown only while the item is editing, and a spacer
 * shown only on the last cell.
 */
package com.hh.shipmap.ui.map.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.AllAppBean;
import com.hh.shipmap.util.GlideRoundTransform;

import java.util.List;

public class RecommendAppAdapter extends BaseQuickAdapter<AllAppBean.DataListBean, BaseViewHolder> {

    /**
     * The item count is read once in the constructor, so data must be non-null. The last-cell
     * check below compares against this count, not against the adapter's current list.
     */
    private int size = 0;
    public RecommendAppAdapter(List<AllAppBean.DataListBean> data) {
        super(R.layout.item_recomend_fun, data);
        size = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, AllAppBean.DataListBean item) {
        // centerCrop is applied before GlideRoundTransform(mContext, 8), so the transform works on
        // the already cropped image.
        RequestOptions options = new RequestOptions().centerCrop().transform(new GlideRoundTransform(mContext,8));
        if (!TextUtils.isEmpty(item.getChoiceIcon())) {
            Glide.with(mContext).load(item.getChoiceIcon()).apply(options).into((ImageView) helper.getView(R.id.iv_recommend));

        }else {
            Glide.with(mContext).load(item.getIcon()).apply(options).into((ImageView) helper.getView(R.id.iv_recommend));

        }
        ImageView ivChangeStatus = helper.getView(R.id.iv_change_status);
        ivChangeStatus.setVisibility(item.isEditing() ? View.VISIBLE : View.GONE);
        // isSelect equal to 1 shows the remove badge, and any other value shows the add badge.
        ivChangeStatus.setImageResource(item.getIsSelect() == 1 ? R.mipmap.ic_remove_fun : R.mipmap.ic_add_fun);
        // With 5 items only layout position 4 shows ll_empty. Both branches set visibility, so
        // recycled cells are reset.
        if (helper.getLayoutPosition() == size-1) {
            helper.getView(R.id.ll_empty).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.ll_empty).setVisibility(View.GONE);
        }
    }
}
