/*
 * Binds the views of NewApplyShipperActivity's layout to its fields and sends clicks on seven of
 * them to target.onClick; unbind undoes both. The two-argument constructor looks up each view
 * under the source view. A view whose id is missing or whose type is wrong makes that lookup
 * throw, with the description string in the message. Each view that gets a listener is also kept
 * in a private field so unbind can remove the listener later. unbind can succeed only once: it
 * clears target first, so a second call throws IllegalStateException.
 */
package com.hh.shipmap.ui.vip.newvip;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class NewApplyShipperActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats null here as the sign that the
   * bindings were already released.
   */
  private NewApplyShipperActivity target;

  /**
   * Each of the seven view fields that follow holds one view given a click listener, so unbind can
   * detach that listener and drop the view.
   */
  private View view7f09007c;

  private View view7f0902e8;

  private View view7f09026b;

  private View view7f09026c;

  private View view7f09026f;

  private View view7f0901e9;

  private View view7f0900ac;

  /**
   * The source is the window's decor view, so the activity's content view must already be set; if
   * it is not, the first required lookup throws.
   */
  public NewApplyShipperActivity_ViewBinding(NewApplyShipperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewApplyShipperActivity_ViewBinding(final NewApplyShipperActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not an
    // ImageView; either way binding stops at that view.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onClick'");
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    view7f09007c = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need a field but no listener are found and cast in one call, and nothing is kept
    // for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvSetDefault = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'tvSetDefault'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvMemshipAuthType = Utils.findRequiredViewAsType(source, R.id.tv_memship_auth_type, "field 'tvMemshipAuthType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_memship_way, "field 'llMemshipWay' and method 'onClick'");
    target.llMemshipWay = Utils.castView(view, R.id.ll_memship_way, "field 'llMemshipWay'", LinearLayout.class);
    view7f0902e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All the listeners call the same target.onClick, so that method must tell the views apart by
    // their id.
    view = Utils.findRequiredView(source, R.id.iv_ship_credential, "field 'ivShipCredential' and method 'onClick'");
    target.ivShipCredential = Utils.castView(view, R.id.iv_ship_credential, "field 'ivShipCredential'", ImageView.class);
    view7f09026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ship_credential2, "field 'ivShipCredential2' and method 'onClick'");
    target.ivShipCredential2 = Utils.castView(view, R.id.iv_ship_credential2, "field 'ivShipCredential2'", ImageView.class);
    view7f09026c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ship_insurance, "field 'ivShipInsurance' and method 'onClick'");
    target.ivShipInsurance = Utils.castView(view, R.id.iv_ship_insurance, "field 'ivShipInsurance'", ImageView.class);
    view7f09026f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.etShipName = Utils.findRequiredViewAsType(source, R.id.et_ship_name, "field 'etShipName'", EditText.class);
    target.etShipNum = Utils.findRequiredViewAsType(source, R.id.et_ship_num, "field 'etShipNum'", EditText.class);
    target.llPersonalAuth = Utils.findRequiredViewAsType(source, R.id.ll_personal_auth, "field 'llPersonalAuth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_business, "field 'ivBusiness' and method 'onClick'");
    target.ivBusiness = Utils.castView(view, R.id.iv_business, "field 'ivBusiness'", ImageView.class);
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etEnterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'etEnterpriseName'", EditText.class);
    target.etEnterpriseNum = Utils.findRequiredViewAsType(source, R.id.et_enterprise_num, "field 'etEnterpriseNum'", EditText.class);
    target.llEnterpriseAuth = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_auth, "field 'llEnterpriseAuth'", LinearLayout.class);
    target.llBottomBg = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bg, "field 'llBottomBg'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The submit button is the last view given a listener; its click goes through the same
    // debounced path as the others.
    view = Utils.findRequiredView(source, R.id.btn_sub, "field 'btnSub' and method 'onClick'");
    target.btnSub = Utils.castView(view, R.id.btn_sub, "field 'btnSub'", Button.class);
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFailedReason = Utils.findRequiredViewAsType(source, R.id.tv_failed_reason, "field 'tvFailedReason'", TextView.class);
    target.ivOpenCarma3 = Utils.findRequiredViewAsType(source, R.id.iv_open_carma3, "field 'ivOpenCarma3'", ImageView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the activity's fields can still
    // be nulled after this.target is gone.
    NewApplyShipperActivity target = this.target;
    // A second unbind, or an unbind after a failed clear, throws instead of passing a null
    // activity to the code below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity no longer refers to views from this layout
    // after unbind.
    target.backTitle = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.ivAdd = null;
    target.tvSetDefault = null;
    target.ivTop = null;
    target.tvMemshipAuthType = null;
    target.llMemshipWay = null;
    target.ivShipCredential = null;
    target.ivShipCredential2 = null;
    target.ivShipInsurance = null;
    target.llPhoto = null;
    target.etShipName = null;
    target.etShipNum = null;
    target.llPersonalAuth = null;
    target.ivBusiness = null;
    target.etEnterpriseName = null;
    target.etEnterpriseNum = null;
    target.llEnterpriseAuth = null;
    target.llBottomBg = null;
    target.etName = null;
    target.btnSub = null;
    target.tvFailedReason = null;
    target.ivOpenCarma3 = null;

    // Each anonymous listener holds the activity, so it is removed before the reference is
    // dropped; otherwise a view that outlives the binding would keep the activity reachable.
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
    view7f09026b.setOnClickListener(null);
    view7f09026b = null;
    view7f09026c.setOnClickListener(null);
    view7f09026c = null;
    view7f09026f.setOnClickListener(null);
    view7f09026f = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
  }
}
