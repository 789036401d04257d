/*
 * The AI service's HTTP side (Http_AI): the sensitive-word list the app checks a question against
 * before it sends it, the members' chat histories that ChatSocket records, newest first, by page,
 * and the AI's avatar.
 */
package kbdao.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static kbdao.server.StubServer.Answer.ok;

class AIRoutes {

    static void register(StubServer s) {
        Store store = s.store;
        s.on("GET", "chat-websocket/api/v1/sensitive/words", true, req -> ok(store.seed("ai").getAsJsonObject().get("sensitiveWords")));
        s.on("GET", "chat-websocket/api/v1/chat/history/{uid}", true, req -> history(store, req, req.member.aiChats));
        s.on("GET", "kbdao-websocket/api/v1/question/chat/history/{uid}", true, req -> history(store, req, req.member.examAiChats));
        // the AI's avatar (seed "ai".profile.avatar), under whichever prefix the chat screens put before it
        s.on("GET", "ai/avatar.png", false, req -> StubServer.Answer.bytes(Png.solid(96, 96, 5), "image/png"));
    }

    /** One page (pageNum from 1) of the signed-in member's own history: {list, total}. */
    private static StubServer.Answer history(Store store, StubServer.Req req, List<Map<String, Object>> chats) {
        if (!req.groups.get(0).equals(String.valueOf(req.member.memberId))) {
            return StubServer.Answer.fail("A0301", "无权查看他人的聊天记录");
        }
        int pageNum = Math.max(1, Integer.parseInt(req.q("pageNum")));
        int pageSize = Integer.parseInt(req.q("pageSize"));
        Map<String, Object> page = new LinkedHashMap<>();
        synchronized (store) { // ChatSocket records under the same lock
            int from = Math.min(chats.size(), (pageNum - 1) * pageSize);
            page.put("list", new java.util.ArrayList<>(chats.subList(from, Math.min(chats.size(), from + pageSize))));
            page.put("total", chats.size());
        }
        return ok(page);
    }
}
