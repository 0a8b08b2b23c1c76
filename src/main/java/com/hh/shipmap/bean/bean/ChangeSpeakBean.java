/*
 * Carries one speaking flag, set by the only constructor and changeable afterwards through
 * setSpeaking.
 */
package com.hh.shipmap.bean.bean;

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
