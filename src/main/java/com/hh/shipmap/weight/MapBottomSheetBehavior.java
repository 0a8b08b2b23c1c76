package com.hh.shipmap.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet over the home map with three resting states: collapsed (4), half expanded (6)
 * and expanded (3), plus hidden (5) when hideable. Its height does not decide where it stops
 * (fitToContents off), so the half-expanded state is a real stop half way up the screen.
 */
public class MapBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public MapBottomSheetBehavior() {
        super();
        setFitToContents(false);
    }

    public MapBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFitToContents(false);
    }

    /**
     * The behaviour of a CoordinatorLayout child. When the layout gave it none (or another one),
     * a MapBottomSheetBehavior is installed on it.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static <V extends View> MapBottomSheetBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) params;
        if (lp.getBehavior() instanceof MapBottomSheetBehavior) {
            return (MapBottomSheetBehavior<V>) lp.getBehavior();
        }
        MapBottomSheetBehavior<V> behavior = new MapBottomSheetBehavior<>();
        lp.setBehavior(behavior);
        return behavior;
    }
}
