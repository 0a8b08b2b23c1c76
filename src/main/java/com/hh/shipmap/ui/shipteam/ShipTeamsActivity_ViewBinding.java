/*
 * Connects ShipTeamsActivity's annotated fields and its onClickView handler to views in the
 * inflated layout, and undoes the connection in unbind. The constructor looks up each id under the
 * source view and routes taps on both clickable views to the same activity method, which switches
 * on the view id. It keeps references to those two views so their listeners can be cleared later.
 */
package com.hh.shipmap.ui.shipteam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ShipTeamsActivity_ViewBinding implements Unbinder {
  private ShipTeamsActivity target;

  private View view7f09007c;

  private View view7f090656;

  public ShipTeamsActivity_ViewBinding(ShipTeamsActivity target) {
    // When only the activity is given, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ShipTeamsActivity_ViewBinding(final ShipTeamsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in the error message.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onClickView'");
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    view7f09007c = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not call onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set_default, "field 'tvSetDefault' and method 'onClickView'");
    target.tvSetDefault = Utils.castView(view, R.id.tv_set_default, "field 'tvSetDefault'", TextView.class);
    view7f090656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.rvShipTeam = Utils.findRequiredViewAsType(source, R.id.rv_ship_team, "field 'rvShipTeam'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShipTeamsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTitle = null;
    target.tvTitle = null;
    target.tvSetDefault = null;
    target.rvShipTeam = null;

    // Removing the listeners stops the held views from calling into the activity after unbinding.
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
    view7f090656.setOnClickListener(null);
    view7f090656 = null;
  }
}
