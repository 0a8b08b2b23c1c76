/*
 * Binds the six views of VipFailedActivity's layout to its fields and routes clicks on tv_vip_wait
 * to its no-argument onViewClicked(). The one-argument constructor searches the activity's decor
 * view, so the content view must already be in place. unbind clears the fields and that one
 * listener, and throws if it is called twice.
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

public class VipFailedActivity_ViewBinding implements Unbinder {
  private VipFailedActivity target;

  /**
   * The tv_vip_wait view, kept so that unbind can remove its click listener.
   */
  private View view2131297469;

  @UiThread
  public VipFailedActivity_ViewBinding(VipFailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipFailedActivity_ViewBinding(final VipFailedActivity target, View source) {
    this.target = target;

    View view;
    target.mBackTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'mBackTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    // findRequiredView throws if the layout lacks this id, and the description text goes into that
    // error message. The view is cast separately because it is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_vip_wait, "field 'mTvVipWait' and method 'onViewClicked'");
    target.mTvVipWait = Utils.castView(view, R.id.tv_vip_wait, "field 'mTvVipWait'", TextView.class);
    view2131297469 = view;
    // The debouncing listener filters repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvFailedStatus = Utils.findRequiredViewAsType(source, R.id.tv_failed_status, "field 'mTvFailedStatus'", TextView.class);
    target.mTvFailed = Utils.findRequiredViewAsType(source, R.id.tv_failed, "field 'mTvFailed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipFailedActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTitle = null;
    target.mTvTitle = null;
    target.mTvRightTitle = null;
    target.mTvVipWait = null;
    target.mTvFailedStatus = null;
    target.mTvFailed = null;

    // The listener is detached so the view no longer refers back to the activity.
    view2131297469.setOnClickListener(null);
    view2131297469 = null;
  }
}
