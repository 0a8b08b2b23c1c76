/*
 * Fills six RegisterActivity fields with views found under a root view, and unbind sets them back
 * to null so the activity no longer holds them. The one-argument constructor searches the window's
 * decor view, so it only works after setContentView has installed the layout.
 */
package com.hh.shipmap.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

/** Binds the views of activity_register into RegisterActivity fields. Written by hand: the class came without its generated binding. */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * null after unbind, which marks the binding as already cleared.
   */
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the top of the window, so any view in the content layout can be found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Each lookup fails right away with an exception if the id is not in the layout or the view is
    // not of the given class. A layout change shows up here rather than later.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.ivForgetpwBack = Utils.findRequiredViewAsType(source, R.id.iv_forgetpw_back, "field 'ivForgetpwBack'", ImageView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.etPhoneNum = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.ivForgetpwBack = null;
    target.tvRegister = null;
  }
}
