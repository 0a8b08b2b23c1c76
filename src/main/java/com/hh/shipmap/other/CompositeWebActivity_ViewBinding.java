/*
 * Looks up the views of a CompositeWebActivity layout by id with ButterKnife, casts each to its
 * expected type and assigns it to the activity's fields. Three of those views also get click
 * listeners that forward to the activity's onViewClicked. Each clickable view is kept in a field
 * here as well, so that unbind can detach its listener after the activity's fields are cleared.
 * Every lookup is required, so the layout must already be set on the activity before this binding
 * is built.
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

public class CompositeWebActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null to refuse a second unbind.
   */
  private CompositeWebActivity target;

  /**
   * Clickable views are kept here as well as on the activity, so unbind can still reach them after
   * nulling the activity's fields.
   */
  private View view7f090168;

  private View view7f09049a;

  private View view7f090194;

  @UiThread
  public CompositeWebActivity_ViewBinding(CompositeWebActivity target) {
    // The window's decor view is the root of the search, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompositeWebActivity_ViewBinding(final CompositeWebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_h5_back, "field 'ivTitleH5Back' and method 'onViewClicked'");
    target.ivTitleH5Back = Utils.castView(view, R.id.iv_title_h5_back, "field 'ivTitleH5Back'", ImageView.class);
    view7f090194 = view;
    // The debouncing listener drops rapid repeat clicks. Each click that gets through passes the
    // clicked view on, so the one handler can tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_h5, "field 'tvTitleH5' and method 'onViewClicked'");
    target.tvTitleH5 = Utils.castView(view, R.id.tv_title_h5, "field 'tvTitleH5'", TextView.class);
    view7f09049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navi_info_back, "field 'ivNaviInfoBack' and method 'onViewClicked'");
    target.ivNaviInfoBack = Utils.castView(view, R.id.iv_navi_info_back, "field 'ivNaviInfoBack'", ImageView.class);
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are bound without listeners.
    target.rlTitleH5 = Utils.findRequiredViewAsType(source, R.id.rl_title_h5, "field 'rlTitleH5'", RelativeLayout.class);
    target.mWebJinhua = Utils.findRequiredViewAsType(source, R.id.web_jinhua, "field 'mWebJinhua'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompositeWebActivity target = this.target;
    // A second unbind throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleH5Back = null;
    target.tvTitleH5 = null;
    target.ivNaviInfoBack = null;
    target.rlTitleH5 = null;
    target.mWebJinhua = null;

    // Removing the listener also drops the anonymous listener's hold on the activity.
    view7f090194.setOnClickListener(null);
    view7f090194 = null;
    view7f09049a.setOnClickListener(null);
    view7f09049a = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
  }
}
