package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The home part's endpoints of the backend stand-in (messages, online pharmacy partners, city and
 * store lists), answered from the seed's state in seed-home.json.
 */
public final class HomeApi {

    private HomeApi() {
    }

    /** Retrofit endpoints under PKECUser/; null when the path is not one of this part's. */
    static JsonObject retrofit(Backend b, Backend.Received r, String path, JsonObject user) {
        switch (path) {
            case "user/getMyNoticeList": {
                if (user == null) return Backend.error(401, "请先登录");
                JsonArray all = b.seed.getAsJsonArray("notices"), page = new JsonArray();
                int size = Integer.parseInt(r.param("pageSize"));
                for (int i = (Integer.parseInt(r.param("currentPage")) - 1) * size; i < all.size() && page.size() < size; i++) {
                    page.add(all.get(i));
                }
                JsonObject o = Backend.ok();
                o.addProperty("newTime", all.size() == 0 ? "" : Backend.str(all.get(0).getAsJsonObject(), "noticeTime"));
                o.addProperty("total", all.size());
                o.add("noticeList", page);
                return o;
            }
            case "checkup/getPartnerOrders": {
                if (user == null) return Backend.error(401, "请先登录");
                JsonObject o = Backend.ok();
                JsonArray partners = new JsonArray();
                for (JsonElement p : b.seed.getAsJsonArray("partners")) {
                    JsonObject partner = p.getAsJsonObject().deepCopy();
                    partner.addProperty("indexUrl", b.url + Backend.str(partner, "indexUrl"));
                    partners.add(partner);
                }
                o.add("partnerOrderList", partners);
                return o;
            }
            default:
                return null;
        }
    }

    /** The BaseRequest endpoints under api/; null when the path is not one of this part's. */
    static JsonElement api(Backend b, Backend.Received r, String path) {
        switch (path) {
            case "api/activity/popup/listForUser": {
                JsonArray list = new JsonArray();
                for (JsonElement p : b.seed.getAsJsonArray("popups")) {
                    if (Backend.str(p.getAsJsonObject(), "position").equals(r.param("position"))) list.add(p);
                }
                return list;
            }
            case "api/activity/popup/getPopupUrl":
                for (JsonElement p : b.seed.getAsJsonArray("popups")) {
                    JsonObject popup = p.getAsJsonObject();
                    if (Backend.str(popup, "id").equals(r.param("id"))) {
                        return new com.google.gson.JsonPrimitive(b.url + "h5/" + Backend.str(popup, "page"));
                    }
                }
                return new com.google.gson.JsonPrimitive("");
            default:
                return null;
        }
    }

    /** A new app version published on the stand-in: the version check then offers it. */
    public static void release(Backend b, String version, int updateType) {
        JsonObject v = b.seed.getAsJsonObject("version");
        v.addProperty("versions", version);
        v.addProperty("appVersions", version);
        v.addProperty("updateExplain", "修复已知问题，提升稳定性");
        v.addProperty("updateType", updateType);
        v.addProperty("popupFrequency", 1);
        v.addProperty("updateTitle", "发现新版本 " + version);
        v.addProperty("url", b.url + "images/home_app.apk");
        b.uploads.put("images/home_app.apk", ("stand-in package " + version).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
