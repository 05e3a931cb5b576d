package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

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
                    if (partner.has("orderUrl")) partner.addProperty("orderUrl", b.url + Backend.str(partner, "orderUrl"));
                    partners.add(partner);
                }
                o.add("partnerOrderList", partners);
                return o;
            }
            case "system/getProvinceListWithCity": {
                JsonObject o = Backend.ok();
                o.add("provinceWithCity", b.seed.getAsJsonArray("provinces"));
                return o;
            }
            case "system/init_option_item": {
                JsonObject team = b.seed.getAsJsonObject("optionTeams").getAsJsonObject(r.param("optionTeamId"));
                // teams of other parts (e.g. the mine part's) are answered by their own files
                return team == null ? null : Backend.merge(Backend.ok(), team);
            }
            case "user/force/message": {
                // the update the stand-in asks of this user (set by askUpdate), else none
                if (user == null) return Backend.error(401, "请先登录");
                JsonObject o = Backend.ok();
                o.add("data", user.get("homeUpdate"));
                return o;
            }
            case "user/update/force/message": {
                if (user == null) return Backend.error(401, "请先登录");
                JsonObject body = r.json();
                if (body.has("oldPassword") && !Backend.str(body, "oldPassword").equals(Backend.str(user, "password"))) {
                    return Backend.error(1, "原密码错误");
                }
                if (body.has("newPassword")) user.addProperty("password", Backend.str(body, "newPassword"));
                user.remove("homeUpdate");
                return Backend.ok();
            }
            case "system/getShopsList":
                return shops(b, r);
            case "system/getDistrictListWithCity": {
                JsonObject o = Backend.ok();
                JsonElement list = b.seed.getAsJsonObject("districts").get(r.param("cityId"));
                o.add("districtList", list == null ? new JsonArray() : list);
                return o;
            }
            case "system/getMetroStationsWithCity": {
                JsonObject o = Backend.ok();
                JsonElement list = b.seed.getAsJsonObject("metroLines").get(r.param("cityId"));
                o.add("lineWithStationList", list == null ? new JsonArray() : list);
                return o;
            }
            case "system/getItemListByParams": {
                JsonObject o = Backend.ok();
                o.add("optionItems", b.seed.getAsJsonArray("shopSigns"));
                return o;
            }
            case "system/getShopIntro": {
                JsonElement intro = b.seed.getAsJsonObject("shopIntros").get(r.param("merchantCode"));
                if (intro == null) return Backend.error(1, "未查询到门店信息");
                JsonObject o = Backend.ok();
                o.add("Intro", intro);
                return o;
            }
            default:
                return null;
        }
    }

    /**
     * The shops of a city (cityId carries the city's name), narrowed by district, type, tag bits and
     * name, nearest first when a position is sent, in pages of {@code rows}.
     */
    private static JsonObject shops(Backend b, Backend.Received r) {
        List<JsonObject> found = new ArrayList<>();
        String words = r.param("merchantOrShopName"), district = r.param("districtId"), type = r.param("shopTypeId");
        int sign = r.param("shopSign") == null || r.param("shopSign").isEmpty() ? 0 : Integer.parseInt(r.param("shopSign"));
        for (JsonElement e : b.seed.getAsJsonArray("shops")) {
            JsonObject shop = e.getAsJsonObject().deepCopy();
            if (!Backend.str(shop, "shopCityname").equals(r.param("cityId"))) continue;
            if (district != null && !district.isEmpty() && !Backend.str(shop, "districtId").equals(district)) continue;
            if (type != null && !type.isEmpty() && !type.equals("0") && !Backend.str(shop, "shopType").equals(type)) continue;
            if ((shop.get("shopSign").getAsInt() & sign) != sign) continue;
            if (words != null && !words.isEmpty() && !Backend.str(shop, "shopName").contains(words)) continue;
            double distance = 1e10;
            if (r.param("latitude") != null && r.param("longitude") != null) {
                // metres on a flat patch of the earth: enough to order the shops of one city
                double dLat = shop.get("latitude").getAsDouble() - Double.parseDouble(r.param("latitude"));
                double dLng = (shop.get("longitude").getAsDouble() - Double.parseDouble(r.param("longitude")))
                        * Math.cos(Math.toRadians(shop.get("latitude").getAsDouble()));
                distance = Math.sqrt(dLat * dLat + dLng * dLng) * 111_195;
            }
            shop.addProperty("distance", distance);
            found.add(shop);
        }
        found.sort(Comparator.comparingDouble(s -> s.get("distance").getAsDouble()));
        int rows = Integer.parseInt(r.param("rows")), page = Integer.parseInt(r.param("page"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * rows; i < found.size() && list.size() < rows; i++) list.add(found.get(i));
        JsonObject o = Backend.ok();
        o.addProperty("total", found.size());
        o.add("rows", list);
        return o;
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

    /** The stand-in asks this user to update the given pages ("3": password) at the next home visit. */
    public static void askUpdate(Backend b, String cardCode, int reminderIntensity, String... pages) {
        JsonObject update = new JsonObject();
        update.addProperty("isUpdate", true);
        update.addProperty("reminderIntensity", reminderIntensity);
        update.addProperty("isVerifySelf", false);
        JsonArray content = new JsonArray();
        for (String page : pages) content.add(page);
        update.add("newContent", content);
        b.user(cardCode).add("homeUpdate", update);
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
