/*
 * Looks up the views of the cargo-owner authentication screen, stores them on the activity's
 * fields, and sends clicks from seven of them to the activity's one onClick method. The
 * constructor searches a root view for each required view, casts it to the widget type the field
 * expects, and assigns it to the target. For each clickable view it also keeps its own reference
 * and attaches a debouncing listener. unbind undoes all of this: it nulls the target's fields and
 * detaches the listeners through the kept references, and it may run only once per binding.
 */
package com.hh.shipmap.ui.vip.newvip;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

/**
 * Holds the activity and the clickable views from construction until unbind; a non-null target is
 * what marks the binding as still active.
 */
public class NewCargoOwnerAuthActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds null and throws instead of touching views that
   * were already released.
   */
  private NewCargoOwnerAuthActivity target;

  /**
   * Each field of this form keeps one clickable view only so unbind can remove its listener after
   * the activity's own field has been nulled.
   */
  private View view7f09007c;

  private View view7f0900af;

  private View view7f09021c;

  private View view7f09021d;

  private View view7f0901e9;

  private View view7f0900ad;

  private View view7f090336;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's content hierarchy.
   */
  public NewCargoOwnerAuthActivity_ViewBinding(NewCargoOwnerAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong widget type fails at once, naming
   * the field in the message. Later lookups are never reached in that case.
   */
  public NewCargoOwnerAuthActivity_ViewBinding(final NewCargoOwnerAuthActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so the failure message
    // shows that both depend on this view.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onClick'");
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    // The reference is kept before the listener is attached, pairing each clickable view with the
    // listener that unbind later clears.
    view7f09007c = view;
    // Debouncing drops clicks that arrive in quick succession, so a double tap does not run the
    // activity's onClick twice. Every clickable view passes the view that was clicked, and the
    // activity picks the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handler are only assigned to the target and are not kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_auth, "field 'btnToAuth' and method 'onClick'");
    target.btnToAuth = Utils.castView(view, R.id.btn_to_auth, "field 'btnToAuth'", Button.class);
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlNoAuthView = Utils.findRequiredViewAsType(source, R.id.rl_no_auth_view, "field 'rlNoAuthView'", RelativeLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCargoAuthType = Utils.findRequiredViewAsType(source, R.id.tv_cargo_auth_type, "field 'tvCargoAuthType'", TextView.class);
    target.llMemshipWay = Utils.findRequiredViewAsType(source, R.id.ll_memship_way, "field 'llMemshipWay'", LinearLayout.class);
    target.tvIdCardNum = Utils.findRequiredViewAsType(source, R.id.tv_id_card_num, "field 'tvIdCardNum'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_id_card_front, "field 'ivIdCardFront' and method 'onClick'");
    target.ivIdCardFront = Utils.castView(view, R.id.iv_id_card_front, "field 'ivIdCardFront'", ImageView.class);
    view7f09021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_reverse, "field 'ivIdCardReverse' and method 'onClick'");
    target.ivIdCardReverse = Utils.castView(view, R.id.iv_id_card_reverse, "field 'ivIdCardReverse'", ImageView.class);
    view7f09021d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.llPersonalAuth = Utils.findRequiredViewAsType(source, R.id.ll_personal_auth, "field 'llPersonalAuth'", LinearLayout.class);
    target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
    target.tvEnterpriseNum = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_num, "field 'tvEnterpriseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_business, "field 'ivBusiness' and method 'onClick'");
    target.ivBusiness = Utils.castView(view, R.id.iv_business, "field 'ivBusiness'", ImageView.class);
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llEnterpriseAuth = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_auth, "field 'llEnterpriseAuth'", LinearLayout.class);
    target.llBottomBg = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bg, "field 'llBottomBg'", LinearLayout.class);
    target.tvToApplyEnterpriseStatus = Utils.findRequiredViewAsType(source, R.id.tv_to_apply_enterprise_status, "field 'tvToApplyEnterpriseStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_apply_enterprise, "field 'llToApplyEnterprise' and method 'onClick'");
    target.llToApplyEnterprise = Utils.castView(view, R.id.ll_to_apply_enterprise, "field 'llToApplyEnterprise'", LinearLayout.class);
    view7f090336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.nestContent = Utils.findRequiredViewAsType(source, R.id.nest_content, "field 'nestContent'", NestedScrollView.class);
    // The resubmit button is bound last, but its listener is independent of order: each view gets
    // its own listener during construction.
    view = Utils.findRequiredView(source, R.id.btn_sub_again, "field 'btnSubAgain' and method 'onClick'");
    target.btnSubAgain = Utils.castView(view, R.id.btn_sub_again, "field 'btnSubAgain'", Button.class);
    view7f0900ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local and then nulled first, so an exception later in this
    // method still leaves the binding marked as cleared.
    NewCargoOwnerAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity outlives its
    // content.
    target.backTitle = null;
    target.tvTitle = null;
    target.btnToAuth = null;
    target.rlNoAuthView = null;
    target.ivTop = null;
    target.tvAuthStatus = null;
    target.tvName = null;
    target.tvCargoAuthType = null;
    target.llMemshipWay = null;
    target.tvIdCardNum = null;
    target.tvApplyTime = null;
    target.ivIdCardFront = null;
    target.ivIdCardReverse = null;
    target.llPhoto = null;
    target.llPersonalAuth = null;
    target.tvEnterpriseName = null;
    target.tvEnterpriseNum = null;
    target.ivBusiness = null;
    target.llEnterpriseAuth = null;
    target.llBottomBg = null;
    target.tvToApplyEnterpriseStatus = null;
    target.llToApplyEnterprise = null;
    target.nestContent = null;
    target.btnSubAgain = null;

    // Removing each listener drops the anonymous listener's reference to the activity held through
    // the captured target.
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
    view7f09021c.setOnClickListener(null);
    view7f09021c = null;
    view7f09021d.setOnClickListener(null);
    view7f09021d = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
  }
}
