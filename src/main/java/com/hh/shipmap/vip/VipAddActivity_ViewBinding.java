/*
 * Wires the views of VipAddActivity's layout into that activity's fields and routes clicks on six
 * of them to its onViewClicked(View) method. That method receives the clicked view, so it can
 * switch on the view's id. The two-argument constructor does every lookup against a given root
 * view; the one-argument form uses the activity window's decor view, so it must run after the
 * content view is set. Each clickable view is also kept in its own field so that unbind can detach
 * its listener later. unbind clears everything once and refuses a second call.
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

public class VipAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. unbind sets it to null, and that null also marks the
   * binding as already cleared.
   */
  private VipAddActivity target;

  /**
   * Click-bound views, one per listener, each holding the view found for the id named where it is
   * assigned. They are kept only so that unbind can remove the listeners.
   */
  private View view2131296322;

  private View view2131296745;

  private View view2131296688;

  private View view2131296706;

  private View view2131296702;

  private View view2131297421;

  @UiThread
  public VipAddActivity_ViewBinding(VipAddActivity target) {
    // Searching from the decor view covers the whole window, so the layout must already be
    // inflated by setContentView; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipAddActivity_ViewBinding(final VipAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and puts the quoted description in the message.
    // castView then checks the type. A layout change that drops or retypes a view therefore fails
    // here at bind time, not later with a null.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'mBackTitle' and method 'onViewClicked'");
    target.mBackTitle = Utils.castView(view, R.id.back_title, "field 'mBackTitle'", ImageView.class);
    view2131296322 = view;
    // The debouncing listener filters rapid repeat clicks. It passes the clicked view on, so the
    // shared handler can tell the six sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in one step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    target.mTvVipType = Utils.findRequiredViewAsType(source, R.id.tv_vip_type, "field 'mTvVipType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip_type, "field 'mLlVipType' and method 'onViewClicked'");
    target.mLlVipType = Utils.castView(view, R.id.ll_vip_type, "field 'mLlVipType'", LinearLayout.class);
    view2131296745 = view;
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
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtVipLicenseNo = Utils.findRequiredViewAsType(source, R.id.et_vip_license_no, "field 'mEtVipLicenseNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_license, "field 'mLlLicense' and method 'onViewClicked'");
    target.mLlLicense = Utils.castView(view, R.id.ll_license, "field 'mLlLicense'", LinearLayout.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVipShipInsurance = Utils.findRequiredViewAsType(source, R.id.tv_vip_ship_insurance, "field 'mTvVipShipInsurance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_insurance, "field 'mLlInsurance' and method 'onViewClicked'");
    target.mLlInsurance = Utils.castView(view, R.id.ll_insurance, "field 'mLlInsurance'", LinearLayout.class);
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_vip, "field 'mTvSubVip' and method 'onViewClicked'");
    target.mTvSubVip = Utils.castView(view, R.id.tv_sub_vip, "field 'mTvSubVip'", TextView.class);
    view2131297421 = view;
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
    // The local copy lets the activity's fields be cleared after this binding's reference to it is
    // dropped.
    VipAddActivity target = this.target;
    // A second unbind call fails fast instead of silently working on a null target.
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

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity even if they outlive this binding.
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131297421.setOnClickListener(null);
    view2131297421 = null;
  }
}
