/*
 * Fills the activity's eight view fields from a root view and clears them on unbind. Seven are
 * looked up with a type check; the divider is only required to exist. The field order in unbind
 * matches the binding order.
 */
package com.hh.shipmap.boatpay.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ApplyFbActivity_ViewBinding implements Unbinder {
  private ApplyFbActivity target;

  @UiThread
  public ApplyFbActivity_ViewBinding(ApplyFbActivity target) {
    // The activity-only constructor uses the window's decor view as root, so every view in the
    // inflated layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyFbActivity_ViewBinding(ApplyFbActivity target, View source) {
    this.target = target;

    target.mIvTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvApplyState = Utils.findRequiredViewAsType(source, R.id.tv_apply_state, "field 'mTvApplyState'", TextView.class);
    // The field is declared as plain View, so no type cast is needed and only the view's presence
    // is checked.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mIvApplyFeedback = Utils.findRequiredViewAsType(source, R.id.iv_apply_feedback, "field 'mIvApplyFeedback'", ImageView.class);
    target.mTvFeedbackMsg = Utils.findRequiredViewAsType(source, R.id.tv_feedback_msg, "field 'mTvFeedbackMsg'", TextView.class);
    target.mTvFeedbackNumber = Utils.findRequiredViewAsType(source, R.id.tv_feedback_number, "field 'mTvFeedbackNumber'", TextView.class);
    // A missing id or a view of another class makes the lookup throw, naming the field from the
    // quoted text.
    target.mTvFeedbackTime = Utils.findRequiredViewAsType(source, R.id.tv_feedback_time, "field 'mTvFeedbackTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyFbActivity target = this.target;
    // Target is nulled before the fields, so a repeated unbind fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleBack = null;
    target.mTvTitle = null;
    target.mTvApplyState = null;
    target.mViewLine = null;
    target.mIvApplyFeedback = null;
    target.mTvFeedbackMsg = null;
    target.mTvFeedbackNumber = null;
    target.mTvFeedbackTime = null;
  }
}
