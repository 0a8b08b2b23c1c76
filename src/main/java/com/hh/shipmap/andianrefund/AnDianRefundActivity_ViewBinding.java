/*
 * Finds each view the activity marks with @BindView under a root view and stores it in the
 * activity's field with the declared type. It also routes clicks on the three views listed in
 * @OnClick to onViewClick. unbind undoes all of this and may run only once per instance.
 */
package com.hh.shipmap.andianrefund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class AnDianRefundActivity_ViewBinding implements Unbinder {
  private AnDianRefundActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131297413;

  private View view2131296322;

  private View view2131296885;

  @UiThread
  public AnDianRefundActivity_ViewBinding(AnDianRefundActivity target) {
    // The one-argument form searches the window's decor view. setContentView must therefore run
    // before binding, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnDianRefundActivity_ViewBinding(final AnDianRefundActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or the view
    // has a different type.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_steps, "field 'tvSteps' and method 'onViewClick'");
    target.tvSteps = Utils.castView(view, R.id.tv_steps, "field 'tvSteps'", TextView.class);
    view2131297413 = view;
    // The debouncing listener drops a quick repeat tap, so one tap on "steps" opens one
    // StepActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClick'");
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_state, "field 'rlState' and method 'onViewClick'");
    target.rlState = Utils.castView(view, R.id.rl_state, "field 'rlState'", CardView.class);
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnDianRefundActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBg = null;
    target.tvSteps = null;
    target.backTitle = null;
    target.tvTitle = null;
    target.ivState = null;
    target.tvState = null;
    target.tvSynopsis = null;
    target.rlState = null;
    target.tvNoData = null;

    // Removing the listeners drops their references back to the activity.
    view2131297413.setOnClickListener(null);
    view2131297413 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
  }
}
