/* Stand-in for NativeNui (com.alibaba.idst.nui): no sound and no service. TTS takes the text, says it as a line
 * "tts: TEXT" on standard output and reports start then end;
 * ASR reports the text of the file named by system property nui.asr.file, else an error. Callbacks come on the main thread. */
package com.alibaba.idst.nui;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the callbacks given to initialize and tts_initialize. startDialog needs its callback and
 * MODE_DIALOG, and otherwise returns ERROR_NOT_INITIALIZED. It holds the file's text so that
 * stopDialog can post it once as the final result before STATE_CLOSE. Every event goes through one
 * main-thread Handler, so cancelTts, tts_release and release each drop all pending events, ASR
 * ones included.
 */
public class NativeNui {
    public static final int SUCCESS = 0;
    public static final int ERROR_NOT_INITIALIZED = 240001;
    public static final int ERROR_NO_AUDIO = 240002;

    /** Texts given to startTts, oldest first. */
    public final List<String> spoken = new ArrayList<>();
    /** Parameters given to setparamTts. */
    public final Map<String, String> ttsParams = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Constants.ModeType mode;
    private INativeNuiCallback nuiCallback;
    private INativeTtsCallback ttsCallback;
    private String asrText;

    public NativeNui() {
        this(Constants.ModeType.MODE_DIALOG);
    }

    public NativeNui(Constants.ModeType mode) {
        this.mode = mode;
    }

    public int initialize(INativeNuiCallback callback, String ticket, Constants.LogLevel level, boolean saveLog) {
        nuiCallback = callback;
        return SUCCESS;
    }

    public int setParams(String params) {
        return SUCCESS;
    }

    public int startDialog(Constants.VadMode vadMode, String dialogParam) {
        INativeNuiCallback cb = nuiCallback;
        if (cb == null || mode != Constants.ModeType.MODE_DIALOG) {
            return ERROR_NOT_INITIALIZED;
        }
        asrText = readAsrFile();
        String text = asrText;
        main.post(() -> {
            cb.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
            if (text == null) {
                cb.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_ERROR, ERROR_NO_AUDIO, 0, null, null);
            } else {
                cb.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT, SUCCESS, 0, null, asrResult(text));
            }
        });
        return SUCCESS;
    }

    public int stopDialog() {
        INativeNuiCallback cb = nuiCallback;
        if (cb == null) {
            return ERROR_NOT_INITIALIZED;
        }
        String text = asrText;
        asrText = null;
        main.post(() -> {
            if (text != null) {
                cb.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_RESULT, SUCCESS, 0, null, asrResult(text));
            }
            cb.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
        });
        return SUCCESS;
    }

    public int tts_initialize(INativeTtsCallback callback, String ticket, Constants.LogLevel level, boolean saveLog) {
        ttsCallback = callback;
        return SUCCESS;
    }

    public int setparamTts(String param, String value) {
        ttsParams.put(param, value);
        return SUCCESS;
    }

    public int startTts(String priority, String taskId, String text) {
        INativeTtsCallback cb = ttsCallback;
        if (cb == null) {
            return ERROR_NOT_INITIALIZED;
        }
        spoken.add(text);
        System.out.println("tts: " + text);
        main.post(() -> cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_START, taskId, SUCCESS));
        main.post(() -> cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_END, taskId, SUCCESS));
        return SUCCESS;
    }

    /** Drops the events of speech not yet reported. */
    public int cancelTts(String taskId) {
        main.removeCallbacksAndMessages(null);
        return SUCCESS;
    }

    /** Speech is reported at once, so there is nothing left to pause. */
    public int pauseTts() {
        return SUCCESS;
    }

    /** Nothing is ever paused here, so there is nothing to resume. */
    public int resumeTts() {
        return SUCCESS;
    }

    public int tts_release() {
        main.removeCallbacksAndMessages(null);
        ttsCallback = null;
        return SUCCESS;
    }

    public int release() {
        main.removeCallbacksAndMessages(null);
        nuiCallback = null;
        return SUCCESS;
    }

    private static String readAsrFile() {
        String path = System.getProperty("nui.asr.file");
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return null;
        }
    }

    private static AsrResult asrResult(String text) {
        try {
            // Wraps the text as {"payload":{"result":text}}, the same JSON for partial and final
            // results.
            return new AsrResult(new JSONObject().put("payload", new JSONObject().put("result", text)).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
