package com.hh.shipmap.util;

import android.view.View;

import java.util.Date;

/**
 * Callbacks of the wheel pickers built by PickerViewManager.
 */
public interface IPickerView {

    interface IPickerViewTime {
        void onTimeSelect(Date date, View v);
    }

    interface IPickerViewOptions {
        void onOptionsSelect(int options1, int options2, int options3, View v);

        /**
         * Called while the wheels turn; nothing by default.
         */
        default void onOptionsSelectChanged(int options1, int options2, int options3) {
        }
    }
}
