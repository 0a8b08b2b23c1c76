/*
 * Attaches the views of the personal info layout to fields of a PersonalInfoActivity and later
 * detaches them. The constructor finds each view by resource id inside a source view, checks it
 * against the field's type and assigns it. unbind sets every one of those fields back to null.
 * Construct it once after the layout is in place, and call unbind at most once, because a second
 * call throws.
 */
package com.hh.shipmap.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

/**
 * Holds the only reference to the activity it filled; unbind clears this reference and uses its
 * absence to detect a repeat call.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error carrying the quoted description when the id is absent from
    // the source view or the view is not of the given class. A layout change that drops or retypes
    // any of these twenty views therefore breaks construction instead of leaving a null field.
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.rlPersonalInfoRegion = Utils.findRequiredViewAsType(source, R.id.rl_personal_info_region, "field 'rlPersonalInfoRegion'", RelativeLayout.class);
    target.rlPersonalInfoTag = Utils.findRequiredViewAsType(source, R.id.rl_personal_info_tag, "field 'rlPersonalInfoTag'", RelativeLayout.class);
    target.tvPersonalInfoTag = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_tag, "field 'tvPersonalInfoTag'", TextView.class);
    target.rlPersonalInfoName = Utils.findRequiredViewAsType(source, R.id.rl_personal_info_name, "field 'rlPersonalInfoName'", RelativeLayout.class);
    target.tvPersonalInfoName = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_name, "field 'tvPersonalInfoName'", TextView.class);
    target.tvPersonalInfoRegion = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_region, "field 'tvPersonalInfoRegion'", TextView.class);
    target.tvPersonalInfoMemberLevel = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_memberLevel, "field 'tvPersonalInfoMemberLevel'", TextView.class);
    target.rlPersonalInfoUserAutograph = Utils.findRequiredViewAsType(source, R.id.rl_personal_info_userAutograph, "field 'rlPersonalInfoUserAutograph'", RelativeLayout.class);
    target.rlPersonalInfoHead = Utils.findRequiredViewAsType(source, R.id.rl_personal_info_head, "field 'rlPersonalInfoHead'", RelativeLayout.class);
    target.ivPersonalInfoHead = Utils.findRequiredViewAsType(source, R.id.iv_personal_info_head, "field 'ivPersonalInfoHead'", ImageView.class);
    target.mRlPersonalInfoVip = Utils.findRequiredViewAsType(source, R.id.rl_personal_info_vip, "field 'mRlPersonalInfoVip'", RelativeLayout.class);
    target.mTvPersonalInfoShipper = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_shipper, "field 'mTvPersonalInfoShipper'", TextView.class);
    target.mRlPersonalInfoShipper = Utils.findRequiredViewAsType(source, R.id.rl_personal_info_shipper, "field 'mRlPersonalInfoShipper'", RelativeLayout.class);
    target.tvQrCode = Utils.findRequiredViewAsType(source, R.id.tv_qr_code, "field 'tvQrCode'", TextView.class);
    target.rlMyQrcode = Utils.findRequiredViewAsType(source, R.id.rl_my_qrcode, "field 'rlMyQrcode'", RelativeLayout.class);
    target.rlRealNameAuth = Utils.findRequiredViewAsType(source, R.id.rl_real_name_auth, "field 'rlRealNameAuth'", RelativeLayout.class);
    target.rlReceiveSet = Utils.findRequiredViewAsType(source, R.id.rl_receive_set, "field 'rlReceiveSet'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // The reference is read and checked first, so a second unbind sees null and throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the activity be collected once nothing else holds it; the local
    // copy above still lets its fields be nulled.
    this.target = null;

    // After this the activity's view fields are null, so activity code that reads them after
    // unbind gets null.
    target.backTitle = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.rlPersonalInfoRegion = null;
    target.rlPersonalInfoTag = null;
    target.tvPersonalInfoTag = null;
    target.rlPersonalInfoName = null;
    target.tvPersonalInfoName = null;
    target.tvPersonalInfoRegion = null;
    target.tvPersonalInfoMemberLevel = null;
    target.rlPersonalInfoUserAutograph = null;
    target.rlPersonalInfoHead = null;
    target.ivPersonalInfoHead = null;
    target.mRlPersonalInfoVip = null;
    target.mTvPersonalInfoShipper = null;
    target.mRlPersonalInfoShipper = null;
    target.tvQrCode = null;
    target.rlMyQrcode = null;
    target.rlRealNameAuth = null;
    target.rlReceiveSet = null;
  }
}
