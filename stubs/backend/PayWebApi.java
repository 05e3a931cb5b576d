package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * The backend stand-in's endpoints for the pay code, the mall and web pages, push and self-verification
 * (see Backend). Its state lives in the seed (reset with it): "payCodes" (code -> card, push client id, the
 * deal a cashier scanned), "pushOutbox" (pass-through messages for the push service to hand to a client id).
 * A cashier's scan is {@link #scan}; the messages the push service would carry are taken with {@link #takePushes}.
 */
public final class PayWebApi {

    private static final Random RANDOM = new Random();

    private PayWebApi() {
    }

    static JsonObject retrofit(Backend b, Backend.Received r, String path, JsonObject user) {
        switch (path) {
            case "user/createOrderCaptcha":
                return createOrderCaptcha(b, r, user);
            case "user/PaymentCheckPassword":
                return checkPassword(b, r, user);
            case "home/getSignMD5": {
                if (user == null) return Backend.error(401, "请先登录");
                JsonObject o = Backend.ok();
                String timestamp = String.valueOf(System.currentTimeMillis());
                o.addProperty("cardCode", Backend.str(user, "cardCode"));
                o.addProperty("timestamp", timestamp);
                o.addProperty("sign", md5(Backend.str(user, "cardCode") + timestamp));
                return o;
            }
            case "user/sQZTHCInterface":
                if (user == null) return Backend.error(401, "请先登录");
                user.addProperty("signedUp", true);
                return Backend.ok();
            case "home/getJYUrl": {
                if (user == null) return Backend.error(401, "请先登录");
                JsonObject o = Backend.ok();
                o.addProperty("fullUrl", b.url + "h5/" + Backend.str(b.seed.getAsJsonObject("payweb"), "mallPage"));
                return o;
            }
            case "checkup/loginUrl": {
                // an outside link's route: its value names the page
                String page = r.param("value");
                if (page == null || !b.seed.getAsJsonObject("h5Pages").has(page)) return Backend.error(1, "页面不存在");
                return Backend.withData(new com.google.gson.JsonPrimitive(b.url + "h5/" + page));
            }
            case "auth/getUser/authentication":
            case "face/body/app/verification/token":
            case "face/body/app/verification/result":
            case "auth/auditSuccessCommit":
            case "auth/authenticationByPhone":
            case "auth/getAudit":
            case "auth/auditCommit":
                return user == null ? Backend.error(401, "请先登录") : selfVerify(b, r, path, user);
            default:
                return null;
        }
    }

    /** The api/ (BaseRequest) endpoints: the captcha check before a code is sent, which here asks for no picture. */
    static JsonElement api(Backend b, Backend.Received r, String path) {
        if (!path.equals("api/auth/captcha/get")) return null;
        String mobile = decrypt(r.param("mobile"), Backend.str(b.seed.getAsJsonObject("payweb"), "captchaKey"));
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new IllegalArgumentException("mobile " + mobile);
        b.codes.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
        JsonObject data = new JsonObject();
        data.addProperty("showCaptcha", false);
        return data;
    }

    /** Self-verification of the logged-in user: face attempts and checks, phone, manual audit (per type). */
    private static JsonObject selfVerify(Backend b, Backend.Received r, String path, JsonObject user) {
        JsonObject person = user.getAsJsonObject("person");
        String type = String.valueOf(r.param("type"));
        if (!user.has("audits")) user.add("audits", new JsonObject());
        if (!user.has("faceAttempts")) user.addProperty("faceAttempts", b.seed.getAsJsonObject("payweb").get("faceAttempts").getAsInt());
        int attempts = user.get("faceAttempts").getAsInt();
        switch (path) {
            case "auth/getUser/authentication": {
                JsonObject data = new JsonObject();
                data.addProperty("num", attempts);
                data.addProperty("token", java.util.UUID.randomUUID().toString());
                data.addProperty("message", attempts > 0 ? "" : "今日人脸识别次数已用完");
                return Backend.withData(data);
            }
            case "face/body/app/verification/token": {
                if (attempts <= 0) return Backend.error(1104, "今日人脸识别次数已用完");
                if (!Backend.str(person, "personName").equals(r.param("certificateName"))
                        || !Backend.str(person, "personCertid").equalsIgnoreCase(String.valueOf(r.param("certificateNumber")))) {
                    return Backend.error(1, "身份信息与卡信息不一致");
                }
                user.addProperty("faceAttempts", attempts - 1);
                JsonObject data = new JsonObject();
                data.addProperty("verificationToken", java.util.UUID.randomUUID().toString().replace("-", ""));
                data.addProperty("requestId", data.get("verificationToken").getAsString());
                return Backend.withData(data);
            }
            case "face/body/app/verification/result": {
                // asks the face vendor (its stand-in) how the check under this token ended
                Integer code = com.alipay.face.api.ZIMFacade.standInResult(r.param("verificationToken"));
                JsonObject data = new JsonObject();
                data.addProperty("passed", code != null && code == 1000);
                data.addProperty("requestId", r.param("verificationToken"));
                JsonObject o = Backend.withData(data);
                o.addProperty("errorMessage", data.get("passed").getAsBoolean() ? "" : "人脸比对未通过，请重试");
                return o;
            }
            case "auth/auditSuccessCommit":
            case "auth/authenticationByPhone": {
                if (path.endsWith("ByPhone")) {
                    String mobile = r.param("mobile");
                    if (!mobile.equals(Backend.str(person, "personMobile1"))) return Backend.error(-1, "该手机号不是您的实名手机号");
                    if (!String.valueOf(r.param("captcha")).equals(b.codes.get(mobile))) return Backend.error(1, "验证码错误");
                    b.codes.remove(mobile);
                }
                if (!user.has("selfVerified")) user.add("selfVerified", new JsonObject());
                user.getAsJsonObject("selfVerified").addProperty(type, path.endsWith("ByPhone") ? "phone" : "face");
                return Backend.ok();
            }
            case "auth/getAudit": {
                JsonElement audit = user.getAsJsonObject("audits").get(type);
                return Backend.withData(audit == null ? com.google.gson.JsonNull.INSTANCE : audit);
            }
            default: { // auth/auditCommit
                JsonArray pictures = r.json().has("facePictureList") ? r.json().getAsJsonArray("facePictureList") : new JsonArray();
                if (pictures.size() == 0) return Backend.error(1, "请上传您的证明材料！");
                JsonArray urls = new JsonArray();
                for (JsonElement picture : pictures) {
                    // a resubmit sends back the addresses handed out below for the earlier photos
                    String key = picture.getAsString().startsWith(b.url) ? picture.getAsString().substring(b.url.length()) : picture.getAsString();
                    if (!b.uploads.containsKey(key)) return Backend.error(1, "证明材料未上传：" + key);
                    urls.add(b.url + key);
                }
                JsonObject audit = new JsonObject();
                audit.addProperty("state", 2);
                audit.addProperty("result", 0);
                audit.add("facePicture", urls);
                audit.addProperty("remarks", "");
                user.getAsJsonObject("audits").add(type, audit);
                return Backend.ok();
            }
        }
    }

    /** The reviewer decides a submitted manual audit of this type (stand-in control). */
    public static void review(Backend b, String cardCode, int type, boolean passed, String remarks) {
        synchronized (b) {
            JsonObject audit = b.user(cardCode).getAsJsonObject("audits").getAsJsonObject(String.valueOf(type));
            audit.addProperty("state", 3);
            audit.addProperty("result", passed ? 1 : 0);
            audit.addProperty("remarks", remarks);
        }
    }

    /** Reverses util/AesUtil.encryptStr: Base64(AES/ECB/PKCS5(key = MD5(secret), Base64(text))). */
    static String decrypt(String value, String secret) {
        try {
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(
                    MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8)), "AES"));
            byte[] b64 = c.doFinal(java.util.Base64.getDecoder().decode(value));
            return new String(java.util.Base64.getDecoder().decode(new String(b64, StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonObject state(Backend b, String key) {
        if (!b.seed.has(key)) b.seed.add(key, new JsonObject());
        return b.seed.getAsJsonObject(key);
    }

    private static JsonObject createOrderCaptcha(Backend b, Backend.Received r, JsonObject user) {
        if (user == null) return Backend.error(401, "请先登录");
        if (!user.has("balance") || user.get("balance").getAsDouble() <= 0) {
            return Backend.error(1009, Backend.str(b.seed.getAsJsonObject("payweb"), "noBalanceMessage"));
        }
        StringBuilder code = new StringBuilder("28");
        while (code.length() < 18) code.append(RANDOM.nextInt(10));
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject entry = new JsonObject();
        entry.addProperty("cardCode", Backend.str(user, "cardCode"));
        entry.addProperty("cid", r.param("cid") == null ? "" : r.param("cid"));
        state(b, "payCodes").add(code.toString(), entry);
        JsonObject personCode = new JsonObject();
        personCode.addProperty("captchaCardCode", Backend.str(user, "cardCode"));
        personCode.addProperty("captchaCeptchCode", code.toString());
        personCode.addProperty("captchaCreatedate", now);
        personCode.addProperty("captchaPushappcid", Backend.str(entry, "cid"));
        personCode.addProperty("captchaValdate", now);
        JsonObject o = Backend.ok();
        o.add("personCode", personCode);
        return o;
    }

    /** A cashier scans the shown code for an amount: the app is asked for the password by push. */
    public static synchronized void scan(Backend b, String code, String amount, String shopName) {
        synchronized (b) {
            JsonObject entry = state(b, "payCodes").getAsJsonObject(code);
            if (entry == null) throw new IllegalArgumentException("no pay code " + code);
            JsonObject deal = new JsonObject();
            deal.addProperty("transAmt", amount);
            deal.addProperty("transShopName", shopName);
            deal.addProperty("transCode", "T" + System.currentTimeMillis());
            entry.add("deal", deal);
            JsonObject ask = new JsonObject();
            ask.addProperty("errorCode", 1);
            ask.addProperty("errorMessage", "请输入支付密码");
            push(b, Backend.str(entry, "cid"), ask);
        }
    }

    private static JsonObject checkPassword(Backend b, Backend.Received r, JsonObject user) {
        if (user == null) return Backend.error(401, "请先登录");
        JsonObject entry = state(b, "payCodes").getAsJsonObject(String.valueOf(r.param("captcha")));
        if (entry == null || !entry.has("deal")) return Backend.error(1, "交易已失效，请刷新直付码");
        if (!Backend.str(user, "password").equals(r.param("password"))) return Backend.error(1, "支付密码错误，请重新输入");
        JsonObject deal = entry.getAsJsonObject("deal");
        entry.remove("deal");
        BigDecimal balance = user.get("balance").getAsBigDecimal(), amount = new BigDecimal(Backend.str(deal, "transAmt"));
        JsonObject result = new JsonObject();
        if (balance.compareTo(amount) < 0) {
            result.addProperty("errorCode", 2);
            result.addProperty("errorMessage", "余额不足");
        } else {
            user.addProperty("balance", balance.subtract(amount));
            result.addProperty("errorCode", 0);
            result.addProperty("errorMessage", "");
        }
        Backend.merge(result, deal);
        result.addProperty("transTotalAmt", Backend.str(deal, "transAmt"));
        result.addProperty("transDatetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        result.addProperty("transPaymentType", "直付");
        result.addProperty("transTypeDisplay", "消费");
        result.addProperty("transPaymentInfo", Backend.str(user, "insuShortName"));
        push(b, Backend.str(entry, "cid"), result);
        return Backend.ok();
    }

    /** Queues a pass-through message (the push server side) for a client id. */
    static void push(Backend b, String cid, JsonObject payload) {
        if (!b.seed.has("pushOutbox")) b.seed.add("pushOutbox", new JsonArray());
        JsonObject message = new JsonObject();
        message.addProperty("cid", cid);
        message.addProperty("payload", payload.toString());
        b.seed.getAsJsonArray("pushOutbox").add(message);
    }

    /** The pass-through messages queued for this client id, taken off the queue. */
    public static List<String> takePushes(Backend b, String cid) {
        List<String> out = new ArrayList<>();
        synchronized (b) {
            JsonArray box = b.seed.getAsJsonArray("pushOutbox");
            if (box == null) return out;
            for (int i = box.size() - 1; i >= 0; i--) {
                JsonObject m = box.get(i).getAsJsonObject();
                if (Backend.str(m, "cid").equals(cid)) {
                    out.add(0, Backend.str(m, "payload"));
                    box.remove(i);
                }
            }
        }
        return out;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
