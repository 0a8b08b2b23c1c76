/*
 * Callbacks for tonnage confirmation and bill image taps in the shipment dialog.
 */
package com.hh.shipmap.ui.personal.order;

interface OnDialogConfirmShipmentListener {

    void onConfirmClick(String imgUrl,String tone);

    void onBillIvClick(String imgUrl);
}
