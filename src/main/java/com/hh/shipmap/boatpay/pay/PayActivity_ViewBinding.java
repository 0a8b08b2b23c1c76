/*
 * Links the six @BindView fields of PayActivity to their views and clears them again on unbind.
 * Utils.findRequiredViewAsType looks each id up under the root view and throws, naming the field,
 * if the view is missing or of the wrong type.
 */
package com.hh.shipmap.boatpay.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    target.mIvTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPayPrice'", TextView.class);
    target.mTvPayGzd = Utils.findRequiredViewAsType(source, R.id.tv_pay_gzd, "field 'mTvPayGzd'", TextView.class);
    target.mTvPayActualRate = Utils.findRequiredViewAsType(source, R.id.tv_pay_actualRate, "field 'mTvPayActualRate'", TextView.class);
    target.mTvPayInfo = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'mTvPayInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind works once; a second call finds target null and throws IllegalStateException.
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleBack = null;
    target.mTvTitle = null;
    target.mTvPayPrice = null;
    target.mTvPayGzd = null;
    target.mTvPayActualRate = null;
    target.mTvPayInfo = null;
  }
}
