/*
 * Receives Baidu speech-synthesis callbacks and turns each lifecycle event into a log line:
 * synthesis start and finish and playback start and finish go to Log.i, and errors go to Log.e
 * with the error's description, code and utterance id. Progress and audio-data callbacks do
 * nothing. All output passes through the protected two-argument sendMessage.
 */
package com.hh.shipmap.util;

import android.util.Log;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

public class MessageListener implements SpeechSynthesizerListener, MainHandlerConstant {
    private static final String TAG = "MessageListener";


    @Override
    public void onSynthesizeStart(String utteranceId) {
        sendMessage("准备开始合成,序列号:" + utteranceId);
    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
        sendMessage("合成结束回调, 序列号:" + utteranceId);
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        sendMessage("播放开始回调, 序列号:" + utteranceId);
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        sendMessage("播放结束回调, 序列号:" + utteranceId);
    }

    @Override
    public void onError(String utteranceId, SpeechError error) {
        sendErrorMessage("错误发生：" + error.description + "，错误编码："
                + error.code + "，序列号:" + utteranceId);
    }

    @Override
    public void onSynthesizeDataArrived(String s, byte[] bytes, int i) {

    }

    /**
     * 异常错误发送，默认使用Log.e
     */
    private void sendErrorMessage(String message) {
        this.sendMessage(message, true);
    }

    private void sendMessage(String message) {
        this.sendMessage(message, false);
    }

    /**
     * Every callback message ends up here, and isError alone picks the log level, so a subclass
     * that overrides this method changes where all synthesis events are reported.
     */
    protected void sendMessage(String message, boolean isError) {
        if (isError) {
            Log.e(TAG, message);
        } else {
            Log.i(TAG, message);
        }
    }


}
