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
    private int nextMemberId = 1000;

    public Store(JsonObject seed) {
        this.seed = seed;
    }

    public JsonElement seed(String key) {
        return seed.get(key);
    }

    public synchronized Member memberByToken(String token) {
        return token == null ? null : membersByToken.get(token);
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

    /** Issues a new access token for the member. */
    public synchronized String issueToken(Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        membersByToken.put(token, m);
        return token;
    }
}
