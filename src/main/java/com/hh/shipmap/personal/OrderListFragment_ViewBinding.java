/*
 * Finds the fragment's list, refresh layout and empty-data image by id and stores them in its
 * fields, then clears those fields again on unbind. findRequiredViewAsType fails when an id is
 * missing or has the wrong type, and its message names the field. unbind works once: a second call
 * throws IllegalStateException because target was already set to null.
 */
package com.hh.shipmap.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.mRvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'mRvOrderList'", RecyclerView.class);
    target.mRefreshOrder = Utils.findRequiredViewAsType(source, R.id.refresh_order, "field 'mRefreshOrder'", SmartRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrderList = null;
    target.mRefreshOrder = null;
    target.ivNoData = null;
  }
}
