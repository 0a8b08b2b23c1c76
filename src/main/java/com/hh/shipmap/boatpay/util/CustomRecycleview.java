package com.hh.shipmap.boatpay.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for use inside a scroll view: it takes the height of all its rows, so the outer
 * view does the scrolling.
 */
public class CustomRecycleview extends RecyclerView {

    public CustomRecycleview(Context context) {
        super(context);
    }

    public CustomRecycleview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecycleview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int unbounded = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, unbounded);
    }
}
