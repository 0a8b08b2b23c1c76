package com.hh.shipmap;

import android.view.View;
import android.view.ViewGroup;

/** Looks through a view tree. */
public final class Views {
    private Views() {
    }

    /** The first view of that class in the tree, depth first, or null. */
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
