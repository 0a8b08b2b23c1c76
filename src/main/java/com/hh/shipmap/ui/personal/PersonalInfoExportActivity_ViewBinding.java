/*
 * Connects PersonalInfoExportActivity to its layout: it looks up each annotated view by id, stores
 * it in the activity's field, and routes clicks on the back and export views to onClickView.
 * unbind reverses this and may run only once.
 */
package com.hh.shipmap.ui.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class PersonalInfoExportActivity_ViewBinding implements Unbinder {
  private PersonalInfoExportActivity target;

  private View backTitleView;

  private View exportButtonView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set when this
   * runs.
   */
  public PersonalInfoExportActivity_ViewBinding(PersonalInfoExportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoExportActivity_ViewBinding(final PersonalInfoExportActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, so a layout change
    // shows up at bind time rather than as a later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_personal_info_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_name, "field 'tvName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.etEMail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEMail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_title, "method 'onClickView'");
    backTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_export, "method 'onClickView'");
    exportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoExportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPhoneNum = null;
    target.etEMail = null;

    // Listeners are cleared because they hold the activity, and the two views are kept in fields
    // only so this step can reach them.
    backTitleView.setOnClickListener(null);
    backTitleView = null;
    exportButtonView.setOnClickListener(null);
    exportButtonView = null;
  }
}
