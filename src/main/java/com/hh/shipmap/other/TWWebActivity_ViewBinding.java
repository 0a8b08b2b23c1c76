/*
 * Binds the views of TWWebActivity's layout to its fields and connects three of them to its
 * onViewClicked method. unbind undoes both steps. The constructor must run on the UI thread after
 * the layout has been set. unbind may run only once, because it clears target and throws if it is
 * called again.
 */
package com.hh.shipmap.other;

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

public class TWWebActivity_ViewBinding implements Unbinder {
  private TWWebActivity target;

  private View tvTitleH5View;
  private View ivNaviInfoBackView;
  private View ivTitleH5BackView;

  @UiThread
  public TWWebActivity_ViewBinding(TWWebActivity target) {
    // With no root view given, the window's decor view is searched, so any view in the activity's
    // content can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TWWebActivity_ViewBinding(final TWWebActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception raised when the id is missing or the
    // view has another type, so a bad layout fails at bind time instead of leaving a null field.
    target.mWebJinhua = Utils.findRequiredViewAsType(source, R.id.web_jinhua, "field 'mWebJinhua'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_h5, "field 'mTvTitleH5' and method 'onViewClicked'");
    target.mTvTitleH5 = Utils.castView(view, R.id.tv_title_h5, "field 'mTvTitleH5'", TextView.class);
    // The raw view is kept so that unbind can detach its listener after the activity's fields have
    // been cleared.
    tvTitleH5View = view;
    // The debouncing listener lets through one click per main-thread frame, so a quick double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack' and method 'onViewClicked'");
    target.mIvNaviInfoBack = Utils.castView(view, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack'", ImageView.class);
    ivNaviInfoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_h5_back, "field 'mIvTitleH5Back' and method 'onViewClicked'");
    target.mIvTitleH5Back = Utils.castView(view, R.id.iv_title_h5_back, "field 'mIvTitleH5Back'", ImageView.class);
    ivTitleH5BackView = view;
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
    TWWebActivity target = this.target;
    // A second call ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebJinhua = null;
    target.mTvTitleH5 = null;
    target.mIvNaviInfoBack = null;
    target.mIvTitleH5Back = null;

    tvTitleH5View.setOnClickListener(null);
    tvTitleH5View = null;
    ivNaviInfoBackView.setOnClickListener(null);
    ivNaviInfoBackView = null;
    ivTitleH5BackView.setOnClickListener(null);
    ivTitleH5BackView = null;
  }
}
