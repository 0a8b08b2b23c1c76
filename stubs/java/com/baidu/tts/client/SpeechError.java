/* Stand-in for SpeechError (com.baidu.tts.client): a speech synthesis error. */
package com.baidu.tts.client;

public class SpeechError {
    public int code;
    public String description;
}
