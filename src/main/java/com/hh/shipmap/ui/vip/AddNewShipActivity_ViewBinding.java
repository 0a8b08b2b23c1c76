/*
 * Binds the views of AddNewShipActivity's layout to the activity's fields and sends clicks on nine
 * views to its onViewClick method. The constructor finds each id under a root view, checks it
 * against the declared widget type and assigns it straight into the activity's package-visible
 * fields, so the activity must already have inflated its layout. Each clickable view is also kept
 * in a private field here so that unbind can later remove its listener. Unbind releases both the
 * fields and the listeners, and it may be called only once per binding.
 */
package com.hh.shipmap.ui.vip;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class AddNewShipActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. Unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private AddNewShipActivity target;

  /**
   * Each ...ClickView field keeps the exact view that got a click listener, so unbind can detach
   * that listener even for a view the activity holds no field for, such as the one bound to
   * ll_ship_cjg.
   */
  private View backTitleClickView;

  private View llShipJzrqClickView;

  private View tvSubVipClickView;

  private View llShipHdhqClickView;

  private View llShipTypeClickView;

  private View ivShipCredentialClickView;

  private View ivShipCredential2ClickView;

  private View ivShipInsuranceClickView;

  private View llShipCjgClickView;

  /**
   * Uses the window's decor view as the search root, so every bound id must be inside the
   * activity's content view. Call it only after setContentView, or the lookups fail.
   */
  public AddNewShipActivity_ViewBinding(AddNewShipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNewShipActivity_ViewBinding(final AddNewShipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The description string names
    // the field and method and is used in that error message.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClick'");
    // castView checks the found view against ImageView and throws with a similar description if
    // the layout declares a different widget type.
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    backTitleClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has finished
    // handling a previous debounced click, so a fast double tap does not run onViewClick twice.
    // The view is passed through so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvSetDefault = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'tvSetDefault'", TextView.class);
    target.etShipName = Utils.findRequiredViewAsType(source, R.id.et_ship_name, "field 'etShipName'", EditText.class);
    target.etShipCbsbh = Utils.findRequiredViewAsType(source, R.id.et_ship_cbsbh, "field 'etShipCbsbh'", EditText.class);
    target.etShipCbdjh = Utils.findRequiredViewAsType(source, R.id.et_ship_cbdjh, "field 'etShipCbdjh'", EditText.class);
    target.etShipCcdjh = Utils.findRequiredViewAsType(source, R.id.et_ship_ccdjh, "field 'etShipCcdjh'", EditText.class);
    target.etShipCjdjh = Utils.findRequiredViewAsType(source, R.id.et_ship_cjdjh, "field 'etShipCjdjh'", EditText.class);
    // Same pattern as back_title: this view both fills a field and forwards clicks, so it is
    // looked up once and reused for the cast and for the listener.
    view = Utils.findRequiredView(source, R.id.ll_ship_jzrq, "field 'llShipJzrq' and method 'onViewClick'");
    target.llShipJzrq = Utils.castView(view, R.id.ll_ship_jzrq, "field 'llShipJzrq'", LinearLayout.class);
    llShipJzrqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etShipCbzc = Utils.findRequiredViewAsType(source, R.id.et_ship_cbzc, "field 'etShipCbzc'", EditText.class);
    target.etShipCbxk = Utils.findRequiredViewAsType(source, R.id.et_ship_cbxk, "field 'etShipCbxk'", EditText.class);
    target.etShipCbxs = Utils.findRequiredViewAsType(source, R.id.et_ship_cbxs, "field 'etShipCbxs'", EditText.class);
    target.etShipZccmc = Utils.findRequiredViewAsType(source, R.id.et_ship_zccmc, "field 'etShipZccmc'", EditText.class);
    target.etShipZdw = Utils.findRequiredViewAsType(source, R.id.et_ship_zdw, "field 'etShipZdw'", EditText.class);
    target.etShipJdw = Utils.findRequiredViewAsType(source, R.id.et_ship_jdw, "field 'etShipJdw'", EditText.class);
    target.etShipCkzzd = Utils.findRequiredViewAsType(source, R.id.et_ship_ckzzd, "field 'etShipCkzzd'", EditText.class);
    target.etShipZjxh = Utils.findRequiredViewAsType(source, R.id.et_ship_zjxh, "field 'etShipZjxh'", EditText.class);
    target.etShipJyr = Utils.findRequiredViewAsType(source, R.id.et_ship_jyr, "field 'etShipJyr'", EditText.class);
    target.etShipJyrdz = Utils.findRequiredViewAsType(source, R.id.et_ship_jyrdz, "field 'etShipJyrdz'", EditText.class);
    target.etShipJyrlxdh = Utils.findRequiredViewAsType(source, R.id.et_ship_jyrlxdh, "field 'etShipJyrlxdh'", EditText.class);
    // Like the other clickable views, this one routes to the single onViewClick handler, which has
    // to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_sub_vip, "field 'tvSubVip' and method 'onViewClick'");
    target.tvSubVip = Utils.castView(view, R.id.tv_sub_vip, "field 'tvSubVip'", TextView.class);
    tvSubVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvFailedReason = Utils.findRequiredViewAsType(source, R.id.tv_failed_reason, "field 'tvFailedReason'", TextView.class);
    target.etShipMmsi = Utils.findRequiredViewAsType(source, R.id.et_ship_mmsi, "field 'etShipMmsi'", EditText.class);
    target.tvShipCjg = Utils.findRequiredViewAsType(source, R.id.tv_ship_cjg, "field 'tvShipCjg'", TextView.class);
    target.ivSeletedCjg = Utils.findRequiredViewAsType(source, R.id.iv_seleted_cjg, "field 'ivSeletedCjg'", ImageView.class);
    target.tvShipHdhq = Utils.findRequiredViewAsType(source, R.id.tv_ship_hdhq, "field 'tvShipHdhq'", TextView.class);
    target.ivSeletedHdhq = Utils.findRequiredViewAsType(source, R.id.iv_seleted_hdhq, "field 'ivSeletedHdhq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ship_hdhq, "field 'llShipHdhq' and method 'onViewClick'");
    target.llShipHdhq = Utils.castView(view, R.id.ll_ship_hdhq, "field 'llShipHdhq'", LinearLayout.class);
    llShipHdhqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvShipType = Utils.findRequiredViewAsType(source, R.id.tv_ship_type, "field 'tvShipType'", TextView.class);
    target.ivSeletedShipType = Utils.findRequiredViewAsType(source, R.id.iv_seleted_ship_type, "field 'ivSeletedShipType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ship_type, "field 'llShipType' and method 'onViewClick'");
    target.llShipType = Utils.castView(view, R.id.ll_ship_type, "field 'llShipType'", LinearLayout.class);
    llShipTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etShipMzcs = Utils.findRequiredViewAsType(source, R.id.et_ship_mzcs, "field 'etShipMzcs'", EditText.class);
    target.tvShipJzrq = Utils.findRequiredViewAsType(source, R.id.tv_ship_jzrq, "field 'tvShipJzrq'", TextView.class);
    target.ivSelectedJzrq = Utils.findRequiredViewAsType(source, R.id.iv_selected_jzrq, "field 'ivSelectedJzrq'", ImageView.class);
    target.etShipZjzccmc = Utils.findRequiredViewAsType(source, R.id.et_ship_zjzccmc, "field 'etShipZjzccmc'", EditText.class);
    // The three photo image views (iv_ship_credential, iv_ship_credential2, iv_ship_insurance) all
    // forward to the same handler, so onViewClick must distinguish them by id.
    view = Utils.findRequiredView(source, R.id.iv_ship_credential, "field 'ivShipCredential' and method 'onViewClick'");
    target.ivShipCredential = Utils.castView(view, R.id.iv_ship_credential, "field 'ivShipCredential'", ImageView.class);
    ivShipCredentialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ship_credential2, "field 'ivShipCredential2' and method 'onViewClick'");
    target.ivShipCredential2 = Utils.castView(view, R.id.iv_ship_credential2, "field 'ivShipCredential2'", ImageView.class);
    ivShipCredential2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ship_insurance, "field 'ivShipInsurance' and method 'onViewClick'");
    target.ivShipInsurance = Utils.castView(view, R.id.iv_ship_insurance, "field 'ivShipInsurance'", ImageView.class);
    ivShipInsuranceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    // ll_ship_cjg is bound for clicks only and no activity field is assigned, so
    // llShipCjgClickView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.ll_ship_cjg, "method 'onViewClick'");
    llShipCjgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so that the guard and the clearing use one snapshot. Nulling
    // this.target before the rest of the work makes any later unbind throw instead of clearing
    // again.
    AddNewShipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to views of its old layout.
    target.backTitle = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.ivAdd = null;
    target.tvSetDefault = null;
    target.etShipName = null;
    target.etShipCbsbh = null;
    target.etShipCbdjh = null;
    target.etShipCcdjh = null;
    target.etShipCjdjh = null;
    target.llShipJzrq = null;
    target.etShipCbzc = null;
    target.etShipCbxk = null;
    target.etShipCbxs = null;
    target.etShipZccmc = null;
    target.etShipZdw = null;
    target.etShipJdw = null;
    target.etShipCkzzd = null;
    target.etShipZjxh = null;
    target.etShipJyr = null;
    target.etShipJyrdz = null;
    target.etShipJyrlxdh = null;
    target.tvSubVip = null;
    target.tvFailedReason = null;
    target.etShipMmsi = null;
    target.tvShipCjg = null;
    target.ivSeletedCjg = null;
    target.tvShipHdhq = null;
    target.ivSeletedHdhq = null;
    target.llShipHdhq = null;
    target.tvShipType = null;
    target.ivSeletedShipType = null;
    target.llShipType = null;
    target.etShipMzcs = null;
    target.tvShipJzrq = null;
    target.ivSelectedJzrq = null;
    target.etShipZjzccmc = null;
    target.ivShipCredential = null;
    target.ivShipCredential2 = null;
    target.ivShipInsurance = null;
    target.llPhoto = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures the activity. Without this, a view that outlived the binding could still call
    // onViewClick on it.
    backTitleClickView.setOnClickListener(null);
    backTitleClickView = null;
    llShipJzrqClickView.setOnClickListener(null);
    llShipJzrqClickView = null;
    tvSubVipClickView.setOnClickListener(null);
    tvSubVipClickView = null;
    llShipHdhqClickView.setOnClickListener(null);
    llShipHdhqClickView = null;
    llShipTypeClickView.setOnClickListener(null);
    llShipTypeClickView = null;
    ivShipCredentialClickView.setOnClickListener(null);
    ivShipCredentialClickView = null;
    ivShipCredential2ClickView.setOnClickListener(null);
    ivShipCredential2ClickView = null;
    ivShipInsuranceClickView.setOnClickListener(null);
    ivShipInsuranceClickView = null;
    llShipCjgClickView.setOnClickListener(null);
    llShipCjgClickView = null;
  }
}
