/*
 * Wires RefundSignatureActivity's back icon, title, signature pad and two buttons to its fields
 * from the layout, and clears them on unbind, following ButterKnife's Unbinder contract. The
 * one-argument constructor searches the activity's window decor view, while the two-argument one
 * searches a given root. The activity needs these fields set before attaching its click listeners.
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

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.hh.shipmap.R;

public class RefundSignatureActivity_ViewBinding implements Unbinder {
  private RefundSignatureActivity target;

  @UiThread
  public RefundSignatureActivity_ViewBinding(RefundSignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundSignatureActivity_ViewBinding(RefundSignatureActivity target, View source) {
    this.target = target;

    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Any view under view_sign that is not a SignaturePad makes this lookup throw, naming the
    // field in the message.
    target.viewSign = Utils.findRequiredViewAsType(source, R.id.view_sign, "field 'viewSign'", SignaturePad.class);
    target.btnAfresh = Utils.findRequiredViewAsType(source, R.id.btn_afresh, "field 'btnAfresh'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundSignatureActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here rather than clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTitle = null;
    target.tvTitle = null;
    target.viewSign = null;
    target.btnAfresh = null;
    target.btnNext = null;
  }
}
