/*
 * Binds NewForgetPswActivity's eight view fields and sends clicks on four of them to its
 * onClickView. It detaches those listeners and clears the fields on unbind.
 */
package com.hh.shipmap.ui.login.change;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class NewForgetPswActivity_ViewBinding implements Unbinder {
  private NewForgetPswActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners even after the activity's
   * fields are nulled.
   */
  private View tvGetCodeView;
  private View ivCheckPswView;
  private View tvModPswView;
  private View ivBackView;

  public NewForgetPswActivity_ViewBinding(NewForgetPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is looked up once, stored in both the activity field and a local field,
   * then given a listener. A missing id or wrong view type fails here through the Utils lookups.
   */
  public NewForgetPswActivity_ViewBinding(final NewForgetPswActivity target, View source) {
    this.target = target;

    View view;
    target.etLoginNumber = Utils.findRequiredViewAsType(source, R.id.et_login_number, "field 'etLoginNumber'", EditText.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClickView'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // All four listeners call the same onClickView, which dispatches on the view id. The
    // debouncing listener ignores a second click posted before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_check_psw, "field 'ivCheckPsw' and method 'onClickView'");
    target.ivCheckPsw = Utils.castView(view, R.id.iv_check_psw, "field 'ivCheckPsw'", ImageView.class);
    ivCheckPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.etPswRe = Utils.findRequiredViewAsType(source, R.id.et_psw_re, "field 'etPswRe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_mod_psw, "field 'tvModPsw' and method 'onClickView'");
    target.tvModPsw = Utils.castView(view, R.id.tv_mod_psw, "field 'tvModPsw'", TextView.class);
    tvModPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickView'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewForgetPswActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginNumber = null;
    target.etLoginCode = null;
    target.tvGetCode = null;
    target.etPsw = null;
    target.ivCheckPsw = null;
    target.etPswRe = null;
    target.tvModPsw = null;
    target.ivBack = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ivCheckPswView.setOnClickListener(null);
    ivCheckPswView = null;
    tvModPswView.setOnClickListener(null);
    tvModPswView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
