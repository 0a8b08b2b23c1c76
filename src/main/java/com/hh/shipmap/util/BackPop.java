/*
 * Popup whose content is the back_pop layout, built through createPopupById, with no behaviour of
 * its own.
 */
package com.hh.shipmap.util;

import android.content.Context;
import android.view.View;

import com.hh.shipmap.R;

import razerdp.basepopup.BasePopupWindow;

public class BackPop extends BasePopupWindow {
    public BackPop(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.back_pop);
    }


}
