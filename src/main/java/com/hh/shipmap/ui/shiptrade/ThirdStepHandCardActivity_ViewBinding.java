/*
 * Binds ThirdStepHandCardActivity's title and hand-card views and routes clicks on the hand-card
 * image, back, previous and next views to its onViewClick. Each of the four clickable views is
 * held in a field so unbind can detach its listener; back, previous and next are bound for clicks
 * only, with no field on the activity.
 */
package com.hh.shipmap.ui.shiptrade;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ThirdStepHandCardActivity_ViewBinding implements Unbinder {
  private ThirdStepHandCardActivity target;

  private View ivHandCardView;

  private View view7f09007c;

  private View view7f0900a3;

  private View view7f0900a2;

  public ThirdStepHandCardActivity_ViewBinding(ThirdStepHandCardActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ThirdStepHandCardActivity_ViewBinding(final ThirdStepHandCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The image is both a field and a click target, so its lookup description names both.
    view = Utils.findRequiredView(source, R.id.iv_hand_card, "field 'ivHandCard' and method 'onViewClick'");
    target.ivHandCard = Utils.castView(view, R.id.iv_hand_card, "field 'ivHandCard'", ImageView.class);
    ivHandCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // A missing id throws during binding with the quoted description, so each of these ids must
    // exist in the layout.
    view = Utils.findRequiredView(source, R.id.back_title, "method 'onViewClick'");
    view7f09007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pre, "method 'onViewClick'");
    view7f0900a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClick'");
    view7f0900a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdStepHandCardActivity target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHandCard = null;

    // Listeners are removed so the views no longer call back into the activity after unbind.
    ivHandCardView.setOnClickListener(null);
    ivHandCardView = null;
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
  }
}
