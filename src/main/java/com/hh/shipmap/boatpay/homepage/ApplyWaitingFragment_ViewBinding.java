/*
 * Holds an ApplyWaitingFragment and, in the constructor, fills four of its view fields from a
 * source view, failing if any id is missing or has the wrong type. unbind later nulls those same
 * fields. unbind works only once: the target is cleared first, so a second call throws instead of
 * clearing again.
 */
package com.hh.shipmap.boatpay.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ApplyWaitingFragment_ViewBinding implements Unbinder {
  private ApplyWaitingFragment target;

  public ApplyWaitingFragment_ViewBinding(ApplyWaitingFragment target, View source) {
    this.target = target;

    target.mIvApplyFeedback = Utils.findRequiredViewAsType(source, R.id.iv_apply_feedback, "field 'mIvApplyFeedback'", ImageView.class);
    target.mTvFeedbackMsg = Utils.findRequiredViewAsType(source, R.id.tv_feedback_msg, "field 'mTvFeedbackMsg'", TextView.class);
    target.mTvFeedbackNumber = Utils.findRequiredViewAsType(source, R.id.tv_feedback_number, "field 'mTvFeedbackNumber'", TextView.class);
    target.mTvFeedbackTime = Utils.findRequiredViewAsType(source, R.id.tv_feedback_time, "field 'mTvFeedbackTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyWaitingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvApplyFeedback = null;
    target.mTvFeedbackMsg = null;
    target.mTvFeedbackNumber = null;
    target.mTvFeedbackTime = null;
  }
}
