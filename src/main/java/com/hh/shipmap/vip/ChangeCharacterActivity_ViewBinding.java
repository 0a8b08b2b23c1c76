/*
 * Connects ChangeCharacterActivity's annotated fields to views in its layout and routes clicks on
 * the two text buttons to onViewClicked through debouncing listeners. The constructor does all the
 * binding at once and fails if a required view is missing or has the wrong type. unbind reverses
 * the binding and can succeed only once.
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

public class ChangeCharacterActivity_ViewBinding implements Unbinder {
  private ChangeCharacterActivity target;

  /**
   * The two clicked views are kept so that unbind can remove their listeners later.
   */
  private View view2131297046;

  private View view2131297047;

  @UiThread
  public ChangeCharacterActivity_ViewBinding(ChangeCharacterActivity target) {
    // Binding to an Activity searches its whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeCharacterActivity_ViewBinding(final ChangeCharacterActivity target, View source) {
    this.target = target;

    View view;
    target.mIvChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'mIvChange'", ImageView.class);
    target.mTvChangeChNow = Utils.findRequiredViewAsType(source, R.id.tv_change_ch_now, "field 'mTvChangeChNow'", TextView.class);
    // One lookup serves both the field and the click listener. The description string names what
    // was being bound if the error is raised.
    view = Utils.findRequiredView(source, R.id.tv_change_ch, "field 'mTvChangeCh' and method 'onViewClicked'");
    target.mTvChangeCh = Utils.castView(view, R.id.tv_change_ch, "field 'mTvChangeCh'", TextView.class);
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_ch_back, "field 'mTvChangeChBack' and method 'onViewClicked'");
    target.mTvChangeChBack = Utils.castView(view, R.id.tv_change_ch_back, "field 'mTvChangeChBack'", TextView.class);
    view2131297047 = view;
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
    ChangeCharacterActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvChange = null;
    target.mTvChangeChNow = null;
    target.mTvChangeCh = null;
    target.mTvChangeChBack = null;

    // Clearing the listeners drops the references from these views back to the activity.
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
  }
}
