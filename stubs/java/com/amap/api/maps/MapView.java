/* Stand-in for MapView (AMap SDK com.amap.api.maps): a plain FrameLayout; the only caller just binds it from a layout. */
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
