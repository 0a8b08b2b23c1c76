/*
 * Binds ShipTeamActivity's annotated fields and click handlers, and is what ButterKnife.bind(this)
 * in that activity resolves to. The constructor finds each view by id under the root, casts it to
 * the field's type and assigns it. It also gives the back and remove-all views debounced listeners
 * that forward to onViewClicked. unbind undoes all of this, and only once.
 */
package com.hh.shipmap.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShipTeamActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ShipTeamActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View backTitleView;

  private View removeAllView;

  public ShipTeamActivity_ViewBinding(ShipTeamActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ShipTeamActivity_ViewBinding(final ShipTeamActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'mBackTitle' and method 'onViewClicked'");
    target.mBackTitle = Utils.castView(view, R.id.back_title, "field 'mBackTitle'", ImageView.class);
    backTitleView = view;
    // The debouncing listener ignores repeated taps that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mTvSetDefault = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'mTvSetDefault'", TextView.class);
    target.mRvShipteam = Utils.findRequiredViewAsType(source, R.id.rv_shipteam, "field 'mRvShipteam'", RecyclerView.class);
    target.mRefreshShipteam = Utils.findRequiredViewAsType(source, R.id.refresh_shipteam, "field 'mRefreshShipteam'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_remove_all, "field 'mTvRemoveAll' and method 'onViewClicked'");
    target.mTvRemoveAll = Utils.castView(view, R.id.tv_remove_all, "field 'mTvRemoveAll'", TextView.class);
    removeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    ShipTeamActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTitle = null;
    target.mTvTitle = null;
    target.mTvRightTitle = null;
    target.mIvAdd = null;
    target.mTvSetDefault = null;
    target.mRvShipteam = null;
    target.mRefreshShipteam = null;
    target.mTvRemoveAll = null;
    target.tvNoData = null;

    // Clearing the listeners drops the views' references to the activity.
    backTitleView.setOnClickListener(null);
    backTitleView = null;
    removeAllView.setOnClickListener(null);
    removeAllView = null;
  }
}
