/*
 * Binds AboutActivity's web view, title text, back image and title bar from the given root. Clicks
 * on the title text and back image go to onViewClicked through debouncing listeners. Those two
 * views are also kept in fields of their own so unbind can detach their listeners after clearing
 * the activity's fields. A second unbind throws because target is already null.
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

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View tvTitleH5;

  private View ivNaviInfoBack;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mWebJinhua = Utils.findRequiredViewAsType(source, R.id.web_jinhua, "field 'mWebJinhua'", WebView.class);
    // The lookup message names both the field and the handler method. castView then checks the
    // view's type, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_title_h5, "field 'mTvTitleH5' and method 'onViewClicked'");
    target.mTvTitleH5 = Utils.castView(view, R.id.tv_title_h5, "field 'mTvTitleH5'", TextView.class);
    tvTitleH5 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack' and method 'onViewClicked'");
    target.mIvNaviInfoBack = Utils.castView(view, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack'", ImageView.class);
    ivNaviInfoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTitleH5 = Utils.findRequiredViewAsType(source, R.id.rl_title_h5, "field 'mRlTitleH5'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebJinhua = null;
    target.mTvTitleH5 = null;
    target.mIvNaviInfoBack = null;
    target.mRlTitleH5 = null;

    // Removing the listeners stops these views from holding references back to the activity.
    tvTitleH5.setOnClickListener(null);
    tvTitleH5 = null;
    ivNaviInfoBack.setOnClickListener(null);
    ivNaviInfoBack = null;
  }
}
