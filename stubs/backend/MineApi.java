package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.Backend.error;
import static backend.Backend.ok;
import static backend.Backend.str;
import static backend.Backend.withData;

/**
 * Backend stand-in, mine and settings part: the logged-in user's cards, avatar, password, mobile,
 * message switches, family, addresses, orders and ID certificate, answered from the seed
 * (seed-mine.json beside this file) and changed by the writes, so a write shows in the next read.
 */
class MineApi {

    static JsonObject retrofit(Backend b, Backend.Received r, String path, JsonObject user) {
        if (user == null) return null;
        JsonObject person = user.getAsJsonObject("person");
        String card = str(user, "cardCode");
        if (path.startsWith("card/defaultCard/")) {
            JsonArray cards = cards(b, card);
            String code = path.substring("card/defaultCard/".length());
            boolean found = false;
            for (JsonElement e : cards) found |= str(e.getAsJsonObject(), "cardCode").equals(code);
            if (!found) return error(1, "未查询到该卡");
            for (JsonElement e : cards) {
                e.getAsJsonObject().addProperty("cardDefault", str(e.getAsJsonObject(), "cardCode").equals(code) ? 1 : 0);
            }
            return ok();
        }
        switch (path) {
            case "card/cards": {
                JsonArray cards = cards(b, card);
                if (cards == null) return null;
                JsonObject o = ok();
                o.addProperty("count", cards.size());
                o.add("cards", cards);
                o.addProperty("unActiveCardCount", 0);
                o.add("unActiveCard", new JsonArray());
                return o;
            }
            case "user/uploadUserImage": {
                byte[] image = HomeApi.filePart(r, 0);
                if (image == null) return error(1, "未收到图片");
                String key = "images/avatar_" + card + ".jpg";
                b.uploads.put(key, image);
                user.addProperty("userAvatarUrl", b.url + key);
                return ok();
            }
            case "user/change_password": {
                if (!str(user, "password").equals(r.param("password"))) return error(1, "原密码错误");
                if (r.param("newpassword") == null || !r.param("newpassword").equals(r.param("newpassword2"))) {
                    return error(1, "两次密码不一致");
                }
                user.addProperty("password", r.param("newpassword"));
                return ok();
            }
            case "user/bind_mobile": {
                String mobile = r.param("mobile");
                if (mobile == null || r.param("captcha") == null || !r.param("captcha").equals(b.codes.get(mobile))) {
                    return error(1, "验证码错误");
                }
                if (b.userBy("personMobile1", mobile) != null) return error(1, "该手机号已绑定其他账户");
                b.codes.remove(mobile);
                person.addProperty("personMobile1", mobile);
                return ok();
            }
            case "message/switch/query":
                return withData(messageSwitch(user));
            case "message/switch/update": {
                JsonObject body = r.json();
                for (String k : new String[]{"messageActivity", "messageTpa"}) {
                    if (body.has(k)) messageSwitch(user).addProperty(k, body.get(k).getAsInt());
                }
                return ok();
            }
            case "user/get_user_family": {
                JsonObject o = ok();
                o.add("pkecUserFamily", list(b, "mineFamily", card));
                return o;
            }
            case "system/init_option_item":
                return Backend.merge(ok(), b.seed.getAsJsonObject("mineOptions").getAsJsonObject(String.valueOf(r.param("optionTeamId"))));
            case "user/change_user_family":
                return saveFamily(b, r, card);
            case "user/delete_user_family": {
                JsonArray family = list(b, "mineFamily", card);
                for (int i = 0; i < family.size(); i++) {
                    JsonObject f = family.get(i).getAsJsonObject();
                    if (str(f, "familyId").equals(r.param("userFamilyId"))) {
                        if (str(f, "familyRelationship").equals("0")) return error(1, "不能删除本人");
                        family.remove(i);
                        return ok();
                    }
                }
                return error(1, "未查询到该家庭成员");
            }
            case "commUser/getUserAddress": {
                JsonObject o = ok();
                o.add("addressList", list(b, "mineAddresses", card));
                return o;
            }
            case "commUser/addUserAddress":
            case "commUser/changeUserAddress":
                return saveAddress(b, r, card, path.equals("commUser/addUserAddress"));
            case "commUser/deleteUserAddress": {
                JsonArray addresses = list(b, "mineAddresses", card);
                for (int i = 0; i < addresses.size(); i++) {
                    if (str(addresses.get(i).getAsJsonObject(), "uaId").equals(r.param("uaId"))) {
                        addresses.remove(i);
                        return ok();
                    }
                }
                return error(1, "未查询到该地址");
            }
            case "home/getProvinceList":
            case "home/getCityList":
            case "home/getDistrictList": {
                // the area picker's three levels: provinces, a province's cities, a city's districts
                JsonObject areas = b.seed.getAsJsonObject("mineAreas");
                String parent = path.endsWith("ProvinceList") ? "" : r.param(path.endsWith("CityList") ? "provinceId" : "cityId");
                JsonElement level = areas.get(parent);
                JsonObject o = ok();
                o.add(path.endsWith("DistrictList") ? "pkecSysDistricts" : "province", level == null ? new JsonArray() : level);
                return o;
            }
            case "user/changanyijia/cert/info/get": {
                JsonObject cert = b.seed.getAsJsonObject("mineCerts").getAsJsonObject(card);
                if (cert == null) return error(1, "未查询到证件信息");
                // expired once its end date (yyyy-MM-dd or yyyyMMdd) is before today
                String end = str(cert, "certEndDate").replace("-", "");
                cert.addProperty("isExpired", end.compareTo(new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date())) < 0);
                JsonObject o = ok();
                o.add("certInfo", cert);
                return o;
            }
            case "user/changanyijia/cert/info/update": {
                JsonObject cert = b.seed.getAsJsonObject("mineCerts").getAsJsonObject(card);
                // the new photos must show the person of the stored certificate
                if (cert == null || !str(cert, "certId").equalsIgnoreCase(String.valueOf(r.param("certId")))
                        || !str(cert, "userCertName").equals(r.param("certName"))) {
                    return error(1101, "证件信息与您的实名信息不一致");
                }
                cert.addProperty("certStartDate", r.param("certStartDate"));
                cert.addProperty("certEndDate", r.param("certEndDate"));
                return ok();
            }
            case "order/healthOrderList": {
                // pages of pageSize orders of the asked tab (1 全部, 2 进行中, 3 已完成, 4 退款), counted from indexPage 1
                JsonArray page = new JsonArray(), all = list(b, "mineHealthOrders", card);
                int size = Integer.parseInt(r.param("pageSize")), skip = (Integer.parseInt(r.param("indexPage")) - 1) * size;
                for (JsonElement e : all) {
                    if (!"1".equals(r.param("registState")) && healthTab(e.getAsJsonObject()) != Integer.parseInt(r.param("registState"))) continue;
                    if (skip-- <= 0 && page.size() < size) page.add(e);
                }
                JsonObject o = ok();
                o.add("data", page);
                return o;
            }
            case "jump/getDetailUrl": {
                for (JsonElement e : list(b, "mineHealthOrders", card)) {
                    if (str(e.getAsJsonObject(), "registeredCode").equals(r.param("registCode"))) {
                        JsonObject o = ok();
                        o.addProperty("url", b.url + "h5/JYLT");
                        return o;
                    }
                }
                return error(1, "未查询到该订单");
            }
            case "tpa/cancelClaims":
                user.addProperty("cancelRequested", true);
                return withData(new com.google.gson.JsonPrimitive("提交成功"));
            default:
                return null;
        }
    }

    /**
     * The tab a health order is listed under, from its state read against its type as the app names it
     * (OrderHealthList.HealthOrderBean.getOrderStatus): 3 已完成, 4 退款 (已退货, 退款中), 0 none (cancelled or
     * closed), else 2 进行中 (to pay, booked, to visit, ...).
     */
    private static int healthTab(JsonObject order) {
        int type = order.get("orderType").getAsInt(), status = order.get("orderStatus").getAsInt();
        // JYLT, MNTJ, SRYS, SPYS: 1 已完成, 5 and 6 已取消, 7 已退货, 10 退款中
        if (type >= 1 && type <= 4) return status == 1 ? 3 : status == 7 || status == 10 ? 4 : status == 5 || status == 6 ? 0 : 2;
        // WDKQ: 1 to 3 已完成, 4 已取消; JZYX, JKLY: 3 已完成, 4 已取消; the others: 4 已完成, 6 已关闭
        if (type == 6) return status == 0 ? 2 : status == 4 ? 0 : 3;
        if (type == 5 || type == 7) return status == 3 ? 3 : status == 4 ? 0 : 2;
        return status == 4 ? 3 : status == 6 ? 0 : 2;
    }

    private static final String[] FAMILY_FIELDS = {"familyName", "familyRelationship", "familySex", "familyMarried",
            "familyIdCard", "familyPhone", "familyBirthday", "familyHeight", "familyWeight", "familyNation"};

    /** Adds a member (no familyId) or changes the one with that familyId; one ID number stands once in a family. */
    private static JsonObject saveFamily(Backend b, Backend.Received r, String card) {
        JsonArray family = list(b, "mineFamily", card);
        String id = r.param("familyId");
        JsonObject member = null;
        int next = 1;
        for (JsonElement e : family) {
            JsonObject f = e.getAsJsonObject();
            next = Math.max(next, f.get("familyId").getAsInt() + 1);
            if (str(f, "familyId").equals(id)) member = f;
            else if (str(f, "familyIdCard").equalsIgnoreCase(String.valueOf(r.param("familyIdCard")))) {
                return error(1, "该证件号的家庭成员已存在");
            }
        }
        if (id != null && member == null) return error(1, "未查询到该家庭成员");
        if (member == null) {
            member = new JsonObject();
            member.addProperty("familyId", next);
            member.addProperty("familyUser", 0);
            family.add(member);
        }
        for (String k : FAMILY_FIELDS) if (r.param(k) != null) member.addProperty(k, r.param(k));
        return ok();
    }

    private static final String[] ADDRESS_FIELDS = {"uaConsigneeName", "uaConsigneeTelephone", "uaProvince", "uaCity",
            "uaDistrict", "uaAddress"};

    /** Adds an address, changes the one of that uaId, or (uaPriority 1) makes it the only default. */
    private static JsonObject saveAddress(Backend b, Backend.Received r, String card, boolean add) {
        JsonArray addresses = list(b, "mineAddresses", card);
        JsonObject address = null;
        int next = 1;
        for (JsonElement e : addresses) {
            next = Math.max(next, e.getAsJsonObject().get("uaId").getAsInt() + 1);
            if (!add && str(e.getAsJsonObject(), "uaId").equals(r.param("uaId"))) address = e.getAsJsonObject();
        }
        if (add) {
            for (String k : ADDRESS_FIELDS) if (r.param(k) == null || r.param(k).isEmpty()) return error(1, "请完善地址信息");
            address = new JsonObject();
            address.addProperty("uaId", next);
            address.addProperty("uaUserId", Integer.parseInt(str(b.user(card).getAsJsonObject("person"), "personId")));
            address.addProperty("uaPriority", addresses.size() == 0 ? 1 : 0);
            addresses.add(address);
        }
        if (address == null) return error(1, "未查询到该地址");
        if ("1".equals(r.param("uaPriority"))) {
            for (JsonElement e : addresses) e.getAsJsonObject().addProperty("uaPriority", e == address ? 1 : 0);
        }
        for (String k : ADDRESS_FIELDS) if (r.param(k) != null) address.addProperty(k, r.param(k));
        return ok();
    }

    /** A per-card list of seed-mine.json (by its key), made empty for a card it does not name. */
    private static JsonArray list(Backend b, String key, String card) {
        JsonObject all = b.seed.getAsJsonObject(key);
        if (!all.has(card)) all.add(card, new JsonArray());
        return all.getAsJsonArray(card);
    }

    /** The BaseRequest (api/...) endpoints of this part: the collected base info and the service orders. */
    static JsonElement api(Backend b, Backend.Received r, String path, JsonObject user) {
        if (user == null) return null;
        JsonObject person = user.getAsJsonObject("person");
        switch (path) {
            case "api/pkbuser/user/base/info": {
                JsonObject info = new JsonObject();
                info.addProperty("userName", str(person, "personName"));
                info.addProperty("personCertId", str(person, "personCertid"));
                info.addProperty("personCertValidStartDate", str(person, "personCertvalidStartdate"));
                info.addProperty("personCertValidEndDate", str(person, "personCertvalidEnddate"));
                info.addProperty("personAddress", str(person, "personAddress"));
                info.addProperty("userTelephone", str(person, "personMobile1"));
                return Backend.merge(info, b.seed.getAsJsonObject("mineBaseInfo").getAsJsonObject(str(user, "cardCode")));
            }
            case "api/healthc/service/allRecord/list": {
                JsonArray page = new JsonArray(), all = list(b, "mineServiceOrders", str(user, "cardCode"));
                int size = Integer.parseInt(r.param("pageSize"));
                for (int i = (Integer.parseInt(r.param("pageIndex")) - 1) * size; i < all.size() && page.size() < size; i++) {
                    page.add(all.get(i));
                }
                return page;
            }
            default:
                return null;
        }
    }

    /** The user's cards from seed-mine.json ("mineCards", by card code), or null for one plain card. */
    private static JsonArray cards(Backend b, String card) {
        JsonObject all = b.seed.getAsJsonObject("mineCards");
        return all == null || !all.has(card) ? null : all.getAsJsonArray(card);
    }

    private static JsonObject messageSwitch(JsonObject user) {
        if (!user.has("messageSwitch")) {
            JsonObject s = new JsonObject();
            s.addProperty("messageActivity", 1);
            s.addProperty("messageTpa", 1);
            user.add("messageSwitch", s);
        }
        return user.getAsJsonObject("messageSwitch");
    }
}
