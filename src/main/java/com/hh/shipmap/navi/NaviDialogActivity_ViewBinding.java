/*
 * Wires NaviDialogActivity's three text views. The constructor looks up each id in the given root
 * and stores the view in the activity's field, and unbind clears those fields again. A second
 * unbind throws, because the first one nulls target.
 */
package com.hh.shipmap.navi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class NaviDialogActivity_ViewBinding implements Unbinder {
  private NaviDialogActivity target;

  @UiThread
  public NaviDialogActivity_ViewBinding(NaviDialogActivity target) {
    // With no root given, the lookup starts at the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NaviDialogActivity_ViewBinding(NaviDialogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.mTvSpeedNavi = Utils.findRequiredViewAsType(source, R.id.tv_speed_navi, "field 'mTvSpeedNavi'", TextView.class);
    target.mTvNaviDistance = Utils.findRequiredViewAsType(source, R.id.tv_navi_distance, "field 'mTvNaviDistance'", TextView.class);
    target.mTvQuitNavi = Utils.findRequiredViewAsType(source, R.id.tv_quit_navi, "field 'mTvQuitNavi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NaviDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSpeedNavi = null;
    target.mTvNaviDistance = null;
    target.mTvQuitNavi = null;
  }
}
