package com.hh.shipmap.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for a list inside a scroll view. LinearLayoutManager auto-measures, so with
 * wrap_content the RecyclerView measures all its rows and the whole list shows while the outer
 * view scrolls.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
