/*
 * Finds the RecyclerView with id rv_history_ship in the inflated view and stores it on the
 * fragment; unbind nulls that field and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.hh.shipmap.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ShipHistoryFragment_ViewBinding implements Unbinder {
  private ShipHistoryFragment target;

  public ShipHistoryFragment_ViewBinding(ShipHistoryFragment target, View source) {
    this.target = target;

    target.mRvHistoryShip = Utils.findRequiredViewAsType(source, R.id.rv_history_ship, "field 'mRvHistoryShip'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShipHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHistoryShip = null;
  }
}
