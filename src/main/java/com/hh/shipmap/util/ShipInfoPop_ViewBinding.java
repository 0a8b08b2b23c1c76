/*
 * ButterKnife binding for ShipInfoPop, found by its class name when ButterKnife.bind runs in
 * onCreateView. The constructor looks up each annotated view by id, casts it into the matching
 * field and wires the fleet label's click to onViewClicked. unbind reverses all of this, and
 * ShipInfoPop calls it from onDestroyView.
 */
package com.hh.shipmap.util;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ShipInfoPop_ViewBinding implements Unbinder {
  private ShipInfoPop target;

  /**
   * Keeps the clicked view so unbind can detach its listener after the field on the target has
   * been cleared.
   */
  private View view7f090687;

  public ShipInfoPop_ViewBinding(final ShipInfoPop target, View source) {
    this.target = target;

    View view;
    target.mTvDialogName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_name, "field 'mTvDialogName'", TextView.class);
    // Required lookups throw if the id is missing from the inflated layout, so a layout change
    // that drops one of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_shipinfo_team, "field 'mTvShipinfoTeam' and method 'onViewClicked'");
    target.mTvShipinfoTeam = Utils.castView(view, R.id.tv_shipinfo_team, "field 'mTvShipinfoTeam'", TextView.class);
    view7f090687 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap sends a single fleet
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mFrameShipinfo = Utils.findRequiredViewAsType(source, R.id.frame_shipinfo, "field 'mFrameShipinfo'", FrameLayout.class);
    target.mRbShipInfo = Utils.findRequiredViewAsType(source, R.id.rb_ship_info, "field 'mRbShipInfo'", RadioButton.class);
    target.mRbShipHistory = Utils.findRequiredViewAsType(source, R.id.rb_ship_history, "field 'mRbShipHistory'", RadioButton.class);
    target.mRbShipGj = Utils.findRequiredViewAsType(source, R.id.rb_ship_gj, "field 'mRbShipGj'", RadioButton.class);
    target.mRbShipDa = Utils.findRequiredViewAsType(source, R.id.rb_ship_da, "field 'mRbShipDa'", RadioButton.class);
    target.mRgMainPop = Utils.findRequiredViewAsType(source, R.id.rg_main_pop, "field 'mRgMainPop'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ShipInfoPop target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDialogName = null;
    target.mTvShipinfoTeam = null;
    target.mFrameShipinfo = null;
    target.mRbShipInfo = null;
    target.mRbShipHistory = null;
    target.mRbShipGj = null;
    target.mRbShipDa = null;
    target.mRgMainPop = null;

    view7f090687.setOnClickListener(null);
    view7f090687 = null;
  }
}
