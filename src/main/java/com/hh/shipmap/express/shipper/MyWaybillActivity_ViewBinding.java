/*
 * Assigns MyWaybillActivity's two view fields from a root view, and clears them again in unbind,
 * which may run only once.
 */
package com.hh.shipmap.express.shipper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyWaybillActivity_ViewBinding implements Unbinder {
  private MyWaybillActivity target;

  @UiThread
  public MyWaybillActivity_ViewBinding(MyWaybillActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWaybillActivity_ViewBinding(MyWaybillActivity target, View source) {
    this.target = target;

    // Throws with the quoted field description if the id is missing from the layout or the view
    // found has a different type.
    target.mTvBackExpress = Utils.findRequiredViewAsType(source, R.id.tv_back_express, "field 'mTvBackExpress'", TextView.class);
    target.mMagicWaybill = Utils.findRequiredViewAsType(source, R.id.magic_waybill, "field 'mMagicWaybill'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWaybillActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBackExpress = null;
    target.mMagicWaybill = null;
  }
}
