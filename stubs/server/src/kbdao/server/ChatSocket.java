/*
 * The stand-in's AI chat sockets, on the server's own port (the front listener of ScoreSocket hands
 * their upgrades here):
 * - free chat, chat-websocket/websocket/{memberId} (KBDAIHelper2/3): the profile frame
 *   {code 0, data {id, name, avatar, createTime (epoch ms as text), instruct}} on connect; each text
 *   frame is a question, answered with the seed knowledge point whose text shares the most word
 *   pairs (two letters in a row) with it;
 * - question chat, kbdao-websocket/websocket/question/{memberId} (ExamAIHelper): the profile frame
 *   on connect; the JSON {isNeedAiReply "0", text, questionId} that opens it is echoed back as
 *   {code 0, data "<that JSON>"}; each {isNeedAiReply "1", text, questionId} is answered with that
 *   seed question's answer and analysis.
 * An answer streams as {msg "", content "<piece>"} frames and a JSON array that ends it, and is
 * recorded in the member's history (Member.aiChats / examAiChats). A member without a super or
 * lifetime VIP level (seed "ai".unlimitedVipLevels) has seed "ai".freeQuestions questions in all;
 * when they are spent the answer is the one frame {msg "...AI实时答疑次数已经用完..."}. A socket whose
 * memberId names no member is refused (403).
 */
package kbdao.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ChatSocket {

    static final String CHAT = "/chat-websocket/websocket/";
    static final String QUESTION = "/kbdao-websocket/websocket/question/";
    private static final Pattern PATHS = Pattern.compile("^GET (" + CHAT + "|" + QUESTION + ")(\\d+)[ ?]");

    private final Store store;

    ChatSocket(Store store) {
        this.store = store;
    }

    /** The request line asks for one of the chat sockets. */
    static boolean handles(String firstLine) {
        return PATHS.matcher(firstLine).find();
    }

    /** Answers the upgrade and serves the socket until the client closes it. */
    void serve(String firstLine, InputStream in, OutputStream out, String key) throws Exception {
        Matcher m = PATHS.matcher(firstLine);
        m.find();
        boolean question = m.group(1).equals(QUESTION);
        Member member = member(Integer.parseInt(m.group(2)));
        if (member == null) {
            // an id that names no member: no quota and no history to keep, so no socket
            out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            return;
        }
        ScoreSocket.accept(out, key);
        JsonObject profile = new JsonObject();
        profile.addProperty("code", 0);
        JsonObject data = ai().getAsJsonObject("profile").deepCopy();
        data.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        profile.add("data", data);
        frame(out, 0x1, profile.toString());
        ScoreSocket.messages(in, out, text -> {
            System.out.println("[stub-server] AI " + (question ? "question chat" : "chat") + ": " + text);
            if (!question) {
                answer(out, member, false, text, knowledgeAnswer(text));
                return;
            }
            JsonObject sent = JsonParser.parseString(text).getAsJsonObject();
            if ("0".equals(str(sent, "isNeedAiReply"))) {
                JsonObject echo = new JsonObject();
                echo.addProperty("code", 0);
                echo.addProperty("data", text);
                frame(out, 0x1, echo.toString());
            } else {
                answer(out, member, true, str(sent, "text"), questionAnswer(str(sent, "questionId")));
            }
        });
    }

    /** Streams the answer to one question and records it, or says the quota is spent. */
    private void answer(OutputStream out, Member member, boolean question, String issue, String answer) throws IOException {
        JsonObject ai = ai();
        synchronized (store) {
            if (member != null && !unlimited(member) && member.aiChats.size() + member.examAiChats.size() >= ai.get("freeQuestions").getAsInt()) {
                JsonObject noTimes = new JsonObject();
                noTimes.addProperty("msg", ai.get("noTimesMsg").getAsString());
                frame(out, 0x1, noTimes.toString());
                return;
            }
            if (member != null) {
                Map<String, Object> chat = new LinkedHashMap<>();
                chat.put("id", String.valueOf(member.aiChats.size() + member.examAiChats.size() + 1));
                chat.put("uid", String.valueOf(member.memberId));
                chat.put("issue", issue);
                chat.put("answer", answer);
                chat.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                (question ? member.examAiChats : member.aiChats).add(0, chat);
            }
        }
        int piece = ai.get("chunkLength").getAsInt();
        for (int i = 0; i < answer.length(); i += piece) {
            JsonObject reply = new JsonObject();
            reply.addProperty("msg", "");
            reply.addProperty("content", answer.substring(i, Math.min(answer.length(), i + piece)));
            frame(out, 0x1, reply.toString());
        }
        frame(out, 0x1, "[]");
    }

    /** A super or lifetime VIP level: questions without limit. */
    private boolean unlimited(Member member) {
        for (Map<String, Object> level : member.memberLevelList) {
            for (JsonElement l : ai().getAsJsonArray("unlimitedVipLevels")) {
                if (level.get("level") instanceof Number && ((Number) level.get("level")).intValue() == l.getAsInt()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The seed knowledge point sharing the most word pairs with the question: its name and text. */
    private String knowledgeAnswer(String text) {
        Set<String> asked = pairs(text);
        JsonObject best = null;
        int bestCount = 0;
        for (JsonElement e : store.seed("knowledgePoints").getAsJsonArray()) {
            JsonObject k = e.getAsJsonObject();
            Set<String> known = pairs(str(k, "knowledgeName") + plain(str(k, "videoContent")));
            known.retainAll(asked);
            if (known.size() > bestCount) {
                best = k;
                bestCount = known.size();
            }
        }
        return best == null ? ai().get("unknownAnswer").getAsString()
                : "关于「" + str(best, "knowledgeName") + "」：" + plain(str(best, "videoContent"));
    }

    /** The seed question's answer and analysis (practice questions, then the papers' questions). */
    private String questionAnswer(String questionId) {
        List<JsonObject> all = new ArrayList<>();
        store.seed("practiceQuestions").getAsJsonArray().forEach(e -> all.add(e.getAsJsonObject()));
        for (JsonElement p : store.seed("papers").getAsJsonArray()) {
            for (JsonElement g : p.getAsJsonObject().getAsJsonArray("groups")) {
                g.getAsJsonObject().getAsJsonArray("questions").forEach(e -> all.add(e.getAsJsonObject()));
            }
        }
        for (JsonObject q : all) {
            if (str(q, "questionId").equals(questionId)) {
                return "本题答案：" + plain(str(q, "correct")) + "。解析：" + plain(str(q, "analyzeText"));
            }
        }
        return ai().get("unknownAnswer").getAsString();
    }

    private JsonObject ai() {
        return store.seed("ai").getAsJsonObject();
    }

    private Member member(int memberId) {
        synchronized (store) {
            for (Member m : store.membersByPhone.values()) {
                if (m.memberId == memberId) return m;
            }
        }
        return null;
    }

    /** Each two letters or digits in a row of the text. */
    private static Set<String> pairs(String text) {
        Set<String> set = new LinkedHashSet<>();
        int[] cps = text.codePoints().toArray();
        for (int i = 0; i + 1 < cps.length; i++) {
            if (Character.isLetterOrDigit(cps[i]) && Character.isLetterOrDigit(cps[i + 1])) {
                set.add(new String(cps, i, 2));
            }
        }
        return set;
    }

    /** The text of an HTML fragment. */
    private static String plain(String html) {
        return html.replaceAll("<[^>]*>", "").trim();
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static void frame(OutputStream out, int opcode, String text) throws IOException {
        ScoreSocket.frame(out, opcode, text.getBytes(StandardCharsets.UTF_8));
    }
}
