/*
 * The materials tab (seed "materialCategories", "materialGroups", "materials"): the categories of an
 * exam, the groups (resource packages) of an exam or a category, the materials of a group with the
 * member's share and download marks, the views counted, the download records (free materials to
 * anyone; share-to-download ones after a share or with VIP; VIP ones only with VIP of the
 * material's course), the share screenshots uploaded and submitted, and each material's PDF, a small
 * document of its page count written here.
 */
package kbdao.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static kbdao.server.StubServer.Answer.fail;
import static kbdao.server.StubServer.Answer.ok;

class MaterialRoutes {

    static void register(StubServer s) {
        Store store = s.store;
        // views counted by this server, by material id
        Map<String, Integer> views = new ConcurrentHashMap<>();
        // share screenshots uploaded to this server, served back under files/material-share/{n}.jpg
        List<byte[]> shots = Collections.synchronizedList(new ArrayList<>());

        s.on("POST", "kbdao-shopping/system/exam/sort/v2/noPage", true, req ->
                ok(where(store, "materialCategories", "examId", str(req.json(), "examId"))));
        s.on("POST", "kbdao-shopping/system/resource/package/by/{examId}", true, req ->
                ok(where(store, "materialGroups", "examId", req.groups.get(0))));
        s.on("POST", "kbdao-shopping/system/exam/sort/by/{sortId}", true, req ->
                ok(where(store, "materialGroups", "sortId", req.groups.get(0))));
        s.on("POST", "kbdao-shopping/system/exam/resource/v2/noPage", true, req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject m : where(store, "materials", "packageId", str(req.json(), "packageId"))) {
                list.add(material(m, req.member, views, req.self));
            }
            return ok(list);
        });
        // the member's downloaded materials of one course
        s.on("POST", "kbdao-shopping/system/exam/resource/by/{uid}/{courseId}/v2/noPage", true, req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : req.member.materialDownloads) {
                JsonObject m = find(store, id);
                if (m != null && m.get("subjectId").getAsString().equals(req.groups.get(1))) {
                    list.add(material(m, req.member, views, req.self));
                }
            }
            return ok(list);
        });
        s.on("POST", "kbdao-shopping/system/exam/resource/increment/preview/num/{id}", true, req -> {
            if (find(store, req.groups.get(0)) == null) {
                return fail("A0400", "资料不存在");
            }
            views.merge(req.groups.get(0), 1, Integer::sum);
            return ok("");
        });
        s.on("POST", "kbdao-shopping/system/exam/resource/file/download/{uid}/{id}", true, req -> {
            JsonObject m = find(store, req.groups.get(1));
            if (m == null) {
                return fail("A0400", "资料不存在");
            }
            String type = m.get("activityType").getAsString();
            boolean vip = vip(store, req.member, m);
            if ("3".equals(type) && !vip) {
                return fail("A0312", "开通会员后可下载");
            }
            if ("2".equals(type) && !vip && !req.member.materialShares.containsKey(m.get("id").getAsString())) {
                return fail("A0312", "分享后可下载");
            }
            req.member.materialDownloads.add(m.get("id").getAsString());
            return ok("");
        });
        s.on("POST", "kbdao-shopping/system/exam/resource/file/upload", true, req -> {
            byte[] image = multipartFile(req);
            if (image == null || image.length == 0) {
                return fail("A0400", "没有图片");
            }
            shots.add(image);
            return ok(req.self + "/files/material-share/" + (shots.size() - 1) + ".jpg");
        });
        s.on("GET", "files/material-share/{n}.jpg", false, req ->
                StubServer.Answer.bytes(shots.get(Integer.parseInt(req.groups.get(0))), "image/jpeg"));
        // a share counts only with a screenshot uploaded here
        s.on("POST", "kbdao-shopping/system/exam/share/add", true, req -> {
            JsonObject m = find(store, req.q("resourceId"));
            String url = req.q("fileUrl");
            if (m == null) {
                return fail("A0400", "资料不存在");
            }
            if (url == null || !url.startsWith(req.self + "/files/material-share/")) {
                return fail("A0400", "请上传分享截图");
            }
            req.member.materialShares.put(m.get("id").getAsString(), url);
            return ok("");
        });
        s.on("GET", "files/material/{id}.pdf", false, req -> {
            JsonObject m = find(store, req.groups.get(0));
            return m == null ? StubServer.Answer.status(404, "资料不存在")
                    : StubServer.Answer.bytes(pdf(m.get("id").getAsString(), m.get("pageNum").getAsInt()), "application/pdf");
        });
        s.on("GET", "files/material/cover/{id}.png", false, req -> StubServer.Answer.bytes(
                Png.solid(120, 160, Integer.parseInt(req.groups.get(0))), "image/png"));
    }

    /** The seed entries of key whose field equals value, in seed order. */
    private static List<JsonObject> where(Store store, String key, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.seed(key).getAsJsonArray()) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject find(Store store, String id) {
        List<JsonObject> found = where(store, "materials", "id", String.valueOf(id));
        return found.isEmpty() ? null : found.get(0);
    }

    private static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    /** Whether the member holds VIP of the material's course. */
    private static boolean vip(Store store, Member member, JsonObject m) {
        JsonObject[] found = CourseRoutes.find(store, m.get("subjectId").getAsInt());
        return found != null && CourseRoutes.isVip(member, found[0].get("id").getAsInt(), found[1].get("courseId").getAsInt());
    }

    /** A material as the app's Material reads it, with this member's marks and the views counted. */
    private static Map<String, Object> material(JsonObject seed, Member member, Map<String, Integer> views, String self) {
        Map<String, Object> m = new LinkedHashMap<>();
        seed.entrySet().forEach(e -> m.put(e.getKey(), e.getValue().getAsJsonPrimitive().isNumber()
                ? (Object) e.getValue().getAsInt() : e.getValue().getAsString()));
        String id = seed.get("id").getAsString();
        m.put("readerNum", seed.get("readerNum").getAsInt() + views.getOrDefault(id, 0));
        m.put("fileUrl", self + "/files/material/" + id + ".pdf");
        m.put("coverImgUrl", self + "/files/material/cover/" + id + ".png");
        m.put("shareContent", self + "/files/material/" + id + ".pdf");
        m.put("isShare", member.materialShares.containsKey(id) ? "1" : "0");
        m.put("isDownLoad", member.materialDownloads.contains(id) ? "1" : "0");
        return m;
    }

    /** A valid PDF of pages pages, each saying which page of which material it is. */
    static byte[] pdf(String id, int pages) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(i == 0 ? "" : " ").append(4 + 2 * i).append(" 0 R");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages; i++) {
            String text = "BT /F1 24 Tf 72 720 Td (Material " + id + " page " + (i + 1) + " of " + pages + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        out.write(b, 0, b.length);
    }

    /** The file part of a multipart body. */
    private static byte[] multipartFile(StubServer.Req req) {
        String type = req.headers.getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) return null;
        String text = new String(req.raw, StandardCharsets.ISO_8859_1);
        int head = text.indexOf("filename=");
        int start = head < 0 ? -1 : text.indexOf("\r\n\r\n", head);
        if (start < 0) return null;
        int end = text.indexOf("\r\n--" + type.substring(type.indexOf("boundary=") + 9), start + 4);
        return text.substring(start + 4, end < 0 ? text.length() : end).getBytes(StandardCharsets.ISO_8859_1);
    }
}
