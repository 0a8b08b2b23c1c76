/*
 * Binds the eight views of the pass-wait layout into a PassWaitFragment's fields and clears them
 * again. The constructor looks up each view by ID and assigns it. It fails if any view is missing
 * or has the wrong type. A later unbind() nulls those same fields. unbind() can run once per
 * binding, because a second call finds the stored target already cleared and throws.
 */
package com.hh.shipmap.boatpay.homepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

/**
 * Holds the fragment only between construction and unbind(). While it is non-null, the binding is
 * still active.
 */
public class PassWaitFragment_ViewBinding implements Unbinder {
  private PassWaitFragment target;

  @UiThread
  public PassWaitFragment_ViewBinding(PassWaitFragment target, View source) {
    this.target = target;

    // The description string is the field name that appears in the exception message if this view
    // cannot be found or cast.
    target.mTvPassWaitNum = Utils.findRequiredViewAsType(source, R.id.tv_pass_wait_num, "field 'mTvPassWaitNum'", TextView.class);
    target.mTvPassWait = Utils.findRequiredViewAsType(source, R.id.tv_pass_wait, "field 'mTvPassWait'", TextView.class);
    target.mTvPassWaitCheck = Utils.findRequiredViewAsType(source, R.id.tv_pass_wait_check, "field 'mTvPassWaitCheck'", TextView.class);
    target.mTvPassWaitPass = Utils.findRequiredViewAsType(source, R.id.tv_pass_wait_pass, "field 'mTvPassWaitPass'", TextView.class);
    target.mTvPassWaitNo = Utils.findRequiredViewAsType(source, R.id.tv_pass_wait_no, "field 'mTvPassWaitNo'", TextView.class);
    target.mLlPassWait = Utils.findRequiredViewAsType(source, R.id.ll_pass_wait, "field 'mLlPassWait'", LinearLayout.class);
    target.mTvPassWaitAgain = Utils.findRequiredViewAsType(source, R.id.tv_pass_wait_again, "field 'mTvPassWaitAgain'", TextView.class);
    target.mTvPassWaitMsg = Utils.findRequiredViewAsType(source, R.id.tv_pass_wait_msg, "field 'mTvPassWaitMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled, so a
    // repeated unbind() hits the guard.
    PassWaitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPassWaitNum = null;
    target.mTvPassWait = null;
    target.mTvPassWaitCheck = null;
    target.mTvPassWaitPass = null;
    target.mTvPassWaitNo = null;
    target.mLlPassWait = null;
    target.mTvPassWaitAgain = null;
    target.mTvPassWaitMsg = null;
  }
}
