/*
 * The stand-in server's shop (seed "vip"): the VIP page of each exam, its goods by ship level, the
 * orders a member creates (always unpaid: no payment is made here), the goods a member bought,
 * redeem codes checked against the seed list, the trial number, and the area lists (province,
 * city, county) of the outside area-lookup service, which answers plain JSON arrays.
 *
 * Nothing here marks an order paid or grants a level: only pay(), a plain method a test calls,
 * does (there is no route for it).
 */
package kbdao.server;

import static kbdao.server.StubServer.Answer.fail;
import static kbdao.server.StubServer.Answer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class VipRoutes {

    /** A created order, waiting for a payment that never comes here. */
    static final String UNPAID = "1000";
    /** A paid order (only pay() sets it), and a paid book posted (ship()); the app lists 1001 and 1002 only. */
    static final String PAID = "1001";
    static final String SHIPPED = "1002";

    static void register(StubServer s) {
        Store store = s.store;
        // the VIP page of an exam: its images on this server, comma-separated
        s.on("GET", "kbdao-shopping/api/v1/goods/exam/info", false, req -> {
            List<Map<String, Object>> pages = new ArrayList<>();
            for (JsonElement e : store.seed("vipPages").getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("examId").getAsString().equals(req.q("examId"))) {
                    continue;
                }
                StringBuilder images = new StringBuilder();
                for (int i = 0; i < p.get("images").getAsInt(); i++) {
                    images.append(i == 0 ? "" : ",").append(req.self).append("/vip/").append(p.get("examId").getAsString())
                            .append("/").append(i).append(".png");
                }
                Map<String, Object> m = new LinkedHashMap<>();
                for (String key : new String[]{"goodsExamId", "examId", "goodsExamName", "goodsExamDescription"}) {
                    m.put(key, p.get(key).getAsString());
                }
                m.put("imgUrl", images.toString());
                m.put("status", 1);
                m.put("deleted", 0);
                pages.add(m);
            }
            return ok(pages);
        });
        s.on("GET", "vip/{examId}/{n}.png", false, req -> StubServer.Answer.bytes(
                Png.solid(360, 360, Integer.parseInt(req.groups.get(1)) + 2), "image/png"));
        // the goods of an exam, one group a ship level, in seed order
        s.on("GET", "kbdao-shopping/api/v1/goods/info/list", false, req -> {
            Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
            for (JsonElement e : store.seed("goods").getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("examId").getAsString().equals(req.q("examId"))) {
                    int level = g.get("shipLevel").getAsInt();
                    Map<String, Object> group = groups.computeIfAbsent(level, l -> {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("shipLevel", l);
                        m.put("goodsInfoList", new ArrayList<>());
                        return m;
                    });
                    @SuppressWarnings("unchecked") List<Object> list = (List<Object>) group.get("goodsInfoList");
                    list.add(g);
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("dataList", new ArrayList<>(groups.values()));
            return ok(bean);
        });
        // the goods of an exam the member bought (paid orders)
        s.on("GET", "kbdao-shopping/api/v1/goods/user/buy/list", true, req -> {
            List<Object> bought = new ArrayList<>();
            for (Map<String, Object> order : req.member.orders) {
                JsonObject g = goods(store, (String) order.get("productCode"));
                if (!UNPAID.equals(order.get("orderStatus")) && g != null && g.get("examId").getAsString().equals(req.q("examId"))) {
                    bought.add(g);
                }
            }
            return ok(bought);
        });
        // a new order, unpaid; the answer is what the chosen payment needs (WeChat's fields as
        // JSON text, or Alipay's order string)
        s.on("POST", "kbdao-shopping/system/order/v2/create", true, req -> {
            JsonObject body = req.json();
            JsonObject g = goods(store, str(body, "productId"));
            if (g == null) {
                return fail("B0001", "商品不存在");
            }
            String payType = str(body, "payType");
            if (!"1".equals(payType) && !"2".equals(payType)) {
                return fail("A0400", "请选择支付方式");
            }
            boolean shipped = g.get("goodsType").getAsInt() == 1;
            if (shipped && (str(body, "userName").isEmpty() || !str(body, "phone").matches("1\\d{10}") || str(body, "address").isEmpty())) {
                return fail("A0400", "收货信息不完整");
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("id", (long) (req.member.orders.size() + 1));
            order.put("uid", req.member.memberId);
            order.put("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + req.member.memberId + (req.member.orders.size() + 1));
            order.put("productCode", g.get("goodsId").getAsString());
            order.put("productName", g.get("goodsName").getAsString());
            order.put("productType", String.valueOf(g.get("shipLevel").getAsInt()));
            order.put("goodsDes", g.get("goodsDescription").getAsString());
            order.put("price", g.get("salePrice").getAsDouble());
            order.put("payType", payType);
            order.put("orderStatus", UNPAID);
            order.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            order.put("address", shipped ? str(body, "address") : "");
            order.put("userName", shipped ? str(body, "userName") : "");
            order.put("phone", shipped ? str(body, "phone") : "");
            req.member.orders.add(order);
            JsonObject account = store.seed("payAccount").getAsJsonObject();
            if ("2".equals(payType)) {
                Map<String, Object> wx = new LinkedHashMap<>();
                wx.put("appid", account.get("appid").getAsString());
                wx.put("partnerid", account.get("partnerid").getAsString());
                wx.put("prepayid", "wx" + UUID.nameUUIDFromBytes(((String) order.get("orderNo")).getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""));
                wx.put("package", "Sign=WXPay");
                wx.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.put("orderNo", order.get("orderNo"));
                return ok(StubServer.GSON.toJson(wx));
            }
            return ok("app_id=" + account.get("alipayApp").getAsString() + "&method=alipay.trade.app.pay&out_trade_no="
                    + order.get("orderNo") + "&total_amount=" + order.get("price") + "&subject=" + g.get("goodsName").getAsString());
        });
        // the member's orders, newest first
        s.on("POST", "kbdao-shopping/system/order/{uid}/list", true, req -> {
            if (!req.groups.get(0).equals(String.valueOf(req.member.memberId))) {
                return fail("A0300", "无权查看");
            }
            List<Object> orders = new ArrayList<>(req.member.orders);
            java.util.Collections.reverse(orders);
            return ok(orders);
        });
        // the trial number: each call counts one more trial user
        s.on("POST", "kbdao-shopping/system/number/increment", true, req -> {
            req.member.trialEntries++;
            return ok(String.format("199%08d", req.member.memberId * 100L + req.member.trialEntries));
        });
        // a redeem code: known to the seed list and not used up; it binds the member to the code's
        // agent and grants nothing
        s.on("POST", "kbdao-ums/api/v1/members/benefits/redeem", true, req -> {
            String code = req.q("code") == null ? "" : req.q("code").trim();
            Map<String, Object> result = new LinkedHashMap<>();
            for (JsonElement e : store.seed("redeemCodes").getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("code").getAsString().equalsIgnoreCase(code)) {
                    int used = 0;
                    for (Member m : store.membersByPhone.values()) {
                        used += m.redeemedCodes.contains(c.get("code").getAsString()) ? 1 : 0;
                    }
                    if (req.member.redeemedCodes.contains(c.get("code").getAsString())) {
                        result.put("agentStatus", false);
                        result.put("agentMsg", "您已兑换过该兑换码");
                    } else if (used >= c.get("times").getAsInt()) {
                        result.put("agentStatus", false);
                        result.put("agentMsg", "该兑换码已被使用");
                    } else {
                        req.member.redeemedCodes.add(c.get("code").getAsString());
                        result.put("agentStatus", true);
                        result.put("agentMsg", "兑换成功，已绑定" + c.get("agent").getAsString());
                    }
                    return ok(result);
                }
            }
            result.put("agentStatus", false);
            result.put("agentMsg", "兑换码无效");
            return ok(result);
        });
        // the outside area-lookup service: plain arrays
        s.on("GET", "area/province", false, req -> {
            List<Object> list = new ArrayList<>();
            int id = 1;
            for (JsonElement e : store.seed("areas").getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                list.add(area(id++, p, "provinceid", "provincename"));
            }
            return array(list);
        });
        s.on("GET", "area/city", false, req -> {
            List<Object> list = new ArrayList<>();
            int id = 1;
            for (JsonElement e : store.seed("areas").getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("provinceid").getAsString().equals(req.q("provinceid"))) {
                    for (JsonElement c : p.getAsJsonArray("cities")) {
                        Map<String, Object> city = area(id++, c.getAsJsonObject(), "cityid", "cityname");
                        city.put("provinceid", p.get("provinceid").getAsString());
                        list.add(city);
                    }
                }
            }
            return array(list);
        });
        s.on("GET", "area/county", false, req -> {
            List<Object> list = new ArrayList<>();
            int id = 1;
            for (JsonElement e : store.seed("areas").getAsJsonArray()) {
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("cities")) {
                    if (c.getAsJsonObject().get("cityid").getAsString().equals(req.q("cityid"))) {
                        for (JsonElement x : c.getAsJsonObject().getAsJsonArray("counties")) {
                            Map<String, Object> county = area(id++, x.getAsJsonObject(), "countyid", "countyname");
                            county.put("cityid", c.getAsJsonObject().get("cityid").getAsString());
                            list.add(county);
                        }
                    }
                }
            }
            return array(list);
        });
    }

    /**
     * For tests only (no route calls it): the payment of this order arrived. The order becomes
     * paid, and a VIP goods grants its level (ship level 5, the question-bank VIP, as level 5) on
     * its one course, or on the whole exam (courseId 0) when it covers several; a book grants none.
     */
    public static void pay(Store store, String orderNo) {
        synchronized (store) {
            for (Member m : store.membersByPhone.values()) {
                for (Map<String, Object> order : m.orders) {
                    if (order.get("orderNo").equals(orderNo) && UNPAID.equals(order.get("orderStatus"))) {
                        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                        order.put("orderStatus", PAID);
                        order.put("payTime", now);
                        JsonObject g = goods(store, (String) order.get("productCode"));
                        if (g.get("goodsType").getAsInt() == 1) {
                            return;
                        }
                        order.put("expireTime", "2099-12-31 00:00:00");
                        String courses = g.get("courseIdList").getAsString();
                        Map<String, Object> level = new LinkedHashMap<>();
                        level.put("id", m.memberLevelList.size() + 1);
                        level.put("level", g.get("shipLevel").getAsInt());
                        level.put("expireTime", "2099-12-31 00:00:00");
                        level.put("examId", g.get("examId").getAsInt());
                        level.put("courseId", courses.contains(",") ? 0 : Integer.parseInt(courses));
                        m.memberLevelList.add(level);
                        return;
                    }
                }
            }
            throw new IllegalArgumentException("no unpaid order " + orderNo);
        }
    }

    /** For tests only (no route calls it): the paid book of this order was posted with this carrier and tracking number. */
    public static void ship(Store store, String orderNo, String deliverName, String deliverNo) {
        synchronized (store) {
            for (Member m : store.membersByPhone.values()) {
                for (Map<String, Object> order : m.orders) {
                    if (order.get("orderNo").equals(orderNo) && PAID.equals(order.get("orderStatus")) && !((String) order.get("address")).isEmpty()) {
                        order.put("orderStatus", SHIPPED);
                        order.put("deliverName", deliverName);
                        order.put("deliverNo", deliverNo);
                        return;
                    }
                }
            }
            throw new IllegalArgumentException("no paid book order " + orderNo);
        }
    }

    /** The seed goods with this id, or null. */
    private static JsonObject goods(Store store, String goodsId) {
        for (JsonElement e : store.seed("goods").getAsJsonArray()) {
            if (e.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString().trim() : "";
    }

    private static Map<String, Object> area(int id, JsonObject a, String idKey, String nameKey) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put(idKey, a.get(idKey).getAsString());
        m.put(nameKey, a.get(nameKey).getAsString());
        return m;
    }

    private static StubServer.Answer array(List<Object> list) {
        return StubServer.Answer.bytes(StubServer.GSON.toJson(list).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }
}
