/* Stand-in for TtsMode (com.baidu.tts.client): online/offline choice of the synthesizer. */
package com.baidu.tts.client;

public enum TtsMode {
    MIX
}
