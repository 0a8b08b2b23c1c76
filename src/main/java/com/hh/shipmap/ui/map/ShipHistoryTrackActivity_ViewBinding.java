/*
 * Connects ShipHistoryTrackActivity's five view fields to views found under a root view, and
 * unbind clears them again. The one-argument constructor searches the window's decor view, so the
 * content view must be set first. A missing or mistyped id makes ButterKnife throw
 * IllegalStateException.
 */
package com.hh.shipmap.ui.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ShipHistoryTrackActivity_ViewBinding implements Unbinder {
  private ShipHistoryTrackActivity target;

  public ShipHistoryTrackActivity_ViewBinding(ShipHistoryTrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShipHistoryTrackActivity_ViewBinding(ShipHistoryTrackActivity target, View source) {
    this.target = target;

    target.rvVoyage = Utils.findRequiredViewAsType(source, R.id.rv_voyage, "field 'rvVoyage'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivShipType = Utils.findRequiredViewAsType(source, R.id.iv_ship_type, "field 'ivShipType'", ImageView.class);
    target.tvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tvShipName'", TextView.class);
    target.tvShipDec = Utils.findRequiredViewAsType(source, R.id.tv_ship_dec, "field 'tvShipDec'", TextView.class);
  }

  @Override
  public void unbind() {
    ShipHistoryTrackActivity target = this.target;
    // Clearing target before releasing the views makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVoyage = null;
    target.ivBack = null;
    target.ivShipType = null;
    target.tvShipName = null;
    target.tvShipDec = null;
  }
}
