/*
 * Connects WXEntryActivity's two @BindView fields to views looked up by id, and clears them again
 * in unbind.
 */
package com.hh.shipmap.wxapi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WXEntryActivity_ViewBinding implements Unbinder {
  private WXEntryActivity target;

  @UiThread
  public WXEntryActivity_ViewBinding(WXEntryActivity target) {
    // With no root given, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXEntryActivity_ViewBinding(WXEntryActivity target, View source) {
    this.target = target;

    target.loginVp = Utils.findRequiredViewAsType(source, R.id.login_vp, "field 'loginVp'", ViewPager.class);
    target.magicLogin = Utils.findRequiredViewAsType(source, R.id.magic_login, "field 'magicLogin'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXEntryActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference before nulling
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginVp = null;
    target.magicLogin = null;
  }
}
