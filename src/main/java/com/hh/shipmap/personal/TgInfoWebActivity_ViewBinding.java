/*
 * Binds TgInfoWebActivity's web view, title text and layout fields through ButterKnife by looking
 * each id up under a root view. unbind() nulls the fields and clears the target, so a second call
 * throws.
 */
package com.hh.shipmap.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class TgInfoWebActivity_ViewBinding implements Unbinder {
  private TgInfoWebActivity target;

  @UiThread
  public TgInfoWebActivity_ViewBinding(TgInfoWebActivity target) {
    // Defaults to the decor view as root, which requires setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TgInfoWebActivity_ViewBinding(TgInfoWebActivity target, View source) {
    this.target = target;

    target.mWebJyInfo = Utils.findRequiredViewAsType(source, R.id.web_jy_info, "field 'mWebJyInfo'", WebView.class);
    target.mTvBackExpress = Utils.findRequiredViewAsType(source, R.id.tv_back_express, "field 'mTvBackExpress'", TextView.class);
    target.mRlExpress = Utils.findRequiredViewAsType(source, R.id.rl_express, "field 'mRlExpress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TgInfoWebActivity target = this.target;
    // The target is checked and cleared first, so a repeat unbind() fails fast instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebJyInfo = null;
    target.mTvBackExpress = null;
    target.mRlExpress = null;
  }
}
