/*
 * Callbacks for confirming tonnage and previewing the bill image.
 */
package com.hh.shipmap.ui.personal.order;

interface OnDialogConfirmToneListener {

    void onConfirm();

    void toPreImage(String imgUrl);
}
