/*
 * Connects PersonalSetActivity's annotated fields to views found by id, attaches the rl_set_about
 * click handler, and releases both again. The one-argument constructor searches from the window's
 * decor view, so it only works after setContentView, which onCreate calls before
 * ButterKnife.bind(this). unbind clears every bound field and the click listener, and can run only
 * once.
 */
package com.hh.shipmap.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;
import com.suke.widget.SwitchButton;

public class PersonalSetActivity_ViewBinding implements Unbinder {
  private PersonalSetActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View view7f0903fc;

  public PersonalSetActivity_ViewBinding(PersonalSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalSetActivity_ViewBinding(final PersonalSetActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.rlSetUpdateNumber = Utils.findRequiredViewAsType(source, R.id.rl_set_update_number, "field 'rlSetUpdateNumber'", RelativeLayout.class);
    target.rlSetBind = Utils.findRequiredViewAsType(source, R.id.rl_set_bind, "field 'rlSetBind'", RelativeLayout.class);
    target.rlSetUpdatePw = Utils.findRequiredViewAsType(source, R.id.rl_set_update_pw, "field 'rlSetUpdatePw'", RelativeLayout.class);
    target.rlSetChange = Utils.findRequiredViewAsType(source, R.id.rl_set_change, "field 'rlSetChange'", RelativeLayout.class);
    target.rlSetLogout = Utils.findRequiredViewAsType(source, R.id.rl_set_logout, "field 'rlSetLogout'", RelativeLayout.class);
    target.mTvSetNumber = Utils.findRequiredViewAsType(source, R.id.tv_set_number, "field 'mTvSetNumber'", TextView.class);
    target.mTvWxState = Utils.findRequiredViewAsType(source, R.id.tv_wx_state, "field 'mTvWxState'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    // rl_set_about is fetched once as a plain View and then cast for the field, so the same
    // reference also receives the listener.
    view7f0903fc = Utils.findRequiredView(source, R.id.rl_set_about, "field 'mRlSetAbout' and method 'onViewClicked'");
    target.mRlSetAbout = Utils.castView(view7f0903fc, R.id.rl_set_about, "field 'mRlSetAbout'", RelativeLayout.class);
    // The debouncing listener ignores further clicks until the main thread has handled the
    // previous one, which keeps a quick double tap from opening the about page twice.
    view7f0903fc.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlVersion = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    target.tvAliState = Utils.findRequiredViewAsType(source, R.id.tv_ali_state, "field 'tvAliState'", TextView.class);
    target.rlSetAliBind = Utils.findRequiredViewAsType(source, R.id.rl_set_ali_bind, "field 'rlSetAliBind'", RelativeLayout.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.rlClearCache = Utils.findRequiredViewAsType(source, R.id.rl_clear_cache, "field 'rlClearCache'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonalSetActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTitle = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.rlSetUpdateNumber = null;
    target.rlSetBind = null;
    target.rlSetUpdatePw = null;
    target.rlSetChange = null;
    target.rlSetLogout = null;
    target.mTvSetNumber = null;
    target.mTvWxState = null;
    target.mTvVersion = null;
    target.mRlSetAbout = null;
    target.rlVersion = null;
    target.tvAliState = null;
    target.rlSetAliBind = null;
    target.switchButton = null;
    target.rlClearCache = null;

    // Removing the listener drops its reference to target, so the view no longer keeps the
    // activity reachable after unbind.
    view7f0903fc.setOnClickListener(null);
    view7f0903fc = null;
  }
}
