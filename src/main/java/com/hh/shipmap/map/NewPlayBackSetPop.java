/*
 * A popup with two playback controls: a toggle that switches between play and pause states and
 * reports each switch, and a stop button that reports and then closes the popup. The caller
 * supplies an OnViewCLickListener at construction and receives code 1, 2 or 3, while isPlaying
 * holds the toggle state.
 */
package com.hh.shipmap.map;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.shipmap.R;

import razerdp.basepopup.BasePopupWindow;

public class NewPlayBackSetPop extends BasePopupWindow {
    public ImageView ivPlay;
    public TextView tvPlay;
    public LinearLayout llSetPlay;
    public LinearLayout llPlayBackStop;
    public OnViewCLickListener mOnViewCLickListener;
    /**
     * Starts true, so the first tap on the toggle shows the play icon and label and reports 1.
     */
    public boolean isPlaying = true;


    public NewPlayBackSetPop(Context context, OnViewCLickListener onViewCLickListener) {
        super(context);
        mOnViewCLickListener = onViewCLickListener;
        ivPlay = (ImageView) findViewById(R.id.iv_play);
        tvPlay = (TextView) findViewById(R.id.tv_play);
        llSetPlay = (LinearLayout) findViewById(R.id.ll_set_play);
        llPlayBackStop = (LinearLayout) findViewById(R.id.ll_play_back_stop);
        llSetPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying) {
                    ivPlay.setImageResource(R.mipmap.ic_play);
                    tvPlay.setText("播放");
                    // These calls use the constructor argument, not mOnViewCLickListener, so
                    // reassigning that field later does not change who receives the codes.
                    onViewCLickListener.onViewClick(1);
                } else {
                    ivPlay.setImageResource(R.mipmap.ic_stop);
                    tvPlay.setText("暂停");
                    onViewCLickListener.onViewClick(2);
                }
                isPlaying = !isPlaying;

            }
        });
        llPlayBackStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewCLickListener.onViewClick(3);
                // Reports 3 first, then closes the popup.
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_play_back);
    }

    /**
     * 1 是暂停 2是继续播放 3是结束
     */
    public interface OnViewCLickListener {
        void onViewClick(int type);
    }
}
