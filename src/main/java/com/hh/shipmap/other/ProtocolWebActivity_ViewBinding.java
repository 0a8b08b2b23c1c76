/*
 * Connects ProtocolWebActivity to its inflated layout. The constructor binds the web view, then
 * finds the title text, the navigation button and the small back arrow. It casts each into the
 * activity's fields and stores it here, and sends its clicks to onViewClicked. The missing-id
 * lookups throw, so the layout must contain all four views. unbind nulls the activity's fields,
 * detaches the three listeners, and throws if called again.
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

public class ProtocolWebActivity_ViewBinding implements Unbinder {
    private ProtocolWebActivity target;

    private View view7f080075;
    private View view7f0801c7;
    private View view7f0800b7;

    @UiThread
    public ProtocolWebActivity_ViewBinding(ProtocolWebActivity target) {
        // The decor view is used as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProtocolWebActivity_ViewBinding(final ProtocolWebActivity target, View source) {
        this.target = target;

        View view;
        target.mWebJinhua = Utils.findRequiredViewAsType(source, R.id.web_jinhua, "field 'mWebJinhua'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_h5, "field 'mTvTitleH5' and method 'onViewClicked'");
        target.mTvTitleH5 = Utils.castView(view, R.id.tv_title_h5, "field 'mTvTitleH5'", TextView.class);
        view7f080075 = view;
        // A click that arrives before the main thread re-enables the debouncing listener is
        // ignored, so a quick double tap gives one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack' and method 'onViewClicked'");
        target.mIvNaviInfoBack = Utils.castView(view, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack'", ImageView.class);
        view7f0801c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_h5_back, "field 'mIvTitleH5Back' and method 'onViewClicked'");
        target.mIvTitleH5Back = Utils.castView(view, R.id.iv_title_h5_back, "field 'mIvTitleH5Back'", ImageView.class);
        view7f0800b7 = view;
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
        ProtocolWebActivity target = this.target;
        // Nulling target first makes a repeated unbind fail fast instead of touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebJinhua = null;
        target.mTvTitleH5 = null;
        target.mIvNaviInfoBack = null;
        target.mIvTitleH5Back = null;

        // Removing the listeners releases the anonymous objects that keep the activity reachable
        // through target.
        view7f080075.setOnClickListener(null);
        view7f080075 = null;
        view7f0801c7.setOnClickListener(null);
        view7f0801c7 = null;
        view7f0800b7.setOnClickListener(null);
        view7f0800b7 = null;
    }
}
