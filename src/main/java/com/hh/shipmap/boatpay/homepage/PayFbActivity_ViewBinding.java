/*
 * Binds the seven views of the payment feedback layout into a PayFbActivity and clears them on
 * unbind(). The constructor without a view roots the lookup at the window's decor view, so it
 * works only after the activity has set its content. Each lookup throws if its view is absent.
 * unbind() nulls exactly the fields that were assigned and refuses a second call.
 */
package com.hh.shipmap.boatpay.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class PayFbActivity_ViewBinding implements Unbinder {
  private PayFbActivity target;

  @UiThread
  public PayFbActivity_ViewBinding(PayFbActivity target) {
    // The decor view contains the content set by setContentView, so every layout ID resolves from
    // there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFbActivity_ViewBinding(PayFbActivity target, View source) {
    this.target = target;

    target.mIvTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'mTvPayState'", TextView.class);
    // The plain lookup is used here because the field is declared as View, so no cast target type
    // is needed.
    target.mViewLinePay = Utils.findRequiredView(source, R.id.view_line_pay, "field 'mViewLinePay'");
    target.mIvPayFeedback = Utils.findRequiredViewAsType(source, R.id.iv_pay_feedback, "field 'mIvPayFeedback'", ImageView.class);
    target.mTvFeedbackMsgPay = Utils.findRequiredViewAsType(source, R.id.tv_feedback_msg_pay, "field 'mTvFeedbackMsgPay'", TextView.class);
    target.mTvPayFbGo = Utils.findRequiredViewAsType(source, R.id.tv_pay_fb_go, "field 'mTvPayFbGo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the stored target first makes the null check below reject any repeated unbind().
    PayFbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleBack = null;
    target.mTvTitle = null;
    target.mTvPayState = null;
    target.mViewLinePay = null;
    target.mIvPayFeedback = null;
    target.mTvFeedbackMsgPay = null;
    target.mTvPayFbGo = null;
  }
}
