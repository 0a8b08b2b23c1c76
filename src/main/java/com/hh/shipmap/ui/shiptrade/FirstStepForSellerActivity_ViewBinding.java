/*
 * Finds the views of FirstStepForSellerActivity's layout by id, stores thirteen of them in the
 * activity's fields, and sends clicks on eleven views to the activity's onClickView. The
 * constructor does all the binding in one pass, and unbind undoes it by clearing the activity's
 * fields and detaching every listener. unbind may run only once. Each clickable view is also kept
 * in a field here, because that is the only way unbind can reach its listener later.
 */
package com.hh.shipmap.ui.shiptrade;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class FirstStepForSellerActivity_ViewBinding implements Unbinder {
  private FirstStepForSellerActivity target;

  /**
   * These fields hold the click-bound views only so that unbind can detach their listeners.
   * back_title, btn_next, tv_personal and tv_company are held only here, not on the activity.
   */
  private View ivCompanyView;
  private View ivPersonalView;
  private View ivShipRegisterView;
  private View ivWtsView;
  private View ivShipBusinessLicenseView;
  private View ivShipCheckView;
  private View ivShipNationView;
  private View backTitleView;
  private View btnNextView;
  private View tvPersonalView;
  private View tvCompanyView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set. Any
   * required id missing from it makes the lookup throw.
   */
  public FirstStepForSellerActivity_ViewBinding(FirstStepForSellerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id, and target receives the typed views. Adding a
   * clickable view means adding a View field above, a block here, and a matching release in
   * unbind.
   */
  public FirstStepForSellerActivity_ViewBinding(final FirstStepForSellerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click target is found once, cast to its field type, and
    // remembered for unbind. Only then does it get its listener.
    view = Utils.findRequiredView(source, R.id.iv_company, "field 'ivCompany' and method 'onClickView'");
    target.ivCompany = Utils.castView(view, R.id.iv_company, "field 'ivCompany'", ImageView.class);
    ivCompanyView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks. Every listener forwards to the
    // same onClickView, so the clicked view passed in is the only thing that tells the sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_personal, "field 'ivPersonal' and method 'onClickView'");
    target.ivPersonal = Utils.castView(view, R.id.iv_personal, "field 'ivPersonal'", ImageView.class);
    ivPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ship_register, "field 'ivShipRegister' and method 'onClickView'");
    target.ivShipRegister = Utils.castView(view, R.id.iv_ship_register, "field 'ivShipRegister'", ImageView.class);
    ivShipRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // RecyclerViews and text views without a click method are only looked up and cast, and no View
    // field is kept for them.
    target.rvShipRegister = Utils.findRequiredViewAsType(source, R.id.rv_ship_register, "field 'rvShipRegister'", RecyclerView.class);
    target.tvWts = Utils.findRequiredViewAsType(source, R.id.tv_wts, "field 'tvWts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wts, "field 'ivWts' and method 'onClickView'");
    target.ivWts = Utils.castView(view, R.id.iv_wts, "field 'ivWts'", ImageView.class);
    ivWtsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ship_business_license, "field 'ivShipBusinessLicense' and method 'onClickView'");
    target.ivShipBusinessLicense = Utils.castView(view, R.id.iv_ship_business_license, "field 'ivShipBusinessLicense'", ImageView.class);
    ivShipBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ship_check, "field 'ivShipCheck' and method 'onClickView'");
    target.ivShipCheck = Utils.castView(view, R.id.iv_ship_check, "field 'ivShipCheck'", ImageView.class);
    ivShipCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ship_nation, "field 'ivShipNation' and method 'onClickView'");
    target.ivShipNation = Utils.castView(view, R.id.iv_ship_nation, "field 'ivShipNation'", ImageView.class);
    ivShipNationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.rvSHipCheck = Utils.findRequiredViewAsType(source, R.id.rv_ship_check, "field 'rvSHipCheck'", RecyclerView.class);
    target.rvShipNation = Utils.findRequiredViewAsType(source, R.id.rv_ship_nation, "field 'rvShipNation'", RecyclerView.class);
    // These four ids take clicks only, and the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.back_title, "method 'onClickView'");
    backTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickView'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal, "method 'onClickView'");
    tvPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "method 'onClickView'");
    tvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the target and nulling it before any clearing makes a second unbind fail with the
    // exception below rather than touching fields that are already null.
    FirstStepForSellerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to all thirteen bound views.
    target.tvTitle = null;
    target.ivCompany = null;
    target.ivPersonal = null;
    target.ivShipRegister = null;
    target.rvShipRegister = null;
    target.tvWts = null;
    target.ivWts = null;
    target.ivShipBusinessLicense = null;
    target.tvReason = null;
    target.ivShipCheck = null;
    target.ivShipNation = null;
    target.rvSHipCheck = null;
    target.rvShipNation = null;

    // Each listener is removed before its view field is nulled, because after that the view could
    // no longer be reached. Removing the listener also stops later clicks from calling onClickView
    // on the released activity.
    ivCompanyView.setOnClickListener(null);
    ivCompanyView = null;
    ivPersonalView.setOnClickListener(null);
    ivPersonalView = null;
    ivShipRegisterView.setOnClickListener(null);
    ivShipRegisterView = null;
    ivWtsView.setOnClickListener(null);
    ivWtsView = null;
    ivShipBusinessLicenseView.setOnClickListener(null);
    ivShipBusinessLicenseView = null;
    ivShipCheckView.setOnClickListener(null);
    ivShipCheckView = null;
    ivShipNationView.setOnClickListener(null);
    ivShipNationView = null;
    backTitleView.setOnClickListener(null);
    backTitleView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvPersonalView.setOnClickListener(null);
    tvPersonalView = null;
    tvCompanyView.setOnClickListener(null);
    tvCompanyView = null;
  }
}
