/*
 * Bottom control bar for track playback that reports clicks to one listener as type codes.
 * onCreateView inflates the buttons and resets the paused flag, so each new view starts with the
 * pause label; onStart then turns the window into a transparent, full-width strip at the bottom
 * with no dimming. The listener may be set before or after showing; clicks made while none is set
 * are dropped.
 */
package com.hh.shipmap.weight;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hh.shipmap.R;

/**
 * Control bar shown at the bottom of the map while a ship's track plays back. The first button
 * pauses (type 1) and resumes (type 2) in turn, the second ends playback (type 3) and closes the
 * bar. The map behind stays usable and a touch outside does not close it.
 */
public class PlayBackSetDialog extends DialogFragment {

    public static final int TYPE_PAUSE = 1;
    public static final int TYPE_RESUME = 2;
    public static final int TYPE_STOP = 3;

    private OnPlayBackClickListener mListener;
    private boolean mPaused;

    public static PlayBackSetDialog newInstance() {
        return new PlayBackSetDialog();
    }

    public void setClickListener(OnPlayBackClickListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_play_back_set, container, false);
        TextView pause = view.findViewById(R.id.tv_play_back_pause);
        TextView stop = view.findViewById(R.id.tv_play_back_stop);
        // Reset here so the flag always matches the pause label set just below.
        mPaused = false;
        pause.setText(R.string.play_back_pause);
        pause.setOnClickListener(v -> {
            // The flag flips before the event: the first click sets paused, shows the resume label
            // and sends TYPE_PAUSE (1); the second sends TYPE_RESUME (2) and restores the pause
            // label.
            mPaused = !mPaused;
            pause.setText(mPaused ? R.string.play_back_resume : R.string.play_back_pause);
            notifyClick(mPaused ? TYPE_PAUSE : TYPE_RESUME);
        });
        stop.setOnClickListener(v -> {
            // Dismissed before TYPE_STOP is sent; mPaused is not reset here, the next onCreateView
            // does it.
            dismiss();
            notifyClick(TYPE_STOP);
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // FLAG_NOT_TOUCH_MODAL passes touches outside the bar to the window behind, so the map
        // stays usable while the bar is up.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    private void notifyClick(int type) {
        if (mListener != null) {
            mListener.onClick(type);
        }
    }

    public interface OnPlayBackClickListener {
        void onClick(int type);
    }
}
