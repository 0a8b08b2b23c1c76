/*
 * Connects the views declared with @BindView in BeiDouRenewalActivity to its layout and clears
 * them on unbind.
 */
package com.hh.shipmap.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class BeiDouRenewalActivity_ViewBinding implements Unbinder {
  private BeiDouRenewalActivity target;

  @UiThread
  public BeiDouRenewalActivity_ViewBinding(BeiDouRenewalActivity target) {
    // Searches the whole activity window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeiDouRenewalActivity_ViewBinding(BeiDouRenewalActivity target, View source) {
    this.target = target;

    // Each view is found by id and cast to the field's type; a failure message names the missing
    // field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvRenewal = Utils.findRequiredViewAsType(source, R.id.rv_renewal, "field 'rvRenewal'", RecyclerView.class);
    target.btnRenewal = Utils.findRequiredViewAsType(source, R.id.btn_renewal, "field 'btnRenewal'", Button.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvValidDate = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'tvValidDate'", TextView.class);
    target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeiDouRenewalActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvRenewal = null;
    target.btnRenewal = null;
    target.tvNo = null;
    target.tvValidDate = null;
    target.tvDec = null;
  }
}
