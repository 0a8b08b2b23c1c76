/*
 * Binds NewShipInfoPop's annotated fields and its click handler to views in the inflated layout.
 * The constructor finds each id in source, checks its type, assigns it into the target, and routes
 * clicks on the team label to onViewClicked. The popup keeps the instance as its Unbinder, and
 * unbind() nulls those fields and removes the listener when the view is destroyed.
 */
package com.hh.shipmap.ui.map.pop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class NewShipInfoPop_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); a null value marks the bindings as already cleared.
   */
  private NewShipInfoPop target;

  /**
   * Kept so unbind() can remove the click listener from this view.
   */
  private View viewTvShipinfoTeam;

  @UiThread
  public NewShipInfoPop_ViewBinding(final NewShipInfoPop target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or has the wrong type, and the error message names
    // the field.
    target.mTvDialogName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_name, "field 'mTvDialogName'", TextView.class);
    // The team label is looked up once and serves as both the bound field and the click target.
    view = Utils.findRequiredView(source, R.id.tv_shipinfo_team, "field 'mTvShipinfoTeam' and method 'onViewClicked'");
    target.mTvShipinfoTeam = Utils.castView(view, R.id.tv_shipinfo_team, "field 'mTvShipinfoTeam'", TextView.class);
    viewTvShipinfoTeam = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not send two fleet
    // requests.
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
  @CallSuper
  public void unbind() {
    NewShipInfoPop target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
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

    // Removing the listener drops the view's reference back to the popup.
    viewTvShipinfoTeam.setOnClickListener(null);
    viewTvShipinfoTeam = null;
  }
}
