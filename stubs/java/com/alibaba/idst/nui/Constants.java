/* Stand-in for Constants (com.alibaba.idst.nui): modes, events and states of the speech engine. */
package com.alibaba.idst.nui;

public class Constants {
    public enum ModeType {
        MODE_DIALOG,
        MODE_TTS
    }

    public enum LogLevel {
        LOG_LEVEL_VERBOSE
    }

    public enum VadMode {
        TYPE_P2T
    }

    public enum NuiEvent {
        EVENT_ASR_PARTIAL_RESULT,
        EVENT_ASR_RESULT,
        EVENT_ASR_ERROR
    }

    public enum AudioState {
        STATE_OPEN,
        STATE_PAUSE,
        STATE_CLOSE
    }

    public enum NuiVprEvent {
    }
}
