/*
 * A popup built from radar_pop whose one button closes it and then tells an optional listener.
 */
package com.hh.shipmap.ui.map.pop;

import android.content.Context;
import android.view.View;

import com.hh.shipmap.R;

import razerdp.basepopup.BasePopupWindow;

public class RadarPop extends BasePopupWindow {
    /**
     * This nested interface hides the inherited BasePopupWindow.OnDismissListener, so the field
     * has the one-method type declared below.
     */
    private OnDismissListener listener;

    public RadarPop(Context context, OnDismissListener listener) {
        super(context);

        this.listener = listener;
        findViewById(R.id.tv_quit_radar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The underlying PopupWindow is dismissed before the listener runs; a null
                // listener is skipped.
                getPopupWindow().dismiss();
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });

    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.radar_pop);
    }


    public interface OnDismissListener {
        void onDismiss();
    }


}
