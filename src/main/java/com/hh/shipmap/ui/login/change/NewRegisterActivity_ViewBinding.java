/*
 * Connects a NewRegisterActivity to its views. The constructor finds the number, code, password,
 * confirmation and name inputs plus the clickable views under a root view, fills the activity's
 * fields, and sends clicks on six views to the activity's onClickView. The clickable views are
 * also held here so that unbind can detach their listeners. unbind clears the activity's fields
 * and those listeners, and it may run only once after construction.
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

public class NewRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind checks for null to detect that it has already
   * run.
   */
  private NewRegisterActivity target;

  private View tvLoginPhoneGetcodeView;

  private View tvRegisterView;

  private View ivBackView;

  private View ivProtocolView;

  private View tvPrivacyProtocolView;

  private View tvProtocolView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public NewRegisterActivity_ViewBinding(NewRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewRegisterActivity_ViewBinding(final NewRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookups throw if the id is missing or the view is not an EditText, so the layout must
    // contain every bound id.
    target.etLoginNumber = Utils.findRequiredViewAsType(source, R.id.et_login_number, "field 'etLoginNumber'", EditText.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_phone_getcode, "field 'tvLoginPhoneGetcode' and method 'onClickView'");
    target.tvLoginPhoneGetcode = Utils.castView(view, R.id.tv_login_phone_getcode, "field 'tvLoginPhoneGetcode'", TextView.class);
    tvLoginPhoneGetcodeView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a double tap on the get-code button reaches onClickView only once.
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
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickView'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // These input fields get no listener, so unbind needs no private reference to them.
    target.etFirstPsw = Utils.findRequiredViewAsType(source, R.id.et_first_psw, "field 'etFirstPsw'", EditText.class);
    target.etRepsw = Utils.findRequiredViewAsType(source, R.id.et_repsw, "field 'etRepsw'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_protocol, "field 'ivProtocol' and method 'onClickView'");
    target.ivProtocol = Utils.castView(view, R.id.iv_protocol, "field 'ivProtocol'", ImageView.class);
    ivProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The two protocol views have no activity field. Only this class holds them, so that their
    // listeners can be removed later.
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
    NewRegisterActivity target = this.target;
    // A second call throws rather than failing later on view references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginNumber = null;
    target.etLoginCode = null;
    target.tvLoginPhoneGetcode = null;
    target.tvRegister = null;
    target.ivBack = null;
    target.etFirstPsw = null;
    target.etRepsw = null;
    target.etName = null;
    target.ivProtocol = null;

    // Clearing each listener removes the anonymous listener's reference to the activity.
    tvLoginPhoneGetcodeView.setOnClickListener(null);
    tvLoginPhoneGetcodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivProtocolView.setOnClickListener(null);
    ivProtocolView = null;
    tvPrivacyProtocolView.setOnClickListener(null);
    tvPrivacyProtocolView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
