/*
 * The live tab (seed "liveYears", "lives", "liveSign"): the years of an exam, the lives of one
 * year with their times counted from the server's clock (startsInMinutes, minutes), the member's
 * reservations, and the stand-in for the live-video service: the playback token the shop signs,
 * and the playback and room pages that check the token and the room signature.
 */
package kbdao.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static kbdao.server.StubServer.Answer.bytes;
import static kbdao.server.StubServer.Answer.fail;
import static kbdao.server.StubServer.Answer.ok;
import static kbdao.server.StubServer.Answer.status;

class LiveRoutes {

    static void register(StubServer s) {
        Store store = s.store;
        s.on("POST", "kbdao-shopping/system/year/manage/v2/noPage", true, req -> ok(years(store, req.json().get("examId").getAsString())));
        s.on("POST", "kbdao-shopping/system/live/record/v2/noPage", true, req -> ok(lives(store, req.member, req.json())));
        s.on("POST", "kbdao-shopping/system/live/record/reservation/{uid}/{liveId}", true, req -> {
            JsonObject live = live(store, req.groups.get(1));
            if (!req.groups.get(0).equals(String.valueOf(req.member.memberId)) || live == null) {
                return fail("A0400", "预约失败");
            }
            req.member.liveReservations.add(req.groups.get(1));
            return ok("");
        });
        // body {uid: the partner id, id: the playback class id, dateTime}
        s.on("POST", "kbdao-shopping/system/live/record/bjy/playBack/token", true, req -> {
            JsonObject body = req.json();
            JsonObject sign = store.seed("liveSign").getAsJsonObject();
            String classId = body.get("id").getAsString();
            if (!body.get("uid").getAsString().equals(sign.get("partnerId").getAsString()) || playback(store, classId) == null) {
                return fail("A0400", "回放不存在");
            }
            return ok(playbackToken(store, classId));
        });
        // the live-video service's pages (the app opens them outside itself)
        s.on("GET", "web/playback/index", false, req -> {
            JsonObject live = playback(store, req.q("classid"));
            if (live == null || !playbackToken(store, req.q("classid")).equals(req.q("token"))) {
                return status(403, "token 无效");
            }
            return page("回放：" + live.get("name").getAsString());
        });
        s.on("GET", "web/room/enter", false, req -> {
            JsonObject live = null;
            for (JsonElement e : store.seed("lives").getAsJsonArray()) {
                if (e.getAsJsonObject().get("liveAddress").getAsString().equals(req.q("room_id"))) {
                    live = e.getAsJsonObject();
                }
            }
            String signed = "room_id=" + req.q("room_id") + "&user_avatar=" + req.q("user_avatar") + "&user_name=" + req.q("user_name")
                    + "&user_number=" + req.q("user_number") + "&user_role=" + req.q("user_role")
                    + "&partner_key=" + store.seed("liveSign").getAsJsonObject().get("partnerKey").getAsString();
            if (live == null || !md5(signed).equals(req.q("sign"))) {
                return status(403, "签名无效");
            }
            return page("直播间：" + live.get("name").getAsString() + "，" + req.q("user_name"));
        });
    }

    /** The years of the exam, in their order. */
    static List<JsonObject> years(Store store, String examId) {
        List<JsonObject> years = new ArrayList<>();
        for (JsonElement e : store.seed("liveYears").getAsJsonArray()) {
            if (e.getAsJsonObject().get("examId").getAsString().equals(examId)) {
                years.add(e.getAsJsonObject());
            }
        }
        years.sort((a, b) -> a.get("orderNo").getAsInt() - b.get("orderNo").getAsInt());
        return years;
    }

    /** The lives of the exam's year (body examId, year), by start time, as the member sees them. */
    static List<JsonObject> lives(Store store, Member member, JsonObject body) {
        String yearId = null;
        for (JsonObject y : years(store, body.get("examId").getAsString())) {
            if (y.get("year").getAsString().equals(body.get("year").getAsString())) {
                yearId = y.get("id").getAsString();
            }
        }
        List<JsonObject> lives = new ArrayList<>();
        for (JsonElement e : store.seed("lives").getAsJsonArray()) {
            JsonObject seed = e.getAsJsonObject();
            if (!seed.get("yearId").getAsString().equals(yearId)) {
                continue;
            }
            long start = start(seed);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            JsonObject live = new JsonObject();
            for (String key : new String[]{"id", "name", "subjectId", "liveAddress", "playBackAddress", "state", "createTime"}) {
                live.add(key, seed.get(key));
            }
            live.addProperty("liveStartTime", format.format(new Date(start)));
            live.addProperty("liveEndTime", format.format(new Date(start + seed.get("minutes").getAsLong() * 60_000)));
            boolean reserved = member.liveReservations.contains(seed.get("id").getAsString());
            live.addProperty("virtualNum", seed.get("virtualNum").getAsInt() + (reserved ? 1 : 0));
            live.addProperty("isSubscribe", reserved ? 1 : 0);
            lives.add(live);
        }
        lives.sort((a, b) -> a.get("liveStartTime").getAsString().compareTo(b.get("liveStartTime").getAsString()));
        return lives;
    }

    /** Start in ms: startsInMinutes from the server's clock, whole minutes. */
    private static long start(JsonObject seed) {
        long now = System.currentTimeMillis() / 60_000 * 60_000;
        return now + seed.get("startsInMinutes").getAsLong() * 60_000;
    }

    private static JsonObject live(Store store, String id) {
        for (JsonElement e : store.seed("lives").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The live whose playback class this is, once it has ended; null otherwise. */
    private static JsonObject playback(Store store, String classId) {
        for (JsonElement e : store.seed("lives").getAsJsonArray()) {
            JsonObject live = e.getAsJsonObject();
            if (live.get("playBackAddress").getAsString().equals(classId)
                    && start(live) + live.get("minutes").getAsLong() * 60_000 <= System.currentTimeMillis()) {
                return live;
            }
        }
        return null;
    }

    private static String playbackToken(Store store, String classId) {
        JsonObject sign = store.seed("liveSign").getAsJsonObject();
        return md5(sign.get("partnerId").getAsString() + ":" + classId + ":" + sign.get("playbackSecret").getAsString());
    }

    private static StubServer.Answer page(String title) {
        return bytes(("<html><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
