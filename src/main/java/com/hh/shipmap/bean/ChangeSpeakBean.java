/*
 * Carries a single speaking flag that is set at construction and can be changed later through
 * setSpeaking.
 */
package com.hh.shipmap.bean;

public class ChangeSpeakBean {

    boolean isSpeaking;

    public ChangeSpeakBean(boolean isSpeaking) {
        this.isSpeaking = isSpeaking;
    }

    public boolean isSpeaking() {
        return isSpeaking;
    }

    public void setSpeaking(boolean speaking) {
        isSpeaking = speaking;
    }
}
