/*
 * Finds each of the balance screen's ten views under a root view and stores it in the activity's
 * fields. unbind later nulls them all. This screen wires its own click listeners, so none are set
 * here.
 */
package com.hh.shipmap.andianrefund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class RefundDataActivity_ViewBinding implements Unbinder {
  private RefundDataActivity target;

  @UiThread
  public RefundDataActivity_ViewBinding(RefundDataActivity target) {
    // Binding from the decor view requires setContentView to run first, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDataActivity_ViewBinding(RefundDataActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvIdCardNum = Utils.findRequiredViewAsType(source, R.id.tv_id_card_num, "field 'tvIdCardNum'", TextView.class);
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'llIdCard'", LinearLayout.class);
    // lineTop is declared as a plain View, so the lookup needs no cast to a subtype.
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rvRefundData = Utils.findRequiredViewAsType(source, R.id.rv_refund_data, "field 'rvRefundData'", RecyclerView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDataActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.llName = null;
    target.tvIdCardNum = null;
    target.llIdCard = null;
    target.lineTop = null;
    target.tvTotal = null;
    target.rvRefundData = null;
    target.btnNext = null;
  }
}
