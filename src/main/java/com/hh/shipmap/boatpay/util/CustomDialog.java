package com.hh.shipmap.boatpay.util;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog with the given theme whose content is the given layout, set at once, so the caller can
 * look up the layout's views right after show().
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
