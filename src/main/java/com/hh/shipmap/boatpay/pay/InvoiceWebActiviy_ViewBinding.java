/*
 * Looks up the invoice screen's title, back, right-title and image views under a root view and
 * assigns them to the activity's fields. unbind nulls them again and can run only once.
 */
package com.hh.shipmap.boatpay.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class InvoiceWebActiviy_ViewBinding implements Unbinder {
  private InvoiceWebActiviy target;

  @UiThread
  public InvoiceWebActiviy_ViewBinding(InvoiceWebActiviy target) {
    // The activity-only constructor uses the window's decor view as root, so views anywhere in the
    // content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceWebActiviy_ViewBinding(InvoiceWebActiviy target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    // The image field is bound as ImageView; a view of another class under this id makes the
    // lookup throw.
    target.mWebInvoice = Utils.findRequiredViewAsType(source, R.id.web_invoice, "field 'mWebInvoice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceWebActiviy target = this.target;
    // Target is cleared first, so a second unbind throws here rather than silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvTitleBack = null;
    target.mTvTitleRight = null;
    target.mWebInvoice = null;
  }
}
