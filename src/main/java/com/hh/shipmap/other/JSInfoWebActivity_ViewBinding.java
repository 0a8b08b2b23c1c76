/*
 * Connects JSInfoWebActivity's view fields, including the title bar container, to the views in its
 * layout. Clicks on the title, the navigation back icon and the page back arrow all go to
 * onViewClicked. The constructor does the lookups and attaches the listeners; unbind reverses them
 * once and nulls every reference on both sides.
 */
package com.hh.shipmap.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class JSInfoWebActivity_ViewBinding implements Unbinder {
    private JSInfoWebActivity target;

    /**
     * Only these three views get click listeners, and they are kept so unbind can remove them.
     */
    private View viewTitleH5;
    private View viewNaviInfoBack;
    private View viewTitleH5Back;

    @UiThread
    public JSInfoWebActivity_ViewBinding(JSInfoWebActivity target) {
        // Searches the views from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JSInfoWebActivity_ViewBinding(final JSInfoWebActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view
        // is not a WebView.
        target.mWebSe = Utils.findRequiredViewAsType(source, R.id.web_se, "field 'mWebSe'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_h5, "field 'mTvTitleH5' and method 'onViewClicked'");
        target.mTvTitleH5 = Utils.castView(view, R.id.tv_title_h5, "field 'mTvTitleH5'", TextView.class);
        viewTitleH5 = view;
        // The debouncing listener ignores a click that comes too soon after a handled one, so a
        // quick double tap cannot run onViewClicked twice.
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
        // The title bar layout is bound as a field only and gets no click listener.
        target.mRlTitleH5 = Utils.findRequiredViewAsType(source, R.id.rl_title_h5, "field 'mRlTitleH5'", RelativeLayout.class);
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
        JSInfoWebActivity target = this.target;
        // The first call clears target, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebSe = null;
        target.mTvTitleH5 = null;
        target.mIvNaviInfoBack = null;
        target.mRlTitleH5 = null;
        target.mIvTitleH5Back = null;

        // Removing the listeners stops the views from holding the activity after unbind.
        viewTitleH5.setOnClickListener(null);
        viewTitleH5 = null;
        viewNaviInfoBack.setOnClickListener(null);
        viewNaviInfoBack = null;
        viewTitleH5Back.setOnClickListener(null);
        viewTitleH5Back = null;
    }
}
