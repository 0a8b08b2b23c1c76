/*
 * Connects ShipListActivity's header, add icon, list and refresh layout fields to views found
 * under a root view. Clicks on the back and add views go to the activity's onViewClicked. Both
 * clickable views are also held here, so unbind can detach their listeners after nulling the
 * activity's fields. A second call to unbind throws.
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

public class ShipListActivity_ViewBinding implements Unbinder {
  private ShipListActivity target;

  private View backTitleView;
  private View addView;

  @UiThread
  public ShipListActivity_ViewBinding(ShipListActivity target) {
    // Searches from the window's decor view, so this constructor must run after the layout is set,
    // as ButterKnife.bind does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipListActivity_ViewBinding(final ShipListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_title, "field 'mBackTitle' and method 'onViewClicked'");
    target.mBackTitle = Utils.castView(view, R.id.back_title, "field 'mBackTitle'", ImageView.class);
    backTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    // The lookup throws if iv_add is missing or is not an ImageView, so the activity_vip_list
    // layout must contain it.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvVipList = Utils.findRequiredViewAsType(source, R.id.rv_vip_list, "field 'mRvVipList'", RecyclerView.class);
    // A view of another type under this id fails the cast and throws, so the layout must use
    // SmartRefreshLayout here.
    target.mRefreshVipList = Utils.findRequiredViewAsType(source, R.id.refresh_vip_list, "field 'mRefreshVipList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above.
    this.target = null;

    target.mBackTitle = null;
    target.mTvTitle = null;
    target.mTvRightTitle = null;
    target.mIvAdd = null;
    target.mRvVipList = null;
    target.mRefreshVipList = null;

    backTitleView.setOnClickListener(null);
    backTitleView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
