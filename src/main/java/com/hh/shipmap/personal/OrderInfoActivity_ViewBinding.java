/*
 * Connects OrderInfoActivity's annotated fields to views found by id under a root view, and routes
 * clicks on the pay and back views to onViewClicked. The constructor fills the fields and installs
 * the listeners, and unbind reverses both. unbind may run only once per instance.
 */
package com.hh.shipmap.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;
import com.hh.shipmap.boatpay.util.CustomRecycleview;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  private OrderInfoActivity target;

  private View mTvPayExpressView;
  private View mTvBackAuthoView;

  /**
   * Uses the activity window's decor view as the root, so every id must be present in the
   * activity's content.
   */
  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has a different type, naming
    // the field in the message. A layout change therefore fails here, not later with a null field.
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'mTvOrderDate'", TextView.class);
    target.mTvOrderConsignee = Utils.findRequiredViewAsType(source, R.id.tv_order_consignee, "field 'mTvOrderConsignee'", TextView.class);
    target.mTvOrderTel = Utils.findRequiredViewAsType(source, R.id.tv_order_tel, "field 'mTvOrderTel'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvOrderAccount = Utils.findRequiredViewAsType(source, R.id.tv_order_account, "field 'mTvOrderAccount'", TextView.class);
    target.mTvOrderInfoStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_info_status, "field 'mTvOrderInfoStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_express, "field 'mTvPayExpress' and method 'onViewClicked'");
    target.mTvPayExpress = Utils.castView(view, R.id.tv_pay_express, "field 'mTvPayExpress'", TextView.class);
    // The view is also kept in a binding field so unbind can remove its listener after the
    // activity field is cleared.
    mTvPayExpressView = view;
    // The debouncing listener ignores a click that arrives right after another, before the main
    // thread re-enables clicks, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_autho, "field 'mTvBackAutho' and method 'onViewClicked'");
    target.mTvBackAutho = Utils.castView(view, R.id.tv_back_autho, "field 'mTvBackAutho'", TextView.class);
    mTvBackAuthoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAutho = Utils.findRequiredViewAsType(source, R.id.tv_autho, "field 'mTvAutho'", TextView.class);
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", CustomRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderNo = null;
    target.mTvOrderDate = null;
    target.mTvOrderConsignee = null;
    target.mTvOrderTel = null;
    target.mTvOrderNum = null;
    target.mTvOrderAccount = null;
    target.mTvOrderInfoStatus = null;
    target.mTvPayExpress = null;
    target.mTvBackAutho = null;
    target.mTvAutho = null;
    target.mRvOrder = null;

    // Listeners are removed from the kept views so the detached views no longer call into the
    // activity.
    mTvPayExpressView.setOnClickListener(null);
    mTvPayExpressView = null;
    mTvBackAuthoView.setOnClickListener(null);
    mTvBackAuthoView = null;
  }
}
