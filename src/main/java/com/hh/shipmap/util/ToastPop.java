/*
 * A BasePopupWindow whose only job is to inflate the toast_pop layout as its content view.
 */
package com.hh.shipmap.util;

import android.content.Context;
import android.view.View;

import com.hh.shipmap.R;

import razerdp.basepopup.BasePopupWindow;

public class ToastPop extends BasePopupWindow {
    public ToastPop(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.toast_pop);
    }
}
