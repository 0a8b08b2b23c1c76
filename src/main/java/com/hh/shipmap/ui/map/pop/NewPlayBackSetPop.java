/*
 * A popup built from pop_play_back with two playback controls: one row switches between play and
 * pause, and the other stops playback and closes the popup. Neither row acts on playback here;
 * each tap is passed to the caller's listener as an integer code. The isPlaying field holds the
 * toggle state that decides which code the switch row sends.
 */
package com.hh.shipmap.ui.map.pop;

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
    public LinearLayout llSetPlay, llPlayBackStop;
    /**
     * Starts true, so the first tap on the switch row sends 1 and shows the play icon, the second
     * sends 2, and so on.
     */
    public boolean isPlaying = true;
    /**
     * The click handlers call the constructor argument, not this field, so assigning a new
     * listener here later does not change where clicks go.
     */
    public OnViewCLickListener mOnViewCLickListener;

    public NewPlayBackSetPop(Context context, OnViewCLickListener onViewCLickListener) {
        super(context);
        this.mOnViewCLickListener = onViewCLickListener;

        ivPlay = (ImageView) findViewById(R.id.iv_play);
        tvPlay = (TextView) findViewById(R.id.tv_play);
        llSetPlay = (LinearLayout) findViewById(R.id.ll_set_play);
        llPlayBackStop = (LinearLayout) findViewById(R.id.ll_play_back_stop);

        llSetPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon and label show the action the next tap will perform, and the code
                // reports the action just chosen: 1 when leaving the playing state, 2 when
                // resuming it.
                if (isPlaying) {
                    ivPlay.setImageResource(R.mipmap.ic_play);
                    tvPlay.setText("播放");
                    onViewCLickListener.onViewClick(1);

                } else {
                    ivPlay.setImageResource(R.mipmap.ic_stop);
                    tvPlay.setText("暂停");
                    onViewCLickListener.onViewClick(2);
                }
                // Flipped only after the callback, so a listener that reads isPlaying during the
                // call still sees the state from before the tap.
                isPlaying = !isPlaying;
            }
        });
        llPlayBackStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 3 is sent before the popup closes, and isPlaying is left as it was, so
                // showing this same instance again keeps the last toggle state.
                onViewCLickListener.onViewClick(3);
                dismiss();
            }
        });
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_play_back);
    }

    /**
     * Receives 1, 2 or 3 as described in the two click handlers above.
     */
    public interface OnViewCLickListener {
        void onViewClick(int i);
    }


}
