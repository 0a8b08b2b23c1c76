/*
 * Connects a CollectPersonalInfoActivity to its inflated layout. The constructor looks up the
 * title text view into the activity's field and attaches a debouncing click listener to five
 * views, each of which forwards to onClickView. Those five views are kept in fields so unbind can
 * later detach their listeners and drop the activity reference. unbind works once; a second call
 * throws IllegalStateException because the first call clears the stored target.
 */
package com.hh.shipmap.ui.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class CollectPersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null value is how a repeated unbind is detected.
   */
  private CollectPersonalInfoActivity target;

  /**
   * Held only so unbind can remove the listener from this view; the other four fields serve the
   * same purpose.
   */
  private View backTitleView;
  private View llUserInfoView;
  private View llIdentityInfoView;
  private View llUseInfoView;
  private View llEquipmentInfoView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run, or
   * the required lookups below fail.
   */
  public CollectPersonalInfoActivity_ViewBinding(CollectPersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectPersonalInfoActivity_ViewBinding(final CollectPersonalInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, with the quoted description in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_title, "method 'onClickView'");
    backTitleView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a fast double tap does not call
    // onClickView twice. Here that would start the list screen twice or finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onClickView'");
    llUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_identity_info, "method 'onClickView'");
    llIdentityInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_use_info, "method 'onClickView'");
    llUseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_equipment_info, "method 'onClickView'");
    llEquipmentInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field before any other work, so any later unbind
    // call reaches the null check and throws.
    CollectPersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing each listener drops the anonymous listener's hold on the activity before the view
    // field itself is cleared.
    backTitleView.setOnClickListener(null);
    backTitleView = null;
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    llIdentityInfoView.setOnClickListener(null);
    llIdentityInfoView = null;
    llUseInfoView.setOnClickListener(null);
    llUseInfoView = null;
    llEquipmentInfoView.setOnClickListener(null);
    llEquipmentInfoView = null;
  }
}
