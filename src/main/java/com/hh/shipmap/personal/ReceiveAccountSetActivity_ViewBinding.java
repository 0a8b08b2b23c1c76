/*
 * Looks up each @BindView field of ReceiveAccountSetActivity by its id and assigns the view to the
 * field, then clears those fields again in unbind.
 */
package com.hh.shipmap.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ReceiveAccountSetActivity_ViewBinding implements Unbinder {
  private ReceiveAccountSetActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView.
   * Otherwise the required views cannot be found.
   */
  @UiThread
  public ReceiveAccountSetActivity_ViewBinding(ReceiveAccountSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveAccountSetActivity_ViewBinding(ReceiveAccountSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name is used in that error message.
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvSetDefault = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'tvSetDefault'", TextView.class);
    target.ivAlipayAvatar = Utils.findRequiredViewAsType(source, R.id.iv_alipay_avatar, "field 'ivAlipayAvatar'", ImageView.class);
    target.tvBindState = Utils.findRequiredViewAsType(source, R.id.tv_bind_state, "field 'tvBindState'", TextView.class);
    target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    target.tvAliName = Utils.findRequiredViewAsType(source, R.id.tv_ali_name, "field 'tvAliName'", TextView.class);
    target.rlAli = Utils.findRequiredViewAsType(source, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    target.ivWxAvatar = Utils.findRequiredViewAsType(source, R.id.iv_wx_avatar, "field 'ivWxAvatar'", ImageView.class);
    target.tvBindWxState = Utils.findRequiredViewAsType(source, R.id.tv_bind_wx_state, "field 'tvBindWxState'", TextView.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    target.tvWxName = Utils.findRequiredViewAsType(source, R.id.tv_wx_name, "field 'tvWxName'", TextView.class);
    target.rlWx = Utils.findRequiredViewAsType(source, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and nulled first, so a second unbind call fails the null check and
    // throws instead of running again.
    ReceiveAccountSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity no longer holds any of these fifteen views. Code that touches them
    // later will see null.
    target.backTitle = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.ivAdd = null;
    target.tvSetDefault = null;
    target.ivAlipayAvatar = null;
    target.tvBindState = null;
    target.llAli = null;
    target.tvAliName = null;
    target.rlAli = null;
    target.ivWxAvatar = null;
    target.tvBindWxState = null;
    target.llWx = null;
    target.tvWxName = null;
    target.rlWx = null;
  }
}
