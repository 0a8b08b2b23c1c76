/*
 * Connects RefundDataActivity's view fields to views in its layout and releases them again. The
 * one-argument constructor searches from the window's decor view, so it only finds views after
 * setContentView. The two-argument constructor looks up each id under the given root and writes
 * the view into the matching package-visible field. unbind nulls every field and the stored
 * target, so a second unbind throws.
 */
package com.hh.shipmap.ui.andianrefund;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class RefundDataActivity_ViewBinding implements Unbinder {
  private RefundDataActivity target;

  @UiThread
  public RefundDataActivity_ViewBinding(RefundDataActivity target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDataActivity_ViewBinding(RefundDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing from the layout or the view has a different type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvIdCardNum = Utils.findRequiredViewAsType(source, R.id.tv_id_card_num, "field 'tvIdCardNum'", TextView.class);
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'llIdCard'", LinearLayout.class);
    // lineTop is declared as a plain View, so it is looked up without a type check.
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rvRefundData = Utils.findRequiredViewAsType(source, R.id.rv_refund_data, "field 'rvRefundData'", RecyclerView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llPrompt = Utils.findRequiredViewAsType(source, R.id.ll_prompt, "field 'llPrompt'", LinearLayout.class);
    target.tvCheckProgress = Utils.findRequiredViewAsType(source, R.id.tv_check_progress, "field 'tvCheckProgress'", TextView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundDataActivity target = this.target;
    // Guards against unbinding twice; the target is cleared before the fields, so the check fires
    // on any later call.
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
    target.tvPhone = null;
    target.llPrompt = null;
    target.tvCheckProgress = null;
    target.tvPrompt = null;
  }
}
