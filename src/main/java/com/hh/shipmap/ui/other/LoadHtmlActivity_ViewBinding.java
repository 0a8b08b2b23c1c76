/*
 * Binds eight views of LoadHtmlActivity's layout to its fields and clears them again. The
 * one-argument constructor searches the window's decor view, the two-argument one does the
 * lookups, and unbind() may run only once, after which those fields are null.
 */
package com.hh.shipmap.ui.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class LoadHtmlActivity_ViewBinding implements Unbinder {
  private LoadHtmlActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set when this runs.
   */
  public LoadHtmlActivity_ViewBinding(LoadHtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoadHtmlActivity_ViewBinding(LoadHtmlActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent or the view is of
    // another class, so dropping one of these ids from the layout breaks binding at once.
    target.tvHtml = Utils.findRequiredViewAsType(source, R.id.tv_html, "field 'tvHtml'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
    target.tvVisit = Utils.findRequiredViewAsType(source, R.id.tv_visit, "field 'tvVisit'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoadHtmlActivity target = this.target;
    // Clearing target first makes a second unbind() throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHtml = null;
    target.tvTitle = null;
    target.llTitle = null;
    target.tvTime = null;
    target.tvDec = null;
    target.tvVisit = null;
    target.tvSource = null;
    target.backTitle = null;
  }
}
