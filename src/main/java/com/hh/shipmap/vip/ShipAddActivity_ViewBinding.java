/*
 * Binds the views of the ShipAddActivity layout to the activity's fields. It also sends clicks on
 * five of those views to the activity's onViewClicked. The constructor finds each required view
 * under a root view, casts it to the field's type and stores it on the target. Clickable views are
 * also kept in this object's own fields, so unbind can detach their listeners later. unbind may
 * run only once after binding: it clears every field it set, then removes the five listeners.
 */
package com.hh.shipmap.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

/**
 * Holds the bound activity until unbind; a null target means the bindings are already cleared.
 */
public class ShipAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which checks it to refuse a second call.
   */
  private ShipAddActivity target;

  /**
   * These five fields keep the clickable views, so unbind can still reach them after the
   * activity's own fields have been nulled.
   */
  private View backTitleView;
  private View certificateView;
  private View licenseView;
  private View insuranceView;
  private View subVipView;

  @UiThread
  public ShipAddActivity_ViewBinding(ShipAddActivity target) {
    // Searches from the window's decor view, so every required id must already be in the
    // activity's content, which means after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipAddActivity_ViewBinding(final ShipAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string naming the field
    // and method goes into that error message.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'mBackTitle' and method 'onViewClicked'");
    target.mBackTitle = Utils.castView(view, R.id.back_title, "field 'mBackTitle'", ImageView.class);
    backTitleView = view;
    // Every clickable view passes itself to the same onViewClicked, so the activity must tell the
    // five views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call; a view of a different type
    // under the id makes the lookup throw.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    target.mTvVipType = Utils.findRequiredViewAsType(source, R.id.tv_vip_type, "field 'mTvVipType'", TextView.class);
    target.mLlVipType = Utils.findRequiredViewAsType(source, R.id.ll_vip_type, "field 'mLlVipType'", LinearLayout.class);
    target.mEtVipName = Utils.findRequiredViewAsType(source, R.id.et_vip_name, "field 'mEtVipName'", EditText.class);
    target.mEtVipShipNo = Utils.findRequiredViewAsType(source, R.id.et_vip_ship_no, "field 'mEtVipShipNo'", EditText.class);
    target.mTvVipShipCertifacate = Utils.findRequiredViewAsType(source, R.id.tv_vip_ship_certifacate, "field 'mTvVipShipCertifacate'", TextView.class);
    // The local view variable is reused for each clickable view, so it is copied into its field
    // here before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ll_certificate, "field 'mLlCertificate' and method 'onViewClicked'");
    target.mLlCertificate = Utils.castView(view, R.id.ll_certificate, "field 'mLlCertificate'", LinearLayout.class);
    certificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtVipLicenseNo = Utils.findRequiredViewAsType(source, R.id.et_vip_license_no, "field 'mEtVipLicenseNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_license, "field 'mLlLicense' and method 'onViewClicked'");
    target.mLlLicense = Utils.castView(view, R.id.ll_license, "field 'mLlLicense'", LinearLayout.class);
    licenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVipShipInsurance = Utils.findRequiredViewAsType(source, R.id.tv_vip_ship_insurance, "field 'mTvVipShipInsurance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_insurance, "field 'mLlInsurance' and method 'onViewClicked'");
    target.mLlInsurance = Utils.castView(view, R.id.ll_insurance, "field 'mLlInsurance'", LinearLayout.class);
    insuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_vip, "field 'mTvSubVip' and method 'onViewClicked'");
    target.mTvSubVip = Utils.castView(view, R.id.tv_sub_vip, "field 'mTvSubVip'", TextView.class);
    subVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVipNameL = Utils.findRequiredViewAsType(source, R.id.tv_vip_name_l, "field 'mTvVipNameL'", TextView.class);
    target.mTvVipNoL = Utils.findRequiredViewAsType(source, R.id.tv_vip_no_l, "field 'mTvVipNoL'", TextView.class);
    target.mTvVipShipInsuranceL = Utils.findRequiredViewAsType(source, R.id.tv_vip_ship_insurance_l, "field 'mTvVipShipInsuranceL'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before nulling the field, so the resets below still have an
    // activity to write to.
    ShipAddActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTitle = null;
    target.mTvTitle = null;
    target.mTvRightTitle = null;
    target.mTvVipType = null;
    target.mLlVipType = null;
    target.mEtVipName = null;
    target.mEtVipShipNo = null;
    target.mTvVipShipCertifacate = null;
    target.mLlCertificate = null;
    target.mEtVipLicenseNo = null;
    target.mLlLicense = null;
    target.mTvVipShipInsurance = null;
    target.mLlInsurance = null;
    target.mTvSubVip = null;
    target.mTvVipNameL = null;
    target.mTvVipNoL = null;
    target.mTvVipShipInsuranceL = null;

    // Listeners are removed through this object's own references, because the activity's fields
    // are already null by this point.
    backTitleView.setOnClickListener(null);
    backTitleView = null;
    certificateView.setOnClickListener(null);
    certificateView = null;
    licenseView.setOnClickListener(null);
    licenseView = null;
    insuranceView.setOnClickListener(null);
    insuranceView = null;
    subVipView.setOnClickListener(null);
    subVipView = null;
  }
}
