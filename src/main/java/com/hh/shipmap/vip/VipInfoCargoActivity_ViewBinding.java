/*
 * Binds seven views of VipInfoCargoActivity's layout to its fields and sends clicks on the licence
 * image to the activity's onViewClicked(). The single-argument constructor searches the window's
 * decor view, so setContentView must have run first. unbind nulls the fields, removes the image's
 * click listener, and throws IllegalStateException on a repeat call.
 */
package com.hh.shipmap.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class VipInfoCargoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the bound or unbound flag.
   */
  private VipInfoCargoActivity target;

  /**
   * The iv_license view, held only so its listener can be detached in unbind.
   */
  private View view2131296613;

  @UiThread
  public VipInfoCargoActivity_ViewBinding(VipInfoCargoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipInfoCargoActivity_ViewBinding(final VipInfoCargoActivity target, View source) {
    this.target = target;

    View view;
    target.mBackTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'mBackTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    target.mTvVipLicenseName = Utils.findRequiredViewAsType(source, R.id.tv_vip_license_name, "field 'mTvVipLicenseName'", TextView.class);
    target.mTvVipCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_vip_company_name, "field 'mTvVipCompanyName'", TextView.class);
    target.mTvVipLicenseNo = Utils.findRequiredViewAsType(source, R.id.tv_vip_license_no, "field 'mTvVipLicenseNo'", TextView.class);
    // Looked up once and cast separately because the same view is both a field and a click source.
    // A missing id or a wrong type throws at bind time.
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'mIvLicense' and method 'onViewClicked'");
    target.mIvLicense = Utils.castView(view, R.id.iv_license, "field 'mIvLicense'", ImageView.class);
    view2131296613 = view;
    // Rapid repeat taps are filtered, so the preview is not started twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipInfoCargoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a later call hits the check above.
    this.target = null;

    target.mBackTitle = null;
    target.mTvTitle = null;
    target.mTvRightTitle = null;
    target.mTvVipLicenseName = null;
    target.mTvVipCompanyName = null;
    target.mTvVipLicenseNo = null;
    target.mIvLicense = null;

    view2131296613.setOnClickListener(null);
    view2131296613 = null;
  }
}
