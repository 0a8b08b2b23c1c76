/*
 * Connects the views declared with @BindView in BeiDouPayActivity to the views in its layout, and
 * clears those fields again on unbind.
 */
package com.hh.shipmap.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class BeiDouPayActivity_ViewBinding implements Unbinder {
  private BeiDouPayActivity target;

  @UiThread
  public BeiDouPayActivity_ViewBinding(BeiDouPayActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeiDouPayActivity_ViewBinding(BeiDouPayActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; a missing view or a wrong
    // type fails with a message that names the field.
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvModAddress = Utils.findRequiredViewAsType(source, R.id.tv_mod_address, "field 'tvModAddress'", TextView.class);
    target.tvDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'tvDeviceNum'", TextView.class);
    target.tvYjAmount = Utils.findRequiredViewAsType(source, R.id.tv_yj_amount, "field 'tvYjAmount'", TextView.class);
    target.tvSendFee = Utils.findRequiredViewAsType(source, R.id.tv_send_fee, "field 'tvSendFee'", TextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeiDouPayActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTitle = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvModAddress = null;
    target.tvDeviceNum = null;
    target.tvYjAmount = null;
    target.tvSendFee = null;
    target.tvTotalFee = null;
    target.btnPay = null;
  }
}
