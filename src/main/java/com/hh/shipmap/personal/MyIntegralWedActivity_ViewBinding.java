/*
 * Generated Butter Knife binder that finds the integral web page's views under a root view and
 * stores them in the activity's fields. It also routes taps on three of those views to the
 * activity's onViewClicked. Any required id missing from the tree makes the lookup throw, so
 * binding must follow setContentView. Unbind undoes the work once and throws on a repeat call.
 */
package com.hh.shipmap.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class MyIntegralWedActivity_ViewBinding implements Unbinder {
  private MyIntegralWedActivity target;

  /**
   * Held so unbind can detach the listener, since the activity's own field is nulled before the
   * listeners are cleared.
   */
  private View ivTitleH5BackView;

  private View tvTitleH5View;

  private View ivNaviInfoBackView;

  @UiThread
  public MyIntegralWedActivity_ViewBinding(MyIntegralWedActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralWedActivity_ViewBinding(final MyIntegralWedActivity target, View source) {
    this.target = target;

    View view;
    // The description text only appears in the exception thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_title_h5_back, "field 'mIvTitleH5Back' and method 'onViewClicked'");
    target.mIvTitleH5Back = Utils.castView(view, R.id.iv_title_h5_back, "field 'mIvTitleH5Back'", ImageView.class);
    ivTitleH5BackView = view;
    // The debouncing listener ignores taps that arrive before the previous click has been handled;
    // all three views share one handler that receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_h5, "field 'mTvTitleH5' and method 'onViewClicked'");
    target.mTvTitleH5 = Utils.castView(view, R.id.tv_title_h5, "field 'mTvTitleH5'", TextView.class);
    tvTitleH5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navi_info_back, "field 'ivNaviInfoBack' and method 'onViewClicked'");
    target.ivNaviInfoBack = Utils.castView(view, R.id.iv_navi_info_back, "field 'ivNaviInfoBack'", ImageView.class);
    ivNaviInfoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no listeners, so unbind has none to detach for them.
    target.rlTitleH5 = Utils.findRequiredViewAsType(source, R.id.rl_title_h5, "field 'rlTitleH5'", RelativeLayout.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
    target.ivBackH5 = Utils.findRequiredViewAsType(source, R.id.iv_back_h5, "field 'ivBackH5'", ImageView.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralWedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleH5Back = null;
    target.mTvTitleH5 = null;
    target.ivNaviInfoBack = null;
    target.rlTitleH5 = null;
    target.mWeb = null;
    target.ivBackH5 = null;
    target.tvTest = null;

    ivTitleH5BackView.setOnClickListener(null);
    ivTitleH5BackView = null;
    tvTitleH5View.setOnClickListener(null);
    tvTitleH5View = null;
    ivNaviInfoBackView.setOnClickListener(null);
    ivNaviInfoBackView = null;
  }
}
