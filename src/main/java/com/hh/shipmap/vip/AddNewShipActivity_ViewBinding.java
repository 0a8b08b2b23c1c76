/*
 * Connects AddNewShipActivity's annotated fields to the views in its layout, routes clicks to
 * onViewClick, and undoes all of it in unbind. The constructor looks up each id in the source view
 * and casts it to the field's type. For the five clickable views it also keeps a reference and
 * installs a listener that calls onViewClick. unbind may run only once: it drops the target, nulls
 * every field, then detaches the five listeners through the kept references.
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

public class AddNewShipActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private AddNewShipActivity target;

  /**
   * Held only so unbind can remove the click listener. The same holds for the four view fields
   * below.
   */
  private View backTitleView;

  private View llShipJzrqView;

  private View certifacateView;

  private View insuranceView;

  private View subVipView;

  @UiThread
  public AddNewShipActivity_ViewBinding(AddNewShipActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewShipActivity_ViewBinding(final AddNewShipActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView fails with an error quoting this
    // description instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClick'");
    // Checks that the found view is an ImageView before storing it.
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    backTitleView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvSetDefault = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'tvSetDefault'", TextView.class);
    target.etShipName = Utils.findRequiredViewAsType(source, R.id.et_ship_name, "field 'etShipName'", EditText.class);
    target.etShipCbsbh = Utils.findRequiredViewAsType(source, R.id.et_ship_cbsbh, "field 'etShipCbsbh'", EditText.class);
    target.etShipCbdjh = Utils.findRequiredViewAsType(source, R.id.et_ship_cbdjh, "field 'etShipCbdjh'", EditText.class);
    target.etShipCcdjh = Utils.findRequiredViewAsType(source, R.id.et_ship_ccdjh, "field 'etShipCcdjh'", EditText.class);
    target.etShipCjdjh = Utils.findRequiredViewAsType(source, R.id.et_ship_cjdjh, "field 'etShipCjdjh'", EditText.class);
    target.etShipCjg = Utils.findRequiredViewAsType(source, R.id.et_ship_cjg, "field 'etShipCjg'", EditText.class);
    target.etShipHhcbzdm = Utils.findRequiredViewAsType(source, R.id.et_ship_hhcbzdm, "field 'etShipHhcbzdm'", EditText.class);
    target.etShipCbzl = Utils.findRequiredViewAsType(source, R.id.et_ship_cbzl, "field 'etShipCbzl'", EditText.class);
    target.tvShipJzrq = Utils.findRequiredViewAsType(source, R.id.tv_ship_jzrq, "field 'tvShipJzrq'", TextView.class);
    // The date row follows the same pattern as the back button: it is bound, remembered and routed
    // to onViewClick.
    view = Utils.findRequiredView(source, R.id.ll_ship_jzrq, "field 'llShipJzrq' and method 'onViewClick'");
    target.llShipJzrq = Utils.castView(view, R.id.ll_ship_jzrq, "field 'llShipJzrq'", LinearLayout.class);
    llShipJzrqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.etShipCbzc = Utils.findRequiredViewAsType(source, R.id.et_ship_cbzc, "field 'etShipCbzc'", EditText.class);
    target.etShipCbxk = Utils.findRequiredViewAsType(source, R.id.et_ship_cbxk, "field 'etShipCbxk'", EditText.class);
    target.etShipCbxs = Utils.findRequiredViewAsType(source, R.id.et_ship_cbxs, "field 'etShipCbxs'", EditText.class);
    target.etShipZccmc = Utils.findRequiredViewAsType(source, R.id.et_ship_zccmc, "field 'etShipZccmc'", EditText.class);
    target.etShipZdw = Utils.findRequiredViewAsType(source, R.id.et_ship_zdw, "field 'etShipZdw'", EditText.class);
    target.etShipJdw = Utils.findRequiredViewAsType(source, R.id.et_ship_jdw, "field 'etShipJdw'", EditText.class);
    target.etShipCkzzd = Utils.findRequiredViewAsType(source, R.id.et_ship_ckzzd, "field 'etShipCkzzd'", EditText.class);
    target.etShipZjzgl = Utils.findRequiredViewAsType(source, R.id.et_ship_zjzgl, "field 'etShipZjzgl'", EditText.class);
    target.etShipJyr = Utils.findRequiredViewAsType(source, R.id.et_ship_jyr, "field 'etShipJyr'", EditText.class);
    target.etShipJyrdz = Utils.findRequiredViewAsType(source, R.id.et_ship_jyrdz, "field 'etShipJyrdz'", EditText.class);
    target.etShipJyrlxdh = Utils.findRequiredViewAsType(source, R.id.et_ship_jyrlxdh, "field 'etShipJyrlxdh'", EditText.class);
    target.etShipJyrfrdb = Utils.findRequiredViewAsType(source, R.id.et_ship_jyrfrdb, "field 'etShipJyrfrdb'", EditText.class);
    // The certificate label is both a field and a click target, so it is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_vip_ship_certifacate, "field 'tvVipShipCertifacate' and method 'onViewClick'");
    target.tvVipShipCertifacate = Utils.castView(view, R.id.tv_vip_ship_certifacate, "field 'tvVipShipCertifacate'", TextView.class);
    certifacateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.llCertificate = Utils.findRequiredViewAsType(source, R.id.ll_certificate, "field 'llCertificate'", LinearLayout.class);
    target.tvVipShipInsuranceL = Utils.findRequiredViewAsType(source, R.id.tv_vip_ship_insurance_l, "field 'tvVipShipInsuranceL'", TextView.class);
    // The insurance label is bound the same way as the certificate label.
    view = Utils.findRequiredView(source, R.id.tv_vip_ship_insurance, "field 'tvVipShipInsurance' and method 'onViewClick'");
    target.tvVipShipInsurance = Utils.castView(view, R.id.tv_vip_ship_insurance, "field 'tvVipShipInsurance'", TextView.class);
    insuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.llInsurance = Utils.findRequiredViewAsType(source, R.id.ll_insurance, "field 'llInsurance'", LinearLayout.class);
    // The submit button is the last of the five click targets that go to onViewClick.
    view = Utils.findRequiredView(source, R.id.tv_sub_vip, "field 'tvSubVip' and method 'onViewClick'");
    target.tvSubVip = Utils.castView(view, R.id.tv_sub_vip, "field 'tvSubVip'", TextView.class);
    subVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewShipActivity target = this.target;
    // A second unbind fails here instead of nulling fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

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
    target.etShipCjg = null;
    target.etShipHhcbzdm = null;
    target.etShipCbzl = null;
    target.tvShipJzrq = null;
    target.llShipJzrq = null;
    target.etShipCbzc = null;
    target.etShipCbxk = null;
    target.etShipCbxs = null;
    target.etShipZccmc = null;
    target.etShipZdw = null;
    target.etShipJdw = null;
    target.etShipCkzzd = null;
    target.etShipZjzgl = null;
    target.etShipJyr = null;
    target.etShipJyrdz = null;
    target.etShipJyrlxdh = null;
    target.etShipJyrfrdb = null;
    target.tvVipShipCertifacate = null;
    target.llCertificate = null;
    target.tvVipShipInsuranceL = null;
    target.tvVipShipInsurance = null;
    target.llInsurance = null;
    target.tvSubVip = null;

    // Listeners are removed through the kept references, because the target's own fields were
    // nulled just above.
    backTitleView.setOnClickListener(null);
    backTitleView = null;
    llShipJzrqView.setOnClickListener(null);
    llShipJzrqView = null;
    certifacateView.setOnClickListener(null);
    certifacateView = null;
    insuranceView.setOnClickListener(null);
    insuranceView = null;
    subVipView.setOnClickListener(null);
    subVipView = null;
  }
}
