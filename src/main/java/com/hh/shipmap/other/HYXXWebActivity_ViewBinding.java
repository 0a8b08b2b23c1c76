/*
 * Fills four HYXXWebActivity fields with views found under a root view. Three of those views get
 * debounced click listeners that call the activity's onViewClicked with the tapped view. unbind
 * nulls the fields, removes the listeners and marks the binding cleared. The one-argument
 * constructor searches the window's decor view, so it needs the layout already set.
 */
package com.hh.shipmap.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

/** Binds the views of activity_jinhua_web into HYXXWebActivity fields and routes the clicks of its @OnClick views to onViewClicked. Written by hand: the class came without its generated binding. */
public class HYXXWebActivity_ViewBinding implements Unbinder {
  private HYXXWebActivity target;

  /**
   * Keeps the clickable views so unbind can detach their listeners; its length must match the ids
   * array.
   */
  private final View[] clicked = new View[3];

  public HYXXWebActivity_ViewBinding(HYXXWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HYXXWebActivity_ViewBinding(final HYXXWebActivity target, View source) {
    this.target = target;

    target.mWebJinhua = Utils.findRequiredViewAsType(source, R.id.web_jinhua, "field 'mWebJinhua'", WebView.class);
    target.mTvTitleH5 = Utils.findRequiredViewAsType(source, R.id.tv_title_h5, "field 'mTvTitleH5'", TextView.class);
    target.mIvTitleH5Back = Utils.findRequiredViewAsType(source, R.id.iv_title_h5_back, "field 'mIvTitleH5Back'", ImageView.class);
    target.mIvNaviInfoBack = Utils.findRequiredViewAsType(source, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack'", ImageView.class);
    // The title text, the navigation back arrow and the title back arrow. They share one handler,
    // which tells them apart by the view it receives.
    int[] ids = {R.id.tv_title_h5, R.id.iv_navi_info_back, R.id.iv_title_h5_back};
    for (int i = 0; i < ids.length; i++) {
      clicked[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // The debouncing listener filters rapid repeat taps, so one quick double tap does not run
      // the handler twice.
      clicked[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The target is captured at bind time. Removing listeners in unbind is what stops later
          // taps from reaching a cleared activity.
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    HYXXWebActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebJinhua = null;
    target.mTvTitleH5 = null;
    target.mIvTitleH5Back = null;
    target.mIvNaviInfoBack = null;
    // Listeners are removed before the references are dropped, so views that outlive the binding
    // no longer call into the activity.
    for (int i = 0; i < clicked.length; i++) {
      clicked[i].setOnClickListener(null);
      clicked[i] = null;
    }
  }
}
