package com.hh.shipmap.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Plays a list of drawables in an ImageView, one every duration ms, looping when isRepeat is set
 * (otherwise it stops on the last frame). restartAnimation starts from the first frame.
 */
public class FrameAnimation {

    private final ImageView mImageView;
    private final int[] mFrames;
    private final int mDuration;
    private final boolean mIsRepeat;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mIndex;
    private boolean mRunning;

    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            if (!mRunning || mFrames.length == 0) {
                return;
            }
            mImageView.setImageResource(mFrames[mIndex]);
            if (mIndex == mFrames.length - 1) {
                if (!mIsRepeat) {
                    mRunning = false;
                    return;
                }
                mIndex = 0;
            } else {
                mIndex++;
            }
            mHandler.postDelayed(this, mDuration);
        }
    };

    public FrameAnimation(ImageView imageView, int[] frameRes, int duration, boolean isRepeat) {
        mImageView = imageView;
        mFrames = frameRes == null ? new int[0] : frameRes;
        mDuration = duration;
        mIsRepeat = isRepeat;
    }

    public void restartAnimation() {
        mHandler.removeCallbacks(mNextFrame);
        mIndex = 0;
        mRunning = true;
        mNextFrame.run();
    }

    /**
     * Stops on the frame shown now.
     */
    public void stopAnimation() {
        mRunning = false;
        mHandler.removeCallbacks(mNextFrame);
    }

    /**
     * Stops and drops any pending frame; restartAnimation can start it again.
     */
    public void cancle() {
        stopAnimation();
        mIndex = 0;
    }
}
