package com.hh.shipmap.ui.map;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.shipmap.util.DensityUtil;

/**
 * Even gap between the cards of a grid: half the space (given in dp) on every side of each card,
 * so neighbours end up the whole space apart.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHalfSpace;

    public SpacesItemDecoration(Context context, int spaceDp) {
        mHalfSpace = DensityUtil.dp2px(context, spaceDp) / 2;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(mHalfSpace, mHalfSpace, mHalfSpace, mHalfSpace);
    }
}
