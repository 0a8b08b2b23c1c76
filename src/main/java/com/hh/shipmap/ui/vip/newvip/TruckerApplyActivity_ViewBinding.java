/*
 * Binds TruckerApplyActivity's annotated fields and click handler to views. The constructor looks
 * up each view by id inside the source view, assigns the activity's fields, and routes clicks on
 * iv_certificate, back_title and btn_sub to target.onClick through DebouncingOnClickListener. The
 * clickable views are kept so that unbind can detach their listeners and clear every field, once
 * only.
 */
package com.hh.shipmap.ui.vip.newvip;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class TruckerApplyActivity_ViewBinding implements Unbinder {
  private TruckerApplyActivity target;

  /**
   * Held only so unbind can remove this view's click listener; one such field exists per clickable
   * view.
   */
  private View view2131296752;

  private View view2131296380;

  private View view2131296428;

  public TruckerApplyActivity_ViewBinding(TruckerApplyActivity target) {
    // Searches the activity's decor view, so it works only after setContentView, which is why
    // onCreate binds after setting the layout.
    this(target, target.getWindow().getDecorView());
  }

  public TruckerApplyActivity_ViewBinding(final TruckerApplyActivity target, View source) {
    this.target = target;

    View view;
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCertificateNumber = Utils.findRequiredViewAsType(source, R.id.et_certificate_number, "field 'etCertificateNumber'", EditText.class);
    // iv_certificate is both a field and a click target, so it is found once, cast to ImageView
    // for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_certificate, "field 'ivCertificate' and method 'onClick'");
    target.ivCertificate = Utils.castView(view, R.id.iv_certificate, "field 'ivCertificate'", ImageView.class);
    view2131296752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_title has no field; only its listener is attached and the view kept for unbind.
    view = Utils.findRequiredView(source, R.id.back_title, "method 'onClick'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sub, "method 'onClick'");
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TruckerApplyActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.tvTitle = null;
    target.etName = null;
    target.etCertificateNumber = null;
    target.ivCertificate = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
