/*
 * The stand-in server's endpoints, by the paths the app's SAPI_KBD / SAPI_KBDPay name. Each area
 * of the app has its own class of routes, registered here.
 */
package kbdao.server;

import static kbdao.server.StubServer.Answer.ok;

class Routes {

    static void register(StubServer s) {
        Store store = s.store;
        // the start
        s.on("GET", "kbdao-system/api/v1/system/app/info", false, req -> ok(appInfo(store, req)));
        // each platform's settings with the one latest release (seed "appRelease") that the app info names too
        s.on("GET", "kbdao-system/api/v1/system/app/version/list", false, req -> {
            com.google.gson.JsonArray platforms = store.seed("platforms").getAsJsonArray().deepCopy();
            platforms.forEach(p -> MineRoutes.release(store, p.getAsJsonObject(), req.self));
            return ok(platforms);
        });
        s.on("GET", "kbdao-ums/api/v1/members/info/me", true, req -> ok(req.member.info()));
        AuthRoutes.register(s); CourseRoutes.register(s);
        QuestionRoutes.register(s); // before MineRoutes and CardRoutes: it passes on what is theirs (notes of typeId 1/2, chapters of typeId 4)
        PaperRoutes.registerNotes(s); // before MineRoutes: it passes on the member's own and liked paper notes (typeId 1/2)
        MineRoutes.register(s);
        CardRoutes.register(s); // it passes on chapter pages other than typeId 4
        PaperRoutes.register(s);
        KnowledgeRoutes.register(s);
        LiveRoutes.register(s);
        HomeRoutes.register(s);
        AIRoutes.register(s);
        VipRoutes.register(s);
        MaterialRoutes.register(s);
        s.on("GET", "guide/{n}.png", false, req -> StubServer.Answer.bytes(
                Png.solid(360, 640, Integer.parseInt(req.groups.get(0))), "image/png"));
    }

    /** The app info, with the guide images served by this server. */
    private static Object appInfo(Store store, StubServer.Req req) {
        com.google.gson.JsonObject info = store.seed("appInfo").getAsJsonObject().deepCopy();
        int guides = Integer.getInteger("kbdao.guidePages", info.remove("guidePages").getAsInt());
        StringBuilder images = new StringBuilder();
        for (int i = 0; i < guides; i++) {
            images.append(i == 0 ? "" : ",").append(req.self).append("/guide/").append(i).append(".png");
        }
        info.addProperty("userGuideImages", images.toString());
        MineRoutes.release(store, info, req.self);
        return info;
    }
}
