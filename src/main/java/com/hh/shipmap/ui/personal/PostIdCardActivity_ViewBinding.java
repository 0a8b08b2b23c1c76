/*
 * Looks up PostIdCardActivity's annotated views in a source view, assigns them to its fields, and
 * sends clicks on the back, camera and submit views to onViewClick. The one-argument constructor
 * uses the window's decor view, so it has to run after setContentView. unbind clears the fields
 * and removes the listeners, and it can run only once.
 */
package com.hh.shipmap.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class PostIdCardActivity_ViewBinding implements Unbinder {
  private PostIdCardActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View backTitleView;

  private View ivToCameraView;

  private View tvPostView;

  public PostIdCardActivity_ViewBinding(PostIdCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostIdCardActivity_ViewBinding(final PostIdCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in the error.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClick'");
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    backTitleView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still
    // pending, so a fast double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_to_camera, "field 'ivToCamera' and method 'onViewClick'");
    target.ivToCamera = Utils.castView(view, R.id.iv_to_camera, "field 'ivToCamera'", ImageView.class);
    ivToCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostIdCardActivity target = this.target;
    // A second unbind throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTitle = null;
    target.tvTitle = null;
    target.ivResult = null;
    target.ivToCamera = null;
    target.tvPost = null;

    // Removing the listeners stops the views from holding the activity after it is unbound.
    backTitleView.setOnClickListener(null);
    backTitleView = null;
    ivToCameraView.setOnClickListener(null);
    ivToCameraView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
  }
}
