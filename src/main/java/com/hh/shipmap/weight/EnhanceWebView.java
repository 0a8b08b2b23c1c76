package com.hh.shipmap.weight;

import android.content.Context;
import android.webkit.WebView;

/**
 * WebView that reports its vertical scroll position (onScroll, 0 at the top) while the page
 * scrolls, and stopScroll once it has not moved for 100 ms.
 */
public class EnhanceWebView extends WebView {

    private static final long STOP_DELAY_MS = 100;
    private onScrollChangeCallback mCallback;
    private final Runnable mStopCheck = () -> {
        if (mCallback != null) {
            mCallback.stopScroll();
        }
    };

    public EnhanceWebView(Context context) {
        super(context);
    }

    public void setScrollChangeCallback(onScrollChangeCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mCallback != null) {
            mCallback.onScroll(t);
            removeCallbacks(mStopCheck);
            postDelayed(mStopCheck, STOP_DELAY_MS);
        }
    }

    public interface onScrollChangeCallback {
        void onScroll(int dy);

        void stopScroll();
    }
}
