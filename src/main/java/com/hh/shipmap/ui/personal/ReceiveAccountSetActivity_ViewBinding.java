/*
 * Connects each widget field of ReceiveAccountSetActivity to its view and clears them again. The
 * one-argument constructor searches the window's decor view, the two-argument one any given root;
 * every lookup uses findRequiredViewAsType, which throws an exception naming the field when the id
 * is absent or the view has the wrong class. unbind may run once after construction, since it
 * nulls target and a second call throws.
 */
package com.hh.shipmap.ui.personal;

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

  public ReceiveAccountSetActivity_ViewBinding(ReceiveAccountSetActivity target) {
    // Searches the whole window, so setContentView must already have run, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveAccountSetActivity_ViewBinding(ReceiveAccountSetActivity target, View source) {
    this.target = target;

    // Fields are assigned in turn, so a failing lookup leaves earlier fields set and later ones
    // untouched.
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
  public void unbind() {
    ReceiveAccountSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind hit the null check above.
    this.target = null;

    // After this the activity's view fields are null until bound again, so its code must not use
    // them.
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
