/*
 * Binds each view field of ApplyActivity to the view with the matching id under a source view, and
 * clears those fields again on unbind. The one-argument constructor uses the activity window's
 * decor view as the source.
 */
package com.hh.shipmap.boatpay.homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ApplyActivity_ViewBinding implements Unbinder {
  private ApplyActivity target;

  /**
   * Binds against the whole window, so it must run after setContentView has inflated the layout.
   */
  public ApplyActivity_ViewBinding(ApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyActivity_ViewBinding(ApplyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // field name is only used in that failure message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.mTvApplyShipNameNew = Utils.findRequiredViewAsType(source, R.id.tv_apply_ship_name_new, "field 'mTvApplyShipNameNew'", TextView.class);
    target.mTvApplyLock = Utils.findRequiredViewAsType(source, R.id.tv_apply_lock, "field 'mTvApplyLock'", TextView.class);
    target.mTvApplyPier = Utils.findRequiredViewAsType(source, R.id.tv_apply_pier, "field 'mTvApplyPier'", TextView.class);
    target.mTvApplyStart = Utils.findRequiredViewAsType(source, R.id.tv_apply_start, "field 'mTvApplyStart'", TextView.class);
    target.mTvApplyEnd = Utils.findRequiredViewAsType(source, R.id.tv_apply_end, "field 'mTvApplyEnd'", TextView.class);
    target.mTvApplyChooseGoodTypeNew = Utils.findRequiredViewAsType(source, R.id.tv_apply_choose_good_type_new, "field 'mTvApplyChooseGoodTypeNew'", TextView.class);
    target.mEtApplyGoodTonNew = Utils.findRequiredViewAsType(source, R.id.et_apply_good_ton_new, "field 'mEtApplyGoodTonNew'", EditText.class);
    target.mEtApplyWaterMid = Utils.findRequiredViewAsType(source, R.id.et_apply_water_mid, "field 'mEtApplyWaterMid'", EditText.class);
    target.mEtApplyWaterEnd = Utils.findRequiredViewAsType(source, R.id.et_apply_water_end, "field 'mEtApplyWaterEnd'", EditText.class);
    target.mTvApplySubNew = Utils.findRequiredViewAsType(source, R.id.tv_apply_sub_new, "field 'mTvApplySubNew'", TextView.class);
    target.mIvTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    target.mTvApplyChooseWaterLevelNew = Utils.findRequiredViewAsType(source, R.id.tv_apply_choose_water_level_new, "field 'mTvApplyChooseWaterLevelNew'", TextView.class);
    target.mTvApplyChooseOverloadingNew = Utils.findRequiredViewAsType(source, R.id.tv_apply_choose_overloading_new, "field 'mTvApplyChooseOverloadingNew'", TextView.class);
    target.mTvApplyChoosePlanNew = Utils.findRequiredViewAsType(source, R.id.tv_apply_choose_plan_new, "field 'mTvApplyChoosePlanNew'", TextView.class);
    target.mTvApplyDeepNew = Utils.findRequiredViewAsType(source, R.id.tv_apply_deep_new, "field 'mTvApplyDeepNew'", TextView.class);
    target.mLlApply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'mLlApply'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyActivity target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so any later call lands on the check
    // above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mTvApplyShipNameNew = null;
    target.mTvApplyLock = null;
    target.mTvApplyPier = null;
    target.mTvApplyStart = null;
    target.mTvApplyEnd = null;
    target.mTvApplyChooseGoodTypeNew = null;
    target.mEtApplyGoodTonNew = null;
    target.mEtApplyWaterMid = null;
    target.mEtApplyWaterEnd = null;
    target.mTvApplySubNew = null;
    target.mIvTitleBack = null;
    target.mTvApplyChooseWaterLevelNew = null;
    target.mTvApplyChooseOverloadingNew = null;
    target.mTvApplyChoosePlanNew = null;
    target.mTvApplyDeepNew = null;
    target.mLlApply = null;
  }
}
