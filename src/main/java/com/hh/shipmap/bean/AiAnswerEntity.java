package com.hh.shipmap.bean;

/**
 * Data of GET ai/assistant/callAndDecodeResultByOpenSearch (net.ApiService#getAiAnswer, a list).
 * Read by AiServiceActivity, AiServicePresenter.
 */
public class AiAnswerEntity {
    private String answer;

    public String getAnswer() {
        return answer;
    }
}
