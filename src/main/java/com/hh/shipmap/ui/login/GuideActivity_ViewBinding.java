/*
 * Connects GuideActivity's annotated fields to views found by id under a root view, and routes
 * taps on tv_next to onViewClicked through a debouncing click listener. The one-argument
 * constructor uses the window's decor view as that root, so the content view must already be set.
 * unbind releases the fields and the listener once; a second call throws.
 */
package com.hh.shipmap.ui.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hh.shipmap.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    private View tvNextView;

    public GuideActivity_ViewBinding(GuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        View view;
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenient_banner, "field 'convenientBanner'", ConvenientBanner.class);
        target.btnEnter = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'btnEnter'", Button.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", Button.class);
        // The view is also kept here so unbind can remove its click listener after the field on
        // the activity is cleared.
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.convenientBanner = null;
        target.btnEnter = null;
        target.tvNext = null;

        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
