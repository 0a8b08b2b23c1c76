/*
 * Generated Butter Knife binder that assigns the fragment's list and refresh layout from the
 * inflated view the fragment passes in, and nulls them on unbind.
 */
package com.hh.shipmap.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NaviInfoFragment_ViewBinding implements Unbinder {
  private NaviInfoFragment target;

  @UiThread
  public NaviInfoFragment_ViewBinding(NaviInfoFragment target, View source) {
    this.target = target;

    target.mRvNaviInfo = Utils.findRequiredViewAsType(source, R.id.rv_navi_info, "field 'mRvNaviInfo'", RecyclerView.class);
    target.mRefreshNavi = Utils.findRequiredViewAsType(source, R.id.refresh_navi, "field 'mRefreshNavi'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NaviInfoFragment target = this.target;
    // A second unbind throws; after the first, the null refresh layout is what makes the
    // fragment's callbacks return early.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNaviInfo = null;
    target.mRefreshNavi = null;
  }
}
