/*
 * Popup whose content view the base popup builds by calling onCreateContentView, which inflates
 * the search_tab_pop layout; a SearchTabAdapter can be stored on it through the setter.
 */
package com.hh.shipmap.search;

import android.content.Context;
import android.view.View;

import com.hh.shipmap.R;

import razerdp.basepopup.BasePopupWindow;

public class SearchTabPop extends BasePopupWindow {
    public void setSearchTabAdapter(SearchTabAdapter searchTabAdapter) {
        this.mSearchTabAdapter = searchTabAdapter;
    }

    private SearchTabAdapter mSearchTabAdapter;

    public SearchTabPop(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.search_tab_pop);
    }
}
