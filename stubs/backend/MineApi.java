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
                if (!r.body.contains("filename=")) return error(1, "未收到图片");
                String key = "images/avatar_" + card + ".jpg";
                b.uploads.put(key, r.body.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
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
            case "tpa/cancelClaims":
                user.addProperty("cancelRequested", true);
                return withData(new com.google.gson.JsonPrimitive("提交成功"));
            default:
                return null;
        }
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

    /** A per-card list of seed-mine.json (by its key), made empty for a card it does not name. */
    private static JsonArray list(Backend b, String key, String card) {
        JsonObject all = b.seed.getAsJsonObject(key);
        if (!all.has(card)) all.add(card, new JsonArray());
        return all.getAsJsonArray(card);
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
