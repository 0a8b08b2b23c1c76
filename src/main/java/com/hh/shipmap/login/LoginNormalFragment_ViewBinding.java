/*
 * Assigns LoginNormalFragment's seven @BindView fields from the inflated fragment view. Each
 * lookup throws, naming the field, if its id is absent or the view has another type. unbind sets
 * every one of those fields back to null and refuses to run twice.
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

public class LoginNormalFragment_ViewBinding implements Unbinder {
  private LoginNormalFragment target;

  /**
   * Takes the view explicitly, because a fragment has no window of its own; ButterKnife.bind(this,
   * view) in onCreateView supplies the freshly inflated layout.
   */
  @UiThread
  public LoginNormalFragment_ViewBinding(LoginNormalFragment target, View source) {
    this.target = target;

    target.tvLoginNormal = Utils.findRequiredViewAsType(source, R.id.tv_login_normal, "field 'tvLoginNormal'", TextView.class);
    target.tvForgetpwNormal = Utils.findRequiredViewAsType(source, R.id.tv_forgetpw_normal, "field 'tvForgetpwNormal'", TextView.class);
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
    target.etLoginPwAccount = Utils.findRequiredViewAsType(source, R.id.et_login_pw_account, "field 'etLoginPwAccount'", EditText.class);
    target.llAliLogin = Utils.findRequiredViewAsType(source, R.id.ll_ali_login, "field 'llAliLogin'", LinearLayout.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.llWxLogin = Utils.findRequiredViewAsType(source, R.id.ll_wx_login, "field 'llWxLogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginNormalFragment target = this.target;
    // One unbind for each bind keeps this balanced: onDestroyView calls it once per view created
    // in onCreateView. Clearing target first means this object no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginNormal = null;
    target.tvForgetpwNormal = null;
    target.etLoginAccount = null;
    target.etLoginPwAccount = null;
    target.llAliLogin = null;
    target.tvRegister = null;
    target.llWxLogin = null;
  }
}
