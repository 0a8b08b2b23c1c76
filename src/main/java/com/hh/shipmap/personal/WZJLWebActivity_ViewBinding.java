/*
 * Assigns WZJLWebActivity's four view fields from views found under a root view and sends clicks
 * on three of them to onViewClicked. unbind undoes all of it. The one-argument constructor uses
 * the window's decor view as that root. The three view2131… fields keep the clickable views so
 * unbind can detach their listeners after the activity's fields are cleared.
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

public class WZJLWebActivity_ViewBinding implements Unbinder {
  private WZJLWebActivity target;

  private View view2131297434;

  private View view2131296616;

  private View view2131296660;

  @UiThread
  public WZJLWebActivity_ViewBinding(WZJLWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WZJLWebActivity_ViewBinding(final WZJLWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is the wrong type, and the
    // quoted text names the field in that error.
    target.mWebJinhua = Utils.findRequiredViewAsType(source, R.id.web_jinhua, "field 'mWebJinhua'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_h5, "field 'mTvTitleH5' and method 'onViewClicked'");
    target.mTvTitleH5 = Utils.castView(view, R.id.tv_title_h5, "field 'mTvTitleH5'", TextView.class);
    view2131297434 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack' and method 'onViewClicked'");
    target.mIvNaviInfoBack = Utils.castView(view, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack'", ImageView.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_h5_back, "field 'mIvTitleH5Back' and method 'onViewClicked'");
    target.mIvTitleH5Back = Utils.castView(view, R.id.iv_title_h5_back, "field 'mIvTitleH5Back'", ImageView.class);
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WZJLWebActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebJinhua = null;
    target.mTvTitleH5 = null;
    target.mIvNaviInfoBack = null;
    target.mIvTitleH5Back = null;

    // Removing the listeners drops the views' references to the activity.
    view2131297434.setOnClickListener(null);
    view2131297434 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
  }
}
