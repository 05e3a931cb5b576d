package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Backend stand-in, doctor-video SDK part (members and real name): the logged-in SDK user's
 * family members added and changed (/user/addMember, /user/updateMember) and a person's real name
 * and ID number saved (/user/saveIdCard), in the seed's "sdk" users, so that the next
 * /user/getMembers and /user/userInfo read them; a face check's access token handed out
 * (/face/getAccessToken). Null for a path of another part.
 */
class SdkMembersApi {

    static JsonObject answer(Backend b, Backend.Received r, String path, JsonObject sdk, JsonObject user) {
        switch (path) {
            case "/user/addMember": {
                if (r.param("name") == null || r.param("name").isEmpty()) return SdkApi.fail(400, "姓名不能为空");
                long uuid = Long.parseLong(Backend.str(user, "uuid"));
                for (JsonElement m : user.getAsJsonArray("members")) {
                    uuid = Math.max(uuid, m.getAsJsonObject().get("uuid").getAsLong());
                }
                JsonObject member = new JsonObject();
                member.addProperty("uuid", uuid + 1);
                member.addProperty("userToken", "u-token-" + (uuid + 1));
                member.addProperty("auth", false);
                fill(member, r);
                user.getAsJsonArray("members").add(member);
                return SdkApi.data(member);
            }
            case "/user/updateMember": {
                // the member's uuid is in the body (the query's uuid is the logged-in user's)
                JsonObject who = person(user, "uuid", Backend.str(r.json(), "uuid"));
                if (who == null) return SdkApi.fail(400, "成员不存在");
                fill(who, r);
                return SdkApi.data(who);
            }
            case "/face/getAccessToken": {
                JsonObject token = new JsonObject();
                token.addProperty("access_token", "face-" + Backend.str(user, "userToken") + "-" + System.nanoTime());
                return SdkApi.data(token);
            }
            case "/user/saveIdCard": {
                String token = r.param("memberUserToken");
                JsonObject who = token == null || token.isEmpty() ? user : person(user, "userToken", token);
                if (who == null) return SdkApi.fail(400, "成员不存在");
                JsonObject holder = person(user, "cardInfo", r.param("idCard"));
                if (holder != null && holder != who) return SdkApi.fail(400, "该身份证号已被家庭其他成员使用");
                who.addProperty("auth", true);
                who.addProperty("cardType", 1);
                who.addProperty("cardInfo", r.param("idCard"));
                who.addProperty("realName", r.param("name"));
                who.addProperty("name", r.param("name"));
                if (r.param("phoneNum") != null && !r.param("phoneNum").isEmpty()) who.addProperty("phoneNum", r.param("phoneNum"));
                return SdkApi.data(null);
            }
            default:
                return null;
        }
    }

    /** The account holder or one of the members whose field has this value. */
    private static JsonObject person(JsonObject user, String field, String value) {
        if (value == null || value.isEmpty()) return null;
        if (value.equals(Backend.str(user, field))) return user;
        for (JsonElement m : user.getAsJsonArray("members")) {
            if (value.equals(Backend.str(m.getAsJsonObject(), field))) return m.getAsJsonObject();
        }
        return null;
    }

    /** The form's fields as sent; the birthday comes as the day shown (yyyy-MM-dd) and is kept in ms. */
    private static void fill(JsonObject person, Backend.Received r) {
        JsonObject body = r.json();
        for (String field : new String[]{"name", "sex", "relation", "phoneNum"}) {
            if (body.has(field)) person.addProperty(field, Backend.str(body, field));
        }
        String birthday = Backend.str(body, "birthday");
        if (birthday.isEmpty()) return;
        try {
            person.addProperty("birthday", new SimpleDateFormat("yyyy-MM-dd").parse(birthday).getTime());
        } catch (ParseException e) {
            person.addProperty("birthday", 0);
        }
    }
}
