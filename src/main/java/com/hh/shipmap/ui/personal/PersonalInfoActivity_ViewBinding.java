/*
 * Connects PersonalInfoActivity's annotated view fields to the views of its layout and disconnects
 * them again. The one-argument constructor looks views up under the activity's decor view, and the
 * two-argument one does the lookups inside the given source view. Each lookup is by id and checks
 * the view's type, so a missing or mistyped view fails at construction instead of leaving a null
 * field. unbind clears the same fields and drops the target so a second call is rejected.
 */
package com.hh.shipmap.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Searches the whole window, so setContentView must have run first or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source,
    // naming the field in the message. A view of the wrong class also fails, since it is cast to
    // the given type.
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
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer holds the activity even if
    // a later step throws.
    this.target = null;

    // Nulling every bound field releases the view references, so the activity's fields must not be
    // used after unbind.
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
