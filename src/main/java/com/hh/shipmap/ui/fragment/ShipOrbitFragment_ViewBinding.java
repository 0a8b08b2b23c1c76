/*
 * Binds ShipOrbitFragment's eight view fields from its layout and wires the end-time and start
 * rows to onClickView. The two clicked views are kept so that unbind can remove their listeners as
 * well as null the fields.
 */
package com.hh.shipmap.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ShipOrbitFragment_ViewBinding implements Unbinder {
  private ShipOrbitFragment target;

  /**
   * Kept only so unbind can detach the click listener set on this view.
   */
  private View playBackEndView;

  private View playBackStartView;

  public ShipOrbitFragment_ViewBinding(ShipOrbitFragment target, View source) {
    this.target = target;

    target.tvPlayBackName = Utils.findRequiredViewAsType(source, R.id.tv_play_back_name, "field 'tvPlayBackName'", TextView.class);
    target.tvPlayBackTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_play_back_time_start, "field 'tvPlayBackTimeStart'", TextView.class);
    target.llPlayBackTimeStart = Utils.findRequiredViewAsType(source, R.id.ll_play_back_time_start, "field 'llPlayBackTimeStart'", LinearLayout.class);
    target.tvPlayBackTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_play_back_time_end, "field 'tvPlayBackTimeEnd'", TextView.class);
    View view;
    // findRequiredView followed by castView lets the same View object be stored in the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.ll_play_back_end, "field 'llPlayBackEnd' and method 'onClickView'");
    target.llPlayBackEnd = Utils.castView(view, R.id.ll_play_back_end, "field 'llPlayBackEnd'", LinearLayout.class);
    playBackEndView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its posted re-enable, so a quick double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.tvPlayBackMode = Utils.findRequiredViewAsType(source, R.id.tv_play_back_mode, "field 'tvPlayBackMode'", TextView.class);
    target.llPlayBackAis = Utils.findRequiredViewAsType(source, R.id.ll_play_back_ais, "field 'llPlayBackAis'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_play_back_start, "field 'llPlayBackStart' and method 'onClickView'");
    target.llPlayBackStart = Utils.castView(view, R.id.ll_play_back_start, "field 'llPlayBackStart'", LinearLayout.class);
    playBackStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShipOrbitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlayBackName = null;
    target.tvPlayBackTimeStart = null;
    target.llPlayBackTimeStart = null;
    target.tvPlayBackTimeEnd = null;
    target.llPlayBackEnd = null;
    target.tvPlayBackMode = null;
    target.llPlayBackAis = null;
    target.llPlayBackStart = null;

    // Removing the listeners stops a click on a retained view from calling into a fragment whose
    // view fields are already null.
    playBackEndView.setOnClickListener(null);
    playBackEndView = null;
    playBackStartView.setOnClickListener(null);
    playBackStartView = null;
  }
}
