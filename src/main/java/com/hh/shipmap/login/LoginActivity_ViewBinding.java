/*
 * Assigns LoginActivity's four @BindView fields from views found under the activity window. Each
 * lookup throws, naming the field, if the id is absent or the view has another type. unbind sets
 * the same fields back to null.
 */
package com.hh.shipmap.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form searches the whole decor view, so it only finds the views after
    // setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.loginVp = Utils.findRequiredViewAsType(source, R.id.login_vp, "field 'loginVp'", ViewPager.class);
    target.magicLogin = Utils.findRequiredViewAsType(source, R.id.magic_login, "field 'magicLogin'", MagicIndicator.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.tvPrivacyProtocol = Utils.findRequiredViewAsType(source, R.id.tv_privacy_protocol, "field 'tvPrivacyProtocol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing; target is cleared before the
    // fields so this object no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginVp = null;
    target.magicLogin = null;
    target.tvProtocol = null;
    target.tvPrivacyProtocol = null;
  }
}
