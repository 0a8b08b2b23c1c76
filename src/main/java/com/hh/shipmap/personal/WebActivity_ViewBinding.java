/*
 * Finds five WebActivity views under a root view and stores them in its fields; unbind sets those
 * fields back to null. No click listeners are attached here. The one-argument constructor uses the
 * window's decor view as the root.
 */
package com.hh.shipmap.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.mIvNaviInfoBack = Utils.findRequiredViewAsType(source, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack'", ImageView.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
    target.mIvBackH5 = Utils.findRequiredViewAsType(source, R.id.iv_back_h5, "field 'mIvBackH5'", ImageView.class);
    target.mTvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'mTvTest'", TextView.class);
    // The view with id tv_title_h5 fills the field mTvTitleExpress, so renaming either one must
    // keep this pairing.
    target.mTvTitleExpress = Utils.findRequiredViewAsType(source, R.id.tv_title_h5, "field 'mTvTitleExpress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // unbind works once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvNaviInfoBack = null;
    target.mWeb = null;
    target.mIvBackH5 = null;
    target.mTvTest = null;
    target.mTvTitleExpress = null;
  }
}
