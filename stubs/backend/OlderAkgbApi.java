package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in endpoints of the older screens' partner exam-centre (AKGB) orders and overseas medical
 * services, answered from the seed (seed-older-akgb.json) and the request.
 */
final class OlderAkgbApi {

    private OlderAkgbApi() {
    }

    /** The Retrofit calls (path after PKECUser/); null when the path is not one of these. */
    static JsonObject retrofit(Backend b, Backend.Received r, String path, JsonObject user) {
        if (user == null) return null;
        switch (path) {
            case "home/getOverseasList": {
                // each service's picture is served by the stand-in
                JsonArray services = new JsonArray();
                for (JsonElement e : b.seed.getAsJsonArray("overseasServices")) {
                    JsonObject service = e.getAsJsonObject().deepCopy();
                    service.addProperty("serviceImage", b.url + Backend.str(service, "serviceImage"));
                    service.addProperty("serviceUrl", b.url + Backend.str(service, "serviceUrl"));
                    services.add(service);
                }
                JsonObject o = Backend.ok();
                o.add("overseasList", services);
                return o;
            }
            case "order/getAKGBOrderList": {
                JsonArray rows = new JsonArray();
                for (JsonElement e : b.seed.getAsJsonArray("akgbOrderRows")) {
                    if (Backend.str(e.getAsJsonObject(), "orderUserCardCode").equals(Backend.str(user, "cardCode"))) rows.add(e);
                }
                JsonObject o = Backend.ok();
                o.add("rows", rows);
                return o;
            }
            case "order/payAKGBOrder": {
                // an exam-centre order of the card; other order ids are the partner shop's (OlderApi)
                for (JsonElement e : b.seed.getAsJsonArray("akgbOrderRows")) {
                    JsonObject row = e.getAsJsonObject();
                    if (!Backend.str(row, "orderId").equals(r.param("orderId"))
                            || !Backend.str(row, "orderUserCardCode").equals(Backend.str(user, "cardCode"))) continue;
                    if (row.get("orderPayStatus").getAsInt() != 0) return Backend.error(1, "该订单已支付");
                    String mobile = Backend.str(user.getAsJsonObject("person"), "personMobile1");
                    if (!String.valueOf(r.param("validateCode")).equals(b.codes.get(mobile))) return Backend.error(1, "验证码错误");
                    b.codes.remove(mobile);
                    row.addProperty("orderPayStatus", 1);
                    return Backend.error(0, "支付成功");
                }
                return null;
            }
            default:
                return null;
        }
    }
}
