package com.hh.shipmap.ui.andianrefund;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.hh.shipmap.R;

/**
 * Binds the signature screen's views, including the SignaturePad, and clears them on unbind.
 */
public class RefundSignatureActivity_ViewBinding implements Unbinder {
  private RefundSignatureActivity target;

  @UiThread
  public RefundSignatureActivity_ViewBinding(RefundSignatureActivity target) {
    // The window decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundSignatureActivity_ViewBinding(RefundSignatureActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails at bind time, naming the field.
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewSign = Utils.findRequiredViewAsType(source, R.id.view_sign, "field 'viewSign'", SignaturePad.class);
    target.btnAfresh = Utils.findRequiredViewAsType(source, R.id.btn_afresh, "field 'btnAfresh'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    RefundSignatureActivity target = this.target;
    // unbind works once; after that the target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTitle = null;
    target.tvTitle = null;
    target.viewSign = null;
    target.btnAfresh = null;
    target.btnNext = null;
  }
}
