/*
 * Popup window from the BasePopup library whose content view is inflated from the play_back_pop
 * layout.
 */
package com.hh.shipmap.util;

import android.content.Context;
import android.view.View;

import com.hh.shipmap.R;

import razerdp.basepopup.BasePopupWindow;

public class PlayBackPop extends BasePopupWindow {
    public PlayBackPop(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.play_back_pop);
    }
}
