/*
 * Binds VipListActivity's header views, add button, list and refresh layout to its fields. Taps on
 * both back_title and iv_add go to the same onViewClicked(View), which receives the tapped view so
 * the activity can tell the two apart by id. unbind() clears the fields, detaches both listeners
 * and throws if a previous unbind already ran.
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

public class VipListActivity_ViewBinding implements Unbinder {
  private VipListActivity target;

  /**
   * view2131296322 and view2131296553 hold the two clickable views so unbind() can detach their
   * listeners.
   */
  private View view2131296322;

  private View view2131296553;

  @UiThread
  public VipListActivity_ViewBinding(VipListActivity target) {
    // Searches the decor view, so setContentView must have run first; VipListActivity calls
    // ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipListActivity_ViewBinding(final VipListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_title, "field 'mBackTitle' and method 'onViewClicked'");
    target.mBackTitle = Utils.castView(view, R.id.back_title, "field 'mBackTitle'", ImageView.class);
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvVipList = Utils.findRequiredViewAsType(source, R.id.rv_vip_list, "field 'mRvVipList'", RecyclerView.class);
    // Throws an IllegalStateException if the layout lacks this id or the view there is not a
    // SmartRefreshLayout.
    target.mRefreshVipList = Utils.findRequiredViewAsType(source, R.id.refresh_vip_list, "field 'mRefreshVipList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTitle = null;
    target.mTvTitle = null;
    target.mTvRightTitle = null;
    target.mIvAdd = null;
    target.mRvVipList = null;
    target.mRefreshVipList = null;

    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
  }
}
