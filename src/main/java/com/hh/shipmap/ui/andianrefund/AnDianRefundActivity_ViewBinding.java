/*
 * Binds AnDianRefundActivity's annotated fields to views found under a root view and sends clicks
 * on four views to its onViewClick. The lookups fail with an exception if a view is missing or has
 * the wrong type, so the layout must be set before binding. unbind undoes the work once and throws
 * if called again.
 */
package com.hh.shipmap.ui.andianrefund;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class AnDianRefundActivity_ViewBinding implements Unbinder {
  private AnDianRefundActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners; iv_return and btn_step have
   * no matching field in the activity.
   */
  private View rlStateView;

  private View rlDecView;

  private View ivReturnView;

  private View btnStepView;

  @UiThread
  public AnDianRefundActivity_ViewBinding(AnDianRefundActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnDianRefundActivity_ViewBinding(final AnDianRefundActivity target, View source) {
    this.target = target;

    View view;
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", LinearLayout.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a CardView.
    view = Utils.findRequiredView(source, R.id.rl_state, "field 'rlState' and method 'onViewClick'");
    target.rlState = Utils.castView(view, R.id.rl_state, "field 'rlState'", CardView.class);
    rlStateView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the re-enable posted
    // by the previous click has run on the main thread. That flag is shared, so a fast double tap
    // cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dec, "field 'rlDec' and method 'onViewClick'");
    target.rlDec = Utils.castView(view, R.id.rl_dec, "field 'rlDec'", CardView.class);
    rlDecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClick'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_step, "method 'onViewClick'");
    btnStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnDianRefundActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBg = null;
    target.ivState = null;
    target.tvState = null;
    target.tvSynopsis = null;
    target.rlState = null;
    target.tvRefundStatus = null;
    target.rlDec = null;

    // Removing the listeners stops the views from holding the activity after unbinding.
    rlStateView.setOnClickListener(null);
    rlStateView = null;
    rlDecView.setOnClickListener(null);
    rlDecView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    btnStepView.setOnClickListener(null);
    btnStepView = null;
  }
}
