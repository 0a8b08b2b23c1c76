/*
 * Looks up NameActivity's finish view and three input fields by id under a root view and assigns
 * them to the activity; the one-argument form uses the decor view as root. No click is wired here,
 * since the activity sets its own listener in onCreate. unbind nulls the four fields and throws if
 * called twice.
 */
package com.hh.shipmap.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class NameActivity_ViewBinding implements Unbinder {
    private NameActivity target;

    public NameActivity_ViewBinding(NameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NameActivity_ViewBinding(NameActivity target, View source) {
        this.target = target;

        target.tvSubName = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tvSubName'", TextView.class);
        target.etLoginName = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'etLoginName'", EditText.class);
        target.etLoginPw = Utils.findRequiredViewAsType(source, R.id.et_login_pw, "field 'etLoginPw'", EditText.class);
        target.etLoginPwT = Utils.findRequiredViewAsType(source, R.id.et_login_pw_t, "field 'etLoginPwT'", EditText.class);
    }

    @Override
    public void unbind() {
        NameActivity target = this.target;
        // target is cleared just below, which is what makes a repeat call fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSubName = null;
        target.etLoginName = null;
        target.etLoginPw = null;
        target.etLoginPwT = null;
    }
}
