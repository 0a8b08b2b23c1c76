/*
 * Binds the six views of AccreditActivity from a root view and forwards clicks on the back,
 * confirm and cancel text views to onViewClicked. Those three views are also kept in fields here
 * so unbind can clear their listeners, while the other three are only assigned to the activity.
 * unbind nulls target first, so a repeated call throws instead of running twice.
 */
package com.hh.shipmap.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class AccreditActivity_ViewBinding implements Unbinder {
  private AccreditActivity target;

  private View tvBackAutho;

  private View tvAuthoConfirm;

  private View tvAuthoCancel;

  @UiThread
  public AccreditActivity_ViewBinding(AccreditActivity target) {
    // The single-argument form searches the window's decor view, so the layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccreditActivity_ViewBinding(final AccreditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field and handler if the id is
    // missing. castView does the same for a wrong type.
    view = Utils.findRequiredView(source, R.id.tv_back_autho, "field 'mTvBackAutho' and method 'onViewClicked'");
    target.mTvBackAutho = Utils.castView(view, R.id.tv_back_autho, "field 'mTvBackAutho'", TextView.class);
    tvBackAutho = view;
    // Debounced: a second tap that arrives before the first is handled is dropped, which keeps
    // confirm from sending two authorization requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are display-only, so they get no listener and no kept reference.
    target.mTvAutho = Utils.findRequiredViewAsType(source, R.id.tv_autho, "field 'mTvAutho'", TextView.class);
    target.mIvAutho = Utils.findRequiredViewAsType(source, R.id.iv_autho, "field 'mIvAutho'", ImageView.class);
    target.mTvAuthoAppName = Utils.findRequiredViewAsType(source, R.id.tv_autho_app_name, "field 'mTvAuthoAppName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_autho_confirm, "field 'mTvAuthoConfirm' and method 'onViewClicked'");
    target.mTvAuthoConfirm = Utils.castView(view, R.id.tv_autho_confirm, "field 'mTvAuthoConfirm'", TextView.class);
    tvAuthoConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_autho_cancel, "field 'mTvAuthoCancel' and method 'onViewClicked'");
    target.mTvAuthoCancel = Utils.castView(view, R.id.tv_autho_cancel, "field 'mTvAuthoCancel'", TextView.class);
    tvAuthoCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccreditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBackAutho = null;
    target.mTvAutho = null;
    target.mIvAutho = null;
    target.mTvAuthoAppName = null;
    target.mTvAuthoConfirm = null;
    target.mTvAuthoCancel = null;

    // Clearing the listeners after the fields breaks the link from the views back to the activity.
    tvBackAutho.setOnClickListener(null);
    tvBackAutho = null;
    tvAuthoConfirm.setOnClickListener(null);
    tvAuthoConfirm = null;
    tvAuthoCancel.setOnClickListener(null);
    tvAuthoCancel = null;
  }
}
