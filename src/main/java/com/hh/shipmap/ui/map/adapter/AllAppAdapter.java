/*
 * Renders groups of app entries. Each row sets the group's title and fills its nested RecyclerView
 * with an EditAppAdapter laid out as a five-column grid. Clicks in an inner grid reach the
 * listener as the outer row's layout position plus the position inside the grid.
 */
package com.hh.shipmap.ui.map.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.AllAppBean;

import java.util.List;

public class AllAppAdapter extends BaseQuickAdapter<AllAppBean, BaseViewHolder> {
    /**
     * Receives every inner-grid click; set once in the constructor.
     */
    public OnAllAppItemClickListener listener;


    public AllAppAdapter(List<AllAppBean> data, OnAllAppItemClickListener listener) {
        super(R.layout.item_all_app, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllAppBean item) {
        helper.setText(R.id.tv_title, item.getTitle());

        RecyclerView rvApp = (RecyclerView) helper.getView(R.id.rv_app);
        EditAppAdapter adapter = new EditAppAdapter(item.getDataList());
        //每行5列的网格，重写canScrollVertically
        GridLayoutManager manager = new GridLayoutManager(mContext, 5) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rvApp.setHasFixedSize(true);
        // Nested scrolling is turned off so the inner grid does not take scroll gestures from the
        // outer list.
        rvApp.setNestedScrollingEnabled(false);
        rvApp.setLayoutManager(manager);
        rvApp.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The row position is read when the click happens, so it matches the row's current
                // place even if rows moved after binding.
                listener.onAllAppItemClick(helper.getLayoutPosition(), position);
            }
        });

    }

    public interface OnAllAppItemClickListener {
        void onAllAppItemClick(int group, int position);
    }
}
