/*
 * Popup window that shows the dialog_search layout, adding no state or behaviour beyond inflating
 * it through BasePopupWindow.
 */
package com.hh.shipmap.util;

import android.content.Context;
import android.view.View;

import com.hh.shipmap.R;

import razerdp.basepopup.BasePopupWindow;

public class MainPop extends BasePopupWindow {

    public MainPop(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_search);
    }


}
