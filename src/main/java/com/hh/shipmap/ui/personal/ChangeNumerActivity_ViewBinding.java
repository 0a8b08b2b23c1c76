/*
 * Finds the five views that ChangeNumerActivity marks with @BindView, puts them into its fields by
 * id, including the EditText for the number, and clears them again on unbind.
 */
package com.hh.shipmap.ui.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ChangeNumerActivity_ViewBinding implements Unbinder {
    private ChangeNumerActivity target;

    public ChangeNumerActivity_ViewBinding(ChangeNumerActivity target) {
        // Binds against the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeNumerActivity_ViewBinding(ChangeNumerActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is absent or the view has the wrong
        // type.
        target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        target.etBindNumber = Utils.findRequiredViewAsType(source, R.id.et_bind_number, "field 'etBindNumber'", EditText.class);
        target.tvChangeNumber = Utils.findRequiredViewAsType(source, R.id.tv_change_number, "field 'tvChangeNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangeNumerActivity target = this.target;
        // Calling unbind twice throws; target is nulled before the fields so the activity is
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backTitle = null;
        target.tvTitle = null;
        target.tvRightTitle = null;
        target.etBindNumber = null;
        target.tvChangeNumber = null;
    }
}
