package com.hh.shipmap.app;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Plays the PCM audio a speech synthesizer streams in (16 kHz, mono, 16 bit). setAudioData queues
 * chunks; a background thread writes them to an AudioTrack while playing. The callback hears
 * playStart when a play begins and playOver when no more audio has come for half a second, or on
 * stop. Callbacks may come from the background thread.
 */
public class AudioPlayer {

    private static final int SAMPLE_RATE = 16000;

    private final AudioPlayerCallback mCallback;
    private final LinkedBlockingQueue<byte[]> mQueue = new LinkedBlockingQueue<>();
    private final Object mLock = new Object();
    private final AudioTrack mTrack;
    private final Thread mWorker;
    private volatile boolean mPlaying;
    private volatile boolean mStarted;

    public AudioPlayer(AudioPlayerCallback callback) {
        mCallback = callback;
        int bufferSize = Math.max(AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 3200);
        mTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        mWorker = new Thread(this::writeLoop, "AudioPlayer");
        mWorker.setDaemon(true);
        mWorker.start();
    }

    /**
     * Starts (or continues) playing what is queued and what arrives later.
     */
    public void play() {
        synchronized (mLock) {
            if (!mStarted) {
                mStarted = true;
                if (mCallback != null) {
                    mCallback.playStart();
                }
            }
            mPlaying = true;
            mTrack.play();
            mLock.notifyAll();
        }
    }

    public void pause() {
        synchronized (mLock) {
            mPlaying = false;
            mTrack.pause();
        }
    }

    public void resume() {
        play();
    }

    /**
     * Stops and drops everything still queued.
     */
    public void stop() {
        synchronized (mLock) {
            boolean wasStarted = mStarted;
            mPlaying = false;
            mStarted = false;
            mQueue.clear();
            mTrack.pause();
            mTrack.flush();
            if (wasStarted && mCallback != null) {
                mCallback.playOver();
            }
        }
    }

    /**
     * Ends the background thread and frees the track, after stop, when the screen is destroyed.
     */
    public void release() {
        mWorker.interrupt();
        mTrack.release();
    }

    public void setAudioData(byte[] data) {
        if (data != null && data.length > 0) {
            mQueue.offer(data);
        }
    }

    private void writeLoop() {
        try {
            boolean wrote = false;
            while (true) {
                synchronized (mLock) {
                    while (!mPlaying) {
                        mLock.wait();
                    }
                }
                byte[] chunk = mQueue.poll(500, TimeUnit.MILLISECONDS);
                if (chunk != null) {
                    mTrack.write(chunk, 0, chunk.length);
                    wrote = true;
                } else if (wrote) {
                    // Nothing more arrived after some audio: the utterance is over. Playing goes
                    // on, so audio that still comes is heard.
                    wrote = false;
                    synchronized (mLock) {
                        if (mStarted) {
                            mStarted = false;
                            if (mCallback != null) {
                                mCallback.playOver();
                            }
                        }
                    }
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
