/*
 * Connects ShipDaActivity's view fields to the views in a layout, and later disconnects them. The
 * constructor looks up each id under a root view and stores the typed view in the matching
 * package-visible field of the activity. unbind clears those same fields. The only state is the
 * target reference, which records whether the bindings are still live, so an instance can be bound
 * once and unbound once.
 */
package com.hh.shipmap.ui.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ShipDaActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while the bindings are live. unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private ShipDaActivity target;

  public ShipDaActivity_ViewBinding(ShipDaActivity target) {
    // The decor view holds the whole window, so any id set through setContentView can be found
    // from it. This means the activity's content view must already be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShipDaActivity_ViewBinding(ShipDaActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be of the given class. If it is missing or of
    // another type, ButterKnife throws IllegalStateException, using the quoted field description
    // in the message. The order of the lookups does not matter, since each one is independent.
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tvShipName'", TextView.class);
    target.daMmsi = Utils.findRequiredViewAsType(source, R.id.da_mmsi, "field 'daMmsi'", TextView.class);
    target.tvDaMmsi = Utils.findRequiredViewAsType(source, R.id.tv_da_mmsi, "field 'tvDaMmsi'", TextView.class);
    target.daCjg = Utils.findRequiredViewAsType(source, R.id.da_cjg, "field 'daCjg'", TextView.class);
    target.tvDaCjg = Utils.findRequiredViewAsType(source, R.id.tv_da_cjg, "field 'tvDaCjg'", TextView.class);
    target.daType = Utils.findRequiredViewAsType(source, R.id.da_type, "field 'daType'", TextView.class);
    target.tvDaType = Utils.findRequiredViewAsType(source, R.id.tv_da_type, "field 'tvDaType'", TextView.class);
    target.daCkzzd = Utils.findRequiredViewAsType(source, R.id.da_ckzzd, "field 'daCkzzd'", TextView.class);
    target.tvDaCkzzd = Utils.findRequiredViewAsType(source, R.id.tv_da_ckzzd, "field 'tvDaCkzzd'", TextView.class);
    target.daJdw = Utils.findRequiredViewAsType(source, R.id.da_jdw, "field 'daJdw'", TextView.class);
    target.tvDaJdw = Utils.findRequiredViewAsType(source, R.id.tv_da_jdw, "field 'tvDaJdw'", TextView.class);
    target.daCbzc = Utils.findRequiredViewAsType(source, R.id.da_cbzc, "field 'daCbzc'", TextView.class);
    target.tvDaCbzc = Utils.findRequiredViewAsType(source, R.id.tv_da_cbzc, "field 'tvDaCbzc'", TextView.class);
    target.daCbxk = Utils.findRequiredViewAsType(source, R.id.da_cbxk, "field 'daCbxk'", TextView.class);
    target.tvDaCbxk = Utils.findRequiredViewAsType(source, R.id.tv_da_cbxk, "field 'tvDaCbxk'", TextView.class);
    target.daCbxs = Utils.findRequiredViewAsType(source, R.id.da_cbxs, "field 'daCbxs'", TextView.class);
    target.tvDaCbxs = Utils.findRequiredViewAsType(source, R.id.tv_da_cbxs, "field 'tvDaCbxs'", TextView.class);
    target.daMzcs = Utils.findRequiredViewAsType(source, R.id.da_mzcs, "field 'daMzcs'", TextView.class);
    target.tvDaMzcs = Utils.findRequiredViewAsType(source, R.id.tv_da_mzcs, "field 'tvDaMzcs'", TextView.class);
    target.daCbpsl = Utils.findRequiredViewAsType(source, R.id.da_cbpsl, "field 'daCbpsl'", TextView.class);
    target.tvDaCbpsl = Utils.findRequiredViewAsType(source, R.id.tv_da_cbpsl, "field 'tvDaCbpsl'", TextView.class);
    target.daZjxh = Utils.findRequiredViewAsType(source, R.id.da_zjxh, "field 'daZjxh'", TextView.class);
    target.tvDaZjxh = Utils.findRequiredViewAsType(source, R.id.tv_da_zjxh, "field 'tvDaZjxh'", TextView.class);
    target.daHxqy = Utils.findRequiredViewAsType(source, R.id.da_hxqy, "field 'daHxqy'", TextView.class);
    target.tvDaHxqy = Utils.findRequiredViewAsType(source, R.id.tv_da_hxqy, "field 'tvDaHxqy'", TextView.class);
    target.daZjzgl = Utils.findRequiredViewAsType(source, R.id.da_zjzgl, "field 'daZjzgl'", TextView.class);
    target.tvDaZjzgl = Utils.findRequiredViewAsType(source, R.id.tv_da_zjzgl, "field 'tvDaZjzgl'", TextView.class);
    target.daJzrq = Utils.findRequiredViewAsType(source, R.id.da_jzrq, "field 'daJzrq'", TextView.class);
    target.tvDaJzrq = Utils.findRequiredViewAsType(source, R.id.tv_da_jzrq, "field 'tvDaJzrq'", TextView.class);
    target.daZccmc = Utils.findRequiredViewAsType(source, R.id.da_zccmc, "field 'daZccmc'", TextView.class);
    target.tvDaZccmc = Utils.findRequiredViewAsType(source, R.id.tv_da_zccmc, "field 'tvDaZccmc'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are released. A
    // repeated call then finds null and throws, instead of touching the activity again.
    ShipDaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views. After this, code in the
    // activity such as getShipArchivesSuccess would find null fields, so it must not run after
    // unbind.
    target.ivReturn = null;
    target.tvShipName = null;
    target.daMmsi = null;
    target.tvDaMmsi = null;
    target.daCjg = null;
    target.tvDaCjg = null;
    target.daType = null;
    target.tvDaType = null;
    target.daCkzzd = null;
    target.tvDaCkzzd = null;
    target.daJdw = null;
    target.tvDaJdw = null;
    target.daCbzc = null;
    target.tvDaCbzc = null;
    target.daCbxk = null;
    target.tvDaCbxk = null;
    target.daCbxs = null;
    target.tvDaCbxs = null;
    target.daMzcs = null;
    target.tvDaMzcs = null;
    target.daCbpsl = null;
    target.tvDaCbpsl = null;
    target.daZjxh = null;
    target.tvDaZjxh = null;
    target.daHxqy = null;
    target.tvDaHxqy = null;
    target.daZjzgl = null;
    target.tvDaZjzgl = null;
    target.daJzrq = null;
    target.tvDaJzrq = null;
    target.daZccmc = null;
    target.tvDaZccmc = null;
  }
}
