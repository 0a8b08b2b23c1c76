/*
 * Binds TruckerAuthActivity's ten annotated fields and its click handler to views found by id
 * inside the source view. Four views, iv_cert_img, btn_sub, back_title and btn_to_auth, get a
 * DebouncingOnClickListener that forwards to target.onClick, where the view id picks the action.
 * Those four views are kept in fields so that unbind can remove their listeners. unbind also nulls
 * every activity field and may run only once.
 */
package com.hh.shipmap.ui.vip.newvip;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class TruckerAuthActivity_ViewBinding implements Unbinder {
  private TruckerAuthActivity target;

  /**
   * Kept only so unbind can remove this view's listener; each clickable view has one such field.
   */
  private View view2131296751;

  private View view2131296380;

  private View view2131296431;

  private View view2131296428;

  public TruckerAuthActivity_ViewBinding(TruckerAuthActivity target) {
    // Uses the activity's decor view, so the layout must already be set, as it is in onCreate
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public TruckerAuthActivity_ViewBinding(final TruckerAuthActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.rlNoAuthView = Utils.findRequiredViewAsType(source, R.id.rl_no_auth_view, "field 'rlNoAuthView'", RelativeLayout.class);
    target.llAuthInfo = Utils.findRequiredViewAsType(source, R.id.ll_auth_info, "field 'llAuthInfo'", LinearLayout.class);
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    // iv_cert_img is both a field and a click target, so it is looked up as a plain view, cast for
    // the field, then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_cert_img, "field 'ivCertImg' and method 'onClick'");
    target.ivCertImg = Utils.castView(view, R.id.iv_cert_img, "field 'ivCertImg'", ImageView.class);
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_sub is handled the same way: cast to Button for the field that queryInfoSuccess shows
    // and hides, and wired to onClick.
    view = Utils.findRequiredView(source, R.id.btn_sub, "field 'btnSub' and method 'onClick'");
    target.btnSub = Utils.castView(view, R.id.btn_sub, "field 'btnSub'", Button.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFailedReason = Utils.findRequiredViewAsType(source, R.id.tv_failed_reason, "field 'tvFailedReason'", TextView.class);
    // back_title and btn_to_auth have no fields; only their listeners are attached and the views
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.back_title, "method 'onClick'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_auth, "method 'onClick'");
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TruckerAuthActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at this check instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTop = null;
    target.rlNoAuthView = null;
    target.llAuthInfo = null;
    target.tvAuthStatus = null;
    target.tvName = null;
    target.tvCardNum = null;
    target.ivCertImg = null;
    target.btnSub = null;
    target.tvFailedReason = null;

    // Listeners are detached before the references are dropped, so clicks after unbind no longer
    // reach the activity.
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
  }
}
