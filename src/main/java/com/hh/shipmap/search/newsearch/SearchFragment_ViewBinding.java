/*
 * Links SearchFragment's rvSearch and refreshLayout to views found by id under the inflated view,
 * and sets them back to null on unbind. SearchFragment keeps the returned Unbinder and calls it in
 * onDestroyView. A missing id or a view of the wrong type throws during binding.
 */
package com.hh.shipmap.search.newsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchFragment_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind, so a second call throws.
     */
    private SearchFragment target;

    @UiThread
    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting these to null drops the fragment's references to its destroyed views.
        target.rvSearch = null;
        target.refreshLayout = null;
    }
}
