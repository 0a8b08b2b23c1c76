/*
 * Fills the four view fields of a HotNewsActivity from its layout and nulls them on unbind. No
 * listeners are attached here, because the activity sets its own back and item handlers in
 * onCreate.
 */
package com.hh.shipmap.ui.nearby;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Hand-written in the form of the processor output: binds the 4 view fields of HotNewsActivity
 * and clears them again on unbind().
 */
public class HotNewsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private HotNewsActivity target;

    @UiThread
    public HotNewsActivity_ViewBinding(HotNewsActivity target) {
        // Binds against the decor view, so setContentView must run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotNewsActivity_ViewBinding(HotNewsActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view has another
        // type, so a layout change must keep all four ids.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
        target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HotNewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first lets a second unbind fail at the check above.
        this.target = null;

        target.tvTitle = null;
        target.backTitle = null;
        target.rvNews = null;
        target.refreshLayout = null;
    }
}
