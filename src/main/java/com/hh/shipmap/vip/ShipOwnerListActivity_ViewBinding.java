/*
 * Binds ShipOwnerListActivity's view fields by id from a root view and wires the back arrow's
 * click to onViewClicked, then undoes all of this in unbind. The one-argument constructor uses the
 * window's decor view as that root. Every lookup is required, so a missing id fails during
 * construction instead of leaving a null field.
 */
package com.hh.shipmap.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShipOwnerListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and a null value marks bindings that were already released.
   */
  private ShipOwnerListActivity target;

  /**
   * Kept so that unbind can detach the click listener set on it.
   */
  private View backTitleView;

  @UiThread
  public ShipOwnerListActivity_ViewBinding(ShipOwnerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipOwnerListActivity_ViewBinding(final ShipOwnerListActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because the same view serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'mBackTitle' and method 'onViewClicked'");
    target.mBackTitle = Utils.castView(view, R.id.back_title, "field 'mBackTitle'", ImageView.class);
    backTitleView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mTvSetDefault = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'mTvSetDefault'", TextView.class);
    target.mRvShipperList = Utils.findRequiredViewAsType(source, R.id.rv_shipper_list, "field 'mRvShipperList'", RecyclerView.class);
    target.mRefreshShipperList = Utils.findRequiredViewAsType(source, R.id.refresh_shipper_list, "field 'mRefreshShipperList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipOwnerListActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTitle = null;
    target.mTvTitle = null;
    target.mTvRightTitle = null;
    target.mIvAdd = null;
    target.mTvSetDefault = null;
    target.mRvShipperList = null;
    target.mRefreshShipperList = null;

    backTitleView.setOnClickListener(null);
    backTitleView = null;
  }
}
