package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in endpoints of the older-version screens (view/, viewModel/): activation without a code,
 * the second login step, family cards, consumption records, partner-shop orders, and the rest of
 * those screens' calls, answered from the seed (seed-older.json) and the request.
 */
final class OlderApi {

    private OlderApi() {
    }

    /** The Retrofit calls (path after PKECUser/); null when the path is not one of these. */
    static JsonObject retrofit(Backend b, Backend.Received r, String path, JsonObject user) {
        switch (path) {
            case "auth/active_user_without_captcha":
                return activate(b, r);
            case "auth/loginFamilySecond": {
                // sent as query parameters, where a Base64 '+' arrives decoded as a space
                String card = new String(java.util.Base64.getDecoder().decode(plus(r.param("cardCode"))), java.nio.charset.StandardCharsets.UTF_8);
                JsonObject u = b.userBy("cardCode", card);
                if (u == null) return Backend.error(1, "未查询到该卡");
                return loginResult(u);
            }
            default:
                break;
        }
        if (user == null) return null;
        switch (path) {
            case "tpa/getPKECUserInfo": {
                // the quick claim's uploader: the logged-in user's name
                JsonObject pkecUser = new JsonObject();
                pkecUser.addProperty("userName", Backend.str(user.getAsJsonObject("person"), "personName"));
                JsonObject o = Backend.ok();
                o.add("pkecUser", pkecUser);
                return o;
            }
            case "tpa/uploadImage": {
                // a quick-claim photo already put in the object store, filed under its claim code
                if (b.upload(r.param("imageUrl")) == null) return Backend.error(1, "图片不存在");
                if (!b.seed.has("fastRecordImages")) b.seed.add("fastRecordImages", new JsonArray());
                JsonObject image = new JsonObject();
                for (String key : new String[] {"recordId", "imageId", "userName", "uploadDate", "source", "imageType", "imageUrl"}) {
                    image.addProperty(key, r.param(key));
                }
                b.seed.getAsJsonArray("fastRecordImages").add(image);
                return Backend.ok();
            }
            case "tpa/getFastRecordImg": {
                // the images filed by tpa/uploadImage under the claim code, each at the URL it is served from
                JsonArray images = new JsonArray();
                if (b.seed.has("fastRecordImages")) for (JsonElement e : b.seed.getAsJsonArray("fastRecordImages")) {
                    JsonObject filed = e.getAsJsonObject();
                    if (!Backend.str(filed, "recordId").equals(r.param("recordId"))) continue;
                    JsonObject image = new JsonObject();
                    image.addProperty("url", b.url + Backend.str(filed, "imageUrl"));
                    images.add(image);
                }
                JsonObject o = Backend.ok();
                o.add("imageInfos", images);
                return o;
            }
            case "home/getPartnerList4Sichuan":
                // the business-online banner's partner shops: the same shops as the mall list
                return HomeApi.retrofit(b, r, "checkup/getPartnerOrders", user);
            case "card/getMyFamilyCardList":
                return familyCards(user);
            case "card/getDefaultFamilyCard": {
                boolean found = false;
                for (JsonElement e : familyCardArray(user)) {
                    JsonObject c = e.getAsJsonObject();
                    boolean mine = Backend.str(c, "cardCode").equals(r.param("cardCode"));
                    c.addProperty("isDefault", mine ? 1 : 0);
                    found |= mine;
                }
                return found ? familyCards(user) : Backend.error(1, "该卡不属于您的家庭");
            }
            case "user/getClaimList":
                return claimList(b, r, user);
            case "gene/getGeneProductList":
                return listOf("list", b.seed.getAsJsonArray("geneProducts"));
            case "gene/newGeneOrder":
                return newGeneOrder(b, r, user);
            case "gene/submitGeneOrder": {
                JsonObject order = geneOrder(b, "geneordCode", r.param("geneOrderCode"));
                if (order == null) return Backend.error(1, "订单不存在");
                if (!String.valueOf(r.param("validateCode")).equals(b.codes.get(r.param("mobile")))) return Backend.error(1, "验证码错误");
                b.codes.remove(r.param("mobile"));
                order.addProperty("geneordStatus", 1);
                return Backend.ok();
            }
            case "gene/getGeneOrderList": {
                JsonArray mine = new JsonArray();
                for (JsonElement e : b.seed.getAsJsonArray("geneOrders")) {
                    JsonObject order = e.getAsJsonObject();
                    boolean status = r.param("geneOrderStatus") == null || Backend.str(order, "geneordStatus").equals(r.param("geneOrderStatus"));
                    if (status && Backend.str(order, "cardCode").equals(Backend.str(user, "cardCode"))) mine.add(order);
                }
                return listOf("list", mine);
            }
            case "gene/cancelGeneOrder": {
                JsonObject order = geneOrder(b, "geneordId", r.param("geneordId"));
                if (order == null) return Backend.error(1, "订单不存在");
                // an unpaid order, or a paid one within 24 hours of its creation (the countdown its details show)
                String dayAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 86_400_000L));
                int status = order.get("geneordStatus").getAsInt();
                if (status != 0 && !(status == 1 && Backend.str(order, "geneordCreateTime").compareTo(dayAgo) > 0)) return Backend.error(1, "该订单不能取消");
                order.addProperty("geneordStatus", 3);
                return Backend.ok();
            }
            case "gene/getTokens": {
                // a finished order's report (named after its package) under a token of the order; none before then
                JsonObject order = geneOrder(b, "geneordId", r.param("geneordId"));
                if (order == null || !Backend.str(order, "cardCode").equals(Backend.str(user, "cardCode"))) return Backend.error(1, "订单不存在");
                JsonArray tokens = new JsonArray();
                if (order.get("geneordStatus").getAsInt() == 2) {
                    JsonObject token = new JsonObject();
                    token.addProperty("reportToken", PayWebApi.md5(Backend.str(order, "geneordCode")));
                    token.addProperty("reportName", Backend.str(order, "orderProName"));
                    tokens.add(token);
                }
                JsonObject o = listOf("download_token", tokens);
                o.addProperty("sample_guid", Backend.str(order, "geneordCode"));
                o.addProperty("user_guid", Backend.str(user, "cardCode"));
                o.addProperty("downloadUrl", b.url + "images/gene_report.pdf");
                return o;
            }
            case "gene/getHeaders": {
                // the signed headers for a download from this stand-in (the report PDF is served like its images)
                if (!String.valueOf(r.param("downloadUrl")).startsWith(b.url)) return Backend.error(1, "下载地址错误");
                long time = System.currentTimeMillis() / 1000;
                JsonObject o = Backend.ok();
                o.addProperty("API_ID", "standin");
                o.addProperty("API_TIME", time);
                o.addProperty("API_HASH", PayWebApi.md5("standin" + time + r.param("downloadUrl")));
                return o;
            }
            case "checkup/getMyAppointment": {
                JsonArray mine = new JsonArray();
                for (JsonElement e : b.seed.getAsJsonArray("mecOrders")) {
                    JsonObject order = e.getAsJsonObject();
                    if (Backend.str(order, "cardCode").equals(Backend.str(user, "cardCode")) && Backend.str(order, "orderState").equals(r.param("orderStates"))) {
                        order.addProperty("checkupTime", day(order.get("daysAhead").getAsInt()));
                        mine.add(order);
                    }
                }
                return listOf("mecOrders", mine);
            }
            case "checkup/cancelOrder":
            case "checkup/cancelThirdOrder": {
                JsonObject order = mecOrder(b, r.param("orderId"));
                if (order == null) return Backend.error(1, "预约不存在");
                order.addProperty("orderState", 40);
                return Backend.ok();
            }
            case "checkup/getAppointmentDetail": {
                JsonObject order = mecOrder(b, r.param("orderId"));
                if (order == null) return Backend.error(1, "预约不存在");
                JsonObject detail = order.deepCopy();
                JsonArray tags = new JsonArray();
                JsonObject tag = new JsonObject();
                tag.addProperty("orderTagName", "mecShopCode");
                tag.addProperty("orderTagValue", Backend.str(order, "mecShopCode"));
                tags.add(tag);
                detail.add("orderTagList", tags);
                JsonObject o = Backend.ok();
                o.add("mecOrderDetail", detail);
                return o;
            }
            case "checkup/getPackageTimeInfo": {
                // free places of the shop on the day: its places less the live appointments there that day
                String shop = r.param("shopCode");
                if (!b.seed.getAsJsonObject("examPlaces").has(shop)) return Backend.error(1, "门店不存在");
                int max = b.seed.getAsJsonObject("examPlaces").get(shop).getAsInt(), taken = 0;
                for (JsonElement e : b.seed.getAsJsonArray("mecOrders")) {
                    JsonObject order = e.getAsJsonObject();
                    boolean live = order.get("orderState").getAsInt() < 30;
                    if (live && Backend.str(order, "mecShopCode").equals(shop) && day(order.get("daysAhead").getAsInt()).equals(r.param("checkupTime"))) taken++;
                }
                JsonObject info = new JsonObject();
                info.addProperty("unusedNum", max - taken);
                info.addProperty("maxNum", max);
                JsonObject o = Backend.ok();
                o.add("thirdInfos", info);
                o.addProperty("latestDate", day(60));
                return o;
            }
            case "checkup/reviceAppointmentDate": {
                JsonObject order = mecOrder(b, r.param("orderId"));
                Date at = date(r.param("checkupTime"));
                if (order == null || at == null) return Backend.error(1, "预约不存在");
                long today = date(day(0)).getTime();
                order.addProperty("daysAhead", Math.round((at.getTime() - today) / 86_400_000.0));
                return Backend.ok();
            }
            case "hospital/getMyHospitalAppointment": {
                JsonArray mine = new JsonArray();
                for (JsonElement e : b.seed.getAsJsonArray("hospitalAppointments")) {
                    if (Backend.str(e.getAsJsonObject(), "cardCode").equals(Backend.str(user, "cardCode"))) mine.add(e);
                }
                int size = Integer.parseInt(r.param("pageSize")), page = Integer.parseInt(r.param("pageIndex"));
                JsonArray list = new JsonArray();
                for (int i = size <= 0 ? 0 : page * size; i < mine.size() && (size <= 0 || list.size() < size); i++) list.add(mine.get(i));
                return listOf("registInfos", list);
            }
            case "hospital/cancelHospitalAppointment": {
                for (JsonElement e : b.seed.getAsJsonArray("hospitalAppointments")) {
                    JsonObject a = e.getAsJsonObject();
                    if (!Backend.str(a, "registCode").equals(r.param("registCode"))) continue;
                    if (!"10".equals(Backend.str(a, "registState")) && !"20".equals(Backend.str(a, "registState"))) return Backend.error(1, "该预约不能取消");
                    a.addProperty("registState", "40");
                    a.addProperty("registStatDisplay", "已取消");
                    return Backend.error(0, "取消预约成功");
                }
                return Backend.error(1, "预约不存在");
            }
            case "hospital/getHospitalAppointmentCity":
                return listOf("provinceAndCities", b.seed.getAsJsonArray("hospitalCities"));
            case "hospital/getHospitalList": {
                JsonArray found = new JsonArray();
                String keyword = r.param("keyword") == null ? "" : r.param("keyword");
                for (JsonElement e : b.seed.getAsJsonArray("hospitals")) {
                    JsonObject h = e.getAsJsonObject();
                    if (Backend.str(h, "cityName").equals(r.param("cityName")) && Backend.str(h, "hosptName").contains(keyword)) found.add(h);
                }
                int size = Integer.parseInt(r.param("pageSize")), page = Math.max(1, Integer.parseInt(r.param("pageNo")));
                JsonArray list = new JsonArray();
                for (int i = size <= 0 ? 0 : (page - 1) * size; i < found.size() && (size <= 0 || list.size() < size); i++) list.add(found.get(i));
                JsonObject o = listOf("registedHosptList", list);
                o.addProperty("cityName", r.param("cityName"));
                return o;
            }
            case "hospital/getHospitalDepartment": {
                JsonObject h = hospital(b, r.param("hosptCode"));
                return h == null ? Backend.error(1, "医院不存在") : listOf("departmentList", h.getAsJsonArray("departments"));
            }
            case "hospital/getAppointmentAmt": {
                JsonObject h = hospital(b, r.param("hosptCode"));
                if (h == null || !h.getAsJsonObject("fees").has(r.param("visitType"))) return Backend.error(1, "暂无挂号费信息");
                JsonObject amt = new JsonObject();
                amt.addProperty("rgpHospCode", r.param("hosptCode"));
                amt.addProperty("rgpVisitType", r.param("visitType"));
                amt.add("rgpPrice", h.getAsJsonObject("fees").get(r.param("visitType")));
                JsonObject o = Backend.ok();
                o.add("registAmt", amt);
                return o;
            }
            case "hospital/getAppointmentType":
                return listOf("optionItems", b.seed.getAsJsonArray("hospitalVisitTypes"));
            case "hospital/appointmentHospital": {
                JsonObject order = r.json();
                JsonObject h = hospital(b, Backend.str(order, "registHosptCode"));
                if (h == null) return Backend.error(1, "医院不存在");
                JsonObject person = null;
                // the family that user/get_user_family lists (the mine part's)
                JsonArray family = b.seed.getAsJsonObject("mineFamily").getAsJsonArray(Backend.str(user, "cardCode"));
                for (JsonElement e : family == null ? new JsonArray() : family) {
                    if (Backend.str(e.getAsJsonObject(), "familyId").equals(Backend.str(order, "registPerson"))) person = e.getAsJsonObject();
                }
                if (person == null) return Backend.error(1, "就诊人不存在");
                JsonArray all = b.seed.getAsJsonArray("hospitalAppointments");
                JsonObject a = new JsonObject();
                a.addProperty("registCode", "RG" + (8001 + all.size()));
                a.addProperty("registState", "5");
                a.addProperty("registStatDisplay", "待支付");
                a.add("registTime", order.get("registTime"));
                a.add("registAmt", order.get("registAmt"));
                a.add("registComment", order.get("registComment"));
                a.add("registHosptCode", order.get("registHosptCode"));
                a.add("registDepartment", order.get("registDepartment"));
                a.add("registVisitType", order.get("registVisitType"));
                a.addProperty("hospitalName", Backend.str(h, "hosptName"));
                a.addProperty("hospitalAddress", Backend.str(h, "hosptAddress"));
                for (JsonElement e : h.getAsJsonArray("departments")) {
                    if (Backend.str(e.getAsJsonObject(), "dptCode").equals(Backend.str(order, "registDepartment"))) a.add("departmentName", e.getAsJsonObject().get("dptName"));
                }
                a.add("personName", person.get("familyName"));
                a.add("personTel", person.get("familyPhone"));
                a.addProperty("cardCode", Backend.str(user, "cardCode"));
                all.add(a);
                JsonObject o = Backend.ok();
                o.add("registInfo", a);
                return o;
            }
            case "hospital/payForAppointmentHospital": {
                if (!String.valueOf(r.param("validateCode")).equals(b.codes.get(r.param("mobile")))) return Backend.error(1, "验证码错误");
                for (JsonElement e : b.seed.getAsJsonArray("hospitalAppointments")) {
                    JsonObject a = e.getAsJsonObject();
                    if (!Backend.str(a, "registCode").equals(r.param("registCode"))) continue;
                    if (!"5".equals(Backend.str(a, "registState"))) return Backend.error(1, "该预约已支付");
                    b.codes.remove(r.param("mobile"));
                    a.addProperty("registState", "10");
                    a.addProperty("registStatDisplay", "预约成功");
                    return Backend.error(0, "支付成功，预约已提交");
                }
                return Backend.error(1, "预约不存在");
            }
            case "order/createAKGBOrder": {
                JsonObject order = r.json();
                String id = "AK" + (100001 + orders(b).size());
                order.addProperty("orderId", id);
                order.addProperty("orderStatus", 0);
                order.addProperty("cardCode", Backend.str(user, "cardCode"));
                orders(b).add(order);
                JsonObject o = Backend.ok();
                o.addProperty("orderId", id);
                o.add("orderAmt", order.get("orderAmt"));
                return o;
            }
            case "order/payAKGBOrder": {
                String mobile = Backend.str(user.getAsJsonObject("person"), "personMobile1");
                if (!String.valueOf(r.param("validateCode")).equals(b.codes.get(mobile))) return Backend.error(1, "验证码错误");
                for (JsonElement e : orders(b)) {
                    JsonObject order = e.getAsJsonObject();
                    if (Backend.str(order, "orderId").equals(r.param("orderId"))) {
                        order.addProperty("orderStatus", 1);
                        b.codes.remove(mobile);
                        return Backend.error(0, "支付成功");
                    }
                }
                return Backend.error(1, "订单不存在");
            }
            default:
                return null;
        }
    }

    private static JsonObject listOf(String key, JsonArray list) {
        JsonObject o = Backend.ok();
        o.add(key, list == null ? new JsonArray() : list);
        return o;
    }

    private static JsonObject geneOrder(Backend b, String field, String value) {
        for (JsonElement e : b.seed.getAsJsonArray("geneOrders")) {
            if (Backend.str(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** An unpaid order of the package for the member and address, which the pay step then pays. */
    private static JsonObject newGeneOrder(Backend b, Backend.Received r, JsonObject user) {
        JsonObject product = null;
        for (JsonElement e : b.seed.getAsJsonArray("geneProducts")) {
            if (Backend.str(e.getAsJsonObject(), "geneproCode").equals(r.param("geneordProCode"))) product = e.getAsJsonObject();
        }
        if (product == null) return Backend.error(1, "该套餐已下架");
        JsonArray orders = b.seed.getAsJsonArray("geneOrders");
        JsonObject order = new JsonObject();
        order.addProperty("geneordId", 5001 + orders.size());
        order.addProperty("geneordCode", "GO" + (5001 + orders.size()));
        order.addProperty("geneordPrice", product.get("geneproPrice").getAsDouble());
        order.addProperty("geneordStatus", 0);
        order.addProperty("orderProName", Backend.str(product, "geneproName"));
        order.addProperty("geneordCreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.addProperty("geneordFamilyid", r.param("geneordFamilyid"));
        order.addProperty("geneordAddressid", r.param("geneordAddressid"));
        order.addProperty("cardCode", Backend.str(user, "cardCode"));
        order.add("tags", new JsonArray());
        orders.add(order);
        JsonObject o = Backend.ok();
        o.addProperty("geneOrderCode", Backend.str(order, "geneordCode"));
        return o;
    }

    private static String plus(String base64) {
        return base64 == null ? "" : base64.replace(' ', '+');
    }

    private static JsonObject activate(Backend b, Backend.Received r) {
        JsonObject u = b.userBy("personCertid", r.param("idCard"));
        if (u == null) return Backend.error(1, "未查询到该身份证号的卡");
        if (u.get("activated").getAsBoolean()) return Backend.error(9, "该卡已激活，请直接登录");
        String mobile = r.param("telNo");
        if (mobile != null) {
            if (!String.valueOf(r.param("captcha")).equals(b.codes.get(mobile))) return Backend.error(1, "验证码错误");
            b.codes.remove(mobile);
            u.getAsJsonObject("person").addProperty("personMobile1", mobile);
            u.addProperty("password", r.param("newPassword"));
        }
        u.addProperty("activated", true);
        return Backend.error(0, "激活成功");
    }

    private static JsonObject loginResult(JsonObject u) {
        JsonObject person = u.getAsJsonObject("person");
        JsonObject o = u.get("activated").getAsBoolean() ? Backend.ok() : Backend.error(99, "该卡尚未激活，请先激活");
        o.addProperty("id", Backend.str(person, "personId"));
        o.addProperty("cardCode", Backend.str(u, "cardCode"));
        o.addProperty("userName", Backend.str(person, "personName"));
        o.addProperty("cardState", u.get("activated").getAsBoolean() ? 1 : 0);
        o.addProperty("cardType", 1);
        o.addProperty("userSign", 1);
        o.addProperty("cityId", Backend.str(u, "cityId"));
        o.addProperty("cityName", Backend.str(u, "cityName"));
        o.add("person", person);
        return o;
    }

    /** The user's family cards: the seed's list for the card, else the card alone. */
    private static JsonArray familyCardArray(JsonObject user) {
        if (!user.has("familyCards")) {
            JsonArray cards = new JsonArray();
            JsonObject own = new JsonObject();
            own.addProperty("cardCode", Backend.str(user, "cardCode"));
            own.addProperty("personName", Backend.str(user.getAsJsonObject("person"), "personName"));
            own.addProperty("familyRelationDisplay", "本人");
            own.addProperty("isDefault", 1);
            cards.add(own);
            user.add("familyCards", cards);
        }
        return user.getAsJsonArray("familyCards");
    }

    private static JsonObject familyCards(JsonObject user) {
        JsonObject o = Backend.ok();
        o.add("cardList", familyCardArray(user));
        return o;
    }

    private static JsonArray orders(Backend b) {
        if (!b.seed.has("akgbOrders")) b.seed.add("akgbOrders", new JsonArray());
        return b.seed.getAsJsonArray("akgbOrders");
    }

    /** The card's records of the claim type, within transBeginDate..transEndDate when given, a page of pageSize. */
    private static JsonObject claimList(Backend b, Backend.Received r, JsonObject user) {
        JsonArray all = b.seed.has("consumptionRecords") ? b.seed.getAsJsonArray("consumptionRecords") : new JsonArray();
        Date from = date(r.param("transBeginDate")), to = date(r.param("transEndDate"));
        if (to != null) to = new Date(to.getTime() + 86_399_999L);
        JsonArray matching = new JsonArray();
        for (JsonElement e : all) {
            JsonObject c = e.getAsJsonObject();
            if (!Backend.str(c, "cardCode").equals(Backend.str(user, "cardCode"))) continue;
            if (r.param("claimType") != null && !Backend.str(c, "claimType").equals(r.param("claimType"))) continue;
            // a record's date is given in days before today, so the time filters keep their meaning
            Date at = new Date(System.currentTimeMillis() - c.get("daysAgo").getAsLong() * 86_400_000L);
            c.addProperty("neededTime", new SimpleDateFormat("yyyy-MM-dd").format(at));
            if (from != null && at.before(from) || to != null && at.after(to)) continue;
            matching.add(c);
        }
        int size = Integer.parseInt(r.param("pageSize") == null ? "10" : r.param("pageSize"));
        int page = Integer.parseInt(r.param("currentPage") == null ? "1" : r.param("currentPage"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < matching.size() && list.size() < size; i++) list.add(matching.get(i));
        JsonObject o = Backend.ok();
        o.add("claimList", list);
        o.addProperty("total", matching.size());
        return o;
    }

    private static JsonObject hospital(Backend b, String hosptCode) {
        for (JsonElement e : b.seed.getAsJsonArray("hospitals")) {
            if (Backend.str(e.getAsJsonObject(), "hosptCode").equals(hosptCode)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject mecOrder(Backend b, String orderId) {
        for (JsonElement e : b.seed.getAsJsonArray("mecOrders")) {
            if (Backend.str(e.getAsJsonObject(), "orderId").equals(orderId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The date so many days from today, as yyyy-MM-dd. */
    static String day(int daysAhead) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + daysAhead * 86_400_000L));
    }

    static Date date(String text) {
        if (text == null || text.isEmpty()) return null;
        try {
            return new SimpleDateFormat("yyyy-M-d").parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
