/*
 * Looks up the activity's five bound views under a root view and stores them in its
 * package-visible fields, then nulls them again on unbind. Lookups and clearing both touch views,
 * hence the UI-thread annotations.
 */
package com.hh.shipmap.boatpay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class BoatPayActivity_ViewBinding implements Unbinder {
  private BoatPayActivity target;

  @UiThread
  public BoatPayActivity_ViewBinding(BoatPayActivity target) {
    // With no root given, the window's decor view is used, so any view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoatPayActivity_ViewBinding(BoatPayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", FrameLayout.class);
    target.mRbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'mRbHome'", RadioButton.class);
    target.mRbApply = Utils.findRequiredViewAsType(source, R.id.rb_apply, "field 'mRbApply'", RadioButton.class);
    target.mRbPay = Utils.findRequiredViewAsType(source, R.id.rb_pay, "field 'mRbPay'", RadioButton.class);
    target.mRgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'mRgMain'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoatPayActivity target = this.target;
    // Unbinding works once: target is cleared before the fields, so a second call hits this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainContainer = null;
    target.mRbHome = null;
    target.mRbApply = null;
    target.mRbPay = null;
    target.mRgMain = null;
  }
}
