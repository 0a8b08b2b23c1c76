/*
 * Connects NormalWebActivity to its inflated layout. The constructor looks up the three clickable
 * title-bar views by id, casts each into the activity's fields, keeps it in a field here, and
 * sends its clicks to onViewClicked. It then binds the title-bar layout and the web view, which
 * get no listener. ButterKnife's lookups throw when an id is missing, so the layout must hold all
 * five views. unbind clears the activity's fields and detaches the three listeners, and it may run
 * only once.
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

public class NormalWebActivity_ViewBinding implements Unbinder {
    private NormalWebActivity target;

    private View view7f0800b7;
    private View view7f080075;
    private View view7f0801c7;

    @UiThread
    public NormalWebActivity_ViewBinding(NormalWebActivity target) {
        // The decor view is the search root, so this must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NormalWebActivity_ViewBinding(final NormalWebActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_h5_back, "field 'ivTitleH5Back' and method 'onViewClicked'");
        target.ivTitleH5Back = Utils.castView(view, R.id.iv_title_h5_back, "field 'ivTitleH5Back'", ImageView.class);
        view7f0800b7 = view;
        // The debouncing listener drops a repeat click that arrives before the main thread
        // re-enables clicks, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_h5, "field 'tvTitleH5' and method 'onViewClicked'");
        target.tvTitleH5 = Utils.castView(view, R.id.tv_title_h5, "field 'tvTitleH5'", TextView.class);
        view7f080075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_navi_info_back, "field 'ivNaviInfoBack' and method 'onViewClicked'");
        target.ivNaviInfoBack = Utils.castView(view, R.id.iv_navi_info_back, "field 'ivNaviInfoBack'", ImageView.class);
        view7f0801c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener or an extra reference, so unbind only nulls the activity field
        // for these two.
        target.rlTitleH5 = Utils.findRequiredViewAsType(source, R.id.rl_title_h5, "field 'rlTitleH5'", RelativeLayout.class);
        target.mWebJinhua = Utils.findRequiredViewAsType(source, R.id.web_jinhua, "field 'mWebJinhua'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalWebActivity target = this.target;
        // target is nulled before the fields are cleared, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleH5Back = null;
        target.tvTitleH5 = null;
        target.ivNaviInfoBack = null;
        target.rlTitleH5 = null;
        target.mWebJinhua = null;

        // Clearing the listeners releases the anonymous objects that hold the activity through the
        // captured target.
        view7f0800b7.setOnClickListener(null);
        view7f0800b7 = null;
        view7f080075.setOnClickListener(null);
        view7f080075 = null;
        view7f0801c7.setOnClickListener(null);
        view7f0801c7 = null;
    }
}
