/*
 * Connects GZXXWebActivity's annotated view fields and its click handler to the views of its
 * layout, in the form ButterKnife generates. The constructor finds each view by id under a root
 * view and assigns it to the activity. It sends clicks on the title, the navigation back icon and
 * the in-page back arrow to the same onViewClicked, which tells them apart by view id. unbind
 * clears the fields and listeners and may run only once.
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

public class GZXXWebActivity_ViewBinding implements Unbinder {
  private GZXXWebActivity target;

  private View tvTitleH5View;

  private View naviBackView;

  private View titleH5BackView;

  @UiThread
  public GZXXWebActivity_ViewBinding(GZXXWebActivity target) {
    // Uses the window's decor view, which holds the whole content, as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GZXXWebActivity_ViewBinding(final GZXXWebActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout, so a mismatch fails at bind
    // time.
    target.mWebJinhua = Utils.findRequiredViewAsType(source, R.id.web_jinhua, "field 'mWebJinhua'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_h5, "field 'mTvTitleH5' and method 'onViewClicked'");
    target.mTvTitleH5 = Utils.castView(view, R.id.tv_title_h5, "field 'mTvTitleH5'", TextView.class);
    // Each clickable view is kept so that unbind can detach its listener.
    tvTitleH5View = view;
    // The debouncing listener ignores further clicks from any bound view until the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack' and method 'onViewClicked'");
    target.mIvNaviInfoBack = Utils.castView(view, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack'", ImageView.class);
    naviBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The in-page back arrow is bound both as a field and as a click source, so setTitle can show
    // or hide it and taps reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_title_h5_back, "field 'mIvTitleH5Back' and method 'onViewClicked'");
    target.mIvTitleH5Back = Utils.castView(view, R.id.iv_title_h5_back, "field 'mIvTitleH5Back'", ImageView.class);
    titleH5BackView = view;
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
    GZXXWebActivity target = this.target;
    // A second unbind throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebJinhua = null;
    target.mTvTitleH5 = null;
    target.mIvNaviInfoBack = null;
    target.mIvTitleH5Back = null;

    // Clearing the listeners drops the references from the views back to the activity.
    tvTitleH5View.setOnClickListener(null);
    tvTitleH5View = null;
    naviBackView.setOnClickListener(null);
    naviBackView = null;
    titleH5BackView.setOnClickListener(null);
    titleH5BackView = null;
  }
}
