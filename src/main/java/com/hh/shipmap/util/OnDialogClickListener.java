/*
 * Callback pair for dialog buttons: confirm must be implemented, and cancel does nothing unless
 * overridden.
 */
package com.hh.shipmap.util;

public interface OnDialogClickListener {
    void onConfirm();
    default void onCancel(){}
}
