package com.hh.shipmap.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class DialogUtils {

    /**
     * Shows a message with a confirm and a cancel button. Either button closes the dialog and then
     * calls onConfirm or onCancel.
     */
    public static AlertDialog createCommonDialog(Context context, String message, String confirmText,
                                                 String cancelText, OnDialogClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(confirmText, (d, which) -> {
                    d.dismiss();
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(cancelText, (d, which) -> {
                    d.dismiss();
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
