/*
 * Binds VipWaitActivity's title views and tv_vip_wait to its fields, and sends taps on tv_vip_wait
 * to the no-argument onViewClicked(). back_title is only looked up and stored here; its click
 * handling lives in the activity. unbind() nulls the four fields, detaches the one listener it set
 * and throws on a second call.
 */
package com.hh.shipmap.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class VipWaitActivity_ViewBinding implements Unbinder {
  private VipWaitActivity target;

  private View view2131297469;

  @UiThread
  public VipWaitActivity_ViewBinding(VipWaitActivity target) {
    // Relies on setContentView having already run, which VipWaitActivity.onCreate does before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipWaitActivity_ViewBinding(final VipWaitActivity target, View source) {
    this.target = target;

    View view;
    target.mBackTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'mBackTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_wait, "field 'mTvVipWait' and method 'onViewClicked'");
    target.mTvVipWait = Utils.castView(view, R.id.tv_vip_wait, "field 'mTvVipWait'", TextView.class);
    view2131297469 = view;
    // The listener is debounced, so quick repeat taps on tv_vip_wait lead to one cancel() request
    // rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipWaitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTitle = null;
    target.mTvTitle = null;
    target.mTvRightTitle = null;
    target.mTvVipWait = null;

    view2131297469.setOnClickListener(null);
    view2131297469 = null;
  }
}
