package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Backend stand-in, doctor-video SDK part, the message home's cards: a drug card's count
 * confirmed before the shop, and a card opened through the server. Answered from the user's card
 * feed (seed-sdk.json) and written back into it.
 */
class SdkCardsApi {

    static JsonObject answer(Backend b, Backend.Received r, String path, JsonObject sdk, JsonObject user) {
        switch (path) {
            case "/drug/order/updateDrugCount": {
                JsonObject card = card(sdk, user, r.param("informationId"));
                JsonObject drug = card == null ? null : JsonParser.parseString(Backend.str(card, "content")).getAsJsonObject();
                if (drug == null || !Backend.str(drug, "drugOrderId").equals(r.param("drugOrderId"))) {
                    return SdkApi.fail(400, "药品订单不存在");
                }
                drug.addProperty("drugCount", Integer.parseInt(r.param("drugCount")));
                card.addProperty("content", drug.toString());
                return SdkApi.data(card);
            }
            case "/informationFlow/openCard": {
                JsonObject card = card(sdk, user, r.param("informationId"));
                if (card == null) return SdkApi.fail(400, "卡片不存在");
                // the service's page, opened for this user and card; a list card's page keeps the
                // patient's token and the title, as the app builds its own address
                JsonObject content = JsonParser.parseString(Backend.str(card, "content")).getAsJsonObject();
                String page = Backend.str(content, "forwardUrl");
                if (content.has("realPatientUserToken")) page = join(page, "realPatientUserToken="
                        + Backend.str(content, "realPatientUserToken") + "&title=" + URLEncoder.encode(Backend.str(content, "title"), StandardCharsets.UTF_8));
                JsonObject open = new JsonObject();
                open.addProperty("forwardUrl", join(page, "informationId=" + Backend.str(card, "id")
                        + "&userToken=" + Backend.str(user, "userToken")));
                return SdkApi.data(open);
            }
            default:
                return null;
        }
    }

    private static String join(String url, String query) {
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    private static JsonObject card(JsonObject sdk, JsonObject user, String id) {
        JsonObject all = sdk.getAsJsonObject("cards");
        String uuid = Backend.str(user, "uuid");
        for (JsonElement c : all.has(uuid) ? all.getAsJsonArray(uuid) : new com.google.gson.JsonArray()) {
            if (Backend.str(c.getAsJsonObject(), "id").equals(id)) return c.getAsJsonObject();
        }
        return null;
    }
}
