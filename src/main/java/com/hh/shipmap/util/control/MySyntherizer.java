package com.hh.shipmap.util.control;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks radar and navigation messages with the device's text-to-speech engine (Chinese).
 */
public class MySyntherizer {

    private TextToSpeech mTts;
    private boolean mReady;

    public MySyntherizer(Context context) {
        mTts = new TextToSpeech(context.getApplicationContext(), status -> {
            mReady = status == TextToSpeech.SUCCESS;
            if (mReady) {
                mTts.setLanguage(Locale.CHINA);
            }
        });
    }

    /**
     * Queues the text after anything still being spoken. Returns 0 when queued, -1 when the
     * engine is not ready or refused it.
     */
    public int speak(String text) {
        if (!mReady || text == null) {
            return -1;
        }
        int ret = mTts.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(System.nanoTime()));
        return ret == TextToSpeech.SUCCESS ? 0 : -1;
    }
}
