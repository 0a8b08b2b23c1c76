/*
 * Binds NewPhoneLoginFragment in ButterKnife's generated form. The constructor finds each view by
 * id in the inflated layout, stores five of them into the fragment's fields and keeps its own
 * reference to all seven clickable views. Every click listener is a DebouncingOnClickListener that
 * forwards to the fragment's OnCLickView, so one switch handles every tap. unbind reverses both
 * steps and may run only once; a second call throws IllegalStateException because target is
 * already null.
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

public class NewPhoneLoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private NewPhoneLoginFragment target;

  /**
   * Kept apart from the fragment fields so unbind can remove listeners, including from tv_protocol
   * and tv_privacy_protocol, which have no field in the fragment.
   */
  private View tvLoginPhoneGetcodeView;
  private View tvLoginPhoneView;
  private View tvForgetpwNormalView;
  private View tvRegisterView;
  private View ivProtocolView;
  private View tvProtocolView;
  private View tvPrivacyProtocolView;

  public NewPhoneLoginFragment_ViewBinding(final NewPhoneLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw IllegalStateException, with the quoted
    // field in the message, when the id is missing from the layout or the view has the wrong type.
    target.etLoginNumber = Utils.findRequiredViewAsType(source, R.id.et_login_number, "field 'etLoginNumber'", EditText.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_phone_getcode, "field 'tvLoginPhoneGetcode' and method 'OnCLickView'");
    target.tvLoginPhoneGetcode = Utils.castView(view, R.id.tv_login_phone_getcode, "field 'tvLoginPhoneGetcode'", TextView.class);
    tvLoginPhoneGetcodeView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap calls OnCLickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_phone, "field 'tvLoginPhone' and method 'OnCLickView'");
    target.tvLoginPhone = Utils.castView(view, R.id.tv_login_phone, "field 'tvLoginPhone'", TextView.class);
    tvLoginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpw_normal, "field 'tvForgetpwNormal' and method 'OnCLickView'");
    target.tvForgetpwNormal = Utils.castView(view, R.id.tv_forgetpw_normal, "field 'tvForgetpwNormal'", TextView.class);
    tvForgetpwNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'OnCLickView'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_protocol, "field 'ivProtocol' and method 'OnCLickView'");
    target.ivProtocol = Utils.castView(view, R.id.iv_protocol, "field 'ivProtocol'", ImageView.class);
    ivProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    // Only a listener is set here, because the fragment declares no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'OnCLickView'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_protocol, "method 'OnCLickView'");
    tvPrivacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPhoneLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails the check above.
    this.target = null;

    // The fragment fields are nulled, so any use of them after onDestroyView throws
    // NullPointerException, for example a TimeCount tick that was not cancelled.
    target.etLoginNumber = null;
    target.etLoginCode = null;
    target.tvLoginPhoneGetcode = null;
    target.tvLoginPhone = null;
    target.tvForgetpwNormal = null;
    target.tvRegister = null;
    target.ivProtocol = null;

    // Removing the listeners means the views no longer hold the fragment through these anonymous
    // listeners.
    tvLoginPhoneGetcodeView.setOnClickListener(null);
    tvLoginPhoneGetcodeView = null;
    tvLoginPhoneView.setOnClickListener(null);
    tvLoginPhoneView = null;
    tvForgetpwNormalView.setOnClickListener(null);
    tvForgetpwNormalView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivProtocolView.setOnClickListener(null);
    ivProtocolView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvPrivacyProtocolView.setOnClickListener(null);
    tvPrivacyProtocolView = null;
  }
}
