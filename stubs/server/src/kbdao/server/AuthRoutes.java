/*
 * Sign-in and the member's phone: SMS codes (two signed steps; the code is printed to the console
 * and kept in Store.smsCodes), tokens by SMS code or by a bound WeChat account, WeChat accounts
 * (seed "wechatUsers", by the auth code WeChat hands the app), checking and binding phones, and
 * the device the app reports after sign-in.
 */
package kbdao.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static kbdao.server.StubServer.Answer.fail;
import static kbdao.server.StubServer.Answer.ok;

class AuthRoutes {

    /** The key both the app and the auth service sign the SMS request with. */
    static final String PARTNER_KEY = "PARTNER_KEY_PLACEHOLDER";

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer s) {
        Store store = s.store;
        // SMS step 1 → {uuid, uuidUrlKey}; step 2 (uid header, signed body) sends the code
        Map<String, String[]> pending = new LinkedHashMap<>();
        s.on("POST", "kbdao-auth/oauth/sms/app/v1/checkData", false, req -> {
            String mobile = str(req.json(), "mobile");
            if (!isPhone(mobile)) {
                return fail("A0151", "手机号格式错误");
            }
            String uuid = UUID.randomUUID().toString();
            String key = UUID.randomUUID().toString().replace("-", "");
            synchronized (pending) {
                pending.put(key, new String[]{uuid, mobile});
            }
            Map<String, Object> step = new LinkedHashMap<>();
            step.put("uuid", uuid);
            step.put("uuidUrlKey", key);
            return ok(step);
        });
        s.on("POST", "kbdao-auth/oauth/sms/app/v1/{key}", false, req -> {
            String[] step;
            synchronized (pending) {
                step = pending.remove(req.groups.get(0));
            }
            JsonObject body = req.json();
            if (step == null || !step[0].equals(req.headers.getFirst("uid"))) {
                return fail("A0152", "验证码请求无效，请重新获取");
            }
            String signed = "date_time=" + str(body, "dateTime") + "&device_type=" + str(body, "deviceType")
                    + "&imei=" + str(body, "imei") + "&mobile=" + str(body, "mobile")
                    + "&platform_no=" + str(body, "platformNo") + "&sms_type=" + str(body, "smsType")
                    + "&version=" + str(body, "version") + "&partner_key=" + PARTNER_KEY;
            if (!step[1].equals(str(body, "mobile")) || !md5(signed).equals(str(body, "sign"))) {
                return fail("A0153", "签名错误");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            synchronized (store) {
                store.smsCodes.put(step[1], code);
            }
            System.out.println("[stub-server] SMS code for " + step[1] + ": " + code);
            return ok("");
        });
        // tokens: grant sms_code (mobile + the code sent to it) or openid (a WeChat account bound
        // to a member; with a mobile whose code was sent, the account is bound to that member first)
        s.on("POST", "kbdao-auth/oauth/token", false, req -> {
            String mobile = req.q("mobile");
            String grant = req.q("grant_type");
            Member member;
            synchronized (store) {
                if ("sms_code".equals(grant)) {
                    if (!isPhone(mobile)) {
                        return fail("A0151", "手机号格式错误");
                    }
                    if (!useCode(store, mobile, req.q("code"))) {
                        return fail("A0240", "验证码错误或已失效");
                    }
                    member = store.member(mobile);
                } else if ("openid".equals(grant)) {
                    String openId = req.q("openid");
                    member = null;
                    for (Member m : store.membersByPhone.values()) {
                        if (openId != null && openId.equals(m.wechatOpenId)) {
                            member = m;
                        }
                    }
                    if (member == null) {
                        if (wechatUser(store, "openId", openId) == null) {
                            return fail("A0201", "用户不存在");
                        }
                        if (!isPhone(mobile) || !store.smsCodes.containsKey(mobile)) {
                            return fail("A0240", "请先获取验证码");
                        }
                        member = store.member(mobile);
                        if (member.wechatOpenId != null) {
                            return fail("A0111", "该手机号已绑定其他微信");
                        }
                        store.smsCodes.remove(mobile);
                        member.wechatOpenId = openId;
                    }
                } else {
                    return fail("A0400", "不支持的授权方式");
                }
            }
            return ok(signIn(store, member));
        });
        // the WeChat account behind an auth code, with the phone of the member it is bound to
        s.on("GET", "kbdao-auth/oauth/wechat/getUserInfo", false, req -> {
            JsonObject user = wechatUser(store, "code", req.q("code"));
            if (user == null) {
                return fail("A0220", "微信授权失败");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("openId", user.get("openId").getAsString());
            info.put("nickName", user.get("nickName").getAsString());
            for (Member m : store.membersByPhone.values()) {
                if (user.get("openId").getAsString().equals(m.wechatOpenId)) {
                    info.put("mobile", m.mobile);
                }
            }
            return ok(info);
        });
        // the signed-in member's own phone, checked with the code sent to it
        s.on("POST", "kbdao-ums/app-api/v1/members/check/{mobile}/{smscode}", true, req -> {
            String mobile = req.groups.get(0);
            if (!mobile.equals(req.member.mobile)) {
                return fail("A0152", "不是当前账号绑定的手机号");
            }
            synchronized (store) {
                if (!useCode(store, mobile, req.groups.get(1))) {
                    return fail("A0240", "验证码错误或已失效");
                }
            }
            return ok("");
        });
        // binds a new phone (with the code sent to it) to the signed-in member
        s.on("POST", "kbdao-ums/app-api/v1/members/bind/{mobile}/{smscode}", true, req -> {
            String mobile = req.groups.get(0);
            synchronized (store) {
                Member other = store.membersByPhone.get(mobile);
                if (other != null && other != req.member) {
                    return fail("A0111", "该手机号已被其他账号绑定");
                }
                if (!useCode(store, mobile, req.groups.get(1))) {
                    return fail("A0240", "验证码错误或已失效");
                }
                store.membersByPhone.remove(req.member.mobile);
                req.member.mobile = mobile;
                store.membersByPhone.put(mobile, req.member);
            }
            return ok(req.member.info());
        });
        s.on("POST", "kbdao-ums/app-api/v1/members/update/deviceno", true, req -> {
            req.member.deviceNo = str(req.json(), "imei");
            return ok(req.member.memberId);
        });
    }

    /** Issues a token to the member: the login answer, as the app's User model reads it. */
    static Map<String, Object> signIn(Store store, Member member) {
        Map<String, Object> user = member.info();
        user.put("access_token", store.issueToken(member));
        user.put("token_type", "Bearer");
        user.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        user.put("expires_in", Store.TOKEN_SECONDS);
        user.put("scope", "all");
        user.put("jti", UUID.randomUUID().toString());
        return user;
    }

    /** The code sent to this phone, used up when it matches. */
    private static boolean useCode(Store store, String mobile, String code) {
        if (code == null || code.isEmpty() || !code.equals(store.smsCodes.get(mobile))) {
            return false;
        }
        store.smsCodes.remove(mobile);
        return true;
    }

    private static JsonObject wechatUser(Store store, String key, String value) {
        for (JsonElement e : store.seed("wechatUsers").getAsJsonArray()) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean isPhone(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /** A body field as the app's sign string writes it ("null" when absent). */
    private static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "null";
    }

    private static String md5(String text) throws Exception {
        byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, hash));
    }
}
