/*
 * Connects ExpressActivity's annotated fields to views in its layout and routes clicks on the two
 * back icons to onViewClicked; unbind undoes all of it. Each lookup throws if the id is missing or
 * the view has the wrong type, so the layout must contain every bound id.
 */
package com.hh.shipmap.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ExpressActivity_ViewBinding implements Unbinder {
  private ExpressActivity target;

  /**
   * Kept only so unbind can remove the click listener set on that view; view7f090194 serves the
   * same purpose for the other icon.
   */
  private View view7f090168;

  private View view7f090194;

  /**
   * Uses the window's decor view as the root for every lookup, so it must run after
   * setContentView.
   */
  @UiThread
  public ExpressActivity_ViewBinding(ExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressActivity_ViewBinding(final ExpressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack' and method 'onViewClicked'");
    target.mIvNaviInfoBack = Utils.castView(view, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack'", ImageView.class);
    view7f090168 = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so rapid
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
    target.mIvBackH5 = Utils.findRequiredViewAsType(source, R.id.iv_back_h5, "field 'mIvBackH5'", ImageView.class);
    target.mTvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'mTvTest'", TextView.class);
    target.mTvTitleH5 = Utils.findRequiredViewAsType(source, R.id.tv_title_h5, "field 'mTvTitleH5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_h5_back, "field 'mIvTitleH5Back' and method 'onViewClicked'");
    target.mIvTitleH5Back = Utils.castView(view, R.id.iv_title_h5_back, "field 'mIvTitleH5Back'", ImageView.class);
    view7f090194 = view;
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
    ExpressActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding counts as spent before the fields are nulled.
    this.target = null;

    target.mIvNaviInfoBack = null;
    target.mWeb = null;
    target.mIvBackH5 = null;
    target.mTvTest = null;
    target.mTvTitleH5 = null;
    target.mIvTitleH5Back = null;

    view7f090168.setOnClickListener(null);
    view7f090168 = null;
    view7f090194.setOnClickListener(null);
    view7f090194 = null;
  }
}
