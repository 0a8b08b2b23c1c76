/*
 * Binds NewShipInfoPop's views. The constructor looks up each id in source, stores the view in the
 * target's field, and routes tv_shipinfo_team clicks to onViewClicked; unbind undoes all of this.
 * A required view that is missing makes the lookup throw. A second unbind throws because target is
 * already null.
 */
package com.hh.shipmap.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class NewShipInfoPop_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind uses null as the already-cleared marker.
   */
  private NewShipInfoPop target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View shipinfoTeamView;

  @UiThread
  public NewShipInfoPop_ViewBinding(final NewShipInfoPop target, View source) {
    this.target = target;

    target.mTvDialogName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_name, "field 'mTvDialogName'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding, so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_shipinfo_team, "field 'mTvShipinfoTeam' and method 'onViewClicked'");
    target.mTvShipinfoTeam = Utils.castView(view, R.id.tv_shipinfo_team, "field 'mTvShipinfoTeam'", TextView.class);
    shipinfoTeamView = view;
    // Debounced, so a quick double tap reaches onViewClicked once instead of sending two fleet
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above rejects any later call.
    this.target = null;

    target.mTvDialogName = null;
    target.mTvShipinfoTeam = null;
    target.mFrameShipinfo = null;
    target.mRbShipInfo = null;
    target.mRbShipHistory = null;
    target.mRbShipGj = null;
    target.mRbShipDa = null;
    target.mRgMainPop = null;

    // Detaches the listener so the view no longer calls into the fragment.
    shipinfoTeamView.setOnClickListener(null);
    shipinfoTeamView = null;
  }
}
