/*
 * Binds the WebView, back label and express bar of RefuelInfoWebActivity by id, searching the
 * decor view when no root is given, and nulls them in unbind.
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

public class RefuelInfoWebActivity_ViewBinding implements Unbinder {
  private RefuelInfoWebActivity target;

  @UiThread
  public RefuelInfoWebActivity_ViewBinding(RefuelInfoWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefuelInfoWebActivity_ViewBinding(RefuelInfoWebActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or has a different type. The quoted name appears in the error
    // message.
    target.mWebJyInfo = Utils.findRequiredViewAsType(source, R.id.web_jy_info, "field 'mWebJyInfo'", WebView.class);
    target.mTvBackExpress = Utils.findRequiredViewAsType(source, R.id.tv_back_express, "field 'mTvBackExpress'", TextView.class);
    target.mRlExpress = Utils.findRequiredViewAsType(source, R.id.rl_express, "field 'mRlExpress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefuelInfoWebActivity target = this.target;
    // Clearing the target first makes a repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebJyInfo = null;
    target.mTvBackExpress = null;
    target.mRlExpress = null;
  }
}
