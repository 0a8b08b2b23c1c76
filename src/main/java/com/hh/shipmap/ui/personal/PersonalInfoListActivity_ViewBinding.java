/*
 * Fills the three view fields of PersonalInfoListActivity from its layout and clears them on
 * unbind; no click listeners are set here, as the activity attaches the back handler itself.
 */
package com.hh.shipmap.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class PersonalInfoListActivity_ViewBinding implements Unbinder {
  private PersonalInfoListActivity target;

  public PersonalInfoListActivity_ViewBinding(PersonalInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoListActivity_ViewBinding(PersonalInfoListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonalInfoListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call; after it, the activity's
    // view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.backTitle = null;
    target.rvInfo = null;
  }
}
