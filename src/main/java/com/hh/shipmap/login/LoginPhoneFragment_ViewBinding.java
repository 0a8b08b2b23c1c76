/*
 * Binds LoginPhoneFragment's eight view fields to views in its inflated layout and clears them
 * again. The constructor looks each id up with findRequiredViewAsType, which throws, naming the
 * field, when a view is missing or of the wrong type. unbind sets the same eight fields and its
 * own target to null, so calling it a second time throws IllegalStateException.
 */
package com.hh.shipmap.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class LoginPhoneFragment_ViewBinding implements Unbinder {
  private LoginPhoneFragment target;

  @UiThread
  public LoginPhoneFragment_ViewBinding(LoginPhoneFragment target, View source) {
    // The target is kept only so that unbind knows which fragment's fields to clear.
    this.target = target;

    target.tvLoginPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'tvLoginPhone'", TextView.class);
    target.tvForgetpwPhone = Utils.findRequiredViewAsType(source, R.id.tv_forgetpw_normal, "field 'tvForgetpwPhone'", TextView.class);
    target.tvLoginPhoneGetcode = Utils.findRequiredViewAsType(source, R.id.tv_login_phone_getcode, "field 'tvLoginPhoneGetcode'", TextView.class);
    target.etLoginNumber = Utils.findRequiredViewAsType(source, R.id.et_login_number, "field 'etLoginNumber'", EditText.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    target.llAliLogin = Utils.findRequiredViewAsType(source, R.id.ll_ali_login, "field 'llAliLogin'", LinearLayout.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.llWxLogin = Utils.findRequiredViewAsType(source, R.id.ll_wx_login, "field 'llWxLogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the next unbind call fails the check above.
    this.target = null;

    target.tvLoginPhone = null;
    target.tvForgetpwPhone = null;
    target.tvLoginPhoneGetcode = null;
    target.etLoginNumber = null;
    target.etLoginCode = null;
    target.llAliLogin = null;
    target.tvRegister = null;
    target.llWxLogin = null;
  }
}
