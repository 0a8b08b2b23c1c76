/*
 * Holds one chat message's text, whether it was sent or received, and whether its audio is
 * playing.
 */
package com.hh.shipmap.ui.ai;

import com.chad.library.adapter.base.entity.MultiItemEntity;

//对话页面messagebean的实体类
public class AiMessageBean implements MultiItemEntity {
    private String Content;
    private boolean playing;
    private boolean send;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }


    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    /**
     * Sent messages give type 1 and received ones type 2; AiMsgAdapter registers its layouts under
     * these same numbers.
     */
    @Override
    public int getItemType() {
        return send?1:2;
    }
}
