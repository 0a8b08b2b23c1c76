/*
 * Binds the six views SearchActivity uses into its fields by id, and clears them again on unbind.
 */
package com.hh.shipmap.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set;
    // SearchActivity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup is required: a view missing from the layout, or of another type, makes the bind
    // fail instead of leaving the field null.
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
    target.mRvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'mRvSearchHistory'", RecyclerView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRefreshSearch = Utils.findRequiredViewAsType(source, R.id.refresh_search, "field 'mRefreshSearch'", SmartRefreshLayout.class);
    target.mIvClearSearch = Utils.findRequiredViewAsType(source, R.id.iv_clear_search, "field 'mIvClearSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // unbind may run only once; target is nulled first, so a second call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSearch = null;
    target.mRvSearchHistory = null;
    target.mIvSearch = null;
    target.mEtSearch = null;
    target.mRefreshSearch = null;
    target.mIvClearSearch = null;
  }
}
