/*
 * Renders each classify group as a header with name, icon and a skin-dependent background,
 * followed by a nested two-column staggered grid of its apps that HomeClassifyItemAdapter builds.
 * The skin type string passed in is handed on to that inner adapter, so both adapters read the
 * same level. A tap on a grid cell goes to the outer listener with the tapped SnsListBean. Taps on
 * the two "check all" views are registered as child clicks and reach whatever child-click listener
 * is set on this adapter.
 */
package com.hh.shipmap.ui.map.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.HomeClassifyAppBean;
import com.hh.shipmap.ui.map.SpacesItemDecoration;

import java.util.List;

public class HomeClassifyAppAdapter extends BaseQuickAdapter<HomeClassifyAppBean, BaseViewHolder> {

    public OnClickHomeClassifyItemListener mListener;
    private String mSkinType;

    public HomeClassifyAppAdapter(List<HomeClassifyAppBean> data, String skinType, OnClickHomeClassifyItemListener listener) {
        super(R.layout.item_home_classify_app, data);
        mListener = listener;
        mSkinType = skinType;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeClassifyAppBean item) {
        holder.setText(R.id.tv_classify_name, item.getFace().getName());
        Glide.with(mContext).load(item.getFace().getIconUrl()).into((ImageView) holder.getView(R.id.iv_classify));
        // An empty skin type counts as level 0, and any level above 1 picks the skin background. A
        // non-numeric string makes parseInt throw NumberFormatException.
        int skinLevel = TextUtils.isEmpty(mSkinType) ? 0 : Integer.parseInt(mSkinType);
        ((ImageView) holder.getView(R.id.iv_classify)).setBackgroundResource(skinLevel > 1 ? R.drawable.skin_home_classify_apps_bg : R.drawable.shape_home_classify_apps_bg);
        holder.addOnClickListener(R.id.tv_check_all).addOnClickListener(R.id.iv_check_all);
        if (item.getSnsList() != null && item.getSnsList().size() > 0) {
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_classify_app_list);
            // A new layout manager and a new inner adapter are created on every bind. They replace
            // whatever a recycled holder had set up for its previous item.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
            recyclerView.setLayoutManager(layoutManager);
            // Setting the first app to type 1 makes the inner multi-type adapter give it the large
            // card layout, while the other apps keep the type they already carry. This changes the
            // shared bean itself on every bind.
            item.getSnsList().get(0).setType(1);
            HomeClassifyItemAdapter appAdapter = new HomeClassifyItemAdapter(item.getSnsList(), mSkinType);
            recyclerView.setAdapter(appAdapter);
            // Holders are recycled, so the decoration is added only once per RecyclerView. Adding
            // it on every bind would stack the spacing again and again.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpacesItemDecoration(mContext, 6));
            }
            recyclerView.setNestedScrollingEnabled(false);
            appAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mListener != null) {
                        // position is an index into the inner adapter, which was built on this
                        // same list, so it indexes getSnsList directly.
                        mListener.onClick(item.getSnsList().get(position));
                    }
                }
            });

        }

    }

    public interface OnClickHomeClassifyItemListener {
        void onClick(HomeClassifyAppBean.SnsListBean item);
    }
}
