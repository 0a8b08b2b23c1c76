/*
 * Binds AccreditActivity's view fields by id and routes clicks on back, confirm and cancel to its
 * onViewClicked, keeping those three views so unbind can detach their listeners. Construction must
 * follow setContentView, because every lookup is required and fails when the id is absent or the
 * view has the wrong type. unbind clears the fields and listeners and may run only once.
 */
package com.hh.shipmap.ui.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class AccreditActivity_ViewBinding implements Unbinder {
  private AccreditActivity target;

  private View viewTvBackAutho;

  private View viewTvAuthoConfirm;

  private View viewTvAuthoCancel;

  public AccreditActivity_ViewBinding(AccreditActivity target) {
    // The single-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AccreditActivity_ViewBinding(final AccreditActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception ButterKnife throws when the id is missing,
    // naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_back_autho, "field 'mTvBackAutho' and method 'onViewClicked'");
    target.mTvBackAutho = Utils.castView(view, R.id.tv_back_autho, "field 'mTvBackAutho'", TextView.class);
    viewTvBackAutho = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a quick double tap on confirm does not start two grant requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views have no click binding, so only their fields are assigned.
    target.mTvAutho = Utils.findRequiredViewAsType(source, R.id.tv_autho, "field 'mTvAutho'", TextView.class);
    target.mIvAutho = Utils.findRequiredViewAsType(source, R.id.iv_autho, "field 'mIvAutho'", ImageView.class);
    target.mTvAuthoAppName = Utils.findRequiredViewAsType(source, R.id.tv_autho_app_name, "field 'mTvAuthoAppName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_autho_confirm, "field 'mTvAuthoConfirm' and method 'onViewClicked'");
    target.mTvAuthoConfirm = Utils.castView(view, R.id.tv_autho_confirm, "field 'mTvAuthoConfirm'", TextView.class);
    viewTvAuthoConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_autho_cancel, "field 'mTvAuthoCancel' and method 'onViewClicked'");
    target.mTvAuthoCancel = Utils.castView(view, R.id.tv_autho_cancel, "field 'mTvAuthoCancel'", TextView.class);
    viewTvAuthoCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccreditActivity target = this.target;
    // A second unbind fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBackAutho = null;
    target.mTvAutho = null;
    target.mIvAutho = null;
    target.mTvAuthoAppName = null;
    target.mTvAuthoConfirm = null;
    target.mTvAuthoCancel = null;

    // Each listener holds the activity through target, so the listeners are detached before the
    // view references are dropped.
    viewTvBackAutho.setOnClickListener(null);
    viewTvBackAutho = null;
    viewTvAuthoConfirm.setOnClickListener(null);
    viewTvAuthoConfirm = null;
    viewTvAuthoCancel.setOnClickListener(null);
    viewTvAuthoCancel = null;
  }
}
