/*
 * Finds the nine views that ChangePwActivity marks with @BindView (its buttons, the number label,
 * the code field and both password fields), puts them into its fields by id, and clears every one
 * of them again on unbind so the activity is no longer referenced.
 */
package com.hh.shipmap.ui.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ChangePwActivity_ViewBinding implements Unbinder {
    private ChangePwActivity target;

    public ChangePwActivity_ViewBinding(ChangePwActivity target) {
        // Uses the window's decor view as the root, which only works after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePwActivity_ViewBinding(ChangePwActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when an id is absent from the layout.
        target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        // Bound as a TextView to match the field's declared type; the lookup checks that the view
        // has that type.
        target.etChangepwNumber = Utils.findRequiredViewAsType(source, R.id.et_changepw_number, "field 'etChangepwNumber'", TextView.class);
        target.etChangepwCode = Utils.findRequiredViewAsType(source, R.id.et_changepw_code, "field 'etChangepwCode'", EditText.class);
        target.tvChangepwGet = Utils.findRequiredViewAsType(source, R.id.tv_changepw_get, "field 'tvChangepwGet'", TextView.class);
        target.etChangepwPw = Utils.findRequiredViewAsType(source, R.id.et_changepw_pw, "field 'etChangepwPw'", EditText.class);
        target.etChangepwPwT = Utils.findRequiredViewAsType(source, R.id.et_changepw_pw_t, "field 'etChangepwPwT'", EditText.class);
        target.tvChangeSub = Utils.findRequiredViewAsType(source, R.id.tv_change_sub, "field 'tvChangeSub'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangePwActivity target = this.target;
        // A second unbind throws; target is nulled first so the binding lets go of the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backTitle = null;
        target.tvTitle = null;
        target.tvRightTitle = null;
        target.etChangepwNumber = null;
        target.etChangepwCode = null;
        target.tvChangepwGet = null;
        target.etChangepwPw = null;
        target.etChangepwPwT = null;
        target.tvChangeSub = null;
    }
}
