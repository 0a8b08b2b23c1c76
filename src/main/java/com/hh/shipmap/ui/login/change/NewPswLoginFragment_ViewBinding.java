/*
 * Wires a NewPswLoginFragment to its layout. The constructor finds the account and password inputs
 * and seven clickable views under the given root view, fills the fragment's fields, and sends
 * every click to the fragment's single onClickView handler. Each clickable view is also kept in a
 * private field here so that unbind can later detach its listener. unbind must run once, after the
 * constructor; it clears the fragment's view fields and every listener this class installed.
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

public class NewPswLoginFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the bindings as released, and
   * unbind uses that to reject a second call.
   */
  private NewPswLoginFragment target;

  private View tvLoginNormalView;

  private View tvForgetpwNormalView;

  private View tvRegisterView;

  private View ivCheckPswView;

  private View ivProtocolView;

  private View tvPrivacyProtocolView;

  private View tvProtocolView;

  /**
   * source is the root view to search. Each lookup throws if the id is missing, and the typed
   * lookups also throw if the view is of another class, so the layout and the fields must stay in
   * step.
   */
  public NewPswLoginFragment_ViewBinding(final NewPswLoginFragment target, View source) {
    this.target = target;

    View view;
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
    target.etLoginPwAccount = Utils.findRequiredViewAsType(source, R.id.et_login_pw_account, "field 'etLoginPwAccount'", EditText.class);
    // One found view serves both the fragment field and the click hookup. The copy kept in
    // tvLoginNormalView is what unbind uses to remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_login_normal, "field 'tvLoginNormal' and method 'onClickView'");
    target.tvLoginNormal = Utils.castView(view, R.id.tv_login_normal, "field 'tvLoginNormal'", TextView.class);
    tvLoginNormalView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one is
    // handled, so a double tap reaches onClickView once. The view is passed on so the handler can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpw_normal, "field 'tvForgetpwNormal' and method 'onClickView'");
    target.tvForgetpwNormal = Utils.castView(view, R.id.tv_forgetpw_normal, "field 'tvForgetpwNormal'", TextView.class);
    tvForgetpwNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClickView'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_psw, "field 'ivCheckPsw' and method 'onClickView'");
    target.ivCheckPsw = Utils.castView(view, R.id.iv_check_psw, "field 'ivCheckPsw'", ImageView.class);
    ivCheckPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_protocol, "field 'ivProtocol' and method 'onClickView'");
    target.ivProtocol = Utils.castView(view, R.id.iv_protocol, "field 'ivProtocol'", ImageView.class);
    ivProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The two protocol text views only get click handling and the fragment holds no field for
    // them, so this class keeps the only references needed to unhook them.
    view = Utils.findRequiredView(source, R.id.tv_privacy_protocol, "method 'onClickView'");
    tvPrivacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClickView'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPswLoginFragment target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginAccount = null;
    target.etLoginPwAccount = null;
    target.tvLoginNormal = null;
    target.tvForgetpwNormal = null;
    target.tvRegister = null;
    target.ivCheckPsw = null;
    target.ivProtocol = null;

    // Clearing each listener drops the anonymous listener's reference to the fragment. Nulling the
    // field lets the view be collected with its layout.
    tvLoginNormalView.setOnClickListener(null);
    tvLoginNormalView = null;
    tvForgetpwNormalView.setOnClickListener(null);
    tvForgetpwNormalView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivCheckPswView.setOnClickListener(null);
    ivCheckPswView = null;
    ivProtocolView.setOnClickListener(null);
    ivProtocolView = null;
    tvPrivacyProtocolView.setOnClickListener(null);
    tvPrivacyProtocolView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
