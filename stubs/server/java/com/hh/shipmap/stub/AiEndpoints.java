/* Stub server endpoints of the AI assistant: a conversation per session id (opened by initPrompt),
 * answered from the seeded FAQ (ai_faq.json) by the entry sharing the most keywords with the
 * question; and the speech-service token the TTS and ASR engines are initialised with. */
package com.hh.shipmap.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

class AiEndpoints {
    static final String NO_ANSWER = "抱歉，我还不知道这个问题的答案，您可以换个问法，或拨打客服电话400-555-0100。";

    static void register(StubServer s) {
        // Opens the session: type 2 the map's assistant, 3 the Flutter pages' "小鱼".
        s.route("ai/assistant/initPrompt", r -> {
            String sessionId = r.param("sessionId");
            if (sessionId == null || sessionId.isEmpty()) {
                return StubServer.fail(500, "sessionId为空");
            }
            JsonObject session = new JsonObject();
            session.addProperty("type", r.intParam("type", 2));
            session.add("questions", new JsonArray());
            s.data("ai_sessions").getAsJsonObject().add(sessionId, session);
            return StubServer.ok(r.intParam("type", 2) == 3 ? "您好,小鱼智能语音助手为您服务!" : "您好,智能助手为您服务!");
        });
        // The answer to the question: the FAQ entry with most of its keywords in the text.
        s.route("ai/assistant/callAndDecodeResultByOpenSearch", r -> {
            String text = r.param("text");
            if (text == null || text.trim().isEmpty()) {
                return StubServer.fail(500, "请输入查询内容");
            }
            JsonObject sessions = s.data("ai_sessions").getAsJsonObject();
            if (sessions.has(r.param("sessionId"))) {
                sessions.getAsJsonObject(r.param("sessionId")).getAsJsonArray("questions").add(text);
            }
            String best = NO_ANSWER;
            int bestScore = 0;
            for (JsonElement e : s.list("ai_faq")) {
                int score = 0;
                for (JsonElement keyword : e.getAsJsonObject().getAsJsonArray("keywords")) {
                    if (text.contains(keyword.getAsString())) {
                        score++;
                    }
                }
                if (score > bestScore) {
                    bestScore = score;
                    best = e.getAsJsonObject().get("answer").getAsString();
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("answer", best);
            JsonArray answers = new JsonArray();
            answers.add(answer);
            return StubServer.ok(answers);
        });
        // A fresh speech-service token.
        s.route("api.example/msg/msgVoice/getToken", r -> {
            JsonObject token = new JsonObject();
            token.addProperty("appKey", "stub-nls-app");
            token.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            return StubServer.ok(token);
        });
    }
}
