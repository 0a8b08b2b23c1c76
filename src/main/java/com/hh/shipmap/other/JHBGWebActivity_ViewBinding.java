/*
 * Connects JHBGWebActivity's view fields to the views in its layout and sends clicks on the title,
 * the navigation back icon and the page back arrow to onViewClicked. The constructor looks up each
 * view and attaches the listeners. unbind undoes all of this exactly once and drops every
 * reference it held.
 */
package com.hh.shipmap.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class JHBGWebActivity_ViewBinding implements Unbinder {
    private JHBGWebActivity target;

    /**
     * These clicked views are kept so unbind can detach their listeners.
     */
    private View viewTitleH5;
    private View viewNaviInfoBack;
    private View viewTitleH5Back;

    @UiThread
    public JHBGWebActivity_ViewBinding(JHBGWebActivity target) {
        // Uses the window's decor view as the root to search for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JHBGWebActivity_ViewBinding(final JHBGWebActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the quoted field, if the id is missing from the layout,
        // so a renamed view fails at bind time and not later.
        target.mWebJinhua = Utils.findRequiredViewAsType(source, R.id.web_jinhua, "field 'mWebJinhua'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_h5, "field 'mTvTitleH5' and method 'onViewClicked'");
        target.mTvTitleH5 = Utils.castView(view, R.id.tv_title_h5, "field 'mTvTitleH5'", TextView.class);
        viewTitleH5 = view;
        // DebouncingOnClickListener ignores a click that comes too soon after a handled one, so a
        // double tap does not finish or go back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack' and method 'onViewClicked'");
        target.mIvNaviInfoBack = Utils.castView(view, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack'", ImageView.class);
        viewNaviInfoBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_h5_back, "field 'mIvTitleH5Back' and method 'onViewClicked'");
        target.mIvTitleH5Back = Utils.castView(view, R.id.iv_title_h5_back, "field 'mIvTitleH5Back'", ImageView.class);
        viewTitleH5Back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JHBGWebActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebJinhua = null;
        target.mTvTitleH5 = null;
        target.mIvNaviInfoBack = null;
        target.mIvTitleH5Back = null;

        // Removing the listeners breaks the link from the views back to the activity.
        viewTitleH5.setOnClickListener(null);
        viewTitleH5 = null;
        viewNaviInfoBack.setOnClickListener(null);
        viewNaviInfoBack = null;
        viewTitleH5Back.setOnClickListener(null);
        viewTitleH5Back = null;
    }
}
