/*
 * Connects each view field of ShipDaFragment to its view in the inflated layout, and clears those
 * fields again. The constructor looks up all thirty views by id, in label and value pairs. unbind
 * nulls every field and drops the target. Each binding can be unbound once, and a second call
 * throws.
 */
package com.hh.shipmap.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

/**
 * ShipDaFragment keeps this object as the Unbinder returned by ButterKnife.bind and calls unbind
 * in onDestroyView.
 */
public class ShipDaFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private ShipDaFragment target;

  /**
   * source is the root view inflated in onCreateView, and every lookup searches inside it.
   */
  public ShipDaFragment_ViewBinding(ShipDaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not a
    // TextView, and the quoted field name goes into that error message.
    target.mDaMmsi = Utils.findRequiredViewAsType(source, R.id.da_mmsi, "field 'mDaMmsi'", TextView.class);
    // Each da_ id is a label view, and its tv_da_ partner holds the value that ShipDaFragment
    // fills. A failed lookup stops binding at that line and leaves the later fields unset.
    target.mTvDaMmsi = Utils.findRequiredViewAsType(source, R.id.tv_da_mmsi, "field 'mTvDaMmsi'", TextView.class);
    target.mDaCjg = Utils.findRequiredViewAsType(source, R.id.da_cjg, "field 'mDaCjg'", TextView.class);
    target.mTvDaCjg = Utils.findRequiredViewAsType(source, R.id.tv_da_cjg, "field 'mTvDaCjg'", TextView.class);
    target.mDaType = Utils.findRequiredViewAsType(source, R.id.da_type, "field 'mDaType'", TextView.class);
    target.mTvDaType = Utils.findRequiredViewAsType(source, R.id.tv_da_type, "field 'mTvDaType'", TextView.class);
    target.mDaCkzzd = Utils.findRequiredViewAsType(source, R.id.da_ckzzd, "field 'mDaCkzzd'", TextView.class);
    target.mTvDaCkzzd = Utils.findRequiredViewAsType(source, R.id.tv_da_ckzzd, "field 'mTvDaCkzzd'", TextView.class);
    target.mDaJdw = Utils.findRequiredViewAsType(source, R.id.da_jdw, "field 'mDaJdw'", TextView.class);
    target.mTvDaJdw = Utils.findRequiredViewAsType(source, R.id.tv_da_jdw, "field 'mTvDaJdw'", TextView.class);
    target.mDaCbzc = Utils.findRequiredViewAsType(source, R.id.da_cbzc, "field 'mDaCbzc'", TextView.class);
    target.mTvDaCbzc = Utils.findRequiredViewAsType(source, R.id.tv_da_cbzc, "field 'mTvDaCbzc'", TextView.class);
    target.mDaCbxk = Utils.findRequiredViewAsType(source, R.id.da_cbxk, "field 'mDaCbxk'", TextView.class);
    target.mTvDaCbxk = Utils.findRequiredViewAsType(source, R.id.tv_da_cbxk, "field 'mTvDaCbxk'", TextView.class);
    target.mDaCbxs = Utils.findRequiredViewAsType(source, R.id.da_cbxs, "field 'mDaCbxs'", TextView.class);
    target.mTvDaCbxs = Utils.findRequiredViewAsType(source, R.id.tv_da_cbxs, "field 'mTvDaCbxs'", TextView.class);
    target.mDaMzcs = Utils.findRequiredViewAsType(source, R.id.da_mzcs, "field 'mDaMzcs'", TextView.class);
    target.mTvDaMzcs = Utils.findRequiredViewAsType(source, R.id.tv_da_mzcs, "field 'mTvDaMzcs'", TextView.class);
    target.mDaCbpsl = Utils.findRequiredViewAsType(source, R.id.da_cbpsl, "field 'mDaCbpsl'", TextView.class);
    target.mTvDaCbpsl = Utils.findRequiredViewAsType(source, R.id.tv_da_cbpsl, "field 'mTvDaCbpsl'", TextView.class);
    target.mDaZjxh = Utils.findRequiredViewAsType(source, R.id.da_zjxh, "field 'mDaZjxh'", TextView.class);
    target.mTvDaZjxh = Utils.findRequiredViewAsType(source, R.id.tv_da_zjxh, "field 'mTvDaZjxh'", TextView.class);
    target.mDaHxqy = Utils.findRequiredViewAsType(source, R.id.da_hxqy, "field 'mDaHxqy'", TextView.class);
    target.mTvDaHxqy = Utils.findRequiredViewAsType(source, R.id.tv_da_hxqy, "field 'mTvDaHxqy'", TextView.class);
    target.mDaZjzgl = Utils.findRequiredViewAsType(source, R.id.da_zjzgl, "field 'mDaZjzgl'", TextView.class);
    target.mTvDaZjzgl = Utils.findRequiredViewAsType(source, R.id.tv_da_zjzgl, "field 'mTvDaZjzgl'", TextView.class);
    target.mDaJzrq = Utils.findRequiredViewAsType(source, R.id.da_jzrq, "field 'mDaJzrq'", TextView.class);
    target.mTvDaJzrq = Utils.findRequiredViewAsType(source, R.id.tv_da_jzrq, "field 'mTvDaJzrq'", TextView.class);
    target.mDaZccmc = Utils.findRequiredViewAsType(source, R.id.da_zccmc, "field 'mDaZccmc'", TextView.class);
    target.mTvDaZccmc = Utils.findRequiredViewAsType(source, R.id.tv_da_zccmc, "field 'mTvDaZccmc'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local so the field can be cleared before the views are nulled.
    ShipDaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the destroyed view tree be collected while the fragment object lives
    // on, for example on the back stack.
    target.mDaMmsi = null;
    target.mTvDaMmsi = null;
    target.mDaCjg = null;
    target.mTvDaCjg = null;
    target.mDaType = null;
    target.mTvDaType = null;
    target.mDaCkzzd = null;
    target.mTvDaCkzzd = null;
    target.mDaJdw = null;
    target.mTvDaJdw = null;
    target.mDaCbzc = null;
    target.mTvDaCbzc = null;
    target.mDaCbxk = null;
    target.mTvDaCbxk = null;
    target.mDaCbxs = null;
    target.mTvDaCbxs = null;
    target.mDaMzcs = null;
    target.mTvDaMzcs = null;
    target.mDaCbpsl = null;
    target.mTvDaCbpsl = null;
    target.mDaZjxh = null;
    target.mTvDaZjxh = null;
    target.mDaHxqy = null;
    target.mTvDaHxqy = null;
    target.mDaZjzgl = null;
    target.mTvDaZjzgl = null;
    target.mDaJzrq = null;
    target.mTvDaJzrq = null;
    target.mDaZccmc = null;
    target.mTvDaZccmc = null;
  }
}
