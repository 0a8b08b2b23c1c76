/*
 * Connects the six annotated views of BindPhoneActivity to their fields by id and releases them in
 * unbind. The one-argument constructor binds against the window's decor view.
 */
package com.hh.shipmap.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    // Each required lookup fails at bind time, with a message naming the field, if the id is
    // absent or the view has the wrong class.
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    target.tvBindPhoneChange = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_change, "field 'tvBindPhoneChange'", TextView.class);
    target.tvBindPhoneDel = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_del, "field 'tvBindPhoneDel'", TextView.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity must not use these fields, since every one of them is null.
    target.backTitle = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.tvBindPhone = null;
    target.tvBindPhoneChange = null;
    target.tvBindPhoneDel = null;
  }
}
