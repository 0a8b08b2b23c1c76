/*
 * Connects PassWaitDelayFragment's two TextView fields to views under the given root and clears
 * them on unbind. Each lookup must find a TextView with that id or ButterKnife throws naming the
 * field.
 */
package com.hh.shipmap.boatpay.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class PassWaitDelayFragment_ViewBinding implements Unbinder {
  private PassWaitDelayFragment target;

  @UiThread
  public PassWaitDelayFragment_ViewBinding(PassWaitDelayFragment target, View source) {
    this.target = target;

    target.mTvPassDelayRed = Utils.findRequiredViewAsType(source, R.id.tv_pass_delay_red, "field 'mTvPassDelayRed'", TextView.class);
    target.mTvPassDelayList = Utils.findRequiredViewAsType(source, R.id.tv_pass_delay_list, "field 'mTvPassDelayList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassWaitDelayFragment target = this.target;
    // Because target is cleared first, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPassDelayRed = null;
    target.mTvPassDelayList = null;
  }
}
