/*
 * Wires RefundErrorActivity's back icon, title and two buttons to its fields from the layout, and
 * clears them again on unbind, following ButterKnife's Unbinder contract. The one-argument
 * constructor searches the activity's window decor view, while the two-argument one searches any
 * given root view. unbind may run only once per binding.
 */
package com.hh.shipmap.andianrefund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class RefundErrorActivity_ViewBinding implements Unbinder {
  private RefundErrorActivity target;

  @UiThread
  public RefundErrorActivity_ViewBinding(RefundErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundErrorActivity_ViewBinding(RefundErrorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btnCall'", Button.class);
    target.btnReturn = Utils.findRequiredViewAsType(source, R.id.btn_return, "field 'btnReturn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundErrorActivity target = this.target;
    // Because target is nulled on the first call, a second unbind fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTitle = null;
    target.tvTitle = null;
    target.btnCall = null;
    target.btnReturn = null;
  }
}
