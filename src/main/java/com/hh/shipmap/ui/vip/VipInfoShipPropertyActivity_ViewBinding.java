/*
 * Connects VipInfoShipPropertyActivity's @BindView fields and @OnClick handler to the views of its
 * layout, and disconnects them again. The constructor finds each required view by id, casts it
 * into the activity field, and gives the six clickable views a debounced listener that forwards to
 * onViewClicked. The views that have listeners are also kept in fields here, so unbind can remove
 * their listeners after it clears the activity's references. unbind is meant to run once, after
 * the constructor, and fails if called again.
 */
package com.hh.shipmap.ui.vip;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class VipInfoShipPropertyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what tells a second unbind call that the bindings are
   * already cleared.
   */
  private VipInfoShipPropertyActivity target;

  /**
   * This and the next five fields hold only the views that got click listeners, so unbind can
   * detach exactly those listeners.
   */
  private View viewBackTitle;

  private View viewRightTitle;

  private View viewShipCredential;

  private View viewShipCredential2;

  private View viewShipInsurance;

  private View viewSetDefault;

  public VipInfoShipPropertyActivity_ViewBinding(VipInfoShipPropertyActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content view
    // can be found; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VipInfoShipPropertyActivity_ViewBinding(final VipInfoShipPropertyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error; castView then checks the type before assigning the field.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'mBackTitle' and method 'onViewClicked'");
    target.mBackTitle = Utils.castView(view, R.id.back_title, "field 'mBackTitle'", ImageView.class);
    viewBackTitle = view;
    // DebouncingOnClickListener drops a tap that comes too soon after another, so a quick double
    // tap cannot, for example, open two delete dialogs; doClick hands the view to the shared
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click binding are found and cast in one call and are not kept here, because
    // there is no listener to detach later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'mTvRightTitle' and method 'onViewClicked'");
    target.mTvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    viewRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mTvSetDefault = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'mTvSetDefault'", TextView.class);
    target.mTvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'mTvShipName'", TextView.class);
    target.mTvShipCbsbh = Utils.findRequiredViewAsType(source, R.id.tv_ship_cbsbh, "field 'mTvShipCbsbh'", TextView.class);
    target.mTvShipCbdjh = Utils.findRequiredViewAsType(source, R.id.tv_ship_cbdjh, "field 'mTvShipCbdjh'", TextView.class);
    target.mTvShipCcdjh = Utils.findRequiredViewAsType(source, R.id.tv_ship_ccdjh, "field 'mTvShipCcdjh'", TextView.class);
    target.mTvShipCjdjh = Utils.findRequiredViewAsType(source, R.id.tv_ship_cjdjh, "field 'mTvShipCjdjh'", TextView.class);
    target.mTvShipCjg = Utils.findRequiredViewAsType(source, R.id.tv_ship_cjg, "field 'mTvShipCjg'", TextView.class);
    target.mTvShipHhcbzdm = Utils.findRequiredViewAsType(source, R.id.tv_ship_hhcbzdm, "field 'mTvShipHhcbzdm'", TextView.class);
    target.mTvShipCbzl = Utils.findRequiredViewAsType(source, R.id.tv_ship_cbzl, "field 'mTvShipCbzl'", TextView.class);
    target.mTvShipJzrq = Utils.findRequiredViewAsType(source, R.id.tv_ship_jzrq, "field 'mTvShipJzrq'", TextView.class);
    target.mTvShipCbzc = Utils.findRequiredViewAsType(source, R.id.tv_ship_cbzc, "field 'mTvShipCbzc'", TextView.class);
    target.mTvShipCbxk = Utils.findRequiredViewAsType(source, R.id.tv_ship_cbxk, "field 'mTvShipCbxk'", TextView.class);
    target.mTvShipCbxs = Utils.findRequiredViewAsType(source, R.id.tv_ship_cbxs, "field 'mTvShipCbxs'", TextView.class);
    target.mTvShipZccmc = Utils.findRequiredViewAsType(source, R.id.tv_ship_zccmc, "field 'mTvShipZccmc'", TextView.class);
    target.mTvShipZdw = Utils.findRequiredViewAsType(source, R.id.tv_ship_zdw, "field 'mTvShipZdw'", TextView.class);
    target.mTvShipJdw = Utils.findRequiredViewAsType(source, R.id.tv_ship_jdw, "field 'mTvShipJdw'", TextView.class);
    target.mTvShipCkzzd = Utils.findRequiredViewAsType(source, R.id.tv_ship_ckzzd, "field 'mTvShipCkzzd'", TextView.class);
    target.mTvShipZjzgl = Utils.findRequiredViewAsType(source, R.id.tv_ship_zjzgl, "field 'mTvShipZjzgl'", TextView.class);
    target.mTvShipJyr = Utils.findRequiredViewAsType(source, R.id.tv_ship_jyr, "field 'mTvShipJyr'", TextView.class);
    target.mTvShipJyrdz = Utils.findRequiredViewAsType(source, R.id.tv_ship_jyrdz, "field 'mTvShipJyrdz'", TextView.class);
    target.mTvShipJyrlxdh = Utils.findRequiredViewAsType(source, R.id.tv_ship_jyrlxdh, "field 'mTvShipJyrlxdh'", TextView.class);
    target.mTvShipJyrfrdb = Utils.findRequiredViewAsType(source, R.id.tv_ship_jyrfrdb, "field 'mTvShipJyrfrdb'", TextView.class);
    // The three image views follow the same find, cast, store and listen pattern as the title
    // views, each ending in onViewClicked with its own id.
    view = Utils.findRequiredView(source, R.id.iv_ship_credential, "field 'ivShipCredential' and method 'onViewClicked'");
    target.ivShipCredential = Utils.castView(view, R.id.iv_ship_credential, "field 'ivShipCredential'", ImageView.class);
    viewShipCredential = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ship_credential2, "field 'ivShipCredential2' and method 'onViewClicked'");
    target.ivShipCredential2 = Utils.castView(view, R.id.iv_ship_credential2, "field 'ivShipCredential2'", ImageView.class);
    viewShipCredential2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ship_insurance, "field 'ivShipInsurance' and method 'onViewClicked'");
    target.ivShipInsurance = Utils.castView(view, R.id.iv_ship_insurance, "field 'ivShipInsurance'", ImageView.class);
    viewShipInsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The set-default button is bound even while hidden; visibility does not affect
    // findRequiredView.
    view = Utils.findRequiredView(source, R.id.btn_set_default, "field 'btnSetDefault' and method 'onViewClicked'");
    target.btnSetDefault = Utils.castView(view, R.id.btn_set_default, "field 'btnSetDefault'", Button.class);
    viewSetDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable and the field is cleared before the work starts, so
    // a call made after this point is rejected by the null check.
    VipInfoShipPropertyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the activity from keeping the view tree alive after
    // unbinding.
    target.mBackTitle = null;
    target.mTvTitle = null;
    target.mTvRightTitle = null;
    target.mIvAdd = null;
    target.mTvSetDefault = null;
    target.mTvShipName = null;
    target.mTvShipCbsbh = null;
    target.mTvShipCbdjh = null;
    target.mTvShipCcdjh = null;
    target.mTvShipCjdjh = null;
    target.mTvShipCjg = null;
    target.mTvShipHhcbzdm = null;
    target.mTvShipCbzl = null;
    target.mTvShipJzrq = null;
    target.mTvShipCbzc = null;
    target.mTvShipCbxk = null;
    target.mTvShipCbxs = null;
    target.mTvShipZccmc = null;
    target.mTvShipZdw = null;
    target.mTvShipJdw = null;
    target.mTvShipCkzzd = null;
    target.mTvShipZjzgl = null;
    target.mTvShipJyr = null;
    target.mTvShipJyrdz = null;
    target.mTvShipJyrlxdh = null;
    target.mTvShipJyrfrdb = null;
    target.ivShipCredential = null;
    target.ivShipCredential2 = null;
    target.ivShipInsurance = null;
    target.btnSetDefault = null;

    // Each listener is removed before its stored view is dropped; the listeners hold the target
    // activity, so leaving them would keep it reachable from the views.
    viewBackTitle.setOnClickListener(null);
    viewBackTitle = null;
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewShipCredential.setOnClickListener(null);
    viewShipCredential = null;
    viewShipCredential2.setOnClickListener(null);
    viewShipCredential2 = null;
    viewShipInsurance.setOnClickListener(null);
    viewShipInsurance = null;
    viewSetDefault.setOnClickListener(null);
    viewSetDefault = null;
  }
}
