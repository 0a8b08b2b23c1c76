/*
 * Connects ShipInfoFragment to its inflated layout: the constructor finds twenty views by id and
 * assigns each to its matching field, and unbind sets all of them back to null. The fragment keeps
 * the returned Unbinder and calls unbind from onDestroyView, so the fields are non-null only while
 * its view exists.
 */
package com.hh.shipmap.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ShipInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value afterwards marks the bindings as cleared.
   */
  private ShipInfoFragment target;

  /**
   * Each lookup throws an exception naming the field when the id is missing from source or the
   * view has another type, so the layout and the fields must stay in step.
   */
  public ShipInfoFragment_ViewBinding(ShipInfoFragment target, View source) {
    this.target = target;

    target.mTvDialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'mTvDialog'", TextView.class);
    target.mTvMmsiShipinfo = Utils.findRequiredViewAsType(source, R.id.tv_mmsi_shipinfo, "field 'mTvMmsiShipinfo'", TextView.class);
    target.mTvShipinfoMmsi = Utils.findRequiredViewAsType(source, R.id.tv_shipinfo_mmsi, "field 'mTvShipinfoMmsi'", TextView.class);
    target.mTvTypeShipinfo = Utils.findRequiredViewAsType(source, R.id.tv_type_shipinfo, "field 'mTvTypeShipinfo'", TextView.class);
    target.mTvShipinfoType = Utils.findRequiredViewAsType(source, R.id.tv_shipinfo_type, "field 'mTvShipinfoType'", TextView.class);
    target.mTvCjgShipinfo = Utils.findRequiredViewAsType(source, R.id.tv_cjg_shipinfo, "field 'mTvCjgShipinfo'", TextView.class);
    target.mTvShipinfoCjg = Utils.findRequiredViewAsType(source, R.id.tv_shipinfo_cjg, "field 'mTvShipinfoCjg'", TextView.class);
    target.mTvSpeedShipinfo = Utils.findRequiredViewAsType(source, R.id.tv_speed_shipinfo, "field 'mTvSpeedShipinfo'", TextView.class);
    target.mTvShipinfoSpeed = Utils.findRequiredViewAsType(source, R.id.tv_shipinfo_speed, "field 'mTvShipinfoSpeed'", TextView.class);
    target.mTvDirectShipinfo = Utils.findRequiredViewAsType(source, R.id.tv_direct_shipinfo, "field 'mTvDirectShipinfo'", TextView.class);
    target.mTvShipinfoDirect = Utils.findRequiredViewAsType(source, R.id.tv_shipinfo_direct, "field 'mTvShipinfoDirect'", TextView.class);
    target.mTvWaterHShipinfo = Utils.findRequiredViewAsType(source, R.id.tv_water_h_shipinfo, "field 'mTvWaterHShipinfo'", TextView.class);
    target.mTvShipinfoWaterH = Utils.findRequiredViewAsType(source, R.id.tv_shipinfo_water_h, "field 'mTvShipinfoWaterH'", TextView.class);
    target.mTvTonShipinfo = Utils.findRequiredViewAsType(source, R.id.tv_ton_shipinfo, "field 'mTvTonShipinfo'", TextView.class);
    target.mTvShipinfoTon = Utils.findRequiredViewAsType(source, R.id.tv_shipinfo_ton, "field 'mTvShipinfoTon'", TextView.class);
    target.mTvTelShipinfo = Utils.findRequiredViewAsType(source, R.id.tv_tel_shipinfo, "field 'mTvTelShipinfo'", TextView.class);
    target.mTvShipinfoTel = Utils.findRequiredViewAsType(source, R.id.tv_shipinfo_tel, "field 'mTvShipinfoTel'", TextView.class);
    target.mTvUpdateShipinfo = Utils.findRequiredViewAsType(source, R.id.tv_update_shipinfo, "field 'mTvUpdateShipinfo'", TextView.class);
    target.mTvShipinfoUpdate = Utils.findRequiredViewAsType(source, R.id.tv_shipinfo_update, "field 'mTvShipinfoUpdate'", TextView.class);
    // Adding a bound field to the fragment means adding a lookup here and a null assignment in
    // unbind.
    target.mRlInfoDialog = Utils.findRequiredViewAsType(source, R.id.rl_info_dialog, "field 'mRlInfoDialog'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShipInfoFragment target = this.target;
    // A second unbind throws rather than passing silently, because target was already set to null
    // the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes this binding unusable even if nulling the fields
    // were interrupted.
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree, so it can be
    // collected while the fragment itself lives on, for example on the back stack.
    target.mTvDialog = null;
    target.mTvMmsiShipinfo = null;
    target.mTvShipinfoMmsi = null;
    target.mTvTypeShipinfo = null;
    target.mTvShipinfoType = null;
    target.mTvCjgShipinfo = null;
    target.mTvShipinfoCjg = null;
    target.mTvSpeedShipinfo = null;
    target.mTvShipinfoSpeed = null;
    target.mTvDirectShipinfo = null;
    target.mTvShipinfoDirect = null;
    target.mTvWaterHShipinfo = null;
    target.mTvShipinfoWaterH = null;
    target.mTvTonShipinfo = null;
    target.mTvShipinfoTon = null;
    target.mTvTelShipinfo = null;
    target.mTvShipinfoTel = null;
    target.mTvUpdateShipinfo = null;
    target.mTvShipinfoUpdate = null;
    target.mRlInfoDialog = null;
  }
}
