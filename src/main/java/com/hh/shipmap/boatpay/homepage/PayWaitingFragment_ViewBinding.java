/*
 * Binds the four text views of the pay-wait layout into a PayWaitingFragment and nulls them on
 * unbind(). Each required lookup throws if its ID is absent or is not a TextView. The stored
 * target both keeps the binding alive and guards against a second unbind().
 */
package com.hh.shipmap.boatpay.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class PayWaitingFragment_ViewBinding implements Unbinder {
  private PayWaitingFragment target;

  @UiThread
  public PayWaitingFragment_ViewBinding(PayWaitingFragment target, View source) {
    this.target = target;

    // Fields are assigned one at a time, so an exception on any lookup leaves the later fields
    // null.
    target.mTvWaitMsgPay = Utils.findRequiredViewAsType(source, R.id.tv_wait_msg_pay, "field 'mTvWaitMsgPay'", TextView.class);
    target.mTvWaitNumberPay = Utils.findRequiredViewAsType(source, R.id.tv_wait_number_pay, "field 'mTvWaitNumberPay'", TextView.class);
    target.mTvWaitTimePay = Utils.findRequiredViewAsType(source, R.id.tv_wait_time_pay, "field 'mTvWaitTimePay'", TextView.class);
    target.mTvWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay, "field 'mTvWaitPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target before nulling the fields makes a second call throw instead of silently
    // repeating the work.
    PayWaitingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWaitMsgPay = null;
    target.mTvWaitNumberPay = null;
    target.mTvWaitTimePay = null;
    target.mTvWaitPay = null;
  }
}
