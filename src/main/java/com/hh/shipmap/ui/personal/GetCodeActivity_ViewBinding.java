/*
 * Fills GetCodeActivity's six view fields from the layout by id, casting each one to its declared
 * widget type, and sets them back to null in unbind. It attaches no listeners, because the
 * activity registers its own clicks in onCreate. A second unbind throws IllegalStateException,
 * since the first one clears the stored target.
 */
package com.hh.shipmap.ui.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class GetCodeActivity_ViewBinding implements Unbinder {
  private GetCodeActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public GetCodeActivity_ViewBinding(GetCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is absent from source or the found view is not the
   * given class. The quoted text names the field in that error.
   */
  public GetCodeActivity_ViewBinding(GetCodeActivity target, View source) {
    this.target = target;

    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.etBindNumberCode = Utils.findRequiredViewAsType(source, R.id.et_bind_number_code, "field 'etBindNumberCode'", EditText.class);
    target.tvBindPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_code, "field 'tvBindPhoneCode'", TextView.class);
    target.tvBindPhoneGetcode = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_getcode, "field 'tvBindPhoneGetcode'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target first is what makes a repeated unbind fail at the check instead of
    // clearing fields twice.
    GetCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTitle = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.etBindNumberCode = null;
    target.tvBindPhoneCode = null;
    target.tvBindPhoneGetcode = null;
  }
}
