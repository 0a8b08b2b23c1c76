package com.hh.shipmap.express.shipowner;

import android.content.Context;
import android.view.View;

import com.hh.shipmap.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup with a grid of filter chips and reset / confirm buttons; its owner wires the views.
 */
public class CustomPop extends BasePopupWindow {
    public CustomPop(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_custom);
    }
}
