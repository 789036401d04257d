/*
 * The stand-in server's state: the seed data (stubs/server/seed/*.json, one file an area) and what members do with it.
 */
package kbdao.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Store {

    public final JsonObject seed;
    public final Map<String, Member> membersByPhone = new LinkedHashMap<>();
    public final Map<String, Member> membersByToken = new LinkedHashMap<>();
    /** When each token stops being valid (epoch ms). */
    public final Map<String, Long> tokenExpiry = new LinkedHashMap<>();
    /** The SMS code last sent to each phone (AuthRoutes). */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Feedback sent on questions (QuestionRoutes): {questionId, memberId, content}. */
    public final java.util.List<Map<String, Object>> questionFeedback = new java.util.ArrayList<>();
    /** How long an issued token lasts. */
    public static final long TOKEN_SECONDS = 7 * 24 * 3600;
    private int nextMemberId = 1000;

    public Store(JsonObject seed) {
        this.seed = seed;
    }

    public JsonElement seed(String key) {
        return seed.get(key);
    }

    public synchronized Member memberByToken(String token) {
        return token == null || expired(token) ? null : membersByToken.get(token);
    }

    /** A token this server issued whose time has run out. */
    public synchronized boolean expired(String token) {
        Long until = token == null ? null : tokenExpiry.get(token);
        return until != null && until < System.currentTimeMillis();
    }

    /** The member with this phone, made on first sign-in. */
    public synchronized Member member(String phone) {
        Member m = membersByPhone.get(phone);
        if (m == null) {
            m = new Member();
            m.memberId = nextMemberId++;
            m.mobile = phone;
            m.nickName = "学员" + phone.substring(Math.max(0, phone.length() - 4));
            m.openId = UUID.randomUUID().toString().replace("-", "");
            membersByPhone.put(phone, m);
        }
        return m;
    }

    /** Issues a new access token for the member; the member's earlier tokens stop working (one device at a time). */
    public synchronized String issueToken(Member m) {
        membersByToken.values().removeIf(other -> other == m);
        String token = UUID.randomUUID().toString().replace("-", "");
        membersByToken.put(token, m);
        tokenExpiry.put(token, System.currentTimeMillis() + TOKEN_SECONDS * 1000);
        return token;
    }
}
