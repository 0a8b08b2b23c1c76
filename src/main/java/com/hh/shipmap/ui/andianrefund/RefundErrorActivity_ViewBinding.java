/*
 * Binds the back icon, title and two buttons of RefundErrorActivity to its layout by id, and nulls
 * them again in unbind, which may run once only.
 */
package com.hh.shipmap.ui.andianrefund;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class RefundErrorActivity_ViewBinding implements Unbinder {
  private RefundErrorActivity target;

  @UiThread
  public RefundErrorActivity_ViewBinding(RefundErrorActivity target) {
    // Searches the window's decor view, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundErrorActivity_ViewBinding(RefundErrorActivity target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field if an id is absent or has the wrong view
    // type.
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btnCall'", Button.class);
    target.btnReturn = Utils.findRequiredViewAsType(source, R.id.btn_return, "field 'btnReturn'", Button.class);
  }

  @Override
  public void unbind() {
    RefundErrorActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTitle = null;
    target.tvTitle = null;
    target.btnCall = null;
    target.btnReturn = null;
  }
}
