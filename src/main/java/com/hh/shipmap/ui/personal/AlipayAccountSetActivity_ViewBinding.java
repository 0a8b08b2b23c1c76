/*
 * Binds the six annotated view fields of AlipayAccountSetActivity, looking them up under the decor
 * view by default, and sets them to null again on unbind.
 */
package com.hh.shipmap.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class AlipayAccountSetActivity_ViewBinding implements Unbinder {
  private AlipayAccountSetActivity target;

  @UiThread
  public AlipayAccountSetActivity_ViewBinding(AlipayAccountSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayAccountSetActivity_ViewBinding(AlipayAccountSetActivity target, View source) {
    this.target = target;

    // These lookups are required: an absent id or a view of another class throws at bind time,
    // with the field name in the message.
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSetDefault = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'tvSetDefault'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.etAlipay = Utils.findRequiredViewAsType(source, R.id.et_alipay, "field 'etAlipay'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  public void unbind() {
    AlipayAccountSetActivity target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared, any later access to them from the activity finds null.
    target.backTitle = null;
    target.tvTitle = null;
    target.tvSetDefault = null;
    target.btnSave = null;
    target.etAlipay = null;
    target.etName = null;
  }
}
