/*
 * Assigns ShipInfoActivity's nine view fields from a root view: eight as TextView and the phone
 * icon as ImageView. unbind clears them again and may run only once.
 */
package com.hh.shipmap.express.shipper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ShipInfoActivity_ViewBinding implements Unbinder {
  private ShipInfoActivity target;

  @UiThread
  public ShipInfoActivity_ViewBinding(ShipInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipInfoActivity_ViewBinding(ShipInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if its id is missing or the view has a
    // different type, so a mismatched layout fails at bind time rather than later.
    target.mTvBackExpress = Utils.findRequiredViewAsType(source, R.id.tv_back_express, "field 'mTvBackExpress'", TextView.class);
    target.mTvEmptyInfoStart = Utils.findRequiredViewAsType(source, R.id.tv_empty_info_start, "field 'mTvEmptyInfoStart'", TextView.class);
    target.mTvEmptyInfoName = Utils.findRequiredViewAsType(source, R.id.tv_empty_info_name, "field 'mTvEmptyInfoName'", TextView.class);
    target.mTvEmptyInfoNum = Utils.findRequiredViewAsType(source, R.id.tv_empty_info_num, "field 'mTvEmptyInfoNum'", TextView.class);
    target.mTvEmptyInfoDate = Utils.findRequiredViewAsType(source, R.id.tv_empty_info_date, "field 'mTvEmptyInfoDate'", TextView.class);
    target.mTvEmptyInfoType = Utils.findRequiredViewAsType(source, R.id.tv_empty_info_type, "field 'mTvEmptyInfoType'", TextView.class);
    target.mTvEmptyInfoTon = Utils.findRequiredViewAsType(source, R.id.tv_empty_info_ton, "field 'mTvEmptyInfoTon'", TextView.class);
    target.mTvEmptyInfoRemark = Utils.findRequiredViewAsType(source, R.id.tv_empty_info_remark, "field 'mTvEmptyInfoRemark'", TextView.class);
    // The phone control is bound as an ImageView to match the field type in ShipInfoActivity;
    // casting it to a TextView here would fail.
    target.mTvEmptyInfoTel = Utils.findRequiredViewAsType(source, R.id.tv_empty_info_tel, "field 'mTvEmptyInfoTel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipInfoActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBackExpress = null;
    target.mTvEmptyInfoStart = null;
    target.mTvEmptyInfoName = null;
    target.mTvEmptyInfoNum = null;
    target.mTvEmptyInfoDate = null;
    target.mTvEmptyInfoType = null;
    target.mTvEmptyInfoTon = null;
    target.mTvEmptyInfoRemark = null;
    target.mTvEmptyInfoTel = null;
  }
}
