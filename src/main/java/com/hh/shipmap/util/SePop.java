/*
 * A popup that only inflates the pop_se layout and adds no behavior of its own.
 */
package com.hh.shipmap.util;

import android.content.Context;
import android.view.View;

import com.hh.shipmap.R;

import razerdp.basepopup.BasePopupWindow;

public class SePop extends BasePopupWindow {
    public SePop(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_se);
    }
}
