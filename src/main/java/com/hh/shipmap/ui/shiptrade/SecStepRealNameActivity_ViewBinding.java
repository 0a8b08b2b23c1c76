/*
 * Connects SecStepRealNameActivity's six view fields to its layout and sends clicks from seven
 * views to the activity's onClick. The two card images are both bound as fields and made
 * clickable. The name, ID number, title and label texts are bound as fields only. Back, Previous,
 * Next and the two card text labels only get click listeners. Each clickable view is also stored
 * here so unbind can detach its listener. unbind works once; a second call throws.
 */
package com.hh.shipmap.ui.shiptrade;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class SecStepRealNameActivity_ViewBinding implements Unbinder {
  private SecStepRealNameActivity target;

  /**
   * These View fields hold the views that got click listeners, kept only for unbind.
   */
  private View ivIdCardFront;

  private View ivIdCardBack;

  private View backTitle;

  private View btnPre;

  private View btnNext;

  private View tvIdCardFront;

  private View tvIdCardBack;

  public SecStepRealNameActivity_ViewBinding(SecStepRealNameActivity target) {
    // Looks up views under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SecStepRealNameActivity_ViewBinding(final SecStepRealNameActivity target, View source) {
    this.target = target;

    View view;
    // The image view is both assigned to the activity's field and wired to onClick. The string
    // names both roles for the missing-view error message.
    view = Utils.findRequiredView(source, R.id.iv_id_card_front, "field 'ivIdCardFront' and method 'onClick'");
    target.ivIdCardFront = Utils.castView(view, R.id.iv_id_card_front, "field 'ivIdCardFront'", ImageView.class);
    ivIdCardFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_back, "field 'ivIdCardBack' and method 'onClick'");
    target.ivIdCardBack = Utils.castView(view, R.id.iv_id_card_back, "field 'ivIdCardBack'", ImageView.class);
    ivIdCardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    // The back, previous, next and two card-label views have no activity field, so they are only
    // found and given listeners.
    view = Utils.findRequiredView(source, R.id.back_title, "method 'onClick'");
    backTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pre, "method 'onClick'");
    btnPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id_card_front, "method 'onClick'");
    tvIdCardFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id_card_back, "method 'onClick'");
    tvIdCardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecStepRealNameActivity target = this.target;
    // Guards against unbinding twice. The target is cleared right after, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIdCardFront = null;
    target.ivIdCardBack = null;
    target.tvName = null;
    target.tvIdCard = null;
    target.tvTitle = null;
    target.tvLabel = null;

    // Removing the listeners relies on every view field being set by a constructor that finished.
    ivIdCardFront.setOnClickListener(null);
    ivIdCardFront = null;
    ivIdCardBack.setOnClickListener(null);
    ivIdCardBack = null;
    backTitle.setOnClickListener(null);
    backTitle = null;
    btnPre.setOnClickListener(null);
    btnPre = null;
    btnNext.setOnClickListener(null);
    btnNext = null;
    tvIdCardFront.setOnClickListener(null);
    tvIdCardFront = null;
    tvIdCardBack.setOnClickListener(null);
    tvIdCardBack = null;
  }
}
