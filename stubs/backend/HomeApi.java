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
                // the signature, the signed agreement and the certificate photos (object keys) kept with the user
                for (String key : new String[]{"signature", "signatureMarked", "personCertFront", "personCertBack"}) {
                    if (body.has(key)) user.add(key, body.get(key));
                }
                JsonObject person = user.getAsJsonObject("person");
                if (body.has("startTime")) person.add("personCertvalidStartdate", body.get("startTime"));
                if (body.has("endTime")) person.add("personCertvalidEnddate", body.get("endTime"));
                user.remove("homeUpdate");
                return Backend.ok();
            }
            case "auth/userSignCheck": {
                // the handwritten signature is kept as an object; with type 1 it must be a picture (the real service reads the name)
                if (user == null) return Backend.error(401, "请先登录");
                byte[] png = filePart(r, 0);
                if (png == null) return Backend.error(1, "未收到签名图片");
                if ("1".equals(field(r, "type")) && !isImage(png)) return Backend.error(1, "未识别到签名，请重新签名");
                String key = "signImage/" + Backend.str(user, "cardCode") + "/" + System.currentTimeMillis() + ".png";
                b.uploads.put(key, png);
                return Backend.withData(new com.google.gson.JsonPrimitive(key));
            }
            case "agreement/generateAgreement": {
                // the agreement signed with the stored signature, kept as a page beside it
                if (user == null) return Backend.error(401, "请先登录");
                JsonObject agreement = b.seed.getAsJsonObject("agreements").getAsJsonObject(r.param("agreementType"));
                if (agreement == null || !b.uploads.containsKey(r.param("signature"))) return Backend.error(1, "签名或协议不存在");
                String key = "signAgreement/" + r.param("cardCode") + "/" + r.param("agreementType") + ".html";
                b.uploads.put(key, (Backend.str(agreement, "agreementContent") + "<p><img src=\"/" + r.param("signature") + "\"></p>")
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8));
                JsonObject o = Backend.ok();
                o.addProperty("url", b.url + key);
                return o;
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

    /** The value of a multipart form field, or null. */
    private static String field(Backend.Received r, String name) {
        int at = r.body.indexOf("name=\"" + name + "\"");
        if (at < 0) return null;
        int start = r.body.indexOf("\r\n\r\n", at) + 4;
        return r.body.substring(start, r.body.indexOf("\r\n", start));
    }

    /** The bytes of the request's n-th multipart file part (from 0), or null. */
    static byte[] filePart(Backend.Received r, int n) {
        String text = new String(r.bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
        int name = -1;
        for (int i = 0; i <= n; i++) if ((name = text.indexOf("filename=", name + 1)) < 0) return null;
        int start = text.indexOf("\r\n\r\n", name) + 4, end = text.indexOf("\r\n--", start);
        return java.util.Arrays.copyOfRange(r.bytes, start, end);
    }

    /** Whether the bytes are a picture (the real service reads the signed name from it). */
    private static boolean isImage(byte[] png) {
        try {
            return javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(png)) != null;
        } catch (java.io.IOException e) {
            return false;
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

    /** From now on the stand-in refuses apps older than {@code version} with HTTP 418 (the app must be updated). */
    public static void requireVersion(Backend b, String version) {
        b.seed.getAsJsonObject("version").addProperty("minVersion", version);
    }

    /** Whether the request comes from an app older than the lowest version the stand-in serves (staticVersion or the version header). */
    static boolean outdated(Backend b, Backend.Received r) {
        String min = Backend.str(b.seed.getAsJsonObject("version"), "minVersion");
        String sent = r.query.containsKey("staticVersion") ? r.query.get("staticVersion") : r.header("version");
        if (min.isEmpty() || sent == null) return false;
        String[] have = sent.split("\\."), need = min.split("\\.");
        for (int i = 0; i < Math.max(have.length, need.length); i++) {
            int h = i < have.length ? Integer.parseInt(have[i]) : 0, n = i < need.length ? Integer.parseInt(need[i]) : 0;
            if (h != n) return h < n;
        }
        return false;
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
