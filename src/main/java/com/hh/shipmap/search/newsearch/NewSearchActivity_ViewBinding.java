/*
 * Links NewSearchActivity's six view fields to views found by id under a root view, and sets them
 * back to null on unbind. The one-argument constructor uses the window's decor view as that root.
 * Each lookup throws if the id is missing or the view has another type, so the layout must contain
 * all six ids.
 */
package com.hh.shipmap.search.newsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class NewSearchActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    private NewSearchActivity target;

    @UiThread
    public NewSearchActivity_ViewBinding(NewSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewSearchActivity_ViewBinding(NewSearchActivity target, View source) {
        this.target = target;


        // The lookups are independent of each other, so their order has no effect.
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'",
                ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'",
                EditText.class);
        target.ivClearSearch = Utils.findRequiredViewAsType(source, R.id.iv_clear_search,
                "field 'ivClearSearch'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field" +
                " 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field" +
                " 'viewPager'", ViewPager.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel,
                "field 'tvCancel'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        NewSearchActivity target = this.target;
        if (target == null) {
            // A second unbind fails loudly instead of quietly doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        // The fields are set to null so the activity no longer holds its views after unbinding.
        target.ivSearch = null;
        target.etSearch = null;
        target.ivClearSearch = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvCancel = null;
    }
}
