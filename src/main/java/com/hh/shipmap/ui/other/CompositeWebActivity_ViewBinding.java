/*
 * Wires CompositeWebActivity's views after its layout is set. Each view is looked up by id in a
 * root view, cast to its field type and stored on the activity. Five of those views also get a
 * debouncing click listener that forwards to the activity's onViewClicked. The views with
 * listeners are kept in fields of this object so unbind can detach them later. unbind may run
 * once; it empties the activity's view fields and removes the listeners.
 */
package com.hh.shipmap.ui.other;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class CompositeWebActivity_ViewBinding implements Unbinder {
    private CompositeWebActivity target;

    /**
     * Holds the back icon view only so unbind can remove its click listener; the other view fields
     * below serve the same purpose for their own views.
     */
    private View view7f090281;

    private View view7f0906ae;

    private View view7f090234;

    private View view7f0905e2;

    private View view7f090285;

    /**
     * Binds against the window's decor view, so the activity's content must already be set;
     * binding before setContentView leaves the required views missing and the lookups throw.
     */
    public CompositeWebActivity_ViewBinding(CompositeWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CompositeWebActivity_ViewBinding(final CompositeWebActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws rather than returning null when the id is absent, and the
        // description string names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.iv_title_h5_back, "field 'ivTitleH5Back' and method 'onViewClicked'");
        target.ivTitleH5Back = Utils.castView(view, R.id.iv_title_h5_back, "field 'ivTitleH5Back'", ImageView.class);
        view7f090281 = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession. All five
        // listeners share one handler, which receives the clicked view so it can tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_h5, "field 'tvTitleH5' and method 'onViewClicked'");
        target.tvTitleH5 = Utils.castView(view, R.id.tv_title_h5, "field 'tvTitleH5'", TextView.class);
        view7f0906ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_navi_info_back, "field 'ivNaviInfoBack' and method 'onViewClicked'");
        target.ivNaviInfoBack = Utils.castView(view, R.id.iv_navi_info_back, "field 'ivNaviInfoBack'", ImageView.class);
        view7f090234 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are found and cast in one step and need no field here,
        // since there is no listener to detach.
        target.rlTitleH5 = Utils.findRequiredViewAsType(source, R.id.rl_title_h5, "field 'rlTitleH5'", RelativeLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.ivNetError = Utils.findRequiredViewAsType(source, R.id.iv_net_error, "field 'ivNetError'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_net_error, "field 'tvNetError' and method 'onViewClicked'");
        target.tvNetError = Utils.castView(view, R.id.tv_net_error, "field 'tvNetError'", TextView.class);
        view7f0905e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'rlError'", RelativeLayout.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
        target.ivLoadingView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoadingView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_top_more, "field 'ivTopMore' and method 'onViewClicked'");
        target.ivTopMore = Utils.castView(view, R.id.iv_top_more, "field 'ivTopMore'", ImageView.class);
        view7f090285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CompositeWebActivity target = this.target;
        // A second unbind call fails here instead of silently succeeding; clearing target before
        // anything else means the check trips on every later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleH5Back = null;
        target.tvTitleH5 = null;
        target.ivNaviInfoBack = null;
        target.rlTitleH5 = null;
        target.llTop = null;
        target.ivNetError = null;
        target.tvNetError = null;
        target.rlError = null;
        target.rlLoading = null;
        target.ivLoadingView = null;
        target.ivTopMore = null;
        target.flContent = null;

        // Setting the listener to null drops the anonymous listener, which captures the activity,
        // so the view no longer keeps the activity reachable.
        view7f090281.setOnClickListener(null);
        view7f090281 = null;
        view7f0906ae.setOnClickListener(null);
        view7f0906ae = null;
        view7f090234.setOnClickListener(null);
        view7f090234 = null;
        view7f0905e2.setOnClickListener(null);
        view7f0905e2 = null;
        view7f090285.setOnClickListener(null);
        view7f090285 = null;
    }
}
