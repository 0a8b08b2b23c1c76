/*
 * Binds TCWebActivity's views and click handling for ButterKnife.bind. The constructor looks up
 * each view by id, stores it in the activity's field, and routes clicks on the title text and both
 * back icons to onViewClicked. unbind reverses every step. The required lookups throw if a view
 * with the given id is missing from source.
 */
package com.hh.shipmap.other;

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

public class TCWebActivity_ViewBinding implements Unbinder {
  private TCWebActivity target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View tvTitleH5View;
  private View navInfoBackView;
  private View titleH5BackView;

  @UiThread
  public TCWebActivity_ViewBinding(TCWebActivity target) {
    // Searches the whole window by using the decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TCWebActivity_ViewBinding(final TCWebActivity target, View source) {
    this.target = target;

    View view;
    target.mWebSe = Utils.findRequiredViewAsType(source, R.id.web_se, "field 'mWebSe'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_h5, "field 'mTvTitleH5' and method 'onViewClicked'");
    target.mTvTitleH5 = Utils.castView(view, R.id.tv_title_h5, "field 'mTvTitleH5'", TextView.class);
    tvTitleH5View = view;
    // Debouncing drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack' and method 'onViewClicked'");
    target.mIvNaviInfoBack = Utils.castView(view, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack'", ImageView.class);
    navInfoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_h5_back, "field 'mIvTitleH5Back' and method 'onViewClicked'");
    target.mIvTitleH5Back = Utils.castView(view, R.id.iv_title_h5_back, "field 'mIvTitleH5Back'", ImageView.class);
    titleH5BackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlTitleH5 = Utils.findRequiredViewAsType(source, R.id.rl_title_h5, "field 'mRlTitleH5'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TCWebActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebSe = null;
    target.mTvTitleH5 = null;
    target.mIvNaviInfoBack = null;
    target.mIvTitleH5Back = null;
    target.mRlTitleH5 = null;

    tvTitleH5View.setOnClickListener(null);
    tvTitleH5View = null;
    navInfoBackView.setOnClickListener(null);
    navInfoBackView = null;
    titleH5BackView.setOnClickListener(null);
    titleH5BackView = null;
  }
}
