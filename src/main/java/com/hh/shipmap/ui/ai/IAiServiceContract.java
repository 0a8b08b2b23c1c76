/*
 * Pairs the AI chat presenter's three request methods with the view callbacks that receive an
 * answer list, a synthesis token or a failure message.
 */
package com.hh.shipmap.ui.ai;

import com.hh.shipmap.bean.AiAnswerEntity;
import com.hh.shipmap.bean.AliTTSBean;

import java.util.List;

//ai对话页面契约类
public interface IAiServiceContract {
    interface IAiServicePresenter {
        void queryAiAnswer(String msg, String sessionId);

        void getAliTtsToken();

        void initPrompt(int operate, String sessionId);
    }

    interface IAiServiceView {
        void getAiAnswerSuccess(List<AiAnswerEntity> entity);

        void getAliTtsTokenSuccess(AliTTSBean entity);

        void onFailed(String message);
    }
}
