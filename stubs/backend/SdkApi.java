package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

/**
 * Backend stand-in, doctor-video SDK part: the SDK's own host (under "hhsdk"), answered from the
 * seed's "sdk" data (seed-sdk.json beside this file) and changed by the writes. Replies are the
 * SDK's envelope: status (200 is success), message and data; 401 when the request's user token is
 * not a logged-in SDK user.
 */
class SdkApi {

    static JsonObject answer(Backend b, Backend.Received r, String path) {
        JsonObject sdk = b.seed.getAsJsonObject("sdk");
        if (path.isEmpty()) return SdkCallApi.logged(sdk, r);        // the SDK's statistics log
        if (path.equals("/user/loginByToken")) {
            if (!sdk.get("pid").getAsString().equals(r.param("sdkProductId"))) return fail(400, "产品不存在");
            JsonObject user = user(sdk, r.param("token"));
            if (user == null) return fail(400, "用户不存在或登录已失效");
            // each login signs the user in to IM anew
            user.addProperty("tencentUserSign", "sig-" + Backend.str(user, "uuid") + "-" + System.nanoTime());
            return data(user);
        }
        if (path.equals("/login/sdkInitTime")) return SdkCallApi.answer(b, r, path, sdk);   // asked at the SDK's start, before login
        JsonObject user = user(sdk, r.param("userToken"));
        if (user == null) return fail(401, "请先登录");
        String uuid = Backend.str(user, "uuid");
        switch (path) {
            case "/user/userInfo": {
                JsonObject who = user;
                for (JsonElement m : user.getAsJsonArray("members")) {
                    JsonObject member = m.getAsJsonObject();
                    if (Backend.str(member, "userToken").equals(r.param("patientUserToken"))
                            || Backend.str(member, "uuid").equals(r.param("patientUuid"))) who = member;
                }
                return data(who);
            }
            case "/user/getMembers": {
                JsonObject members = new JsonObject();
                members.add("user", user);
                members.add("memberList", user.getAsJsonArray("members"));
                return data(members);
            }
            case "/informationFlow/pull": {
                long after = Long.parseLong(r.param("id"));
                JsonArray list = new JsonArray();
                for (JsonElement c : cards(sdk, uuid)) {
                    if (c.getAsJsonObject().get("id").getAsLong() > after) list.add(c);
                }
                return data(list(list));
            }
            case "/informationFlow/del": {
                JsonArray cards = cards(sdk, uuid);
                for (Iterator<JsonElement> it = cards.iterator(); it.hasNext(); ) {
                    if (Backend.str(it.next().getAsJsonObject(), "id").equals(r.param("id"))) it.remove();
                }
                return data(list(cards));
            }
            case "/sdkConfig/getConfig":
                return data(sdk.getAsJsonObject("config"));
            case "/orderapp/system/getConfirmContentVersion.do":
                return data(sdk.getAsJsonObject("protocol"));
            case "/video/call": {
                JsonObject call = new JsonObject();
                call.addProperty("orderId", "HH" + System.currentTimeMillis());
                call.addProperty("callee", r.param("callee") == null ? uuid : r.param("callee"));
                if (!sdk.has("calls")) sdk.add("calls", new JsonArray());
                sdk.getAsJsonArray("calls").add(call);
                SdkCallApi.assign(b, r, call);
                return data(call);
            }
            default: {
                JsonObject part = SdkCallApi.answer(b, r, path, sdk);
                if (part == null) part = SdkMembersApi.answer(b, r, path, sdk, user);
                if (part == null) part = SdkCardsApi.answer(b, r, path, sdk, user);
                return part;
            }
        }
    }

    private static JsonObject user(JsonObject sdk, String token) {
        if (token == null) return null;
        for (JsonElement e : sdk.getAsJsonArray("users")) {
            if (Backend.str(e.getAsJsonObject(), "userToken").equals(token)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray cards(JsonObject sdk, String uuid) {
        JsonObject all = sdk.getAsJsonObject("cards");
        if (!all.has(uuid)) all.add(uuid, new JsonArray());
        return all.getAsJsonArray(uuid);
    }

    private static JsonObject list(JsonArray cards) {
        JsonObject list = new JsonObject();
        list.add("list", cards);
        return list;
    }

    static JsonObject data(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("message", "");
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject fail(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }
}
