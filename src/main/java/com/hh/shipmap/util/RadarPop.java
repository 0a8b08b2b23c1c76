/*
 * Popup that only inflates the radar_pop layout; it has no state, listeners or data setters of its
 * own.
 */
package com.hh.shipmap.util;

import android.content.Context;
import android.view.View;

import com.hh.shipmap.R;

import razerdp.basepopup.BasePopupWindow;

public class RadarPop extends BasePopupWindow {



    public RadarPop(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.radar_pop);
    }

}
