/*
 * Fills IdentityInfoActivity's seven view fields by id from the inflated layout, casting each one
 * to TextView or ImageView. unbind sets them back to null. No listeners are attached here, because
 * the activity sets its own back handler. The target reference is cleared on the first unbind, so
 * a second call throws IllegalStateException.
 */
package com.hh.shipmap.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class IdentityInfoActivity_ViewBinding implements Unbinder {
  private IdentityInfoActivity target;

  /**
   * Binds against the window's decor view, which holds the layout only after setContentView.
   */
  public IdentityInfoActivity_ViewBinding(IdentityInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdentityInfoActivity_ViewBinding(IdentityInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGangkou = Utils.findRequiredViewAsType(source, R.id.tv_gang_kou, "field 'tvGangkou'", TextView.class);
    target.tvGangqu = Utils.findRequiredViewAsType(source, R.id.tv_gang_qu, "field 'tvGangqu'", TextView.class);
    target.tvMaoTou = Utils.findRequiredViewAsType(source, R.id.tv_mao_tou, "field 'tvMaoTou'", TextView.class);
    target.tvLoginName = Utils.findRequiredViewAsType(source, R.id.tv_login_name, "field 'tvLoginName'", TextView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is moved to a local and the field is nulled before clearing, so a repeated call
    // is rejected by the check above.
    IdentityInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvGangkou = null;
    target.tvGangqu = null;
    target.tvMaoTou = null;
    target.tvLoginName = null;
    target.backTitle = null;
    target.tvIdentity = null;
  }
}
