/*
 * Finds the five views that BindWechatActivity marks with @BindView, puts them into its fields by
 * id, and clears them again on unbind.
 */
package com.hh.shipmap.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class BindWechatActivity_ViewBinding implements Unbinder {
    private BindWechatActivity target;

    public BindWechatActivity_ViewBinding(BindWechatActivity target) {
        // The one-argument form binds against the window's decor view, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    public BindWechatActivity_ViewBinding(BindWechatActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
        // the view has another type.
        target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        target.tvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tvBind'", TextView.class);
        target.ivBindChannel = Utils.findRequiredViewAsType(source, R.id.iv_bind_channel, "field 'ivBindChannel'", ImageView.class);
    }

    @Override
    public void unbind() {
        BindWechatActivity target = this.target;
        // A second unbind throws rather than repeating; target is nulled first so this binding no
        // longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backTitle = null;
        target.tvTitle = null;
        target.tvRightTitle = null;
        target.tvBind = null;
        target.ivBindChannel = null;
    }
}
