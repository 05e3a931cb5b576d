package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;

/**
 * Stand-in endpoints of the older physical-exam booking (checkup/…) and of the dentist / TCM clinics
 * (system/getBrand): merchants, packages and shops of
 * a city, the partner centre's sub-packages and shops, and the bookings, which join the appointments
 * that checkup/getMyAppointment lists (seed-olderexam.json, mecOrders and examPlaces of seed-older.json).
 */
final class OlderExamApi {

    private OlderExamApi() {
    }

    /** The Retrofit calls (path after PKECUser/); null when the path is not one of these. */
    static JsonObject retrofit(Backend b, Backend.Received r, String path, JsonObject user) {
        if (user == null) return null;
        switch (path) {
            case "system/getBrand": {
                // the merchants with a clinic of the register type (SPC dentist: shop type 3, CMA TCM: 6) in the city
                String type = "CMA".equals(r.param("registerType")) ? "6" : "3";
                JsonArray brands = new JsonArray();
                java.util.Set<String> seen = new java.util.HashSet<>();
                for (JsonElement e : b.seed.getAsJsonArray("shops")) {
                    JsonObject shop = e.getAsJsonObject();
                    boolean here = Backend.str(shop, "shopType").equals(type) && Backend.str(shop, "shopCityname").equals(r.param("cityName"));
                    if (!here || !seen.add(Backend.str(shop, "merchantCode"))) continue;
                    JsonObject brand = new JsonObject();
                    brand.add("merchantCode", shop.get("merchantCode"));
                    brand.add("merchantName", shop.get("shopMerchantname"));
                    brands.add(brand);
                }
                JsonObject o = Backend.ok();
                o.add("merchantNameList", brands);
                return o;
            }
            case "checkup/getAppointmentList": {
                JsonArray merchants = new JsonArray();
                for (JsonElement e : b.seed.getAsJsonArray("examMerchants")) {
                    JsonObject m = e.getAsJsonObject();
                    if (!Backend.str(m, "cityId").equals(r.param("cityId"))) continue;
                    JsonObject row = m.deepCopy();
                    JsonArray products = new JsonArray();
                    for (JsonElement id : m.getAsJsonArray("products")) products.add(product(b, id.getAsString()));
                    row.add("pkecProductForShows", products);
                    row.add("pkecShops", shops(b, m.getAsJsonArray("shops")));
                    merchants.add(row);
                }
                JsonObject o = Backend.ok();
                o.add("resultLs", merchants);
                return o;
            }
            case "checkup/getPackageInfo": {
                JsonObject p = product(b, r.param("productId"));
                if (p == null) return Backend.error(1, "套餐不存在");
                JsonObject detail = p.deepCopy();
                detail.remove("children");
                JsonObject merchant = new JsonObject();
                merchant.add("mcGroup", p.get("mcGroup"));
                for (JsonElement e : b.seed.getAsJsonArray("examMerchants")) {
                    if (Backend.str(e.getAsJsonObject(), "merchantId").equals(Backend.str(p, "productMerchant"))) {
                        merchant.add("pkecShops", shops(b, e.getAsJsonObject().getAsJsonArray("shops")));
                    }
                }
                detail.add("pkecMerchantWithShop", merchant);
                JsonObject o = Backend.ok();
                o.add("productDetail", detail);
                return o;
            }
            case "checkup/getChildPackage": {
                JsonArray children = new JsonArray();
                for (String id : b.seed.getAsJsonObject("examProducts").keySet()) {
                    JsonObject p = product(b, id);
                    if (Backend.str(p, "productCode").equals(r.param("productCode")) && p.has("children")) children = p.getAsJsonArray("children");
                }
                JsonObject o = Backend.ok();
                o.add("productChildren", children);
                return o;
            }
            case "checkup/getAKGBShop": {
                JsonObject child = child(b, r.param("ppcCode"));
                if (child == null) return Backend.error(1, "套餐不存在");
                JsonObject o = Backend.ok();
                o.add("usedShops", shops(b, child.getAsJsonArray("shops")));
                return o;
            }
            case "checkup/createOrder":
            case "checkup/createThirdOrder":
                return book(b, r, user, path.endsWith("ThirdOrder"));
            default:
                return null;
        }
    }

    /** One order per member in the body; a partner centre's shop must have a free place on the day for each. */
    private static JsonObject book(Backend b, Backend.Received r, JsonObject user, boolean partner) {
        JsonArray infos = com.google.gson.JsonParser.parseString(r.body).getAsJsonArray();
        JsonArray orders = b.seed.getAsJsonArray("mecOrders");
        JsonArray booked = new JsonArray();
        for (JsonElement e : infos) {
            JsonObject info = e.getAsJsonObject();
            JsonObject p = product(b, Backend.str(info, "orderProductId"));
            JsonObject shop = null;
            for (java.util.Map.Entry<String, JsonElement> s : b.seed.getAsJsonObject("examShops").entrySet()) {
                if (Backend.str(s.getValue().getAsJsonObject(), "shopId").equals(Backend.str(info, "mecShopId"))) shop = s.getValue().getAsJsonObject();
            }
            Date at = OlderApi.date(Backend.str(info, "checkupTime"));
            if (p == null || shop == null || at == null) return Backend.error(1, "预约信息有误");
            if (partner && child(b, Backend.str(info, "orderProductCode")) == null) return Backend.error(1, "套餐不存在");
            String code = Backend.str(shop, "shopCode");
            int daysAhead = (int) Math.round((at.getTime() - OlderApi.date(OlderApi.day(0)).getTime()) / 86_400_000.0);
            if (partner) {
                int taken = 0;
                for (JsonElement o : orders) {
                    JsonObject order = o.getAsJsonObject();
                    boolean live = order.get("orderState").getAsInt() < 30;
                    if (live && Backend.str(order, "mecShopCode").equals(code) && order.get("daysAhead").getAsInt() == daysAhead) taken++;
                }
                JsonObject places = b.seed.getAsJsonObject("examPlaces");
                if (!places.has(code) || places.get(code).getAsInt() - taken - booked.size() <= 0) return Backend.error(1, "剩余名额不足");
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderId", String.valueOf(7001 + orders.size() + booked.size()));
            order.add("orderProductName", p.get("productName"));
            order.addProperty("daysAhead", daysAhead);
            order.add("merchantGroup", p.get("mcGroup"));
            order.addProperty("orderRef3Code", "");
            order.addProperty("orderState", 0);
            order.addProperty("cardCode", Backend.str(user, "cardCode"));
            order.add("orderProductCode", partner ? info.get("orderProductCode") : p.get("productCode"));
            order.addProperty("mecShopCode", code);
            order.add("checkupUserName", info.get("checkupUserName"));
            order.add("idCard", info.get("idCard"));
            booked.add(order);
        }
        if (booked.size() == 0) return Backend.error(1, "请选择预约家人");
        orders.addAll(booked);
        return Backend.ok();
    }

    private static JsonObject product(Backend b, String productId) {
        JsonElement p = b.seed.getAsJsonObject("examProducts").get(productId);
        return p == null ? null : p.getAsJsonObject();
    }

    private static JsonObject child(Backend b, String ppcCode) {
        for (String id : b.seed.getAsJsonObject("examProducts").keySet()) {
            JsonObject p = product(b, id);
            if (p.has("children")) for (JsonElement c : p.getAsJsonArray("children")) {
                if (Backend.str(c.getAsJsonObject(), "ppcCode").equals(ppcCode)) return c.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray shops(Backend b, JsonArray codes) {
        JsonArray list = new JsonArray();
        for (JsonElement code : codes) list.add(b.seed.getAsJsonObject("examShops").get(code.getAsString()));
        return list;
    }
}
