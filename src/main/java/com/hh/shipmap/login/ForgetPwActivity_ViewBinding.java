/*
 * Binds ForgetPwActivity's annotated view fields to views found by id, and clears them on unbind.
 * The one-argument constructor searches the activity window's decor view; the two-argument one
 * searches any root it is given. unbind works once only, because it drops its target reference and
 * a second call throws.
 */
package com.hh.shipmap.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ForgetPwActivity_ViewBinding implements Unbinder {
  private ForgetPwActivity target;

  @UiThread
  public ForgetPwActivity_ViewBinding(ForgetPwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwActivity_ViewBinding(ForgetPwActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of the wrong class, makes binding fail with
    // an exception that names the field from the quoted description.
    target.ivForgetpwBack = Utils.findRequiredViewAsType(source, R.id.iv_forgetpw_back, "field 'ivForgetpwBack'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvForgetpw = Utils.findRequiredViewAsType(source, R.id.tv_forgetpw, "field 'tvForgetpw'", TextView.class);
    target.tvForgetpwGetcode = Utils.findRequiredViewAsType(source, R.id.tv_forgetpw_getcode, "field 'tvForgetpwGetcode'", TextView.class);
    target.etForgetNumber = Utils.findRequiredViewAsType(source, R.id.et_forget_number, "field 'etForgetNumber'", EditText.class);
    target.etForgetCode = Utils.findRequiredViewAsType(source, R.id.et_forget_code, "field 'etForgetCode'", EditText.class);
    target.etForgetPw = Utils.findRequiredViewAsType(source, R.id.et_forget_pw, "field 'etForgetPw'", EditText.class);
    target.etForgetPwt = Utils.findRequiredViewAsType(source, R.id.et_forget_pwt, "field 'etForgetPwt'", EditText.class);
    target.tvForgetpwSub = Utils.findRequiredViewAsType(source, R.id.tv_forgetpw_sub, "field 'tvForgetpwSub'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwActivity target = this.target;
    // The target reference doubles as the bound flag, and null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated call stops at the check
    // above instead of touching the activity again.
    this.target = null;

    target.ivForgetpwBack = null;
    target.ivLogo = null;
    target.tvForgetpw = null;
    target.tvForgetpwGetcode = null;
    target.etForgetNumber = null;
    target.etForgetCode = null;
    target.etForgetPw = null;
    target.etForgetPwt = null;
    target.tvForgetpwSub = null;
  }
}
