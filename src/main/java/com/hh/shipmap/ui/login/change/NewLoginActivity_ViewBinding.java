/*
 * Fills NewLoginActivity's annotated fields with views looked up by id under a root view. It
 * routes clicks on the two protocol links and both third-party login buttons to onClickView
 * through debouncing listeners. The four clickable views are kept in their own fields so unbind
 * can detach their listeners. unbind clears every field set here and can run only once.
 */
package com.hh.shipmap.ui.login.change;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewLoginActivity_ViewBinding implements Unbinder {
  private NewLoginActivity target;

  private View view7f090628;

  private View view7f09062b;

  private View view7f0902b5;

  private View view7f090343;

  /**
   * With no root given, lookup covers the activity window's decor view, so setContentView must
   * already have run.
   */
  public NewLoginActivity_ViewBinding(NewLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is absent or the
    // view has another type.
    target.loginVp = Utils.findRequiredViewAsType(source, R.id.login_vp, "field 'loginVp'", ViewPager.class);
    target.magicLogin = Utils.findRequiredViewAsType(source, R.id.magic_login, "field 'magicLogin'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClickView'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view7f09062b = view;
    // DebouncingOnClickListener ignores further clicks until the current one's reset is posted, so
    // a quick double tap starts only one flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_protocol, "field 'tvPrivacyProtocol' and method 'onClickView'");
    target.tvPrivacyProtocol = Utils.castView(view, R.id.tv_privacy_protocol, "field 'tvPrivacyProtocol'", TextView.class);
    view7f090628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali_login, "field 'llAliLogin' and method 'onClickView'");
    target.llAliLogin = Utils.castView(view, R.id.ll_ali_login, "field 'llAliLogin'", LinearLayout.class);
    view7f0902b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_login, "field 'llWxLogin' and method 'onClickView'");
    target.llWxLogin = Utils.castView(view, R.id.ll_wx_login, "field 'llWxLogin'", LinearLayout.class);
    view7f090343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.rlThirdLogin = Utils.findRequiredViewAsType(source, R.id.rl_third_login, "field 'rlThirdLogin'", RelativeLayout.class);
    target.llThirdLoginLabel = Utils.findRequiredViewAsType(source, R.id.ll_third_login_label, "field 'llThirdLoginLabel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewLoginActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginVp = null;
    target.magicLogin = null;
    target.tvProtocol = null;
    target.tvPrivacyProtocol = null;
    target.llAliLogin = null;
    target.llWxLogin = null;
    target.rlThirdLogin = null;
    target.llThirdLoginLabel = null;

    // Removing the listeners keeps the views from holding the activity through the anonymous click
    // handlers.
    view7f09062b.setOnClickListener(null);
    view7f09062b = null;
    view7f090628.setOnClickListener(null);
    view7f090628 = null;
    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
    view7f090343.setOnClickListener(null);
    view7f090343 = null;
  }
}
