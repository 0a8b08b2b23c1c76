/*
 * Fills UpdateNameActivity's five view fields by looking up their ids under a root view and
 * casting each to its declared class, and clears them on unbind. The one-argument constructor uses
 * the window's decor view as root. A missing id or wrong view type makes findRequiredViewAsType
 * throw.
 */
package com.hh.shipmap.ui.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class UpdateNameActivity_ViewBinding implements Unbinder {
    private UpdateNameActivity target;

    public UpdateNameActivity_ViewBinding(UpdateNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdateNameActivity_ViewBinding(UpdateNameActivity target, View source) {
        this.target = target;

        target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        target.etUpdateName = Utils.findRequiredViewAsType(source, R.id.et_update_name, "field 'etUpdateName'", EditText.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    }

    @Override
    public void unbind() {
        UpdateNameActivity target = this.target;
        // Guards against a second unbind; the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backTitle = null;
        target.tvTitle = null;
        target.tvRightTitle = null;
        target.etUpdateName = null;
        target.tvSave = null;
    }
}
