/*
 * Declares a listener with two hooks: playback start and playback end.
 */
package com.hh.shipmap.app;

/**
 * 自定义播放监听
 **/
public interface AudioPlayerCallback {

    void playStart();

    void playOver();

}
