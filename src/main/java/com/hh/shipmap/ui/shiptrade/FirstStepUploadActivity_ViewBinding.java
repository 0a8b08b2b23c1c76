/*
 * Connects FirstStepUploadActivity's view fields to the views in its layout and sends clicks on
 * seven views to the activity's onClickView. The constructor looks up each required view under the
 * source view, casts it when the activity keeps a field for it, and attaches a debouncing click
 * listener. unbind undoes both steps. Each clickable view is also held in this object's own
 * fields, so unbind can detach its listener even where the activity has no field, as with the next
 * button. unbind works once; a second call throws.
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

public class FirstStepUploadActivity_ViewBinding implements Unbinder {
  private FirstStepUploadActivity target;

  /**
   * Each View field in this class holds a view that got a click listener. It is kept only so
   * unbind can remove that listener later.
   */
  private View backTitle;

  private View ivYunlibiao;

  private View ivBusinessLicense;

  private View ivShipCheck;

  private View ivShipNation;

  private View ivShipRegister;

  private View btnNext;

  public FirstStepUploadActivity_ViewBinding(FirstStepUploadActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set. Otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public FirstStepUploadActivity_ViewBinding(final FirstStepUploadActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onClickView'");
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    backTitle = view;
    // The debouncing listener drops a click that arrives before the main thread's queue has run
    // again, so a quick double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The title and reason texts are bound as fields only and get no click handling.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_yunlibiao, "field 'ivYunlibiao' and method 'onClickView'");
    target.ivYunlibiao = Utils.castView(view, R.id.iv_yunlibiao, "field 'ivYunlibiao'", ImageView.class);
    ivYunlibiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense' and method 'onClickView'");
    target.ivBusinessLicense = Utils.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    ivBusinessLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ship_check, "field 'ivShipCheck' and method 'onClickView'");
    target.ivShipCheck = Utils.castView(view, R.id.iv_ship_check, "field 'ivShipCheck'", ImageView.class);
    ivShipCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ship_nation, "field 'ivShipNation' and method 'onClickView'");
    target.ivShipNation = Utils.castView(view, R.id.iv_ship_nation, "field 'ivShipNation'", ImageView.class);
    ivShipNation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The three RecyclerViews are only bound here; their adapters are set elsewhere.
    target.rvSHipCheck = Utils.findRequiredViewAsType(source, R.id.rv_ship_check, "field 'rvSHipCheck'", RecyclerView.class);
    target.rvShipNation = Utils.findRequiredViewAsType(source, R.id.rv_ship_nation, "field 'rvShipNation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_ship_register, "field 'ivShipRegister' and method 'onClickView'");
    target.ivShipRegister = Utils.castView(view, R.id.iv_ship_register, "field 'ivShipRegister'", ImageView.class);
    ivShipRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.rvShipRegister = Utils.findRequiredViewAsType(source, R.id.rv_ship_register, "field 'rvShipRegister'", RecyclerView.class);
    // The next button is looked up without a cast because the activity has no field for it; only
    // its click is wired.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickView'");
    btnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FirstStepUploadActivity target = this.target;
    // A second unbind, or an unbind after the target was cleared, throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target first so that any later unbind call hits the guard above.
    this.target = null;

    target.backTitle = null;
    target.tvTitle = null;
    target.ivYunlibiao = null;
    target.ivBusinessLicense = null;
    target.tvReason = null;
    target.ivShipCheck = null;
    target.ivShipNation = null;
    target.rvSHipCheck = null;
    target.rvShipNation = null;
    target.ivShipRegister = null;
    target.rvShipRegister = null;

    // Detaching the listeners needs the views saved by the constructor. So unbind is valid only
    // after a constructor that finished without throwing.
    backTitle.setOnClickListener(null);
    backTitle = null;
    ivYunlibiao.setOnClickListener(null);
    ivYunlibiao = null;
    ivBusinessLicense.setOnClickListener(null);
    ivBusinessLicense = null;
    ivShipCheck.setOnClickListener(null);
    ivShipCheck = null;
    ivShipNation.setOnClickListener(null);
    ivShipNation = null;
    ivShipRegister.setOnClickListener(null);
    ivShipRegister = null;
    btnNext.setOnClickListener(null);
    btnNext = null;
  }
}
