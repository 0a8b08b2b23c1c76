/*
 * Connects ShipOwnerAuthActivity's layout to the activity's view fields and its click handler
 * through ButterKnife. The two-argument constructor looks up each required view under source,
 * casts it and assigns it to the activity. Six of those views also get a debounced listener that
 * forwards clicks to target.onViewClicked, and this object keeps them so it can detach them later.
 * unbind may run only once, after construction, and clears both the activity's view fields and
 * those listeners.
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

public class ShipOwnerAuthActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set by the constructor and nulled by unbind, which treats null as the
   * already-unbound marker.
   */
  private ShipOwnerAuthActivity target;

  /**
   * The six views that received click listeners, kept so unbind can remove exactly those
   * listeners; plain lookups are not stored here.
   */
  private View mMemshipWayView;
  private View mMemshipLicenseView;
  private View mCertificateView;
  private View mInsuranceImgView;
  private View mSubShipOwnerView;
  private View mBackTitleView;

  @UiThread
  public ShipOwnerAuthActivity_ViewBinding(ShipOwnerAuthActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content is
    // found; the content must already be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipOwnerAuthActivity_ViewBinding(final ShipOwnerAuthActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException naming the field when the id
    // is absent or the view has the wrong type, so a layout that drops one of these ids fails at
    // bind time rather than later with a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mTvSetDefault = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'mTvSetDefault'", TextView.class);
    target.mLlVipType = Utils.findRequiredViewAsType(source, R.id.ll_vip_type, "field 'mLlVipType'", LinearLayout.class);
    target.mTvMemshipAuthType = Utils.findRequiredViewAsType(source, R.id.tv_memship_auth_type, "field 'mTvMemshipAuthType'", TextView.class);
    // Views that are both a field and a click target are looked up once as a plain View, then
    // cast, so the stored field and the listener's view are the same object; the description names
    // both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_memship_way, "field 'mLlMemshipWay' and method 'onViewClicked'");
    target.mLlMemshipWay = Utils.castView(view, R.id.ll_memship_way, "field 'mLlMemshipWay'", LinearLayout.class);
    mMemshipWayView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once; onViewClicked tells the views
    // apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMemshipName = Utils.findRequiredViewAsType(source, R.id.tv_memship_name, "field 'mTvMemshipName'", TextView.class);
    target.mEtMemshipName = Utils.findRequiredViewAsType(source, R.id.et_memship_name, "field 'mEtMemshipName'", EditText.class);
    target.mTvMemshipNo = Utils.findRequiredViewAsType(source, R.id.tv_memship_no, "field 'mTvMemshipNo'", TextView.class);
    target.mEtMemshipNo = Utils.findRequiredViewAsType(source, R.id.et_memship_no, "field 'mEtMemshipNo'", EditText.class);
    target.mLlMemshipNo = Utils.findRequiredViewAsType(source, R.id.ll_memship_no, "field 'mLlMemshipNo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_memship_license, "field 'mLlMemshipLicense' and method 'onViewClicked'");
    target.mLlMemshipLicense = Utils.castView(view, R.id.ll_memship_license, "field 'mLlMemshipLicense'", LinearLayout.class);
    mMemshipLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_certificate, "field 'mIvCertificate' and method 'onViewClicked'");
    target.mIvCertificate = Utils.castView(view, R.id.iv_certificate, "field 'mIvCertificate'", ImageView.class);
    mCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insuranceImg, "field 'mIvInsuranceImg' and method 'onViewClicked'");
    target.mIvInsuranceImg = Utils.castView(view, R.id.iv_insuranceImg, "field 'mIvInsuranceImg'", ImageView.class);
    mInsuranceImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_ship_owner, "field 'mTvSubShipOwner' and method 'onViewClicked'");
    target.mTvSubShipOwner = Utils.castView(view, R.id.tv_sub_ship_owner, "field 'mTvSubShipOwner'", TextView.class);
    mSubShipOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtMemshipMmsi = Utils.findRequiredViewAsType(source, R.id.et_memship_mmsi, "field 'mEtMemshipMmsi'", EditText.class);
    target.mLlBx = Utils.findRequiredViewAsType(source, R.id.ll_bx, "field 'mLlBx'", LinearLayout.class);
    target.tvFailureDec = Utils.findRequiredViewAsType(source, R.id.tv_failure_dec, "field 'tvFailureDec'", TextView.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    // back_title has only a click binding and no field on the activity, so nothing is assigned to
    // target here and unbind has no field to clear for it.
    view = Utils.findRequiredView(source, R.id.back_title, "method 'onViewClicked'");
    mBackTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipOwnerAuthActivity target = this.target;
    // Nulling target before clearing means a second call hits this check and throws instead of
    // touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the layout be collected even if the activity object is
    // still referenced.
    target.mTvTitle = null;
    target.mTvRightTitle = null;
    target.mIvAdd = null;
    target.mTvSetDefault = null;
    target.mLlVipType = null;
    target.mTvMemshipAuthType = null;
    target.mLlMemshipWay = null;
    target.mTvMemshipName = null;
    target.mEtMemshipName = null;
    target.mTvMemshipNo = null;
    target.mEtMemshipNo = null;
    target.mLlMemshipNo = null;
    target.mLlMemshipLicense = null;
    target.mIvCertificate = null;
    target.mIvInsuranceImg = null;
    target.mTvSubShipOwner = null;
    target.mEtMemshipMmsi = null;
    target.mLlBx = null;
    target.tvFailureDec = null;
    target.ivBusinessLicense = null;

    // Each listener captures target, so removing them stops a late click from calling
    // onViewClicked on an unbound activity.
    mMemshipWayView.setOnClickListener(null);
    mMemshipWayView = null;
    mMemshipLicenseView.setOnClickListener(null);
    mMemshipLicenseView = null;
    mCertificateView.setOnClickListener(null);
    mCertificateView = null;
    mInsuranceImgView.setOnClickListener(null);
    mInsuranceImgView = null;
    mSubShipOwnerView.setOnClickListener(null);
    mSubShipOwnerView = null;
    mBackTitleView.setOnClickListener(null);
    mBackTitleView = null;
  }
}
