/*
 * Wires SignActivity's views to its fields and routes clicks on the finish, rewrite and close
 * views to its onClick. Each clickable view is also kept in its own field so unbind can remove its
 * listener; the signature pad is bound as a field only.
 */
package com.hh.shipmap.ui.shiptrade;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.hh.shipmap.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View view7f090583;

  private View view7f090641;

  private View view7f09053a;

  public SignActivity_ViewBinding(SignActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // renaming a view id breaks binding at start-up.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view7f090583 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so one quick double tap opens the confirm dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rewrite, "field 'tvRewrite' and method 'onClick'");
    target.tvRewrite = Utils.castView(view, R.id.tv_rewrite, "field 'tvRewrite'", TextView.class);
    view7f090641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    view7f09053a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewSign = Utils.findRequiredViewAsType(source, R.id.view_sign, "field 'viewSign'", SignaturePad.class);
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFinish = null;
    target.tvRewrite = null;
    target.tvClose = null;
    target.viewSign = null;

    view7f090583.setOnClickListener(null);
    view7f090583 = null;
    view7f090641.setOnClickListener(null);
    view7f090641 = null;
    view7f09053a.setOnClickListener(null);
    view7f09053a = null;
  }
}
