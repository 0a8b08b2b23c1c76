/*
 * Looks up the views of a VipActivity layout by resource id and stores each one in the matching
 * field of the target activity. The constructor casts every view to its field type. Six of those
 * views get a click listener that forwards the click to target.onViewClicked, and this binding
 * keeps those six views in its own fields. unbind reverses this by clearing every target field and
 * removing the six listeners, and it works only once per instance.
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
 * Holds the target and the clickable views for the whole bound lifetime, so unbind can undo
 * exactly what the constructor did.
 */
public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value also marks this binding as already released.
   */
  private VipActivity target;

  /**
   * The view7f… fields keep the six views that got click listeners, because unbind must reach them
   * again after the target's own fields are cleared.
   */
  private View view7f090042;

  private View view7f0901e9;

  private View view7f0901b0;

  private View view7f0901c2;

  private View view7f0901be;

  private View view7f09048d;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used to build the error message when a required view is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'mBackTitle' and method 'onViewClicked'");
    target.mBackTitle = Utils.castView(view, R.id.back_title, "field 'mBackTitle'", ImageView.class);
    view7f090042 = view;
    // A debouncing listener is used so that several taps in quick succession do not call
    // onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are only found and cast, and they are not kept in this class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    target.mTvVipType = Utils.findRequiredViewAsType(source, R.id.tv_vip_type, "field 'mTvVipType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip_type, "field 'mLlVipType' and method 'onViewClicked'");
    target.mLlVipType = Utils.castView(view, R.id.ll_vip_type, "field 'mLlVipType'", LinearLayout.class);
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtVipName = Utils.findRequiredViewAsType(source, R.id.et_vip_name, "field 'mEtVipName'", EditText.class);
    target.mEtVipShipNo = Utils.findRequiredViewAsType(source, R.id.et_vip_ship_no, "field 'mEtVipShipNo'", EditText.class);
    target.mTvVipShipCertifacate = Utils.findRequiredViewAsType(source, R.id.tv_vip_ship_certifacate, "field 'mTvVipShipCertifacate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_certificate, "field 'mLlCertificate' and method 'onViewClicked'");
    target.mLlCertificate = Utils.castView(view, R.id.ll_certificate, "field 'mLlCertificate'", LinearLayout.class);
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtVipLicenseNo = Utils.findRequiredViewAsType(source, R.id.et_vip_license_no, "field 'mEtVipLicenseNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_license, "field 'mLlLicense' and method 'onViewClicked'");
    target.mLlLicense = Utils.castView(view, R.id.ll_license, "field 'mLlLicense'", LinearLayout.class);
    view7f0901c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVipShipInsurance = Utils.findRequiredViewAsType(source, R.id.tv_vip_ship_insurance, "field 'mTvVipShipInsurance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_insurance, "field 'mLlInsurance' and method 'onViewClicked'");
    target.mLlInsurance = Utils.castView(view, R.id.ll_insurance, "field 'mLlInsurance'", LinearLayout.class);
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_vip, "field 'mTvSubVip' and method 'onViewClicked'");
    target.mTvSubVip = Utils.castView(view, R.id.tv_sub_vip, "field 'mTvSubVip'", TextView.class);
    view7f09048d = view;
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
    // The target is read into a local before the field is cleared, so the rest of the method can
    // still write to the activity.
    VipActivity target = this.target;
    // A second call to unbind arrives with target already null and fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so the activity no longer
    // holds the old layout.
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

    // The listeners are removed because each anonymous listener holds the activity, and the view
    // would otherwise keep the activity reachable.
    view7f090042.setOnClickListener(null);
    view7f090042 = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
    view7f09048d.setOnClickListener(null);
    view7f09048d = null;
  }
}
