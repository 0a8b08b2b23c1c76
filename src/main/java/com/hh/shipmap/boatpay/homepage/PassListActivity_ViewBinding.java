/*
 * Connects PassListActivity's annotated view fields to the views in its layout and clears them
 * again. The one-argument constructor searches under the window's decor view, the two-argument one
 * under any given root. Each lookup must find a view with that id and of the stated type, or
 * ButterKnife throws with the field name in its message. unbind nulls every field and may be
 * called only once.
 */
package com.hh.shipmap.boatpay.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;
import com.hh.shipmap.boatpay.util.CustomRecycleview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PassListActivity_ViewBinding implements Unbinder {
  private PassListActivity target;

  @UiThread
  public PassListActivity_ViewBinding(PassListActivity target) {
    // Views set with setContentView sit beneath the decor view, so binding this way has to follow
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassListActivity_ViewBinding(PassListActivity target, View source) {
    this.target = target;

    target.mRvPilotChannel = Utils.findRequiredViewAsType(source, R.id.rv_pilotChannel, "field 'mRvPilotChannel'", CustomRecycleview.class);
    target.mRvAnchorageArea = Utils.findRequiredViewAsType(source, R.id.rv_anchorageArea, "field 'mRvAnchorageArea'", CustomRecycleview.class);
    target.mIvTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRefreshPassList = Utils.findRequiredViewAsType(source, R.id.refresh_pass_list, "field 'mRefreshPassList'", SmartRefreshLayout.class);
    target.mLlPassList = Utils.findRequiredViewAsType(source, R.id.ll_pass_list, "field 'mLlPassList'", LinearLayout.class);
    target.mLlPassListPilot = Utils.findRequiredViewAsType(source, R.id.ll_pass_list_pilot, "field 'mLlPassListPilot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassListActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPilotChannel = null;
    target.mRvAnchorageArea = null;
    target.mIvTitleBack = null;
    target.mTvTitle = null;
    target.mRefreshPassList = null;
    target.mLlPassList = null;
    target.mLlPassListPilot = null;
  }
}
