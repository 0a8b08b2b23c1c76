/*
 * Fills TgInfoWebActivity's three view fields by looking up their ids under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. findRequiredViewAsType throws if an id is missing or bound to a view of another type.
 */
package com.hh.shipmap.ui.personal;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class TgInfoWebActivity_ViewBinding implements Unbinder {
    private TgInfoWebActivity target;

    public TgInfoWebActivity_ViewBinding(TgInfoWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TgInfoWebActivity_ViewBinding(TgInfoWebActivity target, View source) {
        this.target = target;

        target.mWebJyInfo = Utils.findRequiredViewAsType(source, R.id.web_jy_info, "field 'mWebJyInfo'", WebView.class);
        target.mTvBackExpress = Utils.findRequiredViewAsType(source, R.id.tv_back_express, "field 'mTvBackExpress'", TextView.class);
        target.mRlExpress = Utils.findRequiredViewAsType(source, R.id.rl_express, "field 'mRlExpress'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TgInfoWebActivity target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebJyInfo = null;
        target.mTvBackExpress = null;
        target.mRlExpress = null;
    }
}
