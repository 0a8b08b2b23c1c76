/*
 * Fills UnbindWechatActivity's six view fields by looking each id up under a root view, and sets
 * them back to null on unbind. The single-argument constructor uses the window's decor view as
 * root. findRequiredViewAsType throws if any id is missing from the layout or its view is not of
 * the requested class.
 */
package com.hh.shipmap.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class UnbindWechatActivity_ViewBinding implements Unbinder {
    private UnbindWechatActivity target;

    public UnbindWechatActivity_ViewBinding(UnbindWechatActivity target) {
        // Delegates with the decor view, so lookups search the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public UnbindWechatActivity_ViewBinding(UnbindWechatActivity target, View source) {
        this.target = target;

        target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        target.ivBindAvatar = Utils.findRequiredViewAsType(source, R.id.iv_bind_avatar, "field 'ivBindAvatar'", ImageView.class);
        target.tvBindName = Utils.findRequiredViewAsType(source, R.id.tv_bind_name, "field 'tvBindName'", TextView.class);
        target.tvUnbind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
    }

    @Override
    public void unbind() {
        UnbindWechatActivity target = this.target;
        // unbind works once; it nulls target, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backTitle = null;
        target.tvTitle = null;
        target.tvRightTitle = null;
        target.ivBindAvatar = null;
        target.tvBindName = null;
        target.tvUnbind = null;
    }
}
